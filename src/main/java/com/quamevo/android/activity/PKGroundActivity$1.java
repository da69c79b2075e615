/*
 * Image-loaded callback for the opponent's big treasure picture: when the asynchronous load
 * finishes it puts the drawable into treasureImage, skipping it when releaseViews has already
 * cleared that field.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader.ImageCallback;

class PKGroundActivity$1 implements ImageCallback {
    final PKGroundActivity activity;
    PKGroundActivity$1(final PKGroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void imageLoaded(Drawable imageDrawable, String imageUrl) {
        if (activity.treasureImage != null) {
            activity.treasureImage
                    .setImageDrawable(imageDrawable);
        }
    }
}
