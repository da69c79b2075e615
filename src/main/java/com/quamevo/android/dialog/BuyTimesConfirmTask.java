/*
 * Background request for the multi-attempt purchase: builds an ArenaAPI with the current user's
 * session id and asks it to buy times attempts for that user's id. IOException and JSONException
 * are thrown to the caller.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.ArenaAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ArenaBuyTimesReturnedValue;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class BuyTimesConfirmTask implements Callable<ArenaBuyTimesReturnedValue> {

	final BuyTimesConfirmCallback outer;
	private final BaseActivity activity;
	private final int times;
	
	BuyTimesConfirmTask(final BuyTimesConfirmCallback outer, final BaseActivity activity,
			final int times) {
		this.outer = outer;
		this.activity = activity;
		this.times = times;
	}

	@Override
	public ArenaBuyTimesReturnedValue call() throws IOException, JSONException{
		return new ArenaAPI(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).buyTimes(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getId(),times);
	}

}
