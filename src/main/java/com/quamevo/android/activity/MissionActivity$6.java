/*
 * Error handler for the boss lookup: prints the stack trace and shows a short toast saying the
 * network failed and the boss info could not be fetched.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class MissionActivity$6 implements Callback<Exception> {
	final MissionActivity activity;

	MissionActivity$6(MissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Exception e) {
		e.printStackTrace();
		Toast.makeText(activity, "网络出错,获取BOSS信息失败", Toast.LENGTH_SHORT).show();
	}
}
