package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

class DialogFactory$8 implements android.content.DialogInterface.OnCancelListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$8(View view1)
    {
        view = view1;
    }
    
    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        ((TextView)view.findViewById(com.quamevo.android.R.id.word)).setText(null);
    	// Cancelling wipes the message and unhooks ok_btn, so nothing from this dialog stays
    	// on the captured view.
    	view.findViewById(com.quamevo.android.R.id.ok_btn).setOnClickListener(null);
    }
    
    // ----------------->CONFIGURATION
    private final View view;
}
