/*
 * Error callback for the pk button's loading screen: it prints the exception, sends the same
 * broadcast action the activity uses for screen switches, naming PKGroundActivity in
 * CURRENT_ACTIVITY_CLASS with the opponent attached, and shows a long toast.
 */
package com.quamevo.android.activity;

import android.content.Intent;
import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.constants.Constant;

class PKGroundActivity$5 implements Callback<Exception> {
    final PKGroundActivity activity;
    PKGroundActivity$5(final PKGroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCallback(Exception exception) {
        exception.printStackTrace();
        Intent intent = new Intent("I Love You");
        intent.putExtra("CURRENT_ACTIVITY_CLASS",
                Constant.PKGroundActivity);
        intent.putExtra("pkplayer", activity.opponent);
        activity.sendBroadcast(intent);

        Toast.makeText(activity,
                "网络出错", Toast.LENGTH_LONG)
                .show();
    }
}
