/*
 * The success dialog's back button closes registration without passing the new account back.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.view.View;

/**
 * 注册对话框返回按钮监听器.
 *
 */
final class RegisterDialogCancelListener implements View.OnClickListener {
	/**
	 * RegisterActivity.
	 */
	final RegisterActivity registerActivity;
	
	/**
	 * 构造方法.
	 * @param mActivity activity
	 */
	RegisterDialogCancelListener(final RegisterActivity mActivity) {
		this.registerActivity = mActivity;
	}

	@Override
	public final void onClick(final View arg0) {
		Intent intent = new Intent(registerActivity, LoginActivity.class);
		// Dialog 7 is removed so that it is rebuilt when next needed, and the activity finishes
		// without setting a result.
		registerActivity.removeDialog(7);
		registerActivity.finish();
	}
}
