/*
 * Handles confirmation of the no-drum dialog by opening the item detail dialog with arguments 1
 * and 4; its result updates the cached drum count.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

class PKDialogFactory$3 implements Callback {
	private final BaseActivity activity;
	
	PKDialogFactory$3(BaseActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCallback(Object arg) {
		Callback callback = new PKDialogFactory$3$1(this, activity);
		PKDialogFactory.createItemDetailDialog(this.activity, 1, 4, callback)
				.show();
	}
}
