/*
 * Callable that keeps the level and stage it was created with and, when run, returns one mission
 * list for them; the network is reached only when the table gives null.
 */
package com.quamevo.android.activity;

import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Loads the missions of a level: from the local table while its saved version matches the user's
 * mission version, otherwise from the server (which also refills the table).
 */
class MissionActivity$7 implements Callable<ArrayList> {
	final MissionActivity activity;
	/**
	 * Level count the list is for, passed unchanged to both loaders.
	 */
	private final int currentMissionlevel;
	private final int stage;

	MissionActivity$7(MissionActivity activity, int currentMissionlevel, int stage) {
		this.activity = activity;
		this.currentMissionlevel = currentMissionlevel;
		this.stage = stage;
	}

	@Override
	public ArrayList call() throws IOException, JSONException {
		ArrayList list = MissionActivity.loadMissionListFromDb(activity, currentMissionlevel, stage);
		if (list == null) {
			// The user's mission version goes with the request, read from the current user at call
			// time.
			list = MissionActivity.loadMissionListFromNet(activity, currentMissionlevel, stage,
					((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getMissionVersion());
		}
		return list;
	}
}
