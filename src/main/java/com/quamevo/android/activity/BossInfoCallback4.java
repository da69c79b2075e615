/*
 * Image-loader callback that sets the loaded drawable on bossImage of the activity reached through
 * callback; imageUrl is not used.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

/**
 * Shows the boss picture once it has been loaded.
 */
class BossInfoCallback4 implements AsyncImageLoader.ImageCallback {
	final BossInfoCallback callback;

	BossInfoCallback4(BossInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		callback.activity.bossImage.setImageDrawable(imageDrawable);
	}
}
