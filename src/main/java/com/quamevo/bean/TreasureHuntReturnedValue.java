/*
 * Carries the values returned by one treasure-hunt call as a plain mutable holder. The constructor
 * takes all thirteen values in a fixed positional order, and each value has a matching getter and
 * setter. Unlike most holders in this package it does not implement Serializable, and dateline is
 * its only long field.
 */
package com.quamevo.bean;

public class TreasureHuntReturnedValue{

	private int status;
	private int reward;
	private int coin;
	private int site;
	private long dateline;
	/**
	 * fragment and fragment1 to fragment3 are four separate counters; nothing here sums them or
	 * relates one to another.
	 */
	private int fragment;
	private int fragment1;
	private int fragment2;
	private int fragment3;
	private int number;
	private int levelup;
	private int exp;
	private int money;
	/**
	 * Arguments are stored as given with no checks. Ten int parameters sit side by side, so
	 * swapping two positions, such as fragment1 and fragment2, compiles silently and only shows up
	 * in the values read back.
	 */
	public TreasureHuntReturnedValue(int status, int reward, int coin, int site,
			long dateline, int fragment, int fragment1, int fragment2,
			int fragment3, int number, int levelup, int exp,int money) {
		super();
		this.status = status;
		this.reward = reward;
		this.coin = coin;
		this.site = site;
		this.dateline = dateline;
		this.fragment = fragment;
		this.fragment1 = fragment1;
		this.fragment2 = fragment2;
		this.fragment3 = fragment3;
		this.number = number;
		this.levelup = levelup;
		this.exp = exp;
		this.money = money;
	}
	public int getCoin() {
		return coin;
	}
	public long getDateline() {
		return dateline;
	}
	public int getExp() {
		return exp;
	}
	public int getFragment() {
		return fragment;
	}
	public int getFragment1() {
		return fragment1;
	}
	public int getFragment2() {
		return fragment2;
	}
	public int getFragment3() {
		return fragment3;
	}
	public int getLevelup() {
		return levelup;
	}
	public int getMoney() {
		return money;
	}
	public int getNumber() {
		return number;
	}
	public int getReward() {
		return reward;
	}
	public int getSite() {
		return site;
	}
	public int getStatus() {
		return status;
	}
	public void setCoin(int coin) {
		this.coin = coin;
	}
	public void setDateline(long dateline) {
		this.dateline = dateline;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public void setFragment(int fragment) {
		this.fragment = fragment;
	}
	public void setFragment1(int fragment1) {
		this.fragment1 = fragment1;
	}
	public void setFragment2(int fragment2) {
		this.fragment2 = fragment2;
	}
	public void setFragment3(int fragment3) {
		this.fragment3 = fragment3;
	}
	public void setLevelup(int levelup) {
		this.levelup = levelup;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setReward(int reward) {
		this.reward = reward;
	}
	public void setSite(int site) {
		this.site = site;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
}
