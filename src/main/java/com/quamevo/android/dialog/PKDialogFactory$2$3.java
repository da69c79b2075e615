/*
 * Failure handler for the drum-use request; it prints the exception's stack trace and shows a
 * short network-error toast asking the user to retry.
 */
package com.quamevo.android.dialog;

import android.widget.Toast;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.base.Callback;

class PKDialogFactory$2$3 implements Callback {
	final PKDialogFactory$2 owner;
	private final PKActivity activity;
	
	PKDialogFactory$2$3(PKDialogFactory$2 owner, PKActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	
	
	public void onCallback(Exception exception) {
		exception.printStackTrace();
		Toast.makeText(this.activity, "网络错误，请重试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCallback(Object arg) {
		// An argument that is not an Exception throws ClassCastException.
		onCallback((Exception) arg);
	}
}
