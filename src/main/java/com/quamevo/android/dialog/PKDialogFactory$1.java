/*
 * Handles confirmation of the attack-member shortage dialog by opening the item detail dialog with
 * arguments 1 and 4, passing along a Merchandise result handler.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

class PKDialogFactory$1 implements Callback {
	private final BaseActivity activity;
	
	PKDialogFactory$1(BaseActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCallback(Object arg) {
		Callback callback = new PKDialogFactory$1$1(this);
		PKDialogFactory.createItemDetailDialog(this.activity, 1, 4, callback).show();
	}
}
