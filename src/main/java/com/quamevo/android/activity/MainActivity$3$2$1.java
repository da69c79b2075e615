/*
 * Callable that reloads the user's info through the main activity reached by outer.outer. It
 * returns null, since only the reload matters.
 */
package com.quamevo.android.activity;

import java.util.concurrent.Callable;

/**
 * Reloads the current user's info after a collected newbie pack.
 */
class MainActivity$3$2$1 implements Callable<Object> {
	final MainActivity$3$2 outer;

	MainActivity$3$2$1(MainActivity$3$2 mainActivity$3$2) {
		outer = mainActivity$3$2;
	}

	@Override
	public Object call() throws Exception {
		outer.outer.activity.getNewUserNetInfo();
		return null;
	}
}
