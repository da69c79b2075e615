/*
 * Prints the stack trace when the boss request from MainActivity$5 fails; nothing is shown to the
 * user.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class MainActivity$5$3 implements Callback<Exception> {

	final MainActivity$5 outer;

	MainActivity$5$3(MainActivity$5 mainActivity$5) {
		outer = mainActivity$5;
	}

	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
	}
}
