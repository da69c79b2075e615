/*
 * Failure handler for the post-login request: it prints the exception and shows a long
 * network-error toast on the VipActivity.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class VipActivity$4$1$2$1$3 implements Callback<Exception> {
	final VipActivity$4$1$2$1 owner;

	VipActivity$4$1$2$1$3(VipActivity$4$1$2$1 owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(Exception obj)
	{
		obj.printStackTrace();
		Toast.makeText(owner.owner.owner.owner.activity, "登录时网络出错", Toast.LENGTH_LONG).show();
	}
}
