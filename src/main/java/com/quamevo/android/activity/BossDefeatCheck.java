/*
 * Ends the fight as a team wipe, judged from the three HP texts rather than stored numbers; when
 * the check passes it zeroes all three bars, calls CreateMyDialog(-1) and then endBattle.
 */
package com.quamevo.android.activity;

class BossDefeatCheck implements Runnable {

	final BossActivity activity;

	BossDefeatCheck(BossActivity bossactivity) {
		super();

		activity = bossactivity;
	}

	/**
	 * Each HP text must hold an integer before a "/": with no slash, indexOf gives -1 and
	 * substring(0, -1) throws StringIndexOutOfBoundsException, and a non-integer prefix makes
	 * Integer.valueOf throw NumberFormatException. The && short-circuits, so slots 2 and 3 are
	 * parsed only when the earlier slots are already at 0 or below.
	 */
	@Override
	public void run() {
		// all teamers are dead when every "current/max" text starts at zero or less
		if (Integer.valueOf(
				activity.teamer1HpText
						.getText()
						.toString()
						.substring(
								0,
								activity.teamer1HpText
										.getText()
										.toString()
										.indexOf("/"))).intValue() <= 0
				&& Integer.valueOf(
						activity.teamer2HpText
								.getText()
								.toString()
								.substring(
										0,
										activity.teamer2HpText
												.getText()
												.toString()
												.indexOf("/"))).intValue() <= 0
				&& Integer.valueOf(
						activity.teamer3HpText
								.getText()
								.toString()
								.substring(
										0,
										activity.teamer3HpText
												.getText()
												.toString()
												.indexOf("/"))).intValue() <= 0) {
			// The bars are set to 0 to match texts that may hold negative values such as "-5/300".
			activity.teamer1HpBar.setProgress(0);
			activity.teamer2HpBar.setProgress(0);
			activity.teamer3HpBar.setProgress(0);

			activity.CreateMyDialog(-1);
			activity.endBattle();
		}
	}

}
