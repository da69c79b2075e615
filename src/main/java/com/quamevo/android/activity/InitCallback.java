/*
 * Reacts to the first UC game SDK initialization that WelcomeActivity starts. Code 0 starts the
 * SDK login with a LoginCallback. Code -100 shows a toast and initializes again with the same
 * CodeHolder, sending that result to an InitRetryCallback. Any other code is only logged.
 */
package com.quamevo.android.activity;

import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.model.CodeHolder;
import cn.uc.gamesdk.SdkListener;
import cn.uc.gamesdk.SdkNotInitializedException;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.LogLevel;

class InitCallback implements SdkListener
{
	/**
	 * This is the same holder passed to the first init, kept so that the retry init after -100
	 * sends identical parameters.
	 */
	private final CodeHolder initInfo;
	
	final WelcomeActivity activity;
	
	
	InitCallback(WelcomeActivity activity, CodeHolder initInfo){
		this.activity = activity;
		this.initInfo = initInfo;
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
					UCGameSdk.login(activity, new LoginCallback(this));
					
				} catch (SdkNotInitializedException e) {
					e.printStackTrace();
				}
				break;
				
			case -100:
				Toast.makeText(activity, "游戏初始化失败，正在尝试重新初始化..", Toast.LENGTH_SHORT).show();
				try {
					UCGameSdk.getInstance().init(activity.getApplicationContext(), LogLevel.WARN, initInfo, new InitRetryCallback(this));
				} catch (SdkNotInitializedException e1) {
					e1.printStackTrace();
				}
				break;
			
		}
	}
}
