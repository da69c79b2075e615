/*
 * Passes the prompt from its background thread to the UI thread, where dialogs must be built.
 */
package com.quamevo.android.activity;

/**
 * Started on its own thread on the first entry of the day when the shown level is below the level
 * the user has reached; hands the prompt to the UI thread.
 */
class MissionActivity$2 implements Runnable {
	final MissionActivity activity;

	MissionActivity$2(MissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new MissionActivity$2$1(this));
	}
}
