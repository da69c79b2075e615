/*
 * Serializable value object holding five integer figures from an arena challenge: result, win,
 * coin, rank and times. The constructor sets all of them together, and getters and setters read or
 * replace each one with no checks or derived values.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class ArenaPKResult implements Serializable {
	private int result;
	private int win;
	private int coin;
	private int rank;
	private int times;

	/**
	 * Arguments are taken in field order. All five are plain ints, so a swapped pair still
	 * compiles and call sites must keep this order.
	 */
	public ArenaPKResult(int result, int win, int coin, int rank, int times) {
		this.result = result;
		this.win = win;
		this.coin = coin;
		this.rank = rank;
		this.times = times;
	}

	public int getCoin() {
		return coin;
	}

	public int getRank() {
		return rank;
	}

	public int getResult() {
		return result;
	}

	public int getTimes() {
		return times;
	}

	public int getWin() {
		return win;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setWin(int win) {
		this.win = win;
	}
}
