/*
 * Image callback bound to one ImageView captured at request time; placeTreasureSlot passes
 * treasureImage, and the big treasure image is set on it when loading completes.
 */
package com.quamevo.android.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.quamevo.android.image.AsyncImageLoader.ImageCallback;

class PKGroundActivity$9 implements ImageCallback {
    final PKGroundActivity activity;
    private final ImageView imageView;
    PKGroundActivity$9(final PKGroundActivity activity, final ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }
    @Override
    public void imageLoaded(Drawable imageDrawable,
            String imageUrl) {
        imageView.setImageDrawable(imageDrawable);
    }
}
