/*
 * Dialog button handler that finishes the captured activity only when the UpdateInfo status is 2;
 * for any other status the click does nothing.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.UpdateInfo;

class DialogFactory$41 implements android.content.DialogInterface.OnClickListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$41(UpdateInfo updateinfo, BaseActivity baseactivity)
    {
        info = updateinfo;
        activity = baseactivity;
    }
    
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The default branch returns early, and case 2 breaks out of the switch to reach finish().
        switch(info.getStatus())
        {
        default:
            return;

        case 2:
            break;
        }
        activity.finish();
    }

    // ----------------->CONFIGURATION
    private final UpdateInfo info;
    private final BaseActivity activity;
}
