/*
 * Runnable that starts the asynchronous merchandise-detail load. On run it calls
 * activity.doWeakAsync with loading title, message and error string resources, the
 * DialogFactory$16$1 fetch task, the DialogFactory$16$2 success callback and the
 * DialogFactory$16$3 error callback. The captured dialog, view and callback are only forwarded to
 * the success path; category and page go only to the fetch task.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.view.View;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

final class DialogFactory$16 implements Runnable {

	private final BaseActivity activity;
	private final int category;
	private final int page;
	private final Dialog dialog;
	private final View view;
	private final Callback callback;
	
	DialogFactory$16(final BaseActivity activity, final int category,
			final int page, final Dialog dialog, final View view,
			final Callback callback) {
		this.activity = activity;
		this.category = category;
		this.page = page;
		this.dialog = dialog;
		this.view = view;
		this.callback = callback;
	}
	@Override
	public void run() {
		activity.doWeakAsync(activity, false, R.string.loading_order_title, R.string.loading_order_message,
				R.string.loading_error, new DialogFactory$16$1(this, activity, category, page), new DialogFactory$16$2(this, dialog, activity, view, callback),
				new DialogFactory$16$3(this, activity));		
		
	}
}
