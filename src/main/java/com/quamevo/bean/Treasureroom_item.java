/*
 * Holds one treasure-room entry (csid, name, own count, value and position) and gives it a natural
 * order through the raw Comparable interface.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Treasureroom_item implements Serializable,Comparable{

	private int csid;
	private String treasureroomName;
	private int own;
	private int value;
	/**
	 * position is not a constructor argument, so it stays 0 until setPosition is called.
	 */
	private int position;
	public Treasureroom_item(int csid, String treasureroomName, int own,
			int value) {
		super();
		this.csid = csid;
		this.treasureroomName = treasureroomName;
		this.own = own;
		this.value = value;
	}
	/**
	 * The raw Comparable entry point casts its argument and hands off to the typed overload; an
	 * object of another type throws ClassCastException.
	 */
	@Override
	public int compareTo(Object another) {
		return this.compareTo((Treasureroom_item)another);
	}
	
	/**
	 * Orders by csid descending: csid 7 against 3 returns -1, so a sort puts 7 first. Equal csids
	 * compare as 0.
	 */
	public int compareTo(Treasureroom_item another) {
		if(this.csid > another.getCsid()){
			return -1;
		}
		else if(this.csid < another.getCsid()){
			return 1;
		}
		else{
			return 0;
		}
	}
	public int getCsid() {
		return csid;
	}
	public int getOwn() {
		return own;
	}
	public int getPosition() {
		return position;
	}
	public String getTreasureroom_name() {
		return treasureroomName;
	}
	public int getValue() {
		return value;
	}
	public void setCsid(int csid) {
		this.csid = csid;
	}
	public void setOwn(int own) {
		this.own = own;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setTreasureroom_name(String treasureroomName) {
		this.treasureroomName = treasureroomName;
	}
	public void setValue(int value) {
		this.value = value;
	}
}
