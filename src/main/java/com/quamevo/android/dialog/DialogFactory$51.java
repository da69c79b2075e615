package com.quamevo.android.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.image.AsyncImageLoader;

class DialogFactory$51 implements AsyncImageLoader.ImageCallback
{

    // ----------------->CONSTRUCTORS
    
    DialogFactory$51(View view1)
    {
        view = view1;
    }

    /**
     * The drawable goes behind item2_img in the captured view. Which key s it belongs to is
     * ignored.
     */
    @Override
    public void imageLoaded(Drawable drawable, String s)
    {
        view.findViewById(com.quamevo.android.R.id.item2_img).setBackgroundDrawable(drawable);
    }

    // ----------------->CONFIGURATION
    private final View view;

}
