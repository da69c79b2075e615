/*
 * Callback passed to the newbie-pack details dialog. When invoked, it ignores its argument and
 * starts the collection through doWeakAsync. It hands the pack dialog on to MainActivity$9$1$1$2
 * so that it can be cancelled after success.
 */
package com.quamevo.android.activity;

import android.app.Dialog;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.CollectNewbiePacksResturnedValue;

class MainActivity$9$1$1 implements Callback<CollectNewbiePacksResturnedValue> {

	final MainActivity$9$1 outer;
	private final Dialog dialog;

	MainActivity$9$1$1(MainActivity$9$1 mainActivity$9$1, final Dialog dialog) {
		outer = mainActivity$9$1;
		this.dialog = dialog;
	}

	@Override
	public void onCallback(CollectNewbiePacksResturnedValue result) {
		outer.outer.activity.doWeakAsync(outer.outer.activity, false, 1, 1, 1, new MainActivity$9$1$1$1(this),
				new MainActivity$9$1$1$2(this, dialog), new MainActivity$9$1$1$3(this));
	}
}
