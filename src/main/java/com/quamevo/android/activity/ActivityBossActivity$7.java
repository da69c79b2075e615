/*
 * Returns the Integer from bossApi.useBlood(null) and lets any IOException pass to the caller;
 * bossApi must already be set by ActivityBossActivity$4.
 */
package com.quamevo.android.activity;

import java.io.IOException;
import java.util.concurrent.Callable;

class ActivityBossActivity$7 implements Callable<Integer> {
    final ActivityBossActivity activity;

    ActivityBossActivity$7(ActivityBossActivity activitybossactivity) {
        activity = activitybossactivity;
    }

    public Integer call() throws IOException {
        return activity.bossApi.useBlood(null);
    }
}
