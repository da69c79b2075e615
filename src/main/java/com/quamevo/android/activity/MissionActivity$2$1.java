/*
 * Shows the level prompt on the UI thread; the confirm handler receives this object and reaches
 * the activity through runnable.
 */
package com.quamevo.android.activity;

import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;

/**
 * Asks once a day whether to jump to the level the user has reached; confirming redraws the screen
 * at that level through $2$1$1.
 */
class MissionActivity$2$1 implements Runnable {
	final MissionActivity$2 runnable;

	MissionActivity$2$1(MissionActivity$2 runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		// Cleared before the finishing check, so today's flag is off even when no dialog is shown.
		MissionActivity.isFirstInToday = false;
		// No dialog while the activity is finishing, since it could not attach to a closing
		// window.
		if (!runnable.activity.isFinishing()) {
			int level = ((DefaultApplication) runnable.activity.getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel();
			DialogFactory.createCommonBigDialog(runnable.activity, "您已到达第" + MissionActivity.numberToChinese(runnable.activity, String.valueOf(level))
					+ "阶，是否立即前往？", new MissionActivity$2$1$1(this)).show();
		}
	}
}
