/*
 * Sent as data.payway; if left null, the key is omitted entirely.
 */
package cn.uc.gamesdk.core.request;

/** Data of pay.charge.config.payway (an empty payway lists them all). */
public final class PaywayRequest {
	private String payway;

	public void setPayway(String payway) {
		this.payway = payway;
	}
}
