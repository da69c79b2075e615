/*
 * Toggles the account dropdown on the login screen: a click hides the list if it is showing, or
 * else sizes it to at most four rows and shows it.
 */
package cn.uc.gamesdk.activity;

import android.view.View;
import android.view.ViewGroup;

/**
 * 账号下拉控件点击监听器.
 * 
 */
final class AccountDropdownClickListener implements View.OnClickListener {
    /**
     * loginActivity.
     */
    final LoginActivity loginActivity;

    /**
     * 构造方法.
     * @param mLoginActivity loginActivity
     */
    AccountDropdownClickListener(final LoginActivity mLoginActivity) {
        this.loginActivity = mLoginActivity;
    }

    @Override
    public final void onClick(final View v) {
        // The keyboard is hidden first so that it does not cover the list that is about to open.
        loginActivity.hideKeyboard();
        if (loginActivity.accountList != null) {
            if (loginActivity.accountList.getVisibility() == View.VISIBLE) {
                loginActivity.accountList.setVisibility(View.GONE);
            } else {
                int accountCount =
                        loginActivity.accountList.getAdapter().getCount();                
                // Caps the visible rows at four, so longer account lists scroll inside the
                // dropdown.
                if (accountCount > 4) {
                    accountCount = 4;
                }
                
                ViewGroup.LayoutParams lp = loginActivity.accountList.getLayoutParams();
                // The height is in pixels at 50 per row: 7 accounts are capped to 4 * 50 = 200,
                // and an empty adapter opens the list at height 0.
                lp.height = accountCount * 50;
                loginActivity.accountList.setLayoutParams(lp);
                loginActivity.accountList.setVisibility(View.VISIBLE);
            }
        }
    }
}
