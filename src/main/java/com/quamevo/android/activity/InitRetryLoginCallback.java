/*
 * Handles the SDK login result on the retry-init path. Each call first starts an
 * InitRetryKeepAliveThread, whatever the code. Code 0 schedules an InitRetryPostRunnable 200 ms
 * later. Any other code shows a toast and logs in once more with an InitRetryRelogCallback.
 */
package com.quamevo.android.activity;

import android.os.Handler;
import android.widget.Toast;

import cn.uc.gamesdk.SdkListener;
import cn.uc.gamesdk.SdkNotInitializedException;
import cn.uc.gamesdk.UCGameSdk;

class InitRetryLoginCallback implements SdkListener {
	final InitRetryCallback outer;
	
	
	
	InitRetryLoginCallback(InitRetryCallback outer) {
		this.outer = outer;
	}


	@Override
	public void callback(int code, Object msg){
		callback(code, (String)msg);
	}

	public void callback(int code, String msg){
		new InitRetryKeepAliveThread(this).start();
		//处理SDK的登陆状态返回  
		switch(code){
		case 0:
			//登陆成功
			new Handler().postDelayed(new InitRetryPostRunnable(this), 200);
			break;
		
		default:
			//登陆失败
			Toast.makeText(outer.outer.activity, "登录失败，正在尝试重新登录...", Toast.LENGTH_SHORT).show();
            //尝试重新登陆
			try {
				UCGameSdk.getInstance();
				UCGameSdk.login(outer.outer.activity, new InitRetryRelogCallback(this));
			} catch (SdkNotInitializedException e1) {
				e1.printStackTrace();
			}
			break;

	
	    }
	}  
}
