/*
 * Image callback for the sixth treasure slot: when the small treasure image finishes loading it is
 * set on slotImage6, read from the activity at callback time.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader.ImageCallback;

class PKGroundActivity$7$7 implements ImageCallback {
    final PKGroundActivity$7 owner;
    PKGroundActivity$7$7(final PKGroundActivity$7 owner) {
        this.owner = owner;
    }
    @Override
    public void imageLoaded(
            Drawable imageDrawable,
            String imageUrl) {
        owner.activity.slotImage6
        .setImageDrawable(imageDrawable);
    }
}
