/*
 * The success dialog's confirm button returns the new account id and password to the caller and
 * closes the registration screen.
 */
package cn.uc.gamesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 注册成功对话框监听器.
 * 
 */
final class RegisterDialogConfirmListener implements View.OnClickListener {
	/**
	 * RegisterActivity.
	 */
	final RegisterActivity registerActivity;
	
	/**
	 * 构造方法.
	 * @param mActivity activity
	 */
	RegisterDialogConfirmListener(final RegisterActivity mActivity) {
		this.registerActivity = mActivity;
	}

	@Override
	public final void onClick(final View arg0) {
		Intent intent = new Intent();
		// ucid goes back as a string under "cn.uc.gamesdk.registeruser", next to the password the
		// user typed.
		intent.putExtra("cn.uc.gamesdk.registeruser", String.valueOf(registerActivity.ucid));
		intent.putExtra("cn.uc.gamesdk.registerpwd", registerActivity.password);
		// RESULT_OK with these extras is what the activity that started registration with request
		// code 1 receives.
		registerActivity.setResult(Activity.RESULT_OK, intent);
		registerActivity.removeDialog(7);
		registerActivity.finish();
	}
}
