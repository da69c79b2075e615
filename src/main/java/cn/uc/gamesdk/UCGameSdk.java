/*
 * These are the entry points the game calls. init fills shared state: the log level, the codes in
 * SdkConfig and the host address in HostConfig. login and pay check that the host is set, store
 * the game's listener in CallbackRegistry and start an SDK activity that reports to it. So init
 * must run first, and a second login or pay replaces the listener of the first.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.uc.gamesdk.activity.LoginActivity;
import cn.uc.gamesdk.activity.PayActivity;
import cn.uc.gamesdk.config.HostConfig;
import cn.uc.gamesdk.core.CallbackRegistry;
import cn.uc.gamesdk.core.SdkConfig;
import cn.uc.gamesdk.model.CodeHolder;
import cn.uc.gamesdk.model.PayInfo;
import cn.uc.gamesdk.model.SessionInfo;
import cn.uc.gamesdk.util.FileLogger;

/**
 * The SDK facade the game calls: init, login, pay and the UC sid.
 */
public final class UCGameSdk {
	/**
	 * An eager singleton; login, pay and getSid are static, so only init and getPayUrl need it.
	 */
	private static final UCGameSdk instance = new UCGameSdk();

	public static UCGameSdk getInstance() {
		return instance;
	}

	/**
	 * Init: sets the log level, keeps the game's codes for the requests, takes the SDK host from
	 * the meta-data ucsdk_debug_host_addr or the release host, then reports 0.
	 */
	public void init(Context context, LogLevel level, CodeHolder codes, SdkListener<String> listener) throws SdkNotInitializedException {
		FileLogger.setLogLevel(level);
		SdkConfig.getInstance().setCodes(codes);
		// checkInit treats a non-null host as initialised; if this resolves to null, later login
		// and pay calls still throw.
		HostConfig.setHostAddress(HostConfig.resolveHostAddress(false, context));
		// Success is reported on the caller's thread before init returns.
		listener.callback(0, "初始化成功");
	}

	/**
	 * Login: LoginActivity reports to the listener (0 on success).
	 */
	public static void login(Activity activity, SdkListener<String> listener) throws SdkNotInitializedException {
		checkInit();
		// The listener is stored before the activity starts so that it is there when the activity
		// reports; a later login call overwrites it.
		CallbackRegistry.setLoginListener(listener);
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}

	/**
	 * Pay: PayActivity charges for the given session and reports the PayInfo of a submitted charge.
	 */
	public static void pay(Activity activity, SessionInfo info, SdkListener<PayInfo> listener) throws SdkNotInitializedException {
		checkInit();
		CallbackRegistry.setPayCallback(listener);
		// PayActivity must read the session back with this same key string.
		activity.startActivity(new Intent(activity, PayActivity.class).putExtra("cn.uc.gamesdk.paymentinfo", info));
	}

	/**
	 * The UC sid of the logged-in user, null before login.
	 */
	public static String getSid() {
		// Null until a session is started; this is the same SessionManager whose sid ApiRequest
		// sends with every request.
		return SdkConfig.getInstance().getSessionManager().getSid();
	}

	/**
	 * No web pay page is configured, so PayActivity sends the user to login at most once.
	 */
	public String getPayUrl() {
		return null;
	}

	private static void checkInit() throws SdkNotInitializedException {
		// Only the host address is checked; the codes and the log level play no part.
		if (HostConfig.getHostAddress() == null) {
			throw new SdkNotInitializedException("SDK未初始化");
		}
	}
}
