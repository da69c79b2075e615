/*
 * Closes the registration screen without registering.
 */
package cn.uc.gamesdk.activity;

import android.view.View;

/**
 * 注册界面关闭按键点击监听器.
 * 
 */
final class RegisterCloseListener implements View.OnClickListener {
	/**
	 * RegisterActivity.
	 */
	final RegisterActivity registerActivity;
	
	/**
	 * 构造方法.
	 * @param mActivity activity
	 */
	RegisterCloseListener(final RegisterActivity mActivity) {
		this.registerActivity = mActivity;
	}

	@Override
	public final void onClick(final View arg0) {
		// No result is set, so the caller receives Activity's default RESULT_CANCELED.
		registerActivity.finish();
	}
}
