package cn.uc.gamesdk.core;

import cn.uc.gamesdk.LoginResult;
import cn.uc.gamesdk.i_2;
import cn.uc.gamesdk.model.PayInfo;

/**
 * Holds the game's listeners between the facade call and the SDK screen that reports to them.
 */
public final class CallbackRegistry {
	private static i_2<String> loginListener;
	private static i_2<PayInfo> payCallback;

	/** The game's own account login, used for the game-account login type. */
	public interface GameLoginHandler {
		LoginResult login();
	}

	public static i_2<String> getLoginListener() {
		return loginListener;
	}

	public static void setLoginListener(i_2<String> listener) {
		loginListener = listener;
	}

	public static i_2<PayInfo> getPayCallback() {
		return payCallback;
	}

	public static void setPayCallback(i_2<PayInfo> callback) {
		payCallback = callback;
	}

	/** The game registers no login of its own accounts. */
	public static GameLoginHandler getGameLoginHandler() {
		return null;
	}
}
