/*
 * Runs when the user confirms the tickets-short dialog: sends a broadcast with a fixed action
 * whose CURRENT_ACTIVITY_CLASS extra is Constant.VipActivity. VsInfoClickListener uses the same
 * broadcast pattern with Constant.ArenaPKActivity.
 */
package com.quamevo.android.dialog;

import android.content.Intent;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.constants.Constant;

class PowerUpRechargeCallback implements Callback{

	final PowerUpResultCallback outer;
	private final ArenaActivity activity;
	
	PowerUpRechargeCallback(final PowerUpResultCallback outer,
			final ArenaActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onCallback(Object origin) {
		Intent intent = new Intent("I Love You");
		intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.VipActivity);
		activity.sendBroadcast(intent);
	}
	
}
