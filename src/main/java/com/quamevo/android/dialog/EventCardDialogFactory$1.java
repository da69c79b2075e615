/*
 * Image callback that puts a loaded drawable into the ivImage view of an event card dialog.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.quamevo.android.image.AsyncImageLoader;

class EventCardDialogFactory$1 implements AsyncImageLoader.ImageCallback
{
    
    // --------------->CONSTRUCTORS
    
    EventCardDialogFactory$1(Dialog dialog1, View view1)
    {
        dialog = dialog1;
        view = view1;
    }
    
    @Override
    public void imageLoaded(Drawable drawable, String s)
    {
        // The image can arrive after the dialog has closed, for example after the timed cancel.
        // The isShowing check drops it then. The key s is not used.
        if(dialog.isShowing())
            ((ImageView)view.findViewById(R.id.ivImage)).setImageDrawable(drawable);
    }

    // ---------------> CONFIGURATION
    private final Dialog dialog;
    private final View view;

}
