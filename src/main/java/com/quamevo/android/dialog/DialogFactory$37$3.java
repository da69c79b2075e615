/*
 * Error handler for the send request: it prints the stack trace and shows a long network-error
 * message.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

class DialogFactory$37$3 implements Callback<Exception> {
	final DialogFactory$37 outer;
	private final BaseActivity activity;
	
	DialogFactory$37$3(DialogFactory$37 outer, BaseActivity activity) {
		this.outer = outer;
		this.activity = activity;
	}
	
	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
		// The dialog and the typed text stay as they were, so the user can retry.
		Toast.makeText(activity, "网络错误,发送失败了", Toast.LENGTH_LONG).show();
	}
}
