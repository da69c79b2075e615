/*
 * Cancel listener for a DefaultDialog: on cancel it requests garbage collection, then detaches the
 * dialog's own cancel and dismiss listeners.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;

final class DialogFactory$1 implements DialogInterface.OnCancelListener {

	private final DefaultDialog dialog;
	
	DialogFactory$1(final DefaultDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onCancel(final DialogInterface dialog) {
		System.gc();
		this.dialog.setOnCancelListener(null);
		this.dialog.setOnDismissListener(null);
	}
	
}
