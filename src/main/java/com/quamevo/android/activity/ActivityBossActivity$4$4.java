/*
 * Image-loader callback that sets the loaded drawable on bossImage of the activity reached through
 * outer; the imageUrl argument is not used.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

/**
 * Shows the activity boss's picture once it has been loaded.
 */
class ActivityBossActivity$4$4 implements AsyncImageLoader.ImageCallback {
    final ActivityBossActivity$4 outer;

    ActivityBossActivity$4$4(ActivityBossActivity$4 outer) {
        this.outer = outer;
    }

    public void imageLoaded(Drawable drawable, String imageUrl) {
        outer.activity.bossImage.setImageDrawable(drawable);
    }
}
