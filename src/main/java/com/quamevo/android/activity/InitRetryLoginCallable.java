/*
 * Performs the server login on the retry-init path. It builds a UCAPI and sends
 * LoginToUCAndGetServer the SDK session id, the channel read under UMENG_CHANNEL, the version code
 * as text, and the deviceId and phoneNum entries of the device info map. IOException and
 * JSONException propagate to whoever runs call().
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

class InitRetryLoginCallable implements Callable<SelectServerReturnedValue>
{
	
	final InitRetryAsyncRunnable outer;
	
	
	InitRetryLoginCallable(InitRetryAsyncRunnable outer)
	{
		this.outer = outer;
	}
	
	
	public SelectServerReturnedValue call() throws IOException, JSONException {
		
		UCAPI api = new UCAPI(null);
		UCGameSdk.getInstance();
		// The activity is reached through five outer links. The version code becomes text by
		// concatenation, so 12 is sent as "12". getLocalInfo is called once for each key.
		return api.LoginToUCAndGetServer(UCGameSdk.getSid(), AndroidUtil.getChannel(outer.outer.outer.outer.outer.activity, "UMENG_CHANNEL"), DefaultApplication.getCurrentVersionCode() + "", 
			(String)AndroidUtil.getLocalInfo(outer.outer.outer.outer.outer.activity).get("deviceId"), (String)AndroidUtil.getLocalInfo(outer.outer.outer.outer.outer.activity).get("phoneNum"));
		
	}
}
