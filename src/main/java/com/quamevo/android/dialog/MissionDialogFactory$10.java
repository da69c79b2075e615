/*
 * Puts the asynchronously loaded treasure image on get_treasure_item of the treasure dialog, but
 * only while that dialog is still showing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;

final class MissionDialogFactory$10
	implements ImageCallback
{

	final private Dialog dialog;
	final private View view;
	
	MissionDialogFactory$10 (final Dialog dialog, final View view)
	{
		this.dialog = dialog;
		this.view = view;
	}//constructor 

	final public void imageLoaded(final Drawable drawable, final String url)
	{
		// A load can finish after cancel, when $11 has already recycled this view's bitmap, so a
		// late result is dropped.
		if (this.dialog.isShowing())
		{
			this.view.findViewById(R.id.get_treasure_item).setBackgroundDrawable(drawable);
		}//if 
	}//method imageLoaded



}//class
