/*
 * Prints the stack trace when the collection started by MainActivity$9$1$1 fails; the pack dialog
 * is left showing.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class MainActivity$9$1$1$3 implements Callback<Exception> {

	final MainActivity$9$1$1 outer;

	MainActivity$9$1$1$3(MainActivity$9$1$1 mainActivity$9$1$1) {
		outer = mainActivity$9$1$1;
	}

	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
	}
}
