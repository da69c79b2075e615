/*
 * Opens the password-reset page in a browser app, trying three targets in order: a handler for the
 * LOADURL intent action, then the standard browser package, then the HD browser package. If none
 * of them is found, dialog 4 is shown instead.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.List;

/**
 * 忘记密码点击监听器.
 * 
 */
final class ForgotPasswordClickListener implements View.OnClickListener {
    /**
     * loginActivity.
     */
    final LoginActivity loginActivity;

    /**
     * 构造函数.
     * @param mLoginActivity loginActivity
     */
    ForgotPasswordClickListener(final LoginActivity mLoginActivity) {
        this.loginActivity = mLoginActivity;
    }

    @Override
    public final void onClick(final View v) {
        boolean isUcInstalled = false;
        android.content.pm.PackageManager pm = loginActivity.getPackageManager();
        Intent testIntent = new Intent("com.UCMobile.intent.action.LOADURL");
        // Flags 0 queries every matching activity; any non-empty result counts as installed.
        List<ResolveInfo> rl = pm.queryIntentActivities(testIntent, 0);
        isUcInstalled = rl.size() > 0;
        
        if (isUcInstalled) {
            Intent intent = new Intent("com.UCMobile.intent.action.LOADURL");
            // This path passes the return action under "pd", while the package paths below use
            // "recall_action" and also add a timestamp.
            intent.putExtra("pd", "cn.uc.gamesdk.loginfromuc");
            intent.putExtra("UC_LOADURL", "http://reg.portal.example/index.php?m=Act&do=PassReset");
            loginActivity.startActivity(intent);
        } else {
            boolean hasBrowser = false, hasHdBrowser = false;
                try {
                    // Flag 1 is PackageManager.GET_ACTIVITIES; only whether the call throws
                    // NameNotFoundException matters here.
                    pm.getPackageInfo("com.uc.browser", 1);
                    hasBrowser = true;
                } catch (PackageManager.NameNotFoundException e) {
                    hasBrowser = false;
                }
                
                if (hasBrowser) {
                    Intent i = new Intent("com.uc.browser.intent.action.LOADURL");
                    i.putExtra("recall_action", "cn.uc.gamesdk.loginfromuc");
                    i.putExtra("UC_LOADURL", "http://reg.portal.example/index.php?m=Act&do=PassReset");
                    // The current time in milliseconds goes with the request under "time_stamp".
                    i.putExtra("time_stamp", System.currentTimeMillis());
                    loginActivity.startActivity(i);
                } else {
                    // The HD package is checked only when the standard package is missing, so at
                    // most one browser is started.
                    try {
                        pm.getPackageInfo("com.uc.browser.hd", 1);
                        hasHdBrowser = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        hasHdBrowser = false;
                    }
                    
                    if (hasHdBrowser) {
                        Intent i = new Intent("com.uc.browser.intent.action.LOADURL");
                        i.putExtra("recall_action", "cn.uc.gamesdk.loginfromuc");
                        i.putExtra("UC_LOADURL", "http://reg.portal.example/index.php?m=Act&do=PassReset");
                        i.putExtra("time_stamp", System.currentTimeMillis());
                        loginActivity.startActivity(i);
                    } else {
                        // DialogDismissListener closes this dialog.
                        loginActivity.showDialog(4);
                    }
                }
        }
    }
}
