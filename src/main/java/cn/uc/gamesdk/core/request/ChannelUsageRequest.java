/*
 * Sent as data {"channelId": n}; if never set, it goes as 0.
 */
package cn.uc.gamesdk.core.request;

/** Data of pay.charge.config.paywayUsage. */
public final class ChannelUsageRequest {
	private int channelId;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
}
