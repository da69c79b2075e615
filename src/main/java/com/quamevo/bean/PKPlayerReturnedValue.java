/*
 * Holds the result of one PK fight as reported to a player. That covers the outcome, gains in exp,
 * coin and item value, any treasure won and item broken, and a completion flag. It also carries
 * the running win and loss totals, the reward taken, collection items gained, a level-up flag and
 * PK attack values. Every field is filled by the single constructor, and setters can change them
 * later.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PKPlayerReturnedValue implements Serializable {
	private int win;// 对战结果
	private int exp;// 获得经验
	private int coin;// 获得金币
	/**
	 * itemValue and the treasure pair have no constructor defaults of their own; callers pass 0 or
	 * null when nothing applies.
	 */
	private int itemValue;
	private int treasureId;
	private String treasureName;
	private int brokenItemId;// 破除的道具ID
	private String brokenItemName;// 破除的道具名称
	/**
	 * Flags such as completed and levelup are ints, not booleans, so any value can be stored.
	 */
	private int completed;// 是否任务完成
	private int winStat;// 总胜利场数
	private int lostStat;// 总失败场数
	private Reward reward; // 领取的奖励
	/**
	 * Raw ArrayList: element types are not checked, and readers must cast each entry.
	 */
	private ArrayList collectionObjects; // 获得的收集品信息
	private int levelup;// 是否升级
	private int pkattack;// 取得的PK战力
	private int pkattackp;// 至下一级PK战力

	/**
	 * Sixteen positional arguments, in the order win, exp, coin, itemValue, treasureId,
	 * treasureName, brokenItemId, brokenItemName, completed, winStat, lostStat, reward,
	 * collectionObjects, levelup, pkattack, pkattackp. Runs of adjacent ints such as winStat and
	 * lostStat can be swapped with no compile error.
	 */
	public PKPlayerReturnedValue(int win, int exp, int coin, int itemValue,
			int treasureId, String treasureName, int brokenItemId,
			String brokenItemName, int completed, int winStat, int lostStat,
			Reward reward, ArrayList collectionObjects, int levelup,
			int pkattack, int pkattackp) {
		super();
		this.win = win;
		this.exp = exp;
		this.coin = coin;
		this.itemValue = itemValue;
		this.treasureId = treasureId;
		this.treasureName = treasureName;
		this.brokenItemId = brokenItemId;
		this.brokenItemName = brokenItemName;
		this.completed = completed;
		this.winStat = winStat;
		this.lostStat = lostStat;
		this.reward = reward;
		this.collectionObjects = collectionObjects;
		this.levelup = levelup;
		this.pkattack = pkattack;
		this.pkattackp = pkattackp;
	}

	public int getBrokenItemid() {
		return brokenItemId;
	}

	public String getBrokenItemname() {
		return brokenItemName;
	}

	public int getCoin() {
		return coin;
	}

	/**
	 * Returns the stored list itself, not a copy made here, so changes made by a caller show in
	 * this object.
	 */
	public ArrayList getCollectionObjects() {
		return collectionObjects;
	}

	public int getCompleted() {
		return completed;
	}

	public int getExp() {
		return exp;
	}

	/**
	 * Accessor names lower-case later words (getItemvalue, getLoststat, getWinstat), which is what
	 * JavaBeans-style tools use as property names.
	 */
	public int getItemvalue() {
		return itemValue;
	}

	public int getLevelup() {
		return levelup;
	}

	public int getLoststat() {
		return lostStat;
	}

	public int getPkattack() {
		return pkattack;
	}

	public int getPkattackp() {
		return pkattackp;
	}

	public Reward getReward() {
		return reward;
	}

	public int getTreasureId() {
		return treasureId;
	}

	public String getTreasureName() {
		return treasureName;
	}

	public int getWin() {
		return win;
	}

	public int getWinstat() {
		return winStat;
	}

	public void setBrokenItemid(int brokenItemId) {
		this.brokenItemId = brokenItemId;
	}

	public void setBrokenItemname(String brokenItemName) {
		this.brokenItemName = brokenItemName;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setCollectionObjects(ArrayList collectionObjects) {
		this.collectionObjects = collectionObjects;
	}

	public void setCompleted(int completed) {
		this.completed = completed;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setItemvalue(int itemValue) {
		this.itemValue = itemValue;
	}

	public void setLevelup(int levelup) {
		this.levelup = levelup;
	}

	public void setLoststat(int lostStat) {
		this.lostStat = lostStat;
	}

	public void setPkattack(int pkattack) {
		this.pkattack = pkattack;
	}

	public void setPkattackp(int pkattackp) {
		this.pkattackp = pkattackp;
	}

	public void setReward(Reward reward) {
		this.reward = reward;
	}

	public void setTreasureId(int treasureId) {
		this.treasureId = treasureId;
	}

	public void setTreasureName(String treasureName) {
		this.treasureName = treasureName;
	}

	public void setWin(int win) {
		this.win = win;
	}

	public void setWinstat(int winStat) {
		this.winStat = winStat;
	}
}
