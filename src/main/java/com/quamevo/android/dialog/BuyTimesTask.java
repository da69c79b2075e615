/*
 * Background purchase used when challenge attempts have run out: it makes the same
 * ArenaAPI.buyTimes call as BuyTimesConfirmTask with the current user's session and id, but the
 * count is fixed at one, which matches the single-attempt price shown in the out-of-attempts
 * dialog.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.api.ArenaAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ArenaBuyTimesReturnedValue;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class BuyTimesTask implements Callable<ArenaBuyTimesReturnedValue> {

	final ChallengeTimesNotEnoughCallback outer;
	private final ArenaActivity activity;
	
	BuyTimesTask(final ChallengeTimesNotEnoughCallback outer,
			final ArenaActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public ArenaBuyTimesReturnedValue call() throws IOException, JSONException {
		return new ArenaAPI(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).buyTimes(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getId(),1);
	}

}
