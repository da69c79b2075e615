/*
 * Cancel listener of the treasure dialog that frees its image memory: it recycles the bitmap
 * behind get_treasure_item, releases the shared loader's cache and then detaches itself from the
 * dialog.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.utils.ViewUtils;

final class MissionDialogFactory$11
	implements DialogInterface.OnCancelListener
{

	final private View view;
	final private AsyncImageLoader imageLoader;
	final private Dialog dialog;
	
	MissionDialogFactory$11 (final View view, final AsyncImageLoader imageLoader, final Dialog dialog)
	{
		this.view = view;
		this.imageLoader = imageLoader;
		this.dialog = dialog;
	}//constructor 

	final public void onCancel(final DialogInterface dialog)
	{
		ViewUtils.recycleViewBitmap(this.view.findViewById(R.id.get_treasure_item));
		this.imageLoader.releaseCache();
		// Removing the listener lets the dialog drop its references to the captured view and
		// loader.
		this.dialog.setOnCancelListener(null);
	}



}//class
