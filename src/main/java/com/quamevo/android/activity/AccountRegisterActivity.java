/*
 * Creates a new account from a username, password and optional invite code. The confirm button
 * checks the fields locally, then passes AccountAPI.registerNewAccount to
 * BaseActivity.doWeakAsync, which hands the result to a status callback and an exception to an
 * error callback. On status 1 the account is saved locally, the application's current user takes
 * the returned uid, and the server selection dialog opens. The back key returns to the login
 * screen. onStop passes the show-password button to ViewUtils.recycleViewBitmap, and onRestart
 * gives that button a freshly loaded background.
 */
package com.quamevo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.android.dialog.ServerDialogFactory;
import com.quamevo.api.AccountAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Account;
import com.quamevo.bean.RegisterAccountReturnedValue;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.DateUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.json.JSONException;

public class AccountRegisterActivity extends BaseActivity implements View.OnClickListener{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.account_register);
    findViewById(R.id.btn_accountregister_sure).setOnClickListener(this);
    findViewById(R.id.btn_accountreigter_showpwd).setOnClickListener(this);
    // Confirm uses the plain app button states; the show-password button uses the arrow selector.
    findViewById(R.id.btn_accountregister_sure).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.app_button, null));
    findViewById(R.id.btn_accountreigter_showpwd).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.arrowbg_down_selector, null));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing login screen, and
	  // finish() then removes this one as well.
	  if( keyCode==KeyEvent.KEYCODE_BACK){ 
		Intent intent=new Intent(this,AccountLoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		return true;
	  }else{
		return super.onKeyDown(keyCode, event);  
	  }
      
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  { 
    // Returning false means no options menu is shown.
    return false;
  	
  }

 
  @Override
  protected void onResume() {
    BitmapFactory.Options options=new BitmapFactory.Options();
    options.inJustDecodeBounds=false;
    options.inPreferredConfig=Bitmap.Config.RGB_565;
    options.inPurgeable=true;
    options.inInputShareable=true;
    super.onResume();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The button's background is handed to ViewUtils when the screen stops; onRestart replaces it
    // before the screen is shown again.
    ViewUtils.recycleViewBitmap(findViewById(R.id.btn_accountreigter_showpwd));
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    findViewById(R.id.btn_accountreigter_showpwd).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.arrowbg_down_selector, null));
  }

@Override
public void onClick(View v) {
	switch(v.getId())
	{
	case R.id.btn_accountreigter_showpwd:
		((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
		break;
	case R.id.btn_accountregister_sure:
		//检测账号
		String username=((TextView)findViewById(R.id.et_accountregister_username)).getText().toString().trim();
		String password=((TextView)findViewById(R.id.et_accountregister_password)).getText().toString().trim();
		final String iniCode=((TextView)findViewById(R.id.et_accountregister_inicode)).getText().toString().trim();
		// Empty fields stop the request; break leaves the switch.
		if("".equals(username)||username==null||"".equals(password)||password==null)
		{
			Toast.makeText(this, "账号或密码不能为空", Toast.LENGTH_LONG).show();
			break;
		}
		// Final copies of the checked values, used by the success callback for the local save.
		final String userName=username;
		final String passWord=password;
		// Username must be 5 to 15 ASCII letters or digits, e.g. a 15-character "abc123def456ghi"
		// passes and a 16-character one fails.
		Pattern usePaPattern=Pattern.compile("^[A-Za-z0-9]{5,15}+$");
		if(!usePaPattern.matcher(username).matches()){
			Toast.makeText(this, "账号只能是英文数字的组合，长度最少为5个字符", Toast.LENGTH_LONG).show();
			break;
		}
		// Password also allows underscore and must be 6 to 16 characters long.
		usePaPattern=Pattern.compile("^[A-Za-z0-9_]{6,16}+$");		
		if(!usePaPattern.matcher(password).matches()){
			Toast.makeText(this, "密码只能是英文数字或下划线的组合，长度为6-16个字符", Toast.LENGTH_LONG).show();
			break;
		}
		this.doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, 
				new Callable<RegisterAccountReturnedValue>() {
					
					@Override
					public RegisterAccountReturnedValue call() throws IOException, JSONException {
						// Sends the "deviceId" entry, the credentials read again from the fields,
						// the invite code (empty string when blank) and the channel value found
						// under "UMENG_CHANNEL".
						return new AccountAPI().registerNewAccount(
								(String) AndroidUtil.getLocalInfo(AccountRegisterActivity.this)
								.get("deviceId"),
								((TextView)findViewById(R.id.et_accountregister_username)).getText().toString().trim(),
								((TextView)findViewById(R.id.et_accountregister_password)).getText().toString().trim(),
								"".equals(iniCode) || iniCode==null?"":iniCode,AndroidUtil.getChannel(AccountRegisterActivity.this, "UMENG_CHANNEL"));
					}
				}, new Callback<RegisterAccountReturnedValue>() {
					@Override
					public void onCallback(RegisterAccountReturnedValue value) {
						// Status 1 is success; each listed negative status has its own message,
						// and any other value falls to the default message.
						switch(value.getStatus())
						{
						case 1:
							Toast.makeText(AccountRegisterActivity.this, "注册成功，正在以该账号登陆游戏...", Toast.LENGTH_LONG).show();	
							// Saved with the credentials captured at validation time, the flag set
							// to true and today's date from DateUtil.
							Account account=new Account(userName,passWord, true, DateUtil.parseDate(new Date()));
							AccountServiceImpl accountServiceImpl=new AccountServiceImpl(AccountRegisterActivity.this);
							accountServiceImpl.save(account);
							// 将账号信息保存到application中
							((DefaultApplication)getApplication()).getCurrentUser().setId(value.getUid());
							// Unlike the bind screen, both dialog flags are true here.
							ServerDialogFactory.createServerSelectDialog(AccountRegisterActivity.this, value.getServers(), null, true, true).show();
							break;
						case -4:
							Toast.makeText(AccountRegisterActivity.this, "用户名或密码不能为空", Toast.LENGTH_LONG).show();
							break;
						case -3:
							Toast.makeText(AccountRegisterActivity.this, "用户名已存在", Toast.LENGTH_LONG).show();
							break;
						case -2:
							Toast.makeText(AccountRegisterActivity.this, "密码格式不正确", Toast.LENGTH_LONG).show();
							break;
						case -1:
							Toast.makeText(AccountRegisterActivity.this, "用户名格式不正确", Toast.LENGTH_LONG).show();
							break;
						default:
							Toast.makeText(AccountRegisterActivity.this, "未知错误", Toast.LENGTH_LONG).show();
						}
					}
				}, new Callback<Exception>() {
					@Override
					public void onCallback(Exception value) {
						// A failed request only logs the trace and shows a retry message; nothing
						// is saved.
						value.printStackTrace();
						Toast.makeText(AccountRegisterActivity.this, "注册账号时网络出错,请再尝试", Toast.LENGTH_LONG).show();
					}
		});

		break;
	}
}					
}
