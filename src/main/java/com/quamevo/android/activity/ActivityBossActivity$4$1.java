/*
 * Image-loader callback for the activity boss screen: when the background picture arrives, it
 * becomes the background of the mission_boss_layout view in the activity reached through outer.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader;

/**
 * Puts the activity boss's background picture behind the fight screen once it has been loaded.
 */
class ActivityBossActivity$4$1 implements AsyncImageLoader.ImageCallback {
    final ActivityBossActivity$4 outer;

    ActivityBossActivity$4$1(ActivityBossActivity$4 outer) {
        this.outer = outer;
    }

    public void imageLoaded(Drawable drawable, String imageUrl) {
        outer.activity.findViewById(R.id.mission_boss_layout).setBackgroundDrawable(drawable);
    }
}
