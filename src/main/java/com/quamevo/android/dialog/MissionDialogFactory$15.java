/*
 * Ok-button handler of the item dialog. It detaches itself from ok_btn, stops the icon's drop
 * animation and releases the image loader's cache. It then cancels the dialog, which runs $14's
 * bitmap recycling.
 */
package com.quamevo.android.dialog;

import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader;

final class MissionDialogFactory$15
	implements View.OnClickListener
{

	final private View view;
	final private AsyncImageLoader imageLoader;
	final private DefaultDialog dialog;

	MissionDialogFactory$15 (final View view, final AsyncImageLoader imageLoader, final DefaultDialog dialog)
	{
		this.view = view;
		this.imageLoader = imageLoader;
		this.dialog = dialog;
	}//constructor 

	final public void onClick(View v)
	{
		view.findViewById(R.id.ok_btn).setOnClickListener(null);
		// The animation is cleared before cancel, so it is no longer running when $14 recycles the
		// icon's bitmap.
		view.findViewById(R.id.get_item_icon).clearAnimation();
		imageLoader.releaseCache();
		dialog.cancel();
	}//method onClick


}//class
