/*
 * Sets the loaded big item image as the background of the icon view handed in by
 * createGetItemDialog, but only while that DefaultDialog is still showing.
 */
package com.quamevo.android.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.image.AsyncImageLoader.ImageCallback;

final class MissionDialogFactory$13
	implements ImageCallback
{

	final private DefaultDialog dialog;
	final private View view;
	
	MissionDialogFactory$13 (final DefaultDialog dialog, final View view)
	{
		this.dialog = dialog;
		this.view = view;
	}//constructor 

	final public void imageLoaded(final Drawable drawable, final String url)
	{
		// A load that completes after cancel would land on an icon whose bitmap $14 has recycled,
		// so it is skipped.
		if (this.dialog.isShowing()) {
			this.view.setBackgroundDrawable(drawable);
		}
	}//method imageLoaded



}//class
