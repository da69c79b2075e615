/*
 * Handles the first SDK login result, started by InitCallback. Every call starts a
 * LoginKeepAliveThread. Code 0 posts a LoginPostRunnable 200 ms later. Any other code shows a
 * toast and logs in once more with a RetryLoginCallback.
 */
package com.quamevo.android.activity;

import android.os.Handler;
import android.widget.Toast;

import cn.uc.gamesdk.SdkListener;
import cn.uc.gamesdk.SdkNotInitializedException;
import cn.uc.gamesdk.UCGameSdk;

class LoginCallback implements SdkListener
{
	
	final InitCallback outer;
	
	LoginCallback(InitCallback outer)
	{
		this.outer = outer;
	}
    
	
	@Override
	public void callback(int code, Object msg){
		callback(code, (String)msg);
	}

	public void callback(int code, String msg){
		new LoginKeepAliveThread(this).start();
		//处理SDK的登陆状态返回  
		switch(code){
		case 0:
			//登陆成功
			new Handler().postDelayed(new LoginPostRunnable(this), 200);
			break;
		default:
			//登陆失败
			Toast.makeText(outer.activity, "登录失败，正在尝试重新登录...", Toast.LENGTH_SHORT).show();
            //尝试重新登陆
			try {
				UCGameSdk.getInstance();
				// If this throws SdkNotInitializedException, the trace is printed and no retry
				// listener is registered.
				UCGameSdk.login(outer.activity, new RetryLoginCallback(this));
			} catch (SdkNotInitializedException e1) {
				e1.printStackTrace();
			}			
			break;
	    }
	}  
}
