/*
 * Callback that refreshes the main activity's top user-info bar, reached through outer.outer; the
 * result argument is ignored.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

/**
 * Shows the reloaded user info in the top bar.
 */
class MainActivity$3$2$2 implements Callback<Object> {
	final MainActivity$3$2 outer;

	MainActivity$3$2$2(MainActivity$3$2 mainActivity$3$2) {
		outer = mainActivity$3$2;
	}

	@Override
	public void onCallback(Object result) {
		outer.outer.activity.changeTopUserInfo();
	}
}
