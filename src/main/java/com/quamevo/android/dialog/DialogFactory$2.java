/*
 * Dismiss listener that calls cancel on the captured DefaultDialog whenever it is dismissed, so
 * dismissals go through cancel too.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;

final class DialogFactory$2 implements DialogInterface.OnDismissListener {

	private final DefaultDialog dialog;
	
	DialogFactory$2(final DefaultDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onDismiss(final DialogInterface dialog) {
		this.dialog.cancel();
	}
}
