/*
 * Handles the second login attempt after a failed first login. It always starts a
 * RetryKeepAliveThread. Only code 0 continues, by posting a RetryPostRunnable 200 ms later. Any
 * other code stops here without a toast.
 */
package com.quamevo.android.activity;

import android.os.Handler;

import cn.uc.gamesdk.SdkListener;

class RetryLoginCallback implements SdkListener
{
	
	final LoginCallback outer;
	
	RetryLoginCallback(LoginCallback outer)
	{
		this.outer = outer;
	}
	
	
	@Override
	public void callback(int code, Object msg){
		callback(code, (String)msg);
	}

	public void callback(int code, String msg){
		new RetryKeepAliveThread(this).start();
		switch(code){
		case 0:
			new Handler().postDelayed(new RetryPostRunnable(this), 200);
			break;
	    }
	}  
}
