package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.Callback;

class DialogFactory$5 implements android.view.View.OnClickListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$5(Dialog dialog1, Callback callback1)
    {
        dialog = dialog1;
        callback = callback1;
    }
    
    @Override
    public void onClick(View view1)
    {
        // Every click cancels the dialog first. Only ok_btn then runs the callback, and a null
        // callback is skipped.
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
