/*
 * Closes the dialog that says no browser was found.
 */
package cn.uc.gamesdk.activity;

import android.view.View;

/**
 * 未找到浏览器提示对话框的关闭监听.
 * 
 */
final class DialogDismissListener implements View.OnClickListener {
    /**
     * login activity.
     */
    final LoginActivity loginActivity;

    /**
     * 构造方法.
     * @param mLoginActivity loginActivity
     */
    DialogDismissListener(final LoginActivity mLoginActivity) {
        this.loginActivity = mLoginActivity;
    }

    @Override
    public final void onClick(final View v) {
        // Id 4 is the dialog that ForgotPasswordClickListener shows when no browser handler is
        // available.
        loginActivity.dismissDialog(4);
    }
}
