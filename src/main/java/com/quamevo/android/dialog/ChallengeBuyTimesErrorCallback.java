/*
 * Error path for the single-attempt purchase started from the out-of-attempts dialog: prints the
 * stack trace and shows a toast saying the network is busy. It casts whatever object it receives
 * to Exception.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;

class ChallengeBuyTimesErrorCallback implements Callback{

	final ChallengeTimesNotEnoughCallback outer;
	private final ArenaActivity  activity;
	
	ChallengeBuyTimesErrorCallback(final ChallengeTimesNotEnoughCallback outer,
			final ArenaActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	public void onCallback(Exception e){
		e.printStackTrace();
		Toast.makeText(activity, "购买时网络繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCallback(Object origin) {
		onCallback((Exception)origin);
	}
	
}
