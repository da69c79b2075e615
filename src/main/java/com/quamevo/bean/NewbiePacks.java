/*
 * Holds one newbie pack row keyed by level and point: a single item id, name and count, plus
 * ticket, coin and exp amounts. All eight fields come from the one constructor, and setters can
 * change them later. No equals or hashCode is defined, so two packs with the same values are still
 * different objects.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class NewbiePacks implements Serializable{
	private int level;
	private int point;
	private int itemId;
	private String itemName;
	private int itemNum;
	private int ticket;
	private int coin;
	private int exp;

	/**
	 * Arguments run level, point, itemId, itemName, itemNum, ticket, coin, exp; ticket, coin and
	 * exp are adjacent ints, so a swapped pair compiles without complaint.
	 */
	public NewbiePacks(int level, int point, int itemId, String itemName,
			int itemNum, int ticket, int coin, int exp) {
		super();
		this.level = level;
		this.point = point;
		this.itemId = itemId;
		this.itemName = itemName;
		this.itemNum = itemNum;
		this.ticket = ticket;
		this.coin = coin;
		this.exp = exp;
	}

	public int getCoin() {
		return coin;
	}

	public int getExp() {
		return exp;
	}

	public int getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public int getItemNum() {
		return itemNum;
	}

	public int getLevel() {
		return level;
	}

	public int getPoint() {
		return point;
	}

	public int getTicket() {
		return ticket;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}


}
