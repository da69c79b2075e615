/*
 * Reloads the current user's net info in the background. It passes the stored user ID and session
 * ID to UserNetInfoAPI.getUserNetInfo and returns the new UserNetInfo without storing it on the
 * user.
 */
package com.quamevo.android.activity;

import com.quamevo.api.UserNetInfoAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.UserNetInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MainActivity$8 implements Callable<UserNetInfo> {

	final MainActivity activity;

	MainActivity$8(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public UserNetInfo call() throws IOException, JSONException {
		return new UserNetInfoAPI().getUserNetInfo(
				((DefaultApplication)activity.getApplication()).getCurrentUser()
				.getUserNetInfo().getId(), 
				((DefaultApplication)activity.getApplication()).getCurrentUser()
				.getUserNetInfo().getSessionID());
	}
}
