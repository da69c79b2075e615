/*
 * Background request for the arena ranking: builds an ArenaAPI with the current user's session id
 * and returns getRankList for that user's id as a raw ArrayList. IO and JSON errors are thrown to
 * the caller.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.api.ArenaAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

class RankListTask implements Callable<ArrayList> {

	final RankLoadUiRunnable outer;
	private final ArenaActivity activity;
	
	RankListTask(final RankLoadUiRunnable outer, final ArenaActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public ArrayList call() throws IOException, JSONException{
		return new ArenaAPI(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getRankList(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getId());
	}

}
