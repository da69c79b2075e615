/*
 * The fields become the userName and password keys of the request data; a field left null is
 * omitted.
 */
package cn.uc.gamesdk.core.request;

/** Data of ucid.user.login. */
public final class LoginParams {
	private String userName;
	private String password;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
