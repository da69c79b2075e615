/*
 * Prints the stack trace of a failed pack collection started by MainActivity$3, with no UI change.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class MainActivity$3$3 implements Callback<Exception> {

	final MainActivity$3 outer;

	MainActivity$3$3(MainActivity$3 mainActivity$3) {
		outer = mainActivity$3;
	}

	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
	}
}
