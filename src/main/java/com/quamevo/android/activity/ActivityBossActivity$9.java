/*
 * Handles a failure only by printing the exception's stack trace, and nothing on screen changes.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class ActivityBossActivity$9 implements Callback {
    final ActivityBossActivity activity;

    ActivityBossActivity$9(ActivityBossActivity activitybossactivity) {
        activity = activitybossactivity;
    }

    public void onCallback(Exception exception) {
        exception.printStackTrace();
    }

    /**
     * Casts to Exception, so any other type throws ClassCastException.
     */
    public void onCallback(Object obj) {
        onCallback((Exception) obj);
    }
}
