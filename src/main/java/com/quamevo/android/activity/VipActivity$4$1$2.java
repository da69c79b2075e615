/*
 * Delayed step that hops onto the UI thread to start the post-login request.
 */
package com.quamevo.android.activity;

class VipActivity$4$1$2 implements Runnable {
	final VipActivity$4$1 owner;

	VipActivity$4$1$2(VipActivity$4$1 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.activity.runOnUiThread(new VipActivity$4$1$2$1(this));
	
	}
}
