/*
 * Handles the first server login result, and does nothing for null. Status 1 records the returned
 * uid as the current user's id in DefaultApplication, then shows the server selection dialog built
 * from the returned servers. Status -1, -2 and -3 show short toasts for a missing user, a wrong
 * password, and an empty user name or password.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.ServerDialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.SelectServerReturnedValue;

class LoginSuccessCallback implements Callback<SelectServerReturnedValue>
{

	final LoginAsyncRunnable outer;
	
	
	LoginSuccessCallback(LoginAsyncRunnable outer)
	{
		this.outer = outer;
	}


	public void onCallback(SelectServerReturnedValue result) {
		if(result != null) {
			switch(result.getStatus()) {
				case 1:
					((DefaultApplication)outer.outer.outer.outer.activity.getApplication()).getCurrentUser().setId(result.getUid());
					ServerDialogFactory.createServerSelectDialog(outer.outer.outer.outer.activity, result.getServers(), null, false, false).show();
					break;
				case -1:
					Toast.makeText(outer.outer.outer.outer.activity, "用户不存在", Toast.LENGTH_SHORT).show();
					break;
				case -2:
					Toast.makeText(outer.outer.outer.outer.activity, "密码不正确", Toast.LENGTH_SHORT).show();
					break;
				case -3:
					Toast.makeText(outer.outer.outer.outer.activity, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
					break;
				// Other statuses show a long network-error toast with the status appended, so
				// status 3 ends the message with ":3".
				default:
					Toast.makeText(outer.outer.outer.outer.activity, "登录时网络出错,错误代码:" + result.getStatus(), Toast.LENGTH_LONG).show();
			}
		}
	}
}
