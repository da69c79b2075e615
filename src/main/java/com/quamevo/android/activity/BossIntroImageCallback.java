/*
 * Image-loader callback that looks up mission_boss_layout in the activity reached through callback
 * and sets the loaded drawable as its background; imageUrl is not used.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.R;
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
		callback.activity.findViewById(R.id.mission_boss_layout).setBackgroundDrawable(imageDrawable);
	}
}
