/*
 * Image callback for the seventh treasure slot: when the small treasure image finishes loading it
 * is set on slotImage7, read from the activity at callback time.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader.ImageCallback;

class PKGroundActivity$7$8 implements ImageCallback {
    final PKGroundActivity$7 owner;
    PKGroundActivity$7$8(final PKGroundActivity$7 owner) {
        this.owner = owner;
    }
    @Override
    public void imageLoaded(
            Drawable imageDrawable,
            String imageUrl) {
        owner.activity.slotImage7
        .setImageDrawable(imageDrawable);
    }
}
