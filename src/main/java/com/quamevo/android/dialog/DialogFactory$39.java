/*
 * Callback that ignores its argument and starts WelcomeActivity from the captured activity,
 * setting flag 0x4000000 on the intent.
 */
package com.quamevo.android.dialog;

import android.content.Intent;

import com.quamevo.android.activity.WelcomeActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

class DialogFactory$39 implements Callback
{
    
    // ----> CONSTRUCTORS
    
    DialogFactory$39(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
    
    @Override
    public void onCallback(Object object)
    {
        // The parameter slot is reused to hold the new intent, so the argument passed in, even
        // null, plays no part.
        object = new Intent(activity, WelcomeActivity.class);
        ((Intent) (object)).setFlags(0x4000000);
        activity.startActivity(((Intent) (object)));
    }

    // ----> CONFIGURATION
    private final BaseActivity activity;
}
