/*
 * Error handler for the reward request: it prints the exception's stack trace and shows a short
 * unstable-network message.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

class DialogFactory$34$3 implements Callback<Exception> {
	final DialogFactory$34 outer;
	private final BaseActivity activity;

	DialogFactory$34$3(DialogFactory$34 outer, BaseActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
		// Unlike the result handler, this leaves the dialog open.
		Toast.makeText(activity, "对不起，网络不稳定，请您稍后再试", Toast.LENGTH_SHORT).show();

	}
}
