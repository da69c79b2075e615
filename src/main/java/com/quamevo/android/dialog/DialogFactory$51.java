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
     * The drawable goes behind ivLeftSoldier3 in the captured view. Which key s it belongs to is
     * ignored.
     */
    @Override
    public void imageLoaded(Drawable drawable, String s)
    {
        view.findViewById(com.quamevo.android.dialog.R.id.ivLeftSoldier3).setBackgroundDrawable(drawable);
    }

    // ----------------->CONFIGURATION
    private final View view;

}
