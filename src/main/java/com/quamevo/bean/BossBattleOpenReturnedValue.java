package com.quamevo.bean;

import java.io.Serializable;

public class BossBattleOpenReturnedValue implements Serializable {
	private int status;
	private int coin;
	/**
	 * status first, then coin; both are ints, so swapped arguments still compile.
	 */
	public BossBattleOpenReturnedValue(int status, int coin) {
		this.status = status;
		this.coin = coin;
	}
	public int getCoin() {
		return coin;
	}
	public int getStatus() {
		return status;
	}
	public void setCoin(int coin) {
		this.coin = coin;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
