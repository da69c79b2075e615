/*
 * Cancel listener that clears the word text of the captured view and removes the ok_btn listener
 * when the dialog is cancelled.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

class DialogFactory$6 implements android.content.DialogInterface.OnCancelListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$6(View view1)
    {
        view = view1;
    }
    
    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        ((TextView)view.findViewById(com.quamevo.android.R.id.word)).setText(null);
        // Unhooking ok_btn stops a later tap from running this dialog's handler.
        view.findViewById(com.quamevo.android.R.id.ok_btn).setOnClickListener(null);
    }

    // ----------------->CONFIGURATION
    private final View view;
}
