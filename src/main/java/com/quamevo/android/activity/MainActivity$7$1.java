/*
 * Fetches the activity description in the background. It builds an ActivityAPI with the current
 * user's session ID and returns getActivityInfo, declaring IOException and JSONException rather
 * than handling them.
 */
package com.quamevo.android.activity;

import com.quamevo.api.ActivityAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ActivityDescription;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MainActivity$7$1 implements Callable<ActivityDescription> {

	final MainActivity$7 outer;

	MainActivity$7$1(MainActivity$7 mainActivity$7) {
		outer = mainActivity$7;
	}

	@Override
	public ActivityDescription call() throws IOException, JSONException {
		return (new ActivityAPI(((DefaultApplication) outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()))
				.getActivityInfo();
	}
}
