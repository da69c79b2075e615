package com.quamevo.bean;

public class BuyItemReturnedValue {
	private int type;
	private int coin;
	private int ticket;
	private int num;
	private int missionId;

	/**
	 * Leaves num and missionId at zero.
	 */
	public BuyItemReturnedValue(int type, int coin, int ticket) {
		this.type = type;
		this.coin = coin;
		this.ticket = ticket;
	}

	/**
	 * coin is the third argument here but the second in the other constructor. ticket stays zero.
	 */
	public BuyItemReturnedValue(int type, int num, int coin, int missionId) {
		this.type = type;
		this.num = num;
		this.coin = coin;
		this.missionId = missionId;
	}

	public int getCoin() {
		return coin;
	}

	public int getMissionId() {
		return missionId;
	}

	public int getNum() {
		return num;
	}

	public int getTicket() {
		return ticket;
	}

	public int getType() {
		return type;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setMissionId(int missionId) {
		this.missionId = missionId;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	public void setType(int type) {
		this.type = type;
	}
}
