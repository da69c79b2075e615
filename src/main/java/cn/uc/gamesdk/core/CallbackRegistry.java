/*
 * Static fields carry each listener from UCGameSdk to the activity that reports to it. Only one
 * listener of each kind is held, so setting another replaces it.
 */
package cn.uc.gamesdk.core;

import cn.uc.gamesdk.LoginResult;
import cn.uc.gamesdk.SdkListener;
import cn.uc.gamesdk.model.PayInfo;

/**
 * Holds the game's listeners between the facade call and the SDK screen that reports to them.
 */
public final class CallbackRegistry {
	/**
	 * This is static, so it lives as long as the process and keeps alive whatever the listener
	 * references.
	 */
	private static SdkListener<String> loginListener;
	private static SdkListener<PayInfo> payCallback;

	/** The game's own account login, used for the game-account login type. */
	public interface GameLoginHandler {
		LoginResult login();
	}

	public static SdkListener<String> getLoginListener() {
		return loginListener;
	}

	public static void setLoginListener(SdkListener<String> listener) {
		loginListener = listener;
	}

	public static SdkListener<PayInfo> getPayCallback() {
		return payCallback;
	}

	public static void setPayCallback(SdkListener<PayInfo> callback) {
		payCallback = callback;
	}

	/** The game registers no login of its own accounts. */
	public static GameLoginHandler getGameLoginHandler() {
		return null;
	}
}
