/*
 * Carries what a login call returns: a session id, an integer status and the member's network
 * info, held as plain fields with getters and setters.
 */
package com.quamevo.bean;

/**
 * login 返回的数据模型
 */
public class AccountLoginReturnedValue {
	private String sessionId;
	private int status;
	private UserNetInfo member;

	public AccountLoginReturnedValue(String sessionId, int status, UserNetInfo member) {
		super();
		this.sessionId = sessionId;
		this.status = status;
		this.member = member;
	}

	public UserNetInfo getMember() {
		return member;
	}

	public String getSessionId() {
		return sessionId;
	}

	public int getStatus() {
		return status;
	}

	public void setMember(UserNetInfo member) {
		this.member = member;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
