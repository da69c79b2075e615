/*
 * Links the in-game role passed in by the caller to a username and password account. onCreate
 * reads the role name from the "username" intent extra, shows it, and routes the three buttons to
 * onClick. The confirm button checks the fields locally, then passes AccountAPI.bindAccount to
 * BaseActivity.doWeakAsync, which hands the returned value to one callback and an exception to the
 * other. On status 1 the success callback updates the application's current user, records try-play
 * info, shows the server selection dialog and saves the account to the local database.
 */
package com.quamevo.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.quamevo.bean.SelectServerReturnedValue;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.DateUtil;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.json.JSONException;

public class AccountBindActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Role name from the intent, used only for the label built in onCreate; it is separate from
	 * the account username typed into the form.
	 */
	private String userName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bind);
		// If the extra is missing this is null, and the string concatenation below shows the text
		// "null".
		this.userName=this.getIntent().getStringExtra("username");
		findViewById(R.id.btn_accountbind_sure).setOnClickListener(this);
		// Both action buttons get the same red state-list background.
		findViewById(R.id.btn_accountbind_sure).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.app_red_button, null));
		findViewById(R.id.btn_accountbind_back).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.app_red_button, null));
		findViewById(R.id.btn_accountbind_showpwd).setOnClickListener(this);
		findViewById(R.id.btn_accountbind_back).setOnClickListener(this);
		TextView username_tv=(TextView)findViewById(R.id.accountbindusername_tv);
		username_tv.setText(Html.fromHtml("<font color='#f5b859'>你当前的角色名:"+userName+"</font>"));
		((TextView)findViewById(R.id.btn_accountbind_back)).setText("登 陆");
		findViewById(R.id.btn_accountbind_showpwd).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.arrowbg_down_selector, null));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the back key is handled: it finishes this screen and returns true to consume the
		// event, and all other keys go to the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		finish();
		return true;
	}
	@Override
	protected void onStop() {
		super.onStop();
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
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.btn_accountbind_back:
			// This screen is not finished, so it stays under the login screen on the back stack.
			Intent intent=new Intent(this,AccountLoginActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_accountbind_showpwd:
			((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.btn_accountbind_sure:
			String username=((EditText)findViewById(R.id.et_accountbind_username)).getText().toString().trim();
			String password=((EditText)findViewById(R.id.et_accountbind_password)).getText().toString().trim();
			final String iniCode=((EditText)findViewById(R.id.et_accountbind_inicode)).getText().toString().trim();
			// Any empty field stops here, and the break leaves the switch so no request is sent.
			if("".equals(username.trim())||username==null||"".equals(password.trim())||password==null)
			{
				Toast.makeText(this, "账号或密码不能为空", Toast.LENGTH_LONG).show();
				break;
			}
			// Username must be 5 to 15 ASCII letters or digits, e.g. "abc12" passes, while "ab_12"
			// (underscore) and "abcd" (too short) fail.
			Pattern usemPaPattern=Pattern.compile("^[A-Za-z0-9]{5,15}+$");		//用户名
			if(!usemPaPattern.matcher(username.trim()).matches()){
				Toast.makeText(this, "账号只能是5-15个英文或数字的组合", Toast.LENGTH_LONG).show();
				break;
			}
			// Password also allows underscore and must be 6 to 16 characters, e.g. "pass_1" passes
			// and "pass1" fails.
			usemPaPattern=Pattern.compile("^[A-Za-z0-9_]{6,16}+$");		//密码
			if(!usemPaPattern.matcher(password.trim()).matches()){
				Toast.makeText(this, "密码只能是英文数字或下划线的组合，长度为6-16个字符", Toast.LENGTH_LONG).show();
				break;
			}
			usemPaPattern=Pattern.compile("^[A-Za-z0-9]{5,15}+$");			//邀请码
			// The invite code is captured as a final local, but call() reads the username and
			// password from the fields again, so it sends whatever they hold when it runs.
			this.doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, 
					new Callable<SelectServerReturnedValue>() {
						
						@Override
						public SelectServerReturnedValue call() throws IOException, JSONException {
							// Sends the current user's id, the typed credentials, the "deviceId"
							// entry from AndroidUtil.getLocalInfo and the invite code.
							return new AccountAPI().bindAccount(((DefaultApplication)getApplication()).getCurrentUser().getId(), 
									((TextView)findViewById(R.id.et_accountbind_username)).getText().toString().trim(), 
									((TextView)findViewById(R.id.et_accountbind_password)).getText().toString().trim(),
									(String) AndroidUtil.getLocalInfo(AccountBindActivity.this).get("deviceId"),iniCode);
						}
					}, new Callback<SelectServerReturnedValue>(){

						@Override
						public void onCallback(SelectServerReturnedValue value) {
							// Each listed negative status shows its own message; with no default
							// branch, any other status shows nothing.
							switch(value.getStatus())
							{
							case -5:
								Toast.makeText(AccountBindActivity.this, "用户名已存在", Toast.LENGTH_LONG).show();
								break;
							case -4:
								Toast.makeText(AccountBindActivity.this, "密码格式不正确", Toast.LENGTH_LONG).show();
								break;
							case -3:
								Toast.makeText(AccountBindActivity.this, "用户名格式不正确", Toast.LENGTH_LONG).show();
								break;
							case -2:
								Toast.makeText(AccountBindActivity.this, "该账号已经绑定过", Toast.LENGTH_LONG).show();
								break;
							case -1:
								Toast.makeText(AccountBindActivity.this, "uid与mac不匹配", Toast.LENGTH_LONG).show();
								break;
							// Order matters: the username is set on the current user before
							// saveTryPlayInfo reads it back from there.
							case 1:
								Toast.makeText(AccountBindActivity.this, "绑定成功", Toast.LENGTH_LONG).show();
								((DefaultApplication)getApplication()).getCurrentUser().setUserName(((TextView)findViewById(R.id.et_accountbind_username)).getText().toString().trim());
								((DefaultApplication)getApplication()).getCurrentUser().setPassword(((TextView)findViewById(R.id.et_accountbind_password)).getText().toString().trim());
								saveTryPlayInfo(((DefaultApplication)getApplication()).getCurrentUser().getUserName(), ((DefaultApplication)getApplication()).getCurrentUser().getId(), true);
								// The dialog gets the server list from the response; the local
								// save below still runs right after show().
								ServerDialogFactory.createServerSelectDialog(AccountBindActivity.this, value.getServers(), null, false, false).show();
								//选择服务器
								//将其加入本地数据库
								Account account=new Account(((TextView)findViewById(R.id.et_accountbind_username)).getText().toString().trim(),
								((TextView)findViewById(R.id.et_accountbind_password)).getText().toString().trim(),
								true,DateUtil.parseDate(new Date()));
								// Saves the account with its flag set to true and the current date
								// formatted by DateUtil.
								AccountServiceImpl accountServiceImpl=new AccountServiceImpl(AccountBindActivity.this);
								accountServiceImpl.save(account);
								break;
							}
						}
						}, new Callback<Exception>() {

							@Override
							public void onCallback(Exception value) {
								// Any failure of the request lands here and only shows a retry
								// message, leaving the user and local data unchanged.
								value.printStackTrace();
								Toast.makeText(AccountBindActivity.this, "绑定账号时网络出错,请再尝试", Toast.LENGTH_LONG).show();
							}
						});
			break;
		}
	}

}
