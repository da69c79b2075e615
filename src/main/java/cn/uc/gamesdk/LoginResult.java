/*
 * An immutable pair returned by CallbackRegistry.GameLoginHandler; both fields are set once in the
 * constructor and only read after that, and sid is never checked for null.
 */
package cn.uc.gamesdk;

/**
 * What the game's own account login returns to LoginTask: code 0 with a sid on success.
 */
public final class LoginResult {
	private final int code;
	private final String sid;

	public LoginResult(int code, String sid) {
		this.code = code;
		this.sid = sid;
	}

	public int getCode() {
		return code;
	}

	public String getSid() {
		return sid;
	}
}
