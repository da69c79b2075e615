package com.quamevo.android.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.image.AsyncImageLoader;

class DialogFactory$46 implements AsyncImageLoader.ImageCallback
{

    // ----------------->CONSTRUCTORS
    
    DialogFactory$46(View view1)
    {
        view = view1;
    }

    /**
     * Puts the loaded drawable behind item1_img in the captured view. The image key s is not
     * checked.
     */
    @Override
    public void imageLoaded(Drawable drawable, String s)
    {
        view.findViewById(com.quamevo.android.R.id.item1_img).setBackgroundDrawable(drawable);
    }

    // ----------------->CONFIGURATION
    private final View view;

}
