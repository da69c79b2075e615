/*
 * A click anywhere this listener is attached collapses the login screen's account dropdown.
 */
package cn.uc.gamesdk.activity;

import android.view.View;

/**
 * 隐藏账号下拉列表的点击监听器.
 * 
 */
final class LoginButtonListener implements View.OnClickListener {
    /**
     * loginActivity.
     */
    final LoginActivity loginActivity;

    /**
     * 构造方法.
     * @param mLoginActivity loginActivity
     */
    LoginButtonListener(final LoginActivity mLoginActivity) {
        this.loginActivity = mLoginActivity;
    }

    @Override
    public final void onClick(final View v) {
        // Only the dropdown is hidden here; no login is started.
        loginActivity.hideDropdown();
    }
}
