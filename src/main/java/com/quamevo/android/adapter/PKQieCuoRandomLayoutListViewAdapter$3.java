/*
 * Callback for a row background image. It applies the drawable only if the loaded key still equals
 * the holder's backgroundKey, so a recycled row now bound to another player ignores a late result
 * for the old one.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

class PKQieCuoRandomLayoutListViewAdapter$3 implements AsyncImageLoader.ImageCallback {
	final PKQieCuoRandomLayoutListViewAdapter adapter;
	private final PKQieCuoRandomLayoutListViewAdapter$Holder holder;

	PKQieCuoRandomLayoutListViewAdapter$3(final PKQieCuoRandomLayoutListViewAdapter adapter, final PKQieCuoRandomLayoutListViewAdapter$Holder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public void imageLoaded(Drawable drawable, String imageUrl) {
		if (imageUrl.equals(this.holder.backgroundKey))
			this.holder.background.setBackgroundDrawable(drawable);
	}
}
