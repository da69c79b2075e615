/*
 * Click handler for a newbie-pack dialog. close_btn only cancels the dialog. collect_btn cancels
 * it and runs the callback only when the current user's level has reached the pack's level. Clicks
 * on any other id are ignored.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;

class DialogFactory$53 implements android.view.View.OnClickListener
{
    
    // ----------------->CONSTRUCTORS
    
    DialogFactory$53(Dialog dialog1, BaseActivity baseactivity, Callback callback1)
    {
        dialog = dialog1;
        activity = baseactivity;
        callback = callback1;
    }
    
    @Override
    public void onClick(View view1)
    {
        switch(view1.getId())
        {
        case R.id.close_btn:
            dialog.cancel();
            break;
        case R.id.collect_btn:
            // The dialog is cancelled before the level check, so it closes even when the claim is
            // refused.
            dialog.cancel();
            // the newbie pack can only be claimed once the user reaches its level
            if(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getLevel() < ((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getNewbiePacks().getLevel())
            {
                Toast.makeText(activity, "你的等级还未达到，现在无法领取", Toast.LENGTH_SHORT).show();
                // Returning here skips the callback. A user at level 3 facing a pack at level 5
                // gets the toast and nothing more, while equal levels pass.
                return;
            }
            // With a null callback, a passing claim only closes the dialog.
            if(callback != null)
                callback.onCallback(null);
            break;
        }
    }
    
    // ----------------->CONFIGURATION
    private final Dialog dialog;
    private final BaseActivity activity;
    private final Callback callback;

}
