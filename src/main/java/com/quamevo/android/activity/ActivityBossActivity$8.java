/*
 * Turns a blood-pack result into UI. A positive value is the player's new blood and updates the
 * bar and text, while 0, -2 and -1 each open a dialog with its own message. Any other value does
 * nothing.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;

class ActivityBossActivity$8 implements Callback {
    final ActivityBossActivity activity;

    ActivityBossActivity$8(ActivityBossActivity activitybossactivity) {
        activity = activitybossactivity;
    }

    /**
     * A null argument throws NullPointerException at intValue.
     */
    public void onCallback(Integer integer) {
        if (integer.intValue() > 0) {
            // This is the percentage of the user's maximum blood, truncated: 300 of 1000 gives 30.
            activity.playerBloodBar.setProgress((int) ((1.0F * (float) integer.intValue()) / (float) ((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getBlood() * 100F));
            activity.playerBloodText.setText((new StringBuilder(String.valueOf(integer))).append("/").append(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getBlood()).toString());
        } else if (integer.intValue() == 0)
            DialogFactory.createCommonBigDialog(activity, "\u4F60\u6CA1\u6709\u8840\u5305\u4E86\uFF0C\u4F60\u53EF\u4EE5\u53BB\u5546\u5E97\u8D2D\u4E70", null).show();
        else if (integer.intValue() == -2)
            DialogFactory.createCommonBigDialog(activity, "\u4F60\u7684\u8840\u91CF\u662F\u6EE1\u7684\uFF0C\u65E0\u9700\u4F7F\u7528\u8840\u5305\u3002", null).show();
        else if (integer.intValue() == -1)
            DialogFactory.createCommonBigDialog(activity, "\u6BCF\u573A\u6218\u6597\u53EA\u80FD\u4F7F\u7528\u4E24\u6B21\u8840\u5305\u3002", null).show();
    }

    /**
     * This is the raw Callback entry, and anything other than an Integer throws
     * ClassCastException.
     */
    public void onCallback(Object obj) {
        onCallback((Integer) obj);
    }
}
