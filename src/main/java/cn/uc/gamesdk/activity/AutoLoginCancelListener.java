/*
 * Cancels auto login: the countdown thread's loop is stopped and the countdown dialog is
 * dismissed.
 */
package cn.uc.gamesdk.activity;

import android.view.View;

/**
 * 取消自动登录的监听器.
 * 
 */
final class AutoLoginCancelListener implements View.OnClickListener {
	/**
	 * loginActivity.
	 */
    final LoginActivity loginActivity;

	/**
     * 构造方法.
	 * @param mLoginActivity loginActivity
	 */
    AutoLoginCancelListener(final LoginActivity mLoginActivity) {
		this.loginActivity = mLoginActivity;
	}

	@Override 
    public final void onClick(final View v) {
		// The thread can be null when auto login never started, so the stop call is guarded.
		if (loginActivity.autoLoginThread != null) {
			loginActivity.autoLoginThread.stopLoop();
		}
		// Dialog id 1 is the countdown dialog that LoginHandler also dismisses when it fires the
		// login.
		loginActivity.dismissDialog(1);
    }
}
