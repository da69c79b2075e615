/*
 * Handles a failed boss-info request by printing the stack trace and showing a long network-error
 * toast; unlike the attack error path, it leaves the action panel untouched.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class BossInitErrorCallback implements Callback<Exception> {
	final BossActivity activity;

	BossInitErrorCallback(BossActivity bossactivity) {
		super();

		activity = bossactivity;
	}

	@Override
	public void onCallback(Exception e) {
		e.printStackTrace();

		Toast.makeText(activity, "初始化BOSS信息时网络出错，请稍后再试", Toast.LENGTH_LONG)
				.show();
	}
}
