/*
 * Error callback that only prints the stack trace; nothing is shown to the player and no retry is
 * made.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

/**
 * A failed reload is only logged; the top bar keeps the old values.
 */
class MainActivity$3$2$3 implements Callback<Exception> {
	final MainActivity$3$2 outer;

	MainActivity$3$2$3(MainActivity$3$2 mainActivity$3$2) {
		outer = mainActivity$3$2;
	}

	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
	}
}
