/*
 * A bean whose private field names become the data keys of the card-pay request through
 * ApiRequest's reflection. Unset strings are left out of the JSON, while amount and channelId
 * default to 0 and are always sent.
 */
package cn.uc.gamesdk.core.request;

/** Data of pay.charge.card.pay. */
public final class CardPayParams {
	private String sessionId;
	private String token;
	private String userName;
	private String nickname;
	private String cardNumber;
	private String cardPassword;
	private float amount;
	private int channelId;
	/**
	 * When SessionManager.getAppKey returns null, this key is left out of the JSON.
	 */
	private String appKey;

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardPassword(String cardPassword) {
		this.cardPassword = cardPassword;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
