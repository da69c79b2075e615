/*
 * Serializable reply to claiming an arena reward, holding a result code, a coin amount, a dateline
 * and a rank.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * 擂台领取奖励返回的值
 */
public class ArenaGetRewardReturnedValue implements Serializable {
	public ArenaGetRewardReturnedValue(int result, int coin, int dateline,
			int rank) {
		super();
		this.result = result;
		this.coin = coin;
		// dateline is an int here while ArenaMyInfo keeps a long, so moving that long value in
		// here needs an explicit narrowing cast.
		this.dateline = dateline;
		this.rank = rank;
	}

	public int getCoin() {
		return coin;
	}

	public int getDateline() {
		return dateline;
	}

	public int getRank() {
		return rank;
	}

	public int getResult() {
		return result;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setDateline(int dateline) {
		this.dateline = dateline;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setResult(int result) {
		this.result = result;
	}

	private int result;
	private int coin;
	private int dateline;
	private int rank;
}
