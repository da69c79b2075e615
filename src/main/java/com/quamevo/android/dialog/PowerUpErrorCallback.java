/*
 * Error path for the power-up request: prints the exception and shows a toast saying the network
 * was busy during the power-up. The Object overload casts its argument to Exception.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;

class PowerUpErrorCallback implements Callback{

	final PowerUpCallback outer;
	private final ArenaActivity activity;
	
	PowerUpErrorCallback(final PowerUpCallback outer,
			final ArenaActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	public void onCallback(Exception origin) {
        origin.printStackTrace();
        Toast.makeText(activity, "鼓舞时网络繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCallback(Object origin) {
		onCallback((Exception)origin);
	}
	
}
