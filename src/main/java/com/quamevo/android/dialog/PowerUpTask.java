/*
 * Background request for one power-up: builds an ArenaAPI with the current user's session id,
 * calls powerUp with that user's id and returns the server's ArenaPowerUpReturnedValue. IO and
 * JSON failures are thrown to the caller.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.api.ArenaAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ArenaPowerUpReturnedValue;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class PowerUpTask implements Callable<ArenaPowerUpReturnedValue> {

	final PowerUpCallback outer;
	private final ArenaActivity activity;
	
	PowerUpTask(final PowerUpCallback outer, final ArenaActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public ArenaPowerUpReturnedValue call() throws IOException, JSONException {
		return new ArenaAPI(((DefaultApplication) activity.getApplication())
		.getCurrentUser().getUserNetInfo().getSessionID())
		.powerUp(((DefaultApplication) activity.getApplication())
				.getCurrentUser().getUserNetInfo().getId());
	}

}
