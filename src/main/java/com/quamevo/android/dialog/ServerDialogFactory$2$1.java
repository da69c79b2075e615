/*
 * Background task for the trial-play path. It points the shared static API host at the address of
 * the Server stored in the clicked view's tag. It then asks the trial-play API to select that
 * server for the current user, sending the device id, the UMENG_CHANNEL channel and the version
 * code as a string.
 */
package com.quamevo.android.dialog;

import android.view.View;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.api.TryPlayAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Server;
import com.quamevo.bean.TryPlaySelectServer;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class ServerDialogFactory$2$1 implements Callable<TryPlaySelectServer> {
	final ServerDialogFactory$2 outer;
	private final View view;
	private final BaseActivity context;

	ServerDialogFactory$2$1(ServerDialogFactory$2 outer, View view, BaseActivity context) {
		this.outer = outer;
		this.view = view;
		this.context = context;
	}

	public TryPlaySelectServer call() throws IOException, JSONException {
		// On success the host stays set to this server; only the exception handler puts the
		// default back.
		Constant.API.DOMAIN = ((Server) this.view.getTag()).getAddress();
		return new TryPlayAPI().trySelectServer(((DefaultApplication) this.context.getApplication()).getCurrentUser().getId(), (String)AndroidUtil.getLocalInfo(this.context).get("deviceId"), AndroidUtil.getChannel(this.context, "UMENG_CHANNEL"), DefaultApplication.getCurrentVersionCode()+"");
	}
}
