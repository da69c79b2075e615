/*
 * Error handler for loading the mission list: prints the trace and shows a long toast.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

/**
 * The server-busy messages thrown while loading are meant for the user; other failures get a
 * network message.
 */
class MissionActivity$9 implements Callback<Exception> {
	final MissionActivity activity;

	MissionActivity$9(MissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Exception e) {
		e.printStackTrace();
		// Any RuntimeException shows its own message; checked exceptions such as IOException get
		// the fixed network-error text.
		Toast.makeText(activity, e instanceof RuntimeException ? e.getMessage() : "网络出错,获取任务列表失败", Toast.LENGTH_LONG).show();
	}
}
