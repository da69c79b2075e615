package com.quamevo.bean;

import java.io.Serializable;

public class BossKOInfo implements Serializable {
	private int levelup;
	private int expadd;
	private int coinadd;
	private int expnow;
	private int coinnow;
	private Reward reward;
	private String title;

	/**
	 * This is the only constructor that sets expnow and coinnow. It leaves title null.
	 */
	public BossKOInfo(int levelup, int expadd, int coinadd, int expnow,
			int coinnow, Reward reward) {
		this.levelup = levelup;
		this.expadd = expadd;
		this.coinadd = coinadd;
		this.expnow = expnow;
		this.coinnow = coinnow;
		this.reward = reward;
	}

	/**
	 * Leaves expnow and coinnow at zero and reward null, so a reader cannot tell an unset total
	 * from a real zero.
	 */
	public BossKOInfo(int levelup, int expadd, int coinadd, String title) {
		this.levelup = levelup;
		this.expadd = expadd;
		this.coinadd = coinadd;
		this.title = title;
	}

	/**
	 * Same as the four-argument form plus a Reward. expnow and coinnow still stay zero.
	 */
	public BossKOInfo(int levelup, int expadd, int coinadd, String title,
			Reward reward) {
		this.levelup = levelup;
		this.expadd = expadd;
		this.coinadd = coinadd;
		this.title = title;
		this.reward = reward;
	}

	public int getCoinadd() {
		return coinadd;
	}

	public int getCoinnow() {
		return coinnow;
	}

	public int getExpadd() {
		return expadd;
	}

	public int getExpnow() {
		return expnow;
	}

	public int getLevelup() {
		return levelup;
	}

	public Reward getReward() {
		return reward;
	}

	public String getTitle() {
		return title;
	}

	public void setCoinadd(int coinadd) {
		this.coinadd = coinadd;
	}

	public void setCoinnow(int coinnow) {
		this.coinnow = coinnow;
	}

	public void setExpadd(int expadd) {
		this.expadd = expadd;
	}

	public void setExpnow(int expnow) {
		this.expnow = expnow;
	}

	public void setLevelup(int levelup) {
		this.levelup = levelup;
	}

	public void setReward(Reward reward) {
		this.reward = reward;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
