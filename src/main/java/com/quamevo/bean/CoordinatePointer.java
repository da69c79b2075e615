/*
 * Mutable holder for one map point. It keeps two grid coordinates plus integer status, id, addrId
 * and missionLevel values; the constructor sets all of them at once, and they are then read or
 * replaced one at a time through the getters and setters.
 */
package com.quamevo.bean;

public class CoordinatePointer {
	private int x;
	private int y;
	private int status;
	private int id;
	private int addrId;
	private int missionLevel;

	/**
	 * Arguments are stored in order with no range checks, so negative or zero values pass through
	 * unchanged.
	 */
	public CoordinatePointer(int x, int y, int status, int id, int addrId,int missionLevel) {
		this.x = x;
		this.y = y;
		this.status = status;
		this.id = id;
		this.addrId = addrId;
		this.missionLevel = missionLevel;
	}

	public int getAddrId() {
		return this.addrId;
	}

	public int getId() {
		return this.id;
	}

	 
	public int getMissionLevel() {
		return missionLevel;
	}

	public int getStatus() {
		return this.status;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public void setAddrId(final int addrId) {
		this.addrId = addrId;
	}

	public void setId(final int id) {
		this.id = id;
	}

	 
	public void setMissionLevel(int missionLevel) {
		this.missionLevel = missionLevel;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public void setX(final int x) {
		this.x = x;
	}

	public void setY(final int y) {
		this.y = y;
	}

}
