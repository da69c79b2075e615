/*
 * Error callback for the relog server login. It prints the stack trace and shows a long
 * network-error toast on the activity, which it reaches through six outer links.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class InitRetryRelogErrorCallback implements Callback<Exception>
{

	final InitRetryRelogAsyncRunnable outer;
	
	
	InitRetryRelogErrorCallback(InitRetryRelogAsyncRunnable outer)
	{
		this.outer = outer;
	}


	public void onCallback(Exception result) {
			result.printStackTrace();
			Toast.makeText(outer.outer.outer.outer.outer.outer.activity, "登录时网络出错", Toast.LENGTH_LONG).show();
	}
}
