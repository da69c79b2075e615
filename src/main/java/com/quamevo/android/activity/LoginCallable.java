/*
 * Performs the server login after the first successful SDK login. A new UCAPI receives the SDK
 * session id, the UMENG_CHANNEL channel, the version code turned into a string, and the deviceId
 * and phoneNum values from the device info map. IOException and JSONException are thrown to the
 * caller.
 */
package com.quamevo.android.activity;

import cn.uc.gamesdk.UCGameSdk;

import com.quamevo.api.UCAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.SelectServerReturnedValue;
import com.quamevo.utils.AndroidUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class LoginCallable implements Callable<SelectServerReturnedValue>
{

	final LoginAsyncRunnable outer;
	
	
	LoginCallable(LoginAsyncRunnable outer)
	{
		this.outer = outer;
	}


	public SelectServerReturnedValue call() throws IOException, JSONException {
		
		UCAPI api = new UCAPI(null);
		UCGameSdk.getInstance();
		// The activity is four outer links away. getLocalInfo is called separately for deviceId
		// and for phoneNum.
		return api.LoginToUCAndGetServer(UCGameSdk.getSid(), AndroidUtil.getChannel(outer.outer.outer.outer.activity, "UMENG_CHANNEL"), DefaultApplication.getCurrentVersionCode() + "", 
			(String)AndroidUtil.getLocalInfo(outer.outer.outer.outer.activity).get("deviceId"), (String)AndroidUtil.getLocalInfo(outer.outer.outer.outer.activity).get("phoneNum"));		
	}
}
