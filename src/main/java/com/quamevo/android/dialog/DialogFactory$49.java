package com.quamevo.android.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.image.AsyncImageLoader;

class DialogFactory$49 implements AsyncImageLoader.ImageCallback
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$49(View view1)
    {
        view = view1;
    }

    /**
     * Sets the arriving drawable as the background of item1_img. The image key s is ignored.
     */
    @Override
    public void imageLoaded(Drawable drawable, String s)
    {
        view.findViewById(com.quamevo.android.R.id.item1_img).setBackgroundDrawable(drawable);
    }

    // ----------------->CONFIGURATION
    private final View view;

}
