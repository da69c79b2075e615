/*
 * Handles a failed description request: it prints the stack trace and shows a short toast saying
 * the server is busy and to try later.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class MainActivity$7$3 implements Callback<Exception> {

	final MainActivity$7 outer;

	MainActivity$7$3(MainActivity$7 mainActivity$7) {
		outer = mainActivity$7;
	}

	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
		Toast.makeText(outer.activity, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
	}
}
