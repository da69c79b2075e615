/*
 * Login screen for game accounts. It fills the form from the latest saved account and runs the
 * login or trial request in the background through doWeakAsync. On success it records the user in
 * the application's current user and opens the server-selection dialog. A saved-account list,
 * filled from accountService.getList(0, 6), toggles under the form. Picking a row copies its name
 * and password into the form, and deleting a row reloads the list. The bind, register and
 * forgotten-password actions open other screens or a dialog.
 */
package com.quamevo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.android.dialog.AccountDialogFactory;
import com.quamevo.android.dialog.ServerDialogFactory;
import com.quamevo.api.AccountAPI;
import com.quamevo.api.TryPlayAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Account;
import com.quamevo.bean.SelectServerReturnedValue;
import com.quamevo.bean.TryPlayInfo;
import com.quamevo.utils.AndroidUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * 游戏账号登录：账号密码登录、试玩、注册、绑定、找回密码，以及本机保存的账号
 */
public class AccountLoginActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Created in onCreate, and the adapter and click handlers depend on it.
	 */
	private AccountServiceImpl accountService;
	/**
	 * 下拉列表中显示的已保存账号
	 */
	private ArrayList accounts;

	/**
	 * The adapter reads the accounts field on every call, so replacing that list and calling
	 * notifyDataSetChanged refreshes the view.
	 */
	private final BaseAdapter accountAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			// accounts stays null until the list is first opened or a row is deleted, so the count
			// is 0 until then.
			return accounts == null ? 0 : accounts.size();
		}

		@Override
		public Object getItem(int position) {
			return accounts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A row is inflated only when no view is recycled. Its text and delete listener
				// are set again on every call, so a recycled row never keeps the listener of its
				// old position.
				convertView = getLayoutInflater().inflate(R.layout.account_more_item, parent, false);
			}
			// This is final because the delete listener captures it, so the listener deletes
			// exactly this row's account.
			final Account account = (Account) accounts.get(position);
			((TextView) convertView.findViewById(R.id.account_username)).setText(account.getUserName());
			convertView.findViewById(R.id.account_delete).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					accountService.delete(account);
					// The list is reloaded from the service instead of having the item removed, so
					// the rows shown match what getList returns after the delete.
					accounts = accountService.getList(0, 6);
					notifyDataSetChanged();
				}
			});
			return convertView;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_login_layout);
		accountService = new AccountServiceImpl(this);
		// Null when no account is saved, which leaves the form empty; otherwise the saved password
		// is also placed in its field.
		Account account = accountService.getLastestAccount();
		if (account != null) {
			((EditText) findViewById(R.id.login_edit_account)).setText(account.getUserName());
			((EditText) findViewById(R.id.login_edit_pwd)).setText(account.getPassword());
		}
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.try_play_btn).setOnClickListener(this);
		findViewById(R.id.bind_account_btn).setOnClickListener(this);
		findViewById(R.id.register_new_account).setOnClickListener(this);
		findViewById(R.id.register_forget_password).setOnClickListener(this);
		findViewById(R.id.more_select).setOnClickListener(this);
		((ListView) findViewById(R.id.account_list)).setAdapter(accountAdapter);
		((ListView) findViewById(R.id.account_list)).setOnItemClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this screen directly, and other keys keep their default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		finish();
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the same accounts list the adapter shows; the list is then hidden as it
		// would be by a second tap on the toggle.
		Account account = (Account) accounts.get(position);
		((EditText) findViewById(R.id.login_edit_account)).setText(account.getUserName());
		((EditText) findViewById(R.id.login_edit_pwd)).setText(account.getPassword());
		findViewById(R.id.account_list).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			final String username = ((EditText) findViewById(R.id.login_edit_account)).getText().toString().trim();
			// Both inputs are trimmed before the check, so input made only of spaces counts as
			// empty and is never sent.
			final String password = ((EditText) findViewById(R.id.login_edit_pwd)).getText().toString().trim();
			if ("".equals(username) || "".equals(password)) {
				Toast.makeText(this, "账号或密码不能为空", Toast.LENGTH_LONG).show();
				break;
			}
			// The Callable does the network work, the first Callback gets its result and the
			// second gets any exception, as their type arguments show.
			doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, new Callable<SelectServerReturnedValue>() {
				@Override
				public SelectServerReturnedValue call() throws IOException, JSONException {
					// The trimmed name and password are sent together with the app's channel
					// value.
					return new AccountAPI().LoginToUCAndGetServer(username, password,
							AndroidUtil.getChannel(AccountLoginActivity.this, "UMENG_CHANNEL"));
				}
			}, new Callback<SelectServerReturnedValue>() {
				@Override
				public void onCallback(SelectServerReturnedValue result) {
					// Status 1 is success, and -1, -2 and -3 each get their own message. Any other
					// status is shown with its number; for example, status 5 shows the
					// network-error text ending in 5.
					switch (result.getStatus()) {
					case 1:
						((DefaultApplication) getApplication()).getCurrentUser().setId(result.getUid());
						((DefaultApplication) getApplication()).getCurrentUser().setUserName(username);
						((DefaultApplication) getApplication()).getCurrentUser().setPassword(password);
						// The current user's id, name and password are set before the dialog
						// opens. The fourth argument is false here and true on the trial path; the
						// other arguments are the same on both paths.
						ServerDialogFactory.createServerSelectDialog(AccountLoginActivity.this, result.getServers(), null, false, false).show();
						break;
					case -1:
						Toast.makeText(AccountLoginActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();
						break;
					case -2:
						Toast.makeText(AccountLoginActivity.this, "密码不正确", Toast.LENGTH_SHORT).show();
						break;
					case -3:
						Toast.makeText(AccountLoginActivity.this, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
						break;
					default:
						Toast.makeText(AccountLoginActivity.this, "登录时网络出错,错误代码:" + result.getStatus(), Toast.LENGTH_LONG).show();
					}
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception result) {
					// Both failure callbacks print the trace and show the same network-error
					// toast.
					result.printStackTrace();
					Toast.makeText(AccountLoginActivity.this, "登录时网络出错", Toast.LENGTH_LONG).show();
				}
			});
			break;
		case R.id.try_play_btn:
			doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, new Callable<TryPlayInfo>() {
				@Override
				public TryPlayInfo call() throws IOException, JSONException {
					// getLocalInfo is called once for each key. The version code is concatenated
					// with an empty string so it is sent as a String.
					return new TryPlayAPI().tryPlayInfo(AndroidUtil.getLocalInfo(AccountLoginActivity.this).get("deviceId"),
							AndroidUtil.getLocalInfo(AccountLoginActivity.this).get("phoneNum"),
							AndroidUtil.getChannel(AccountLoginActivity.this, "UMENG_CHANNEL"),
							DefaultApplication.getCurrentVersionCode() + "");
				}
			}, new Callback<TryPlayInfo>() {
				@Override
				public void onCallback(TryPlayInfo result) {
					// A null result or any status other than 1 counts as failure. On success only
					// the uid is stored, with no name or password.
					if (result != null && result.getStatus() == 1) {
						((DefaultApplication) getApplication()).getCurrentUser().setId(result.getUid());
						ServerDialogFactory.createServerSelectDialog(AccountLoginActivity.this, result.getServers(), null, true, false).show();
					} else {
						Toast.makeText(AccountLoginActivity.this, "试玩账号创建失败，请稍后再试", Toast.LENGTH_LONG).show();
					}
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception result) {
					result.printStackTrace();
					Toast.makeText(AccountLoginActivity.this, "登录时网络出错", Toast.LENGTH_LONG).show();
				}
			});
			break;
		case R.id.bind_account_btn:
			Intent bind = new Intent(this, AccountBindActivity.class);
			// The nickname is passed only when the current user has net info; otherwise the bind
			// screen starts with no username extra.
			if (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo() != null) {
				bind.putExtra("username", ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getNickName());
			}
			startActivity(bind);
			break;
		case R.id.register_new_account:
			startActivity(new Intent(this, AccountRegisterActivity.class));
			break;
		case R.id.register_forget_password:
			AccountDialogFactory.createFindPswDialog(this).show();
			break;
		case R.id.more_select:
			View list = findViewById(R.id.account_list);
			// An open list closes without reloading. A closed one is reloaded from the service
			// before it is shown, so deletions and new saves appear.
			if (list.getVisibility() == View.VISIBLE) {
				list.setVisibility(View.GONE);
			} else {
				accounts = accountService.getList(0, 6);
				accountAdapter.notifyDataSetChanged();
				list.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
}
