/*
 * Click listener that cancels the captured dialog on any click, without looking at the clicked
 * view.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

class DialogFactory$44 implements android.view.View.OnClickListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$44(Dialog dialog1)
    {
        dialog = dialog1;
    }
    
    @Override
    public void onClick(View view1)
    {
        // Cancelling rather than dismissing lets any cancel listener on the dialog run.
        dialog.cancel();
    }

    // ----------------->CONFIGURATION
    private final Dialog dialog;
}
