/*
 * Serializable holder of one daily reward: a coin amount, an item id and count, points and a
 * description, all fixed by a single constructor and changeable through setters.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class DayReward implements Serializable {

	private int itemId;
	private int coin;
	private String description;
	private int itemNum;
	private int point;

	/**
	 * The parameter order (coin, itemId, point, itemNum, description) differs from the field
	 * declaration order, so positional calls must follow this signature.
	 */
	public DayReward(int coin, int itemId, int point,int itemNum,String description) {
		this.coin = coin;
		this.itemId = itemId;
		this.point = point;
		this.itemNum = itemNum;
		this.description = description;
	}

	public int getCoin() {
		return coin;
	}

	public String getDescription() {
		return description;
	}

	public int getItemNum() {
		return itemNum;
	}

	public int getItemid() {
		return itemId;
	}

	public int getPoint() {
		return point;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

	public void setItemid(int itemId) {
		this.itemId = itemId;
	}

	public void setPoint(int point) {
		this.point = point;
	}

}
