/*
 * Callable that builds a GuideAPI from the current user's session ID, reached through
 * outer.activity, and asks it to collect the newbie pack. IOException and JSONException pass to
 * whoever runs it.
 */
package com.quamevo.android.activity;

import com.quamevo.api.GuideAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.CollectNewbiePacksResturnedValue;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Collects the current newbie pack on the server under the current session ID.
 */
class MainActivity$3$1 implements Callable<CollectNewbiePacksResturnedValue> {
	final MainActivity$3 outer;

	MainActivity$3$1(MainActivity$3 mainActivity$3) {
		outer = mainActivity$3;
	}

	@Override
	public CollectNewbiePacksResturnedValue call() throws IOException, JSONException {
		return new GuideAPI(((DefaultApplication) outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
				.collectNewbiePacks();
	}
}
