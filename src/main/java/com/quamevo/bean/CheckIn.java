package com.quamevo.bean;

import java.io.Serializable;

public class CheckIn implements Serializable {
	private int status;
	private int phase;
	private int day;
	private int coin;
	private int ticket;
	private int itemid;
	private int itemnum;
	private String itemname;

	/**
	 * Status-only form. Every reward field stays zero and itemname stays null.
	 */
	public CheckIn(int status) {
		this.status = status;
	}

	/**
	 * Reward form. status is never set and stays 0, so a reader cannot tell it apart from an
	 * explicit status of 0.
	 */
	public CheckIn(int phase, int day, int coin, int ticket, int itemid,
			int itemnum, String itemname) {
		this.phase = phase;
		this.day = day;
		this.coin = coin;
		this.ticket = ticket;
		this.itemid = itemid;
		this.itemnum = itemnum;
		this.itemname = itemname;
	}

	public int getCoin() {
		return coin;
	}

	public int getDay() {
		return day;
	}

	public int getItemid() {
		return itemid;
	}

	public String getItemname() {
		return itemname;
	}

	public int getItemnum() {
		return itemnum;
	}

	public int getPhase() {
		return phase;
	}

	public int getStatus() {
		return status;
	}

	public int getTicket() {
		return ticket;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	public void setItemnum(int itemnum) {
		this.itemnum = itemnum;
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}
}
