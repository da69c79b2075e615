/*
 * Handles the relog attempt on the retry-init path. It always starts an
 * InitRetryRelogKeepAliveThread. Only code 0 continues, by posting an InitRetryRelogPostRunnable
 * 200 ms later. Other codes end the chain without a toast.
 */
package com.quamevo.android.activity;

import android.os.Handler;

import cn.uc.gamesdk.SdkListener;

class InitRetryRelogCallback implements SdkListener
{
	
	final InitRetryLoginCallback outer;
	
	InitRetryRelogCallback(InitRetryLoginCallback outer)
	{
		this.outer = outer;
	}
	
	
	@Override
	public void callback(int code, Object msg){
		callback(code, (String)msg);
	}

	public void callback(int code, String msg){
		new InitRetryRelogKeepAliveThread(this).start();
		switch(code){
		case 0:
			new Handler().postDelayed(new InitRetryRelogPostRunnable(this), 200);
			break;
	    }
	}  
}
