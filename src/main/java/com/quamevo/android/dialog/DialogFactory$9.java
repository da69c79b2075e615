package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.Callback;

class DialogFactory$9 implements android.view.View.OnClickListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$9(Dialog dialog1, Callback callback1, Callback callback2)
    {
        dialog = dialog1;
        callback = callback1;
        otherCallback = callback2;
    }
    
    @Override
    public void onClick(View view)
    {
        // The dialog is cancelled before either callback runs. ok_btn fires callback and
        // cancel_btn fires otherCallback. Any other id, or a null callback, does nothing.
        dialog.cancel();
        switch(view.getId())
        {
        case com.quamevo.android.R.id.ok_btn:
        	if(callback != null)
        		callback.onCallback(null);
        	break;
        case com.quamevo.android.R.id.cancel_btn:
        	if(otherCallback != null)
        		otherCallback.onCallback(null);
        	break;
        }
        return;
    }

    // ----------------->CONFIGURATION
    private final Dialog dialog;
    private final Callback callback;
    private final Callback otherCallback;

}
