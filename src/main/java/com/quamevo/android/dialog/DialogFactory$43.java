/*
 * Click listener that cancels the captured dialog, whichever view was clicked.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

class DialogFactory$43 implements android.view.View.OnClickListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$43(Dialog dialog1)
    {
        dialog = dialog1;
    }
    
    @Override
    public void onClick(View view1)
    {
        // cancel() also runs the dialog's cancel listener if one is set.
        dialog.cancel();
    }

    // ----------------->CONFIGURATION
    private final Dialog dialog;
}
