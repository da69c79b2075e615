package com.quamevo.android.activity;

import android.util.Log;

import cn.uc.gamesdk.i_2;
import cn.uc.gamesdk.j;
import cn.uc.gamesdk.k;

/**
 * Result of the single re-initialisation. Only 0 goes on to login, so another failure ends the
 * chain with just a log line.
 */
class InitRetryCallback implements i_2 {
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
				k.a();
				k.a(outer.activity, new InitRetryLoginCallback(this));
				
			} catch (j e) {
				e.printStackTrace();
			}
			break;
		}
	
	}
}
