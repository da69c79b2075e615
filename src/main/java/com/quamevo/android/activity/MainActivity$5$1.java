/*
 * Loads the activity boss in the background. It reads the session ID, user ID, activity ID and
 * boss stage from the current user's net info and passes them to
 * ActivityBossAPI.getActivityBossInfo, returning that result unchanged.
 */
package com.quamevo.android.activity;

import com.quamevo.api.ActivityBossAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ActivityBossInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MainActivity$5$1 implements Callable<ActivityBossInfo> {

	final MainActivity$5 outer;

	MainActivity$5$1(MainActivity$5 mainActivity$5) {
		outer = mainActivity$5;
	}

	@Override
	public ActivityBossInfo call() throws IOException, JSONException {
		// All values are read from the shared user object at call time, so a null getActivityInfo
		// throws NullPointerException before getActivityBossInfo runs.
		return new ActivityBossAPI(((DefaultApplication)outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getActivityBossInfo(((DefaultApplication)outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getId(), 
				((DefaultApplication)outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getActivityInfo().getActivityId(),
				((DefaultApplication)outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getActivityInfo().getBossstage());
	}
}
