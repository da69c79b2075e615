/*
 * Confirm action of the power-up dialog: starts PowerUpTask through the activity's doWeakAsync
 * with PowerUpResultCallback and PowerUpErrorCallback. It passes along the versus dialog, its view
 * and the shared info so the result can update all three.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPowerUpReturnedValue;

class PowerUpCallback implements Callback {

	final VsInfoClickListener outer;
	private final ArenaActivity activity;
	private final Dialog dialog;
	private final View view;
	private final ArenaMyInfo info;
	
	PowerUpCallback(final VsInfoClickListener outer,
			final ArenaActivity activity, final Dialog dialog,
			final View view, final ArenaMyInfo info) {
		this.outer = outer;
		this.activity = activity;
		this.dialog = dialog;
		this.view = view;
		this.info = info;
	}

	/**
	 * The Object overload's cast means origin must be null or an ArenaPowerUpReturnedValue; its
	 * value is never read.
	 */
	public void onCallback(ArenaPowerUpReturnedValue origin) {
		activity.doWeakAsync(activity, false, 1, 2, 3, new PowerUpTask(this, activity), new PowerUpResultCallback(this, dialog, activity, view, info), new PowerUpErrorCallback(this, activity));
	}

	@Override
	public void onCallback(Object origin) {
		onCallback((ArenaPowerUpReturnedValue)origin);
	}
	
}
