package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BossBattleInfo implements Serializable {
	private String title;
	private String message;
	private int bossStage;
	private int itemId1;
	private int itemId2;
	private int itemId3;
	/**
	 * The list is stored by reference in both the constructor and the setter. Later changes the
	 * caller makes to the passed list show up here, and changes made here show up for the caller.
	 */
	private ArrayList bossBattleNotice;
	/**
	 * The timers are long rather than int like the other numeric fields, so values beyond the int
	 * range fit.
	 */
	private long timer1;
	private long timer2;
	private long timer3;
	private long timer4;
	private ArrayList bossList;
	private int minute;
	private int exp;
	private int level;
	
	/**
	 * Parameters map one-to-one onto fields in declaration order, with no copying or validation.
	 */
	public BossBattleInfo(String title, String message, int bossStage,
			int itemId1, int itemId2, int itemId3,
			ArrayList bossBattleNotice, long timer1, long timer2, long timer3,
			long timer4, ArrayList bossList, int minute, int exp, int level) {

		this.title = title;
		this.message = message;
		this.bossStage = bossStage;
		this.itemId1 = itemId1;
		this.itemId2 = itemId2;
		this.itemId3 = itemId3;
		this.bossBattleNotice = bossBattleNotice;
		this.timer1 = timer1;
		this.timer2 = timer2;
		this.timer3 = timer3;
		this.timer4 = timer4;
		this.bossList = bossList;
		this.minute = minute;
		this.exp = exp;
		this.level = level;
	}

	/**
	 * Returns the stored list itself, not a copy, so callers that modify it change this object's
	 * state.
	 */
	public ArrayList getBossBattleNotice() {
		return bossBattleNotice;
	}

	public ArrayList getBossList() {
		return bossList;
	}

	public int getBossStage() {
		return bossStage;
	}

	public int getExp() {
		return exp;
	}

	public int getItemId1() {
		return itemId1;
	}

	public int getItemId2() {
		return itemId2;
	}

	public int getItemId3() {
		return itemId3;
	}

	public int getLevel() {
		return level;
	}

	public String getMessage() {
		return message;
	}

	public int getMinute() {
		return minute;
	}

	public long getTimer1() {
		return timer1;
	}

	public long getTimer2() {
		return timer2;
	}

	public long getTimer3() {
		return timer3;
	}

	public long getTimer4() {
		return timer4;
	}

	public String getTitle() {
		return title;
	}

	public void setBossBattleNotice(ArrayList bossBattleNotice) {
		this.bossBattleNotice = bossBattleNotice;
	}

	public void setBossList(ArrayList bossList) {
		this.bossList = bossList;
	}

	public void setBossStage(int bossStage) {
		this.bossStage = bossStage;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setItemId1(int itemId1) {
		this.itemId1 = itemId1;
	}

	public void setItemId2(int itemId2) {
		this.itemId2 = itemId2;
	}

	public void setItemId3(int itemId3) {
		this.itemId3 = itemId3;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setTimer1(long timer1) {
		this.timer1 = timer1;
	}

	public void setTimer2(long timer2) {
		this.timer2 = timer2;
	}

	public void setTimer3(long timer3) {
		this.timer3 = timer3;
	}

	public void setTimer4(long timer4) {
		this.timer4 = timer4;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
