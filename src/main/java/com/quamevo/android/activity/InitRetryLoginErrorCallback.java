/*
 * Error callback for the retry-init server login. It prints the stack trace and shows a long toast
 * on the activity, which it reaches through five outer links.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class InitRetryLoginErrorCallback implements Callback<Exception>
{

	final InitRetryAsyncRunnable outer;
	
	
	InitRetryLoginErrorCallback(InitRetryAsyncRunnable outer)
	{
		this.outer = outer;
	}


	public void onCallback(Exception result) {
			result.printStackTrace();
			Toast.makeText(outer.outer.outer.outer.outer.activity, "登录时网络出错", Toast.LENGTH_LONG).show();
	}
}
