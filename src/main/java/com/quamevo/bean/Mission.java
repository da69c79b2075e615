/*
 * Carries one mission's data: its ids and ordering (missionId, level, stage, number), display
 * texts, rewards (exp, taskp, a coin range) and three parallel item slots. Each slot spreads over
 * an id, a count, a linked mission id and name, a price, an owned count and a display name. The
 * constructor fills the core fields and the item ids and counts. Linked missions, prices, owned
 * counts and names stay 0 or null until their setters run. Sorting goes by number, while equals
 * and hashCode cover every field except itemName1 to itemName3.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * Raw Comparable: compareTo takes Object and casts it, so comparing with anything other than a
 * Mission throws ClassCastException at runtime rather than failing to compile.
 */
public class Mission implements Serializable, Comparable {

	private int missionId;// 关卡ID
	private int level;
	private int stage;
	private int number;// 关卡号
	private String title;// 关卡标题名称
	private String description;// 关卡描述
	private int exp;// 可获得经验数
	private int taskp;// 可获得任务点
	/**
	 * Nothing here checks that minCoin is at most maxCoin; both are stored exactly as given.
	 */
	private int minCoin;// 可获得银币范围
	private int maxCoin;// 可获得银币范围
	private int itemId1;// 道具ID
	private int itemId2;// 道具ID
	private int itemId3;// 道具ID
	private int itemNum1;// 道具个数
	private int itemNum2;// 道具个数
	private int itemNum3;// 道具个数
	/**
	 * The itemMissionId and itemMissionName slots are not constructor arguments, so they read 0
	 * and null until set, and those defaults still take part in equals and hashCode.
	 */
	private int itemMissionId1;
	private int itemMissionId2;
	private int itemMissionId3;
	private int itemPrice1;// 道具费用
	private int itemPrice2;// 道具费用
	private int itemPrice3;// 道具费用
	/**
	 * Owned counts also start at 0 and change only through their setters; they count in equals, so
	 * the same mission with different owned counts is not equal.
	 */
	private int ownedItemNum1;// 玩家已拥有的道具数
	private int ownedItemNum2;// 玩家已拥有的道具数
	private int ownedItemNum3;// 玩家已拥有的道具数
	/**
	 * Item names are left out of equals, hashCode and toString, so two missions that differ only
	 * here compare equal.
	 */
	private String itemName1;// 显示的道具名称
	private String itemName2;// 显示的道具名称
	private String itemName3;// 显示的道具名称
	private String itemMissionName1;
	private String itemMissionName2;
	private String itemMissionName3;
	private String message;// 提示文字
	
	/**
	 * Declared last but passed fifth to the constructor, right after number.
	 */
	private String levelName;

	/**
	 * Parameter order differs from field order: levelName comes after number and message after
	 * description. The long runs of adjacent ints (exp, taskp, minCoin, maxCoin, three item ids,
	 * three item counts) let a swapped pair compile unnoticed.
	 */
	public Mission(int missionId, int level, int stage, int number,
			String levelName, String title, String description, String message,
			int exp, int taskp, int minCoin, int maxCoin, int itemId1,
			int itemId2, int itemId3, int itemNum1, int itemNum2, int itemNum3) {
		this.missionId = missionId;
		this.level = level;
		this.stage = stage;
		this.number = number;
		this.title = title;
		this.levelName = levelName;
		this.description = description;
		this.message = message;
		this.exp = exp;
		this.taskp = taskp;
		this.minCoin = minCoin;
		this.maxCoin = maxCoin;
		this.itemId1 = itemId1;
		this.itemId2 = itemId2;
		this.itemId3 = itemId3;
		this.itemNum1 = itemNum1;
		this.itemNum2 = itemNum2;
		this.itemNum3 = itemNum3;
	}

	@Override
	public int compareTo(Object another) {
		Mission o = (Mission) another;
		return this.number - o.getNumber();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Mission other = (Mission) obj;
		// Null-safe check repeated for every String field below: both null counts as equal, one
		// null does not, otherwise String.equals decides.
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (exp != other.exp)
			return false;
		if (itemId1 != other.itemId1)
			return false;
		if (itemId2 != other.itemId2)
			return false;
		if (itemId3 != other.itemId3)
			return false;
		if (itemMissionId1 != other.itemMissionId1)
			return false;
		if (itemMissionId2 != other.itemMissionId2)
			return false;
		if (itemMissionId3 != other.itemMissionId3)
			return false;
		if (itemMissionName1 == null) {
			if (other.itemMissionName1 != null)
				return false;
		} else if (!itemMissionName1.equals(other.itemMissionName1))
			return false;
		if (itemMissionName2 == null) {
			if (other.itemMissionName2 != null)
				return false;
		} else if (!itemMissionName2.equals(other.itemMissionName2))
			return false;
		if (itemMissionName3 == null) {
			if (other.itemMissionName3 != null)
				return false;
		} else if (!itemMissionName3.equals(other.itemMissionName3))
			return false;
		if (itemNum1 != other.itemNum1)
			return false;
		if (itemNum2 != other.itemNum2)
			return false;
		if (itemNum3 != other.itemNum3)
			return false;
		if (itemPrice1 != other.itemPrice1)
			return false;
		if (itemPrice2 != other.itemPrice2)
			return false;
		if (itemPrice3 != other.itemPrice3)
			return false;
		if (level != other.level)
			return false;
		if (levelName == null) {
			if (other.levelName != null)
				return false;
		} else if (!levelName.equals(other.levelName))
			return false;
		if (maxCoin != other.maxCoin)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (minCoin != other.minCoin)
			return false;
		if (missionId != other.missionId)
			return false;
		if (number != other.number)
			return false;
		if (ownedItemNum1 != other.ownedItemNum1)
			return false;
		if (ownedItemNum2 != other.ownedItemNum2)
			return false;
		if (ownedItemNum3 != other.ownedItemNum3)
			return false;
		if (stage != other.stage)
			return false;
		if (taskp != other.taskp)
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	public String getDescription() {
		return description;
	}

	public int getExp() {
		return exp;
	}

	public String getItemName1() {
		return itemName1;
	}

	public String getItemName2() {
		return itemName2;
	}

	public String getItemName3() {
		return itemName3;
	}

	/**
	 * Accessor names lower-case the words after the first (getItemid1, getMaxcoin), so
	 * JavaBeans-style tools see properties named itemid1 and maxcoin, not itemId1 and maxCoin.
	 */
	public int getItemid1() {
		return itemId1;
	}

	public int getItemid2() {
		return itemId2;
	}

	public int getItemid3() {
		return itemId3;
	}

	public int getItemmissionid1() {
		return itemMissionId1;
	}

	public int getItemmissionid2() {
		return itemMissionId2;
	}

	public int getItemmissionid3() {
		return itemMissionId3;
	}

	public String getItemmissionname1() {
		return itemMissionName1;
	}

	public String getItemmissionname2() {
		return itemMissionName2;
	}

	public String getItemmissionname3() {
		return itemMissionName3;
	}

	public int getItemnum1() {
		return itemNum1;
	}

	public int getItemnum2() {
		return itemNum2;
	}

	public int getItemnum3() {
		return itemNum3;
	}

	public int getItemprice1() {
		return itemPrice1;
	}

	public int getItemprice2() {
		return itemPrice2;
	}

	public int getItemprice3() {
		return itemPrice3;
	}

	public int getLevel() {
		return level;
	}

	public String getLevelName() {
		return levelName;
	}

	public int getMaxcoin() {
		return maxCoin;
	}

	public String getMessage() {
		return message;
	}

	public int getMincoin() {
		return minCoin;
	}

	public int getMissionId() {
		return missionId;
	}

	public int getNumber() {
		return number;
	}

	public int getOwnedItemnum1() {
		return ownedItemNum1;
	}

	public int getOwnedItemnum2() {
		return ownedItemNum2;
	}

	public int getOwnedItemnum3() {
		return ownedItemNum3;
	}

	public int getStage() {
		return stage;
	}

	public int getTaskp() {
		return taskp;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + exp;
		result = prime * result + itemId1;
		result = prime * result + itemId2;
		result = prime * result + itemId3;
		result = prime * result + itemMissionId1;
		result = prime * result + itemMissionId2;
		result = prime * result + itemMissionId3;
		result = prime * result + ((itemMissionName1 == null) ? 0 : itemMissionName1.hashCode());
		result = prime * result + ((itemMissionName2 == null) ? 0 : itemMissionName2.hashCode());
		result = prime * result + ((itemMissionName3 == null) ? 0 : itemMissionName3.hashCode());
		result = prime * result + itemNum1;
		result = prime * result + itemNum2;
		result = prime * result + itemNum3;
		result = prime * result + itemPrice1;
		result = prime * result + itemPrice2;
		result = prime * result + itemPrice3;
		result = prime * result + level;
		result = prime * result + ((levelName == null) ? 0 : levelName.hashCode());
		result = prime * result + maxCoin;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + minCoin;
		result = prime * result + missionId;
		result = prime * result + number;
		result = prime * result + ownedItemNum1;
		result = prime * result + ownedItemNum2;
		result = prime * result + ownedItemNum3;
		result = prime * result + stage;
		result = prime * result + taskp;
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	/**
	 * Every setter except the three item-name ones changes a hashed field, so a Mission must not
	 * be changed while it is a key in a HashMap or an element of a HashSet, or later lookups miss
	 * it.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setItemName1(String itemName1) {
		this.itemName1 = itemName1;
	}

	public void setItemName2(String itemName2) {
		this.itemName2 = itemName2;
	}

	public void setItemName3(String itemName3) {
		this.itemName3 = itemName3;
	}

	public void setItemid1(int itemId1) {
		this.itemId1 = itemId1;
	}

	public void setItemid2(int itemId2) {
		this.itemId2 = itemId2;
	}

	public void setItemid3(int itemId3) {
		this.itemId3 = itemId3;
	}

	public void setItemmissionid1(int itemMissionId1) {
		this.itemMissionId1 = itemMissionId1;
	}

	public void setItemmissionid2(int itemMissionId2) {
		this.itemMissionId2 = itemMissionId2;
	}

	public void setItemmissionid3(int itemMissionId3) {
		this.itemMissionId3 = itemMissionId3;
	}

	public void setItemmissionname1(String itemMissionName1) {
		this.itemMissionName1 = itemMissionName1;
	}

	public void setItemmissionname2(String itemMissionName2) {
		this.itemMissionName2 = itemMissionName2;
	}

	public void setItemmissionname3(String itemMissionName3) {
		this.itemMissionName3 = itemMissionName3;
	}

	public void setItemnum1(int itemNum1) {
		this.itemNum1 = itemNum1;
	}

	public void setItemnum2(int itemNum2) {
		this.itemNum2 = itemNum2;
	}

	public void setItemnum3(int itemNum3) {
		this.itemNum3 = itemNum3;
	}

	public void setItemprice1(int itemPrice1) {
		this.itemPrice1 = itemPrice1;
	}

	public void setItemprice2(int itemPrice2) {
		this.itemPrice2 = itemPrice2;
	}

	public void setItemprice3(int itemPrice3) {
		this.itemPrice3 = itemPrice3;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setMaxcoin(int maxCoin) {
		this.maxCoin = maxCoin;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMincoin(int minCoin) {
		this.minCoin = minCoin;
	}

	public void setMissionId(int missionId) {
		this.missionId = missionId;
	}

	/**
	 * Number is the compareTo key; changing it on an element of a sorted list or TreeSet leaves
	 * that collection out of order.
	 */
	public void setNumber(int number) {
		this.number = number;
	}

	public void setOwnedItemnum1(int ownedItemNum1) {
		this.ownedItemNum1 = ownedItemNum1;
	}

	public void setOwnedItemnum2(int ownedItemNum2) {
		this.ownedItemNum2 = ownedItemNum2;
	}

	public void setOwnedItemnum3(int ownedItemNum3) {
		this.ownedItemNum3 = ownedItemNum3;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public void setTaskp(int taskp) {
		this.taskp = taskp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "Mission [missionId=" + missionId + ", level=" + level
				+ ", stage=" + stage + ", number=" + number + ", title="
				+ title + ", description=" + description + ", exp=" + exp
				+ ", taskp=" + taskp + ", mincoin=" + minCoin + ", maxcoin="
				+ maxCoin + ", itemid1=" + itemId1 + ", itemid2=" + itemId2
				+ ", itemid3=" + itemId3 + ", itemnum1=" + itemNum1
				+ ", itemnum2=" + itemNum2 + ", itemnum3=" + itemNum3 + "]";
	}

}
