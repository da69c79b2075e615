/*
 * Serializable reward record for knocking out an activity boss. It holds experience and level-up
 * values in plain and win variants, coins, and a reward item's id, name, attack and defense, all
 * set by one constructor and open to setters.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * Model -> ActivityBossKOInfo
 * ================================================
 */
public class ActivityBossKOInfo implements Serializable {
	/**
	 * Nine arguments are assigned one to one; exp/winexp and levelup/winlevelup are same-typed
	 * pairs, so swapping two of them still compiles.
	 */
	public ActivityBossKOInfo(int exp, int winexp, int coin, int rewardid,
			String rewardName, int rewardAttack, int rewardDefense,
			int levelup, int winlevelup) {
		super();
		this.exp = exp;
		this.winexp = winexp;
		this.coin = coin;
		this.rewardid = rewardid;
		this.rewardName = rewardName;
		this.rewardAttack = rewardAttack;
		this.rewardDefense = rewardDefense;
		this.levelup = levelup;
		this.winlevelup = winlevelup;
	}

	public int getCoin() {
		return coin;
	}

	public int getExp() {
		return exp;
	}

	public int getLevelup() {
		return levelup;
	}

	public int getRewardAttack() {
		return rewardAttack;
	}

	public int getRewardDefense() {
		return rewardDefense;
	}

	public String getRewardName() {
		return rewardName;
	}

	public int getRewardid() {
		return rewardid;
	}

	public int getWinexp() {
		return winexp;
	}

	public int getWinlevelup() {
		return winlevelup;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setLevelup(int levelup) {
		this.levelup = levelup;
	}

	public void setRewardAttack(int rewardAttack) {
		this.rewardAttack = rewardAttack;
	}

	public void setRewardDefense(int rewardDefense) {
		this.rewardDefense = rewardDefense;
	}

	public void setRewardName(String rewardName) {
		this.rewardName = rewardName;
	}

	public void setRewardid(int rewardid) {
		this.rewardid = rewardid;
	}

	public void setWinexp(int winexp) {
		this.winexp = winexp;
	}

	public void setWinlevelup(int winlevelup) {
		this.winlevelup = winlevelup;
	}

	/**
	 * Fields sit below the accessors and have no initializers, so each holds exactly what the
	 * constructor received until a setter changes it.
	 */
	private int exp;
	private int winexp;
	private int coin;
	private int rewardid;
	private String rewardName;
	private int rewardAttack;
	private int rewardDefense;
	private int levelup;
	private int winlevelup;
}
