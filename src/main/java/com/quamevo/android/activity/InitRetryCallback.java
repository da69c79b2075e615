/*
 * Handles the second SDK initialization, which InitCallback starts after code -100. Code 0 starts
 * the SDK login with an InitRetryLoginCallback. Any other code is only logged, so no third init is
 * attempted.
 */
package com.quamevo.android.activity;

import android.util.Log;

import cn.uc.gamesdk.SdkListener;
import cn.uc.gamesdk.SdkNotInitializedException;
import cn.uc.gamesdk.UCGameSdk;

class InitRetryCallback implements SdkListener {
	final InitCallback outer;
	
	InitRetryCallback(InitCallback outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void callback(int code, Object msg){
		callback(code, (String)msg);
	}
	public void callback(int code, String msg){
		Log.i(WelcomeActivity.class.getSimpleName(), "初始化返回的信息：["+msg+"]");
		
		switch(code){
		case 0:
			try {
				UCGameSdk.getInstance();
				UCGameSdk.login(outer.activity, new InitRetryLoginCallback(this));
				
			} catch (SdkNotInitializedException e) {
				e.printStackTrace();
			}
			break;
		}
	
	}
}
