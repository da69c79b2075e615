/*
 * Runs when the drum-use confirmation is accepted and starts the item-use request through the
 * activity's doWeakAsync. It supplies the request task, the status-code handler and the error
 * handler, each bound to the same activity.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.base.Callback;

class PKDialogFactory$2 implements Callback {
	private final PKActivity activity;
	
	PKDialogFactory$2(PKActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCallback(Object arg) {
		this.activity
				.doWeakAsync(
						activity,
						false,
						R.string.notice,
						R.string.loading,
						R.string.loading_failed,
						new PKDialogFactory$2$1(this, activity),
						new PKDialogFactory$2$2(this, activity),
						new PKDialogFactory$2$3(this, activity));
	}
}
