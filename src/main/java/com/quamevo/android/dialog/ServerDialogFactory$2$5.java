/*
 * Handles the login result of the normal path. Status 1 copies the returned member data and
 * session id onto the current user, saves the account, and opens an activity chosen by vocation.
 * Statuses -1, -2 and -3 show toasts for unknown user, wrong password, and empty name or password.
 * A null result or any other status does nothing, so the dialog stays open.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.quamevo.android.activity.AbstractActivity;
import com.quamevo.android.activity.RoleActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Account;
import com.quamevo.bean.AccountLoginReturnedValue;
import com.quamevo.utils.DateUtil;

import java.util.Date;

class ServerDialogFactory$2$5 implements Callback {
	final ServerDialogFactory$2 outer;
	private final BaseActivity context;
	private final Dialog serverDialog;

	ServerDialogFactory$2$5(ServerDialogFactory$2 outer, BaseActivity context, Dialog serverDialog) {
		this.outer = outer;
		this.context = context;
		this.serverDialog = serverDialog;
	}

	public void onCallback(AccountLoginReturnedValue result) {
		if(result != null){
			switch (result.getStatus()) {
			case 1:
				((DefaultApplication)this.context.getApplication()).getCurrentUser().setUserNetInfo(result.getMember());
				((DefaultApplication)this.context.getApplication()).getCurrentUser().getUserNetInfo().setSessionID(result.getSessionId());
				// Unlike the trial-play path, the account is saved on every successful login here,
				// with the flag true and the current date from DateUtil.
				Account account = new Account(((DefaultApplication)this.context.getApplication()).getCurrentUser().getUserName(), ((DefaultApplication)this.context.getApplication()).getCurrentUser().getPassword(), true, DateUtil.parseDate(new Date()));
				new AccountServiceImpl(this.context).save(account);
				// A vocation of 0 or below opens RoleActivity, so 0 goes to RoleActivity and 3
				// goes to AbstractActivity.
				if(((DefaultApplication)this.context.getApplication()).getCurrentUser().getUserNetInfo().getVocation() <= 0){
					Intent intent = new Intent(this.context, RoleActivity.class);
					context.startActivity(intent);
				} else {
					Intent intent = new Intent(this.context, AbstractActivity.class);
					context.startActivity(intent);
				}
				// The hosting activity is finished and only then is the dialog cancelled, which
				// also runs the dialog's cancel listener that resets the server list.
				this.context.finish();
				this.serverDialog.cancel();
				break;
			case -1:
				Toast.makeText(this.context, "用户不存在", Toast.LENGTH_SHORT).show();
				break;
			case -2:
				Toast.makeText(this.context, "密码不正确", Toast.LENGTH_SHORT).show();
				break;
			case -3:
				Toast.makeText(this.context, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	}

	public void onCallback(Object result) {
		this.onCallback((AccountLoginReturnedValue) result);
	}
}
