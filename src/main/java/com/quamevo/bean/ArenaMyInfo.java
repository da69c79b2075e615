/*
 * Serializable snapshot of the player's own arena state: rank, wins, times, attack bonus,
 * dateline, reward, canplus and two ticket counts. One nine-argument constructor sets them all,
 * and setters can change each one.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * MODEL -> 个人擂台信息
 * ================================================
 */
public class ArenaMyInfo implements Serializable {
	public ArenaMyInfo(int rank, int win, int times, int attackplus,
			long dateline, int reward, int canplus, int attackticket,
			int timesticket) {
		super();
		this.rank = rank;
		this.win = win;
		this.times = times;
		this.attackplus = attackplus;
		// dateline is the only long field; an int argument widens into it without a cast.
		this.dateline = dateline;
		this.reward = reward;
		this.canplus = canplus;
		this.attackticket = attackticket;
		// The last three constructor arguments map in order to canplus, attackticket and
		// timesticket, all plain ints, so passing them in the wrong order still compiles.
		this.timesticket = timesticket;
	}

	public int getAttackplus() {
		return attackplus;
	}

	public int getAttackticket() {
		return attackticket;
	}

	public int getCanplus() {
		return canplus;
	}

	public long getDateline() {
		return dateline;
	}

	public int getRank() {
		return rank;
	}

	public int getReward() {
		return reward;
	}

	public int getTimes() {
		return times;
	}

	public int getTimesticket() {
		return timesticket;
	}

	public int getWin() {
		return win;
	}

	public void setAttackplus(int attackplus) {
		this.attackplus = attackplus;
	}

	public void setAttackticket(int attackticket) {
		this.attackticket = attackticket;
	}

	public void setCanplus(int canplus) {
		this.canplus = canplus;
	}

	public void setDateline(long dateline) {
		this.dateline = dateline;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setReward(int reward) {
		this.reward = reward;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setTimesticket(int timesticket) {
		this.timesticket = timesticket;
	}

	public void setWin(int win) {
		this.win = win;
	}

	/**
	 * Fields follow the accessors and have no initializers, so they hold exactly the constructor's
	 * arguments until a setter changes them.
	 */
	private int rank;
	private int win;
	private int times;
	private int attackplus;
	private long dateline;
	private int reward;
	private int canplus;
	private int attackticket;
	private int timesticket;
}
