/*
 * Groups a name, an item id, ak and df values, a value, completed and total counts, and a raw list
 * of treasures into one mutable object that is not Serializable.
 */
package com.quamevo.bean;

import java.util.ArrayList;

public class TreasureDetail {
	private int completed;
	private int total;
	private String name;
	private int ak;
	private int df;
	private int itemid;
	private ArrayList treasures;
	private int value;
	/**
	 * The parameters run completed, total, name, ak, df, itemid, treasures, value. The list is
	 * stored by reference, and no relation between completed and total is checked here.
	 */
	public TreasureDetail( int completed, int total, String name, int ak, int df, int itemid, ArrayList treasures, int value){
		this.completed=completed;
		this.total=total;
		this.name=name;
		this.ak=ak;
		this.df=df;
		this.itemid=itemid;
		this.treasures=treasures;
		this.value=value;
	}
	public int getAk() {
		return ak;
	}
	public int getCompleted() {
		return completed;
	}
	public int getDf() {
		return df;
	}
	public int getItemid() {
		return itemid;
	}
	public String getName() {
		return name;
	}
	public int getTotal() {
		return total;
	}
	public ArrayList getTreasures() {
		return treasures;
	}
	public int getValue() {
		return value;
	}
	public void setAk(int ak) {
		this.ak = ak;
	}
	public void setCompleted(int completed) {
		this.completed = completed;
	}
	public void setDf(int df) {
		this.df = df;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setTreasures(ArrayList treasures) {
		this.treasures = treasures;
	}
	public void setValue(int value) {
		this.value = value;
	}
	
}
