/*
 * Leaves the login screen without logging in.
 */
package cn.uc.gamesdk.activity;

import android.app.Activity;
import android.view.View;

/**
 * 退出登录界面的方法.
 * 
 */
final class LoginCancelListener implements View.OnClickListener {
    /**
     * loginActivity.
     */
    final LoginActivity loginActivity;

    /**
     * 构造方法.
     * @param mLoginActivity loginActivity
     */
    LoginCancelListener(final LoginActivity mLoginActivity) {
        this.loginActivity = mLoginActivity;
    }

    @Override
    public final void onClick(final View v) {
        // Dialog 5 is dismissed before the activity finishes.
        loginActivity.dismissDialog(5);
        // RESULT_CANCELED is what this activity's caller receives as the result, so it knows no
        // login took place.
        loginActivity.setResult(Activity.RESULT_CANCELED);
        loginActivity.finish();
    }
}
