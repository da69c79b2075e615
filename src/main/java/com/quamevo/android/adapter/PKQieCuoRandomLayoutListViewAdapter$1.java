/*
 * Links AsyncImageLoader to a list row: getView first sets avatarKey, and this callback later
 * applies the drawable only if its URL still matches that key.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

/**
 * Puts an asynchronously loaded avatar on the holder captured when the row was bound.
 */
class PKQieCuoRandomLayoutListViewAdapter$1 implements AsyncImageLoader.ImageCallback {
	final PKQieCuoRandomLayoutListViewAdapter adapter;
	private final PKQieCuoRandomLayoutListViewAdapter$Holder holder;

	PKQieCuoRandomLayoutListViewAdapter$1(final PKQieCuoRandomLayoutListViewAdapter adapter, final PKQieCuoRandomLayoutListViewAdapter$Holder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public void imageLoaded(Drawable drawable, String imageUrl) {
		// If the row was rebound before the load finished, the keys differ and the old image is
		// dropped.
		if (imageUrl.equals(this.holder.avatarKey))
			this.holder.avatar.setBackgroundDrawable(drawable);
	}
}
