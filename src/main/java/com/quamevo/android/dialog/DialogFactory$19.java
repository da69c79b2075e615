/*
 * Image-load callback that sets the loaded drawable as the background of the item_image_small view
 * inside the captured view; the URL is ignored.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.image.AsyncImageLoader;

final class DialogFactory$19 implements AsyncImageLoader.ImageCallback {

	private final View view;
	
	DialogFactory$19(final View view) {
		this.view = view;
	}
	@Override
	public void imageLoaded(final Drawable imageDrawable, final String imageUrl) {
		view.findViewById(R.id.item_image_small).setBackgroundDrawable(imageDrawable);
	}
}
