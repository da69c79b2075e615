/*
 * When the user picks an account in the dropdown, the login form is refreshed with that account's
 * position and title.
 */
package cn.uc.gamesdk.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击账号下拉列表项的监听器.
 * 
 */
final class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * loginActivity.
     */
    final LoginActivity loginActivity;

    /**
     * 构造方法.
     * @param mLoginActivity loginActivity
     */
    AccountSelectedListener(final LoginActivity mLoginActivity) {
        this.loginActivity = mLoginActivity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View v,
            final int position, final long id) {
        // accountTitles must line up with the adapter's positions; an index past the array's end
        // throws ArrayIndexOutOfBoundsException.
        loginActivity.updateAccountView(position, loginActivity.accountTitles[position]);
    }

    /**
     * Clearing the selection changes nothing on the form.
     */
    @Override
    public final void onNothingSelected(final AdapterView<?> parent) { }
}
