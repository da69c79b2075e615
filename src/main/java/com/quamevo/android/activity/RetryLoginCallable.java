package com.quamevo.android.activity;

import cn.uc.gamesdk.UCGameSdk;

import com.quamevo.api.UCAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.SelectServerReturnedValue;
import com.quamevo.utils.AndroidUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class RetryLoginCallable implements Callable<SelectServerReturnedValue>
{
	
	final RetryAsyncRunnable outer;
	
	
	RetryLoginCallable(RetryAsyncRunnable outer)
	{
		this.outer = outer;
	}
	
	
	/**
	 * Same arguments as LoginCallable: the UCGameSdk.getSid() result, the UMENG_CHANNEL channel, the version
	 * code as text, deviceId and phoneNum. IOException and JSONException propagate to the caller.
	 */
	public SelectServerReturnedValue call() throws IOException, JSONException {
		
		UCAPI api = new UCAPI(null);
		UCGameSdk.getInstance();
		return api.LoginToUCAndGetServer(UCGameSdk.getSid(), AndroidUtil.getChannel(outer.outer.outer.outer.outer.activity, "UMENG_CHANNEL"), DefaultApplication.getCurrentVersionCode() + "", 
			(String)AndroidUtil.getLocalInfo(outer.outer.outer.outer.outer.activity).get("deviceId"), (String)AndroidUtil.getLocalInfo(outer.outer.outer.outer.outer.activity).get("phoneNum"));
		
	}
}
