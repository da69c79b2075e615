/*
 * ApiRequest sends this field as data.sid, apart from the top-level sid it adds itself.
 */
package cn.uc.gamesdk.core.request;

/** Data of ucid.bind.verify: the sid of the game's own login. */
public final class BindVerifyParams {
	private String sid;

	public void setSid(String sid) {
		this.sid = sid;
	}
}
