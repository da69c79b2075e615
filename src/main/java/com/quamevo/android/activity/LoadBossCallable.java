/*
 * Task that calls bossApi.pkBoss with the current user's id, read from DefaultApplication, and
 * returns its list; any IOException or JSONException passes straight to whoever runs the Callable.
 */
package com.quamevo.android.activity;

import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

class LoadBossCallable implements Callable<ArrayList> {

	final BossActivity activity;

	LoadBossCallable(BossActivity bossactivity) {
		super();

		activity = bossactivity;
	}

	@Override
	public ArrayList call() throws IOException, JSONException {
		return activity.bossApi.pkBoss(((DefaultApplication) activity.getApplication()).getCurrentUser().getId());
	}

}
