/*
 * Serves LoginActivity both as the login button's click handler and as the callback of the login
 * request it starts. onClick reads the account and password fields into the activity and validates
 * them according to the spinner selection. It then shows dialog 0 and starts the request. The
 * request's failure, success and raw response are handed to LoginActivity's own handlers, with
 * onResponse's return value coming from handleResponse.
 */
package cn.uc.gamesdk.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.api.RequestCallback;

import java.util.HashMap;

final class LoginListener implements RequestCallback
{
  final LoginActivity activity;

  LoginListener(LoginActivity loginActivity)
  {
    this.activity = loginActivity;
  }

  @Override
  public final void onFailure(int code, String message)
  {
    LoginActivity.onLoginError(this.activity, code, message);
  }

  @Override
  public final void onSuccess(int code, HashMap result)
  {
    LoginActivity.onLoginSuccess(this.activity, code, result, this);
  }

  @Override
  public final boolean onResponse(int code, String response)
  {
    return this.activity.handleResponse(code, response);
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.hideDropdown();
    this.activity.loginUid = ((TextView)this.activity.findViewById(ResIds.accountInput)).getText().toString();
    this.activity.password = ((TextView)this.activity.findViewById(ResIds.passwordInput)).getText().toString();
    // Selection 0 needs a uid matching [0-9]+ and a password of 6 to 20 characters, so 5
    // characters fail and 6 pass; any other selection only needs both fields non-empty and uses
    // startLogin instead of requestLogin.
    if (this.activity.getSpinnerSelection() == 0)
    {
      if (!LoginActivity.matchesPattern(this.activity.loginUid, "[0-9]+"))
      {
        Toast.makeText(this.activity.getApplicationContext(), "请输入正确的uid/手机号", Toast.LENGTH_SHORT).show();
        return;
      }
      if ((this.activity.password.length() < 6) || (this.activity.password.length() > 20))
      {
        Toast.makeText(this.activity.getApplicationContext(), "请输入正确的密码", Toast.LENGTH_SHORT).show();
        return;
      }
      this.activity.showDialog(0);
      LoginActivity.requestLogin(this.activity, this);
    }
    else
    {
      this.activity.getIntent().getStringExtra("cn.uc.gamesdk.gameaccount.title");
      if (this.activity.loginUid.length() == 0)
      {
        Toast.makeText(this.activity.getApplicationContext(), "请输入正确的账号", Toast.LENGTH_SHORT).show();
        return;
      }
      if (this.activity.password.length() == 0)
      {
        Toast.makeText(this.activity.getApplicationContext(), "请输入正确的密码", Toast.LENGTH_SHORT).show();
        return;
      }
      this.activity.showDialog(0);
      this.activity.startLogin(this);
    }
  }
}
