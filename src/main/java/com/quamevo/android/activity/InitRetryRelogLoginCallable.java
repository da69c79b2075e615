package com.quamevo.android.activity;

import cn.uc.gamesdk.UCGameSdk;

import com.quamevo.api.UCAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.SelectServerReturnedValue;
import com.quamevo.utils.AndroidUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class InitRetryRelogLoginCallable implements Callable<SelectServerReturnedValue>
{
	
	final InitRetryRelogAsyncRunnable outer;
	
	
	InitRetryRelogLoginCallable(InitRetryRelogAsyncRunnable outer)
	{
		this.outer = outer;
	}
	
	
	/**
	 * Same request as the other login callables: the UCGameSdk.getSid() result, the UMENG_CHANNEL channel, the
	 * version code as a string, then deviceId and phoneNum. IOException and JSONException are
	 * thrown to the caller.
	 */
	public SelectServerReturnedValue call() throws IOException, JSONException {
		
		UCAPI api = new UCAPI(null);
		UCGameSdk.getInstance();
		return api.LoginToUCAndGetServer(UCGameSdk.getSid(), AndroidUtil.getChannel(outer.outer.outer.outer.outer.outer.activity, "UMENG_CHANNEL"), DefaultApplication.getCurrentVersionCode() + "", 
			(String)AndroidUtil.getLocalInfo(outer.outer.outer.outer.outer.outer.activity).get("deviceId"), (String)AndroidUtil.getLocalInfo(outer.outer.outer.outer.outer.outer.activity).get("phoneNum"));
		
	}
}
