/*
 * Failure handler for sending pay order info; it only prints the stack trace.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class VipActivity$5$3 implements Callback<Exception> {
	final VipActivity$5 owner;

	VipActivity$5$3(VipActivity$5 owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(Exception e) {
		e.printStackTrace();
	}
}
