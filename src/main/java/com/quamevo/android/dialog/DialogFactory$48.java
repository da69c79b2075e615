package com.quamevo.android.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.image.AsyncImageLoader;

class DialogFactory$48 implements AsyncImageLoader.ImageCallback
{

    // ----------------->CONSTRUCTORS
    
    DialogFactory$48(View view1)
    {
        view = view1;
    }

    /**
     * Sets the arriving drawable as the background of item2_img. The image key s is ignored.
     */
    @Override
    public void imageLoaded(Drawable drawable, String s)
    {
        view.findViewById(com.quamevo.android.R.id.item2_img).setBackgroundDrawable(drawable);
    }

    // ----------------->CONFIGURATION
    private final View view;

}
