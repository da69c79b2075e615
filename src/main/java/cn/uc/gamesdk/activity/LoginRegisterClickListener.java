/*
 * Closes the account dropdown and opens the registration screen, expecting a result back.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.view.View;

/**
 * 引导到注册界面.
 * 
 */
final class LoginRegisterClickListener implements View.OnClickListener {
    /**
     * login activity.
     */
    final LoginActivity loginActivity;

    /**
     * 构造方法.
     * @param mLoginActivity loginActivity
     */
    LoginRegisterClickListener(final LoginActivity mLoginActivity) {
        this.loginActivity = mLoginActivity;
    }

    @Override
    public final void onClick(final View arg0) {
        loginActivity.hideDropdown();
        Intent intent = new Intent(loginActivity, RegisterActivity.class);
        // Request code 1 brings back the result that RegisterDialogConfirmListener sets: RESULT_OK
        // with the new account id and password.
        loginActivity.startActivityForResult(intent, 1);
    }
}
