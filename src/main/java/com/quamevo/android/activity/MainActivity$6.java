/*
 * Image callback for MainActivity that sets each loaded drawable as the background of
 * iv_activity_laba, ignoring the URL it came from.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

class MainActivity$6 implements AsyncImageLoader.ImageCallback {
	final MainActivity activity;

	MainActivity$6(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
			activity.findViewById(R.id.iv_activity_laba).setBackgroundDrawable(imageDrawable);
	}
 }
