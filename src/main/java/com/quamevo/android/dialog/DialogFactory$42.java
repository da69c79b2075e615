package com.quamevo.android.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.image.AsyncImageLoader;

class DialogFactory$42 implements AsyncImageLoader.ImageCallback
{

    // ----------------->CONSTRUCTORS
    
    DialogFactory$42(View view1)
    {
        view = view1;
    }

    /**
     * The loaded image becomes the background of the announcement image view. The image key s is ignored.
     */
    @Override
    public void imageLoaded(Drawable drawable, String s)
    {
        ((TextView)view.findViewById(com.quamevo.android.R.id.image)).setBackgroundDrawable(drawable);
    }

    // ----------------->CONFIGURATION
    private final View view;

}
