/*
 * Background thread started on every UC login callback; its loop has no exit, and an interrupt
 * only prints the stack trace before the next sleep.
 */
package com.quamevo.android.activity;

class VipActivity$4$1$1 extends Thread {
	final VipActivity$4$1 owner;

	VipActivity$4$1$1(VipActivity$4$1 owner) {
		this.owner = owner;
	}

	// Sleeps forever in 15-minute steps
	@Override
	public void run() {
		super.run();
		while (true) {
			try {
				Thread.sleep(900000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
