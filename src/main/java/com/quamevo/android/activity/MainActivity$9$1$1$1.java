/*
 * Collects the newbie pack in the background. It reaches MainActivity through three outer links to
 * read the current user's session ID, builds a GuideAPI with it, and returns collectNewbiePacks
 * for MainActivity$9$1$1$2 to apply.
 */
package com.quamevo.android.activity;

import com.quamevo.api.GuideAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.CollectNewbiePacksResturnedValue;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MainActivity$9$1$1$1 implements Callable<CollectNewbiePacksResturnedValue> {

	final MainActivity$9$1$1 outer;

	MainActivity$9$1$1$1(MainActivity$9$1$1 mainActivity$9$1$1) {
		outer = mainActivity$9$1$1;
	}

	@Override
	public CollectNewbiePacksResturnedValue call() throws IOException, JSONException {
		return new GuideAPI(((DefaultApplication) outer.outer.outer.activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
				.collectNewbiePacks();
	}
}
