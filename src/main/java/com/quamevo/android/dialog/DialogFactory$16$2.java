/*
 * Success callback for the merchandise fetch started by DialogFactory$16: it casts the result to
 * Merchandise and redraws the dialog through DialogFactory.showMerchandiseDetail.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

final class DialogFactory$16$2 implements Callback {

	final DialogFactory$16 outer;
	private final BaseActivity activity;
	private final Dialog dialog;
	private final View view;
	private final Callback callback;
	
	DialogFactory$16$2(final DialogFactory$16 outer, final Dialog dialog, final BaseActivity activity,
			final View view, final Callback callback) {
		this.outer = outer;
		this.dialog = dialog;
		this.activity = activity;
		this.view = view;
		this.callback = callback;
	}
	public void onCallback(final Merchandise result) {
		// A null result or a dialog that is no longer showing is ignored, so a fetch that finishes
		// after the dialog closed does not redraw it.
		if(result != null && dialog.isShowing()) {
			DialogFactory.showMerchandiseDetail(dialog, activity, result, view, callback);	
		}			
	}
	@Override
	public void onCallback(final Object obj) {
		onCallback((Merchandise) obj);
	}
}
