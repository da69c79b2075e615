/*
 * Background work step of the post-login request: it calls UCAPI.LoginToUCAndGetServer with the UC
 * SDK session id, the UMENG_CHANNEL channel value, the app's version code as a string, and the
 * device id and phone number from AndroidUtil.getLocalInfo, and returns the
 * SelectServerReturnedValue it gets back; the owner chain reaches four levels up to the
 * VipActivity.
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

class VipActivity$4$1$2$1$1 implements Callable<SelectServerReturnedValue> {
	final VipActivity$4$1$2$1 owner;

	VipActivity$4$1$2$1$1(VipActivity$4$1$2$1 owner) {
		this.owner = owner;
	}

	@Override
	public SelectServerReturnedValue call() throws IOException, JSONException
	{
		UCAPI api = new UCAPI(null);
		UCGameSdk.getInstance();
		return api.LoginToUCAndGetServer(UCGameSdk.getSid(),
						AndroidUtil.getChannel(owner.owner.owner.owner.activity, "UMENG_CHANNEL"),
						DefaultApplication.getCurrentVersionCode() + "",
						(String)AndroidUtil.getLocalInfo(owner.owner.owner.owner.activity).get("deviceId"),
						(String)AndroidUtil.getLocalInfo(owner.owner.owner.owner.activity).get("phoneNum"));
	
	}
}
