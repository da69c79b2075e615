/*
 * Prints the stack trace when the order upload started by MainActivity$4 fails; the user sees
 * nothing.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class MainActivity$4$3 implements Callback<Exception> {
	final MainActivity$4 outer;

	MainActivity$4$3(MainActivity$4 mainActivity$4) {
		outer = mainActivity$4;
	}

	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
	}
}
