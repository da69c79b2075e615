/*
 * Image callback for the boss avatar: whatever drawable the loader delivers becomes the background
 * of the avatar view, replacing any background it had.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader;

/**
 * Puts the boss avatar on the mission screen once it has been loaded.
 */
class MissionActivity$3 implements AsyncImageLoader.ImageCallback {
	final MissionActivity activity;

	MissionActivity$3(MissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		activity.findViewById(R.id.character_boss_avatar_all).setBackgroundDrawable(imageDrawable);
	}
}
