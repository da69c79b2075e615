/*
 * Cancel listener that resets the captured dialog view on cancel: it clears the word text and
 * removes the ok_btn click listener.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

class DialogFactory$4 implements android.content.DialogInterface.OnCancelListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$4(View view1)
    {
        view = view1;
    }
    
    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        ((TextView)view.findViewById(com.quamevo.android.R.id.word)).setText(null);
        // With the listener gone, a later tap on ok_btn no longer reaches this dialog's handler.
        view.findViewById(com.quamevo.android.R.id.ok_btn).setOnClickListener(null);
    }
    // ----------------->CONFIGURATION
    private final View view;
}
