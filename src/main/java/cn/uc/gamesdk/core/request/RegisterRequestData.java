/*
 * ApiRequest sends these fields under the keys nickname and password; a null field is dropped from
 * the JSON.
 */
package cn.uc.gamesdk.core.request;

/** Data of ucid.user.register. */
public final class RegisterRequestData {
	private String nickname;
	private String password;

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
