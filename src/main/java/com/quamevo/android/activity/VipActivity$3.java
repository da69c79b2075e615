/*
 * Failure handler for the VIP info load; it only prints the stack trace and leaves the screen
 * unchanged.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class VipActivity$3 implements Callback<Exception> {
	final VipActivity activity;

	VipActivity$3(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback(Exception e) {
		e.printStackTrace();
	}
}
