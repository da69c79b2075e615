/*
 * Callback given to the congratulation dialog; when invoked, it shows the Dialog that
 * MainActivity.access$600 returns for the activity four outer links up.
 */
package com.quamevo.android.activity;

import com.quamevo.android.base.Callback;

class MainActivity$9$1$1$2$1 implements Callback<Object> {

	final MainActivity$9$1$1$2 outer;

	MainActivity$9$1$1$2$1(MainActivity$9$1$1$2 mainActivity$9$1$1$2) {
		outer = mainActivity$9$1$1$2;
	}

	@Override
	public void onCallback(Object result) {
		MainActivity.access$600(outer.outer.outer.outer.activity).show();
	}
}
