package com.quamevo.bean;

import java.io.Serializable;

public class CollectionObject implements Serializable {
	/**
	 * name and description default to empty strings rather than null. Every constructor therefore
	 * yields non-null text unless a setter later passes null.
	 */
	private String name="";
	private String description="";
	private int itemid;
	private int position;
	private int type;
	private int robber;

	public CollectionObject() {}
	
	/**
	 * Sets itemid and position; type and robber stay 0.
	 */
	public CollectionObject(int itemid, int position) {
		this.itemid = itemid;
		this.position = position;
	}

	/**
	 * Sets itemid, type and robber; position stays 0.
	 */
	public CollectionObject(int itemid, int type, int robber) {
		this.itemid = itemid;
		this.type = type;
		this.robber = robber;
	}

	
	public String getDescription() {
		return description;
	}
	public int getItemid() {
		return itemid;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public int getRobber() {
		return robber;
	}

	public int getType() {
		return type;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public void setName(String name) {
		this.name = name;
	}
	public void setPosition(int position) {
		this.position = position;
	}

	public void setRobber(int robber) {
		this.robber = robber;
	}

	public void setType(int type) {
		this.type = type;
	}
}
