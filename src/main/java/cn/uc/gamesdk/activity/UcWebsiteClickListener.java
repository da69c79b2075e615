package cn.uc.gamesdk.activity;

import android.view.View;

/**
 * 点击官网链接之后的处理方法.
 *
 */
final class UcWebsiteClickListener implements View.OnClickListener {
    /**
     * loginActivity.
     */
    final LoginActivity loginActivity;

    /**
     * 构造方法.
     * @param mLoginActivity loginActivity
     */
    UcWebsiteClickListener(final LoginActivity mLoginActivity) {
        this.loginActivity = mLoginActivity;
    }

    @Override
    public final void onClick(final View v) {
        // Opens the portal home page through LoginActivity.openUrl.
        LoginActivity.openUrl(loginActivity, "http://www.portal.example");
    }
}
