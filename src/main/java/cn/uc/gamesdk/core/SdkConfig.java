/*
 * A process-wide singleton holding the SDK's mutable state. init writes the codes, and the login
 * flow writes the user fields; ApiRequest reads the codes and the sid for every request. No
 * locking is used, so set and read these fields from one thread.
 */
package cn.uc.gamesdk.core;

import cn.uc.gamesdk.model.CodeHolder;

/**
 * The SDK's state: the game's codes from init and the logged-in UC user with its session.
 */
public final class SdkConfig {
	private static final SdkConfig instance = new SdkConfig();
	/**
	 * This is created once with the singleton, so the sid survives across screens for the life of
	 * the process.
	 */
	private final SessionManager sessionManager = new SessionManager();
	/**
	 * Null until init; ApiRequest then leaves out the game object.
	 */
	private CodeHolder codes;
	private long userId;
	private String nickName;
	private String gameName;

	public static SdkConfig getInstance() {
		return instance;
	}

	/** The SDK screens keep the window the game gives them. */
	public boolean isFullScreen() {
		return false;
	}

	public CodeHolder getCodes() {
		return codes;
	}

	public void setCodes(CodeHolder codes) {
		this.codes = codes;
	}

	/** The UC id (ucid) of the logged-in user, 0 before login. */
	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/** The game's name as the server knows it, shown as the account on the pay pages. */
	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}
}
