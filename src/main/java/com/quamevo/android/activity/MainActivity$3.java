/*
 * Ignores its argument and starts a new background run through doWeakAsync, pairing
 * MainActivity$3$1 with result handler MainActivity$3$2 and exception handler MainActivity$3$3.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.CollectNewbiePacksResturnedValue;

class MainActivity$3 implements Callback<CollectNewbiePacksResturnedValue> {
	final MainActivity activity;

	MainActivity$3(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onCallback(CollectNewbiePacksResturnedValue result) {
		activity.doWeakAsync(activity, false, 1, 1, 1, new MainActivity$3$1(this), new MainActivity$3$2(this),
				new MainActivity$3$3(this));
	}
}
