package com.quamevo.bean;

import java.io.Serializable;

public class BossBattleKOInfo implements Serializable {
	private int exp;
	private int ticket;
	private int itemid;
	private int levelup;
	private String itemName;
	private int winexp;
	private int winlevelup;
	/**
	 * The exp and levelup values are split by ticket and itemid, while winexp and winlevelup come
	 * last. All are ints, so a misplaced argument compiles silently.
	 */
	public BossBattleKOInfo(int exp, int ticket, int itemid, int levelup,
			String itemName, int winexp, int winlevelup) {

		this.exp = exp;
		this.ticket = ticket;
		this.itemid = itemid;
		this.levelup = levelup;
		this.itemName = itemName;
		this.winexp = winexp;
		this.winlevelup = winlevelup;
	}
	public int getExp() {
		return exp;
	}
	public String getItemName() {
		return itemName;
	}
	public int getItemid() {
		return itemid;
	}
	public int getLevelup() {
		return levelup;
	}
	public int getTicket() {
		return ticket;
	}
	public int getWinexp() {
		return winexp;
	}
	public int getWinlevelup() {
		return winlevelup;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}
	public void setLevelup(int levelup) {
		this.levelup = levelup;
	}
	public void setTicket(int ticket) {
		this.ticket = ticket;
	}
	public void setWinexp(int winexp) {
		this.winexp = winexp;
	}
	public void setWinlevelup(int winlevelup) {
		this.winlevelup = winlevelup;
	}
}
