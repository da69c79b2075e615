package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.Callback;

class DialogFactory$7 implements android.view.View.OnClickListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$7(Dialog dialog1, Callback callback1)
    {
        dialog = dialog1;
        callback = callback1;
    }
    
    @Override
    public void onClick(View view1)
    {
        // The dialog closes on any click. Only ok_btn goes on to the callback, and only when
        // one was given.
        dialog.cancel();
        switch(view1.getId())
        {
        case com.quamevo.android.R.id.ok_btn:
        	if(callback != null)
        		callback.onCallback(null);
        	break;
        }
        return;
    }

    // ----------------->CONFIGURATION
    private final Dialog dialog;
    private final Callback callback;
}
