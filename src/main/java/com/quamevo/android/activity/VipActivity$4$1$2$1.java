/*
 * Runs on the UI thread and starts the post-login request through the activity's doWeakAsync,
 * pairing the LoginToUCAndGetServer task with its success and failure handlers.
 */
package com.quamevo.android.activity;

class VipActivity$4$1$2$1 implements Runnable {
	final VipActivity$4$1$2 owner;

	VipActivity$4$1$2$1(VipActivity$4$1$2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.owner.activity.doWeakAsync(
            owner.owner.owner.activity,
            false,
            1,
			1,
			2,
            new VipActivity$4$1$2$1$1(this),
            new VipActivity$4$1$2$1$2(this),
            new VipActivity$4$1$2$1$3(this)
        );
		
	}
}
