/*
 * Handles the trial-play selection result. The dialog is cancelled first, which also runs the
 * dialog's cancel listener. A status of 1 then stores the returned session id in a new UserNetInfo
 * on the current user and opens RoleActivity. A null result does nothing beyond that cancel.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.quamevo.android.activity.RoleActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Account;
import com.quamevo.bean.TryPlaySelectServer;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.utils.DateUtil;

import java.util.Date;

class ServerDialogFactory$2$2 implements Callback {
	final ServerDialogFactory$2 outer;
	private final Dialog dialog;
	private final BaseActivity context;
	private final boolean isSaveAccount;

	ServerDialogFactory$2$2(ServerDialogFactory$2 outer, Dialog dialog, BaseActivity context, boolean isSaveAccount) {
		this.outer = outer;
		this.dialog = dialog;
		this.context = context;
		this.isSaveAccount = isSaveAccount;
	}

	public void onCallback(TryPlaySelectServer result) {
		this.dialog.cancel();
		if(result != null){
			switch (result.getStatus()) {
			case 1:
				this.dialog.cancel();
				UserNetInfo userNetInfo = new UserNetInfo();
				userNetInfo.setSessionID(result.getSid());
				((DefaultApplication) this.context.getApplication()).getCurrentUser().setUserNetInfo(userNetInfo);
				Intent intent = new Intent(this.context, RoleActivity.class);
				// The extra is the inverse of isSaveAccount, so saving an account (true) launches
				// RoleActivity with isTryPlay false.
				intent.putExtra("isTryPlay", !isSaveAccount);
				// When saving, the current user's name and password are stored as a new Account
				// with the flag true and today's date formatted by DateUtil, before the activity
				// starts.
				if(isSaveAccount){
					Account account = new Account(((DefaultApplication) this.context.getApplication()).getCurrentUser().getUserName(), ((DefaultApplication) this.context.getApplication()).getCurrentUser().getPassword(), true, DateUtil.parseDate(new Date()));
					new AccountServiceImpl(context).save(account);
				}
				context.startActivity(intent);
				break;

			// Any other status, for example 0 or -1, shows a toast asking the user to contact
			// customer service.
			default:
				Toast.makeText(this.context, "选择服务器时出错了，请联系客服", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	public void onCallback(Object result) {
		this.onCallback((TryPlaySelectServer) result);
	}
}
