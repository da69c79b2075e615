/*
 * After the item detail dialog returns a Merchandise, this overwrites the cached drum count on the
 * current user's network info with that merchandise's number.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;

class PKDialogFactory$3$1 implements Callback {
	final PKDialogFactory$3 owner;
	private final BaseActivity activity;
	
	PKDialogFactory$3$1(PKDialogFactory$3 owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	
	
	/**
	 * The count is replaced rather than adjusted, so the cache takes whatever number the result
	 * carries; a null result throws NullPointerException.
	 */
	public void onCallback(Merchandise result) {
		// 更新本地缓存
		((DefaultApplication) activity.getApplication()).getCurrentUser()
				.getUserNetInfo().setZhanguNum(result.getNumber());
	}

	@Override
	public void onCallback(Object arg) {
		onCallback((Merchandise) arg);
	}
}
