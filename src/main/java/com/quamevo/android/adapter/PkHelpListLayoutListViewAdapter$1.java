/*
 * Handles a tap on a friend row's call button. It passes doWeakAsync the activity, the notice,
 * loading and failure string resources, a task that performs the call, a callback for its integer
 * result and a callback for errors.
 */
package com.quamevo.android.adapter;

import android.view.View;
import com.quamevo.android.R;

class PkHelpListLayoutListViewAdapter$1 implements View.OnClickListener {
	final PkHelpListLayoutListViewAdapter adapter;
	private final int position;
	private final PkHelpListLayoutListViewAdapter$Holder holder;

	PkHelpListLayoutListViewAdapter$1(final PkHelpListLayoutListViewAdapter adapter, final int position,
			final PkHelpListLayoutListViewAdapter$Holder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void onClick(View v) {

		// The holder is passed to the result callback so it can detach this row's button listener
		// after a successful call.
		this.adapter.mActivity.doWeakAsync(this.adapter.mActivity, false, R.string.notice, R.string.loading,
				R.string.loading_failed, new PkHelpListLayoutListViewAdapter$1$1(this, this.position),
				new PkHelpListLayoutListViewAdapter$1$2(this, this.holder),
				new PkHelpListLayoutListViewAdapter$1$3(this));

	}
}
