/*
 * Receives the order-upload result from MainActivity$4 and discards it, so nothing changes on
 * screen.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class MainActivity$4$2 implements Callback<Object> {
	final MainActivity$4 outer;

	MainActivity$4$2(MainActivity$4 mainActivity$4) {
		outer = mainActivity$4;
	}

	@Override
	public void onCallback(Object result) {

	}
}
