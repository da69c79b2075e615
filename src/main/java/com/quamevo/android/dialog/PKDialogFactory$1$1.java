/*
 * Casts the generic argument to Merchandise when the item detail dialog, opened from the
 * attack-member shortage prompt, returns its result.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

class PKDialogFactory$1$1 implements Callback {
	final PKDialogFactory$1 owner;
	
	PKDialogFactory$1$1(PKDialogFactory$1 owner) {
		this.owner = owner;
	}
	
	
	public void onCallback(Merchandise result) {
	}

	@Override
	public void onCallback(Object arg) {
		onCallback((Merchandise) arg);
	}
}
