/*
 * A plain mutable bean for one saved login row. AccountHandler finds entries by userName and
 * deletes them by id, so id must hold the key the store gave the row. Two entries with the same
 * userName are treated as one account. The flags are held as ints, and several fields have only a
 * setter here.
 */
package cn.uc.gamesdk.model;

/**
 * One saved login. The password is kept only with autoLogin 1 (the "remember" box); a game account
 * may carry the UC id it is bound to.
 */
public final class AccountEntry {
	/**
	 * Defaults to 0 until it is set.
	 */
	private int id;
	private String userName;
	private String password;
	private int autoLogin;
	private int rememberPassword;
	private int lastLogin;
	/**
	 * Held as a String, while SdkConfig holds the user id as a long.
	 */
	private String bindedUcId;
	private String serverPassword;
	private String accessToken;
	private String refreshToken;
	private long tokenExpiredTimeInSecs;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(int autoLogin) {
		this.autoLogin = autoLogin;
	}

	public int getRememberPassword() {
		return rememberPassword;
	}

	public void setLastLogin(int lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getBindedUcId() {
		return bindedUcId;
	}

	public void setBindedUcId(String bindedUcId) {
		this.bindedUcId = bindedUcId;
	}

	public void setServerPassword(String serverPassword) {
		this.serverPassword = serverPassword;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setTokenExpiredTimeInSecs(long tokenExpiredTimeInSecs) {
		this.tokenExpiredTimeInSecs = tokenExpiredTimeInSecs;
	}
}
