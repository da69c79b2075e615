/*
 * Background task for the normal login path. Like the trial-play task, it first sets the shared
 * static API host to the tagged server's address. It then calls the UC API to select that server
 * and log in, passing the UC game SDK session id, the UMENG_CHANNEL channel, the version code as a
 * string, and the device id and phone number from local info.
 */
package com.quamevo.android.dialog;

import android.view.View;

import cn.uc.gamesdk.UCGameSdk;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.UCAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.AccountLoginReturnedValue;
import com.quamevo.bean.Server;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class ServerDialogFactory$2$4 implements Callable<AccountLoginReturnedValue> {
	final ServerDialogFactory$2 outer;
	private final View view;
	private final BaseActivity context;

	ServerDialogFactory$2$4(ServerDialogFactory$2 outer, View view, BaseActivity context) {
		this.outer = outer;
		this.view = view;
		this.context = context;
	}

	public AccountLoginReturnedValue call() throws IOException, JSONException {
		Constant.API.DOMAIN = ((Server) view.getTag()).getAddress();
		UCAPI ucapi = new UCAPI(null);
		UCGameSdk.getInstance();
		// Local info is read twice, once for deviceId and once for phoneNum, and each map value is
		// cast to String.
		return ucapi.selectServerAndLogin(UCGameSdk.getSid(), AndroidUtil.getChannel(context, "UMENG_CHANNEL"), DefaultApplication.getCurrentVersionCode()+"", (String)AndroidUtil.getLocalInfo(context).get("deviceId"), (String)AndroidUtil.getLocalInfo(context).get("phoneNum"));
	}
}
