/*
 * Runs the auto-login countdown on the login screen: each message updates the dialog's remaining
 * seconds, and once the count reaches two with the thread still running, it stops the loop and
 * triggers login.
 */
package cn.uc.gamesdk.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 自动登录倒计时的Handler.
 * 
 */
final class LoginHandler extends Handler { 
	/**
	 *  login activity.
	 */
    final LoginActivity loginActivity;

	/**
     * 构造方法.
	 * @param mLoginActivity loginActivity
	 */
	LoginHandler(final LoginActivity mLoginActivity) {
		super();
		this.loginActivity = mLoginActivity;
	} 

	@Override 
    public final void handleMessage(final Message msg) {
		// arg1 counts up: 0 shows 2 seconds left and 1 shows 1 second; at 2 with a running thread,
		// login fires.
		int countDown = msg.arg1;
		if (countDown >= 2 
				&& loginActivity.autoLoginThread.getRunning() != 0) {
			loginActivity.autoLoginThread.stopLoop();
			loginActivity.dismissDialog(1);
			// performClick reuses the login button's own listener, so auto login follows the same
			// path as a manual tap.
			loginActivity.loginButton.performClick();
		} else {
			countDown = 2 - countDown;
			loginActivity.autoLoginDialog.setMessage(
					"剩下" + countDown + "秒执行自动登录！");
		}
    }
}
