/*
 * Success callback that redraws the dialog with a fetched merchandise through
 * DialogFactory.showMerchandiseDetail, passing on the captured dialog, activity, view and
 * callback.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

final class DialogFactory$20$7$2 implements Callback {
	
	final DialogFactory$20$7 outer;
	private final Dialog dialog;
	private final BaseActivity activity;
	private final View view;
	private final Callback callback;
	
	DialogFactory$20$7$2(final DialogFactory$20$7 outer, final Dialog dialog, final BaseActivity activity, final View view,
			final Callback callback) {
		this.outer = outer;
		this.dialog = dialog;
		this.activity = activity;
		this.view = view;
		this.callback = callback;
	}
	public void onCallback(final Merchandise result) {
		// Only null results are skipped. Unlike DialogFactory$16$2, it does not check whether the
		// dialog is still showing.
		if(result != null) {
			DialogFactory.showMerchandiseDetail(dialog, activity, result, view, callback);	
		}
	}
	@Override
	public void onCallback(final Object obj) {
		onCallback((Merchandise) obj);
	}
}
