/*
 * Serializable holder for a session id, user name, nickname and token, plus a status code and a
 * ready flag. Only the session id and user name have setters; no method here assigns nickname or
 * token.
 */
package cn.uc.gamesdk.model;

import java.io.Serializable;

public final class SessionInfo implements Serializable {
	private String sessionId;
	private String userName;
	private String nickname;
	private String token;
	/**
	 * Starts at 0 and changes only through resetStatusCode, which assigns a fixed constant.
	 */
	private int statusCode = 0;
	/**
	 * Starts true, and markReady only sets it true again; nothing here clears it.
	 */
	private boolean ready = true;

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public boolean isReady() {
		return this.ready;
	}

	public void markReady() {
		this.ready = true;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public int getStatusCode() {
		return this.statusCode;
	}

	public void resetStatusCode() {
		this.statusCode = 929;
	}

	public String getUserName() {
		return this.userName;
	}

	public String getNickname() {
		return this.nickname;
	}

	public String getToken() {
		return this.token;
	}
}
