/*
 * Serializable record of one action's outcome: experience, task points, coins, the item gained or
 * broken, completion and level-up values, collection progress and a reward. The two full
 * constructors fill different subsets. The first carries the collection objects, collection
 * progress and reward. The second carries the gained item's star, description and needed count.
 * Fields a constructor skips keep their defaults, and value is set only through setValue.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ================================================
 * MODEL -> 动作
 * ================================================
 */
public class Action implements Serializable {
	private int type;
	private int exp;
	private int taskp;
	private int coin;
	private int getitemtype;
	private int getitemid;
	private String getitemname;
	private int brokeitemid;
	private int complete;
	
	private int levelup;
	
	private ArrayList collectionObjects;
	private int collectiondone;
	
	private Reward reward;
	
	/**
	 * -1 is the starting value kept by the no-argument constructor; both full constructors
	 * overwrite it.
	 */
	private int leftItemNum = -1;
	
	private int getitemvalue;

	/**
	 * Collection form: getitemstar, getitemdescription and getitemneednum stay 0 or null, and so
	 * does value.
	 */
	public Action(int type, int exp, int taskp, int coin, int getitemtype,
			int getitemid, String getitemname, int brokeitemid, int complete,
			int levelup, int collectiondone, Reward reward, ArrayList collectionObjects,
			int leftItemNum, int getitemvalue) {
		this.type = type;
		this.exp = exp;
		this.taskp = taskp;
		this.coin = coin;
		this.getitemtype = getitemtype;
		this.getitemid = getitemid;
		this.getitemname = getitemname;
		this.brokeitemid = brokeitemid;
		this.complete = complete;
		this.levelup = levelup;
		this.collectiondone = collectiondone;
		this.reward = reward;
		this.collectionObjects = collectionObjects;
		this.leftItemNum = leftItemNum;
		this.getitemvalue = getitemvalue;
	}

	/**
	 * Item-detail form: collectionObjects, reward and collectiondone stay null or 0.
	 */
	public Action(int type, int exp, int taskp, int coin, int getitemtype,
			int getitemid, String getitemname, int brokeitemid, int complete,
			int levelup, int leftItemNum, int hatchcircle,
			String getitemdescription, int getitemneednum, int getitemvalue) {
		this.type = type;
		this.exp = exp;
		this.taskp = taskp;
		this.coin = coin;
		this.getitemtype = getitemtype;
		this.getitemid = getitemid;
		this.getitemname = getitemname;
		this.brokeitemid = brokeitemid;
		this.complete = complete;
		this.levelup = levelup;
		this.leftItemNum = leftItemNum;
		// The hatchcircle argument is stored as the item's star value, so getGetitemstar returns
		// it.
		this.getitemstar = hatchcircle;
		this.getitemdescription = getitemdescription;
		this.getitemneednum = getitemneednum;
		this.getitemvalue = getitemvalue;
	}

	/**
	 * Declared below the constructors but still plain fields with no initializer, so they start at
	 * 0 or null before any constructor body runs.
	 */
	private int getitemstar;
	private String getitemdescription;
	private int getitemneednum;

	/**
	 * Leaves every field at its default except leftItemNum, which stays -1; callers fill the rest
	 * through setters.
	 */
	public Action() {
	}

	public int getBrokeitemid() {
		return brokeitemid;
	}

	public int getCoin() {
		return coin;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this action.
	 */
	public ArrayList getCollectionObjects() {
		return collectionObjects;
	}
	
	public int getCollectiondone() {
		return collectiondone;
	}

	public int getComplete() {
		return complete;
	}

	public int getExp() {
		return exp;
	}

	public String getGetitemdescription() {
		return getitemdescription;
	}

	public int getGetitemid() {
		return getitemid;
	}

	public String getGetitemname() {
		return getitemname;
	}

	public int getGetitemneednum() {
		return getitemneednum;
	}

	public int getGetitemstar() {
		return getitemstar;
	}

	public int getGetitemtype() {
		return getitemtype;
	}
	
	public int getGetitemvalue() {
		return getitemvalue;
	}

	public int getLeftItemNum() {
		return leftItemNum;
	}
	
	public int getLevelup() {
		return levelup;
	}

	public Reward getReward() {
		return reward;
	}
	
	public int getTaskp() {
		return taskp;
	}
	
	public int getType() {
		return type;
	}
	
	public int getValue() {
		return value;
	}
	
	public void setBrokeitemid(int brokeitemid) {
		this.brokeitemid = brokeitemid;
	}
	
	public void setCoin(int coin) {
		this.coin = coin;
	}
	
	public void setCollectionObjects(ArrayList collectionObjects) {
		this.collectionObjects = collectionObjects;
	}

	public void setCollectiondone(int collectiondone) {
		this.collectiondone = collectiondone;
	}
	
	public void setComplete(int complete) {
		this.complete = complete;
	}
	
	public void setExp(int exp) {
		this.exp = exp;
	}
	
	public void setGetitemdescription(String getitemdescription) {
		this.getitemdescription = getitemdescription;
	}
	
	public void setGetitemid(int getitemid) {
		this.getitemid = getitemid;
	}

	public void setGetitemname(String getitemname) {
		this.getitemname = getitemname;
	}

	public void setGetitemneednum(int getitemneednum) {
		this.getitemneednum = getitemneednum;
	}

	public void setGetitemstar(int getitemstar) {
		this.getitemstar = getitemstar;
	}

	public void setGetitemtype(int getitemtype) {
		this.getitemtype = getitemtype;
	}
	
	public void setGetitemvalue(int getitemvalue) {
		this.getitemvalue = getitemvalue;
	}
	
	public void setLeftItemNum(int leftItemNum) {
		this.leftItemNum = leftItemNum;
	}

	public void setLevelup(int levelup) {
		this.levelup = levelup;
	}

	public void setReward(Reward reward) {
		this.reward = reward;
	}

	public void setTaskp(int task) {
		this.taskp = task;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	/**
	 * No constructor touches this field; it starts at 0 and changes only through setValue.
	 */
	private int value;
}
