package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.image.AsyncImageLoader;

/**
 * Puts a loaded treasure image on the slot view captured at request time. A null view, or one now
 * showing another treasure, is skipped.
 */
class ProfileMyTreasureLayoutListViewAdapter$2 implements AsyncImageLoader.ImageCallback {
	final ProfileMyTreasureLayoutListViewAdapter adapter;
	private final View view;

	ProfileMyTreasureLayoutListViewAdapter$2(final ProfileMyTreasureLayoutListViewAdapter adapter, final View view) {
		this.adapter = adapter;
		this.view = view;
	}

	public void imageLoaded(Drawable drawable, String imageUrl) {
		if(this.view != null && imageUrl.equals(this.view.getTag())){
			this.view.setBackgroundDrawable(drawable);
		}
	}
}
