/*
 * Success handler for the post-login request: it branches on the returned status, showing a toast
 * for failures and, on success, recording the returned uid on the current user before opening the
 * server selection dialog.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.ServerDialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.SelectServerReturnedValue;

class VipActivity$4$1$2$1$2 implements Callback<SelectServerReturnedValue> {
	final VipActivity$4$1$2$1 owner;

	VipActivity$4$1$2$1$2(VipActivity$4$1$2$1 owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(SelectServerReturnedValue obj)
	{
		// A null result shows nothing.
		if (obj != null) {
			switch (obj.getStatus()) {
								// Statuses -1, -2 and -3 each get their own fixed short toast.
								case -1:
									Toast.makeText(owner.owner.owner.owner.activity, "用户不存在", Toast.LENGTH_SHORT).show();
									break;
								case -2:
									Toast.makeText(owner.owner.owner.owner.activity, "密码不正确", Toast.LENGTH_SHORT).show();
									break;
								case -3:
									Toast.makeText(owner.owner.owner.owner.activity, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
									break;
								// Status 1 is the only success case; setId runs before the dialog
								// is built.
								case 1:
									((DefaultApplication)owner.owner.owner.owner.activity.getApplication()).getCurrentUser().setId(obj.getUid());
									ServerDialogFactory.createServerSelectDialog(owner.owner.owner.owner.activity, obj.getServers(), null, false, false).show();
									break;
								// Any other status, for example 0 or -4, shows a long toast with
								// the code appended to the text.
								default:
									Toast.makeText(owner.owner.owner.owner.activity, "登录时网络出错,错误代码:" + obj.getStatus(), Toast.LENGTH_LONG).show();
			}
		}
	}
}
