/*
 * Holds only the sid. startSession overwrites it even with null or an empty string and returns
 * false in that case; for example, startSession("", 30) clears the old sid and returns false.
 */
package cn.uc.gamesdk.core;

/**
 * The UC session the server hands out at login and renews with each card payment.
 */
public final class SessionManager {
	private String sid;

	/** Keeps the sid; returns whether there is one. The server's timeout is not tracked here. */
	public boolean startSession(String sid, int timeout) {
		this.sid = sid;
		return sid != null && sid.length() > 0;
	}

	public String getSid() {
		return sid;
	}

	/** No app key is issued to this game, so card payments send none. */
	public String getAppKey() {
		return null;
	}
}
