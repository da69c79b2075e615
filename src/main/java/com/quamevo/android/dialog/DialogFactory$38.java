/*
 * Callback that ignores its result and shows a new item detail dialog for the stored item id,
 * passing 1 and the stored callback to DialogFactory.createItemDetailDialog.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

class DialogFactory$38 implements Callback {
	private final BaseActivity activity;
	private final int itemId;
	private final Callback callback;
	DialogFactory$38(BaseActivity activity, int itemId, Callback callback) {
		this.activity = activity;
		this.itemId = itemId;
		this.callback = callback;
	}
	
	@Override
	public void onCallback(Object result) {
		// The result object is never read, so only the call itself triggers the new dialog.
		DialogFactory.createItemDetailDialog(activity, 1, itemId, callback).show();
	}
}
