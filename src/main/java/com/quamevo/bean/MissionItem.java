/*
 * Extends Item with a linked mission id and two names, writing the inherited id, number and price
 * fields directly in its constructor. Instances sort by id, ascending.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class MissionItem extends Item implements Serializable, Comparable{
	private int missionId;
	private String gotoMissionName;
	private String itemName;

	public MissionItem(int id, int number, int price, int missionId, String gotoMissionName, String itemName) {
		super();
		this.id = id;
		this.number = number;
		this.price = price;
		this.missionId = missionId;
		this.gotoMissionName = gotoMissionName;
		this.itemName = itemName;
	}

	/**
	 * Uses explicit comparisons instead of subtraction: id 7 against 3 gives 1, 3 against 7 gives
	 * -1, equal ids give 0.
	 */
	public int compareTo(MissionItem o) {
		return this.id > o.getId() ? 1 : (this.id < o.getId() ? -1 : 0);
	}

	@Override
	public int compareTo(Object another) {
		// The raw Comparable entry point casts to MissionItem, so any other type throws
		// ClassCastException.
		return this.compareTo((MissionItem)another);
	}

	public String getGotoMissionname() {
		return gotoMissionName;
	}

	public String getItemName() {
		return itemName;
	}

	public int getMissionid() {
		return missionId;
	}

	public void setGotoMissionname(String gotoMissionName) {
		this.gotoMissionName = gotoMissionName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setMissionid(int missionId) {
		this.missionId = missionId;
	}

	@Override
	public String toString() {
		// Labels itself "Item" and prints only the inherited fields; missionId and both names are
		// not shown.
		return "Item [number=" + number + ", price=" + price + ", id=" + id + "]";
	}
}
