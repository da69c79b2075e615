package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

/**
 * Puts the boss introduction picture behind the fight screen once it has been loaded.
 */
class BossIntroImageCallback implements AsyncImageLoader.ImageCallback {
	final BossInfoCallback callback;

	BossIntroImageCallback(BossInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		callback.activity.findViewById(2131165618).setBackgroundDrawable(imageDrawable);
	}
}
