/*
 * Error callback for the first server login. It prints the stack trace and shows a long
 * network-error toast on the activity.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class LoginErrorCallback implements Callback<Exception>
{

	final LoginAsyncRunnable outer;
	
	
	LoginErrorCallback(LoginAsyncRunnable outer)
	{
		this.outer = outer;
	}


	public void onCallback(Exception result) {
			result.printStackTrace();
			Toast.makeText(outer.outer.outer.outer.activity, "登录时网络出错", Toast.LENGTH_LONG).show();
	}
}
