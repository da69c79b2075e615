/*
 * Reads the session id and user id from the current user's UserNetInfo, builds a BossAPI with the
 * session and asks it for that user's current boss. Network and JSON exceptions are not caught
 * here, so they leave call() for whoever runs it.
 */
package com.quamevo.android.activity;

import com.quamevo.api.BossAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Boss;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Fetches the boss of the user's current level and stage; null when the server has none.
 */
class MissionActivity$4 implements Callable<Boss> {
	final MissionActivity activity;

	MissionActivity$4(MissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public Boss call() throws IOException, JSONException {
		return new BossAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
				.getCurrentBossInfo(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId());
	}
}
