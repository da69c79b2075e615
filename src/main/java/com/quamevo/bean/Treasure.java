/*
 * Describes an item held at a position: its item id, count, value, a long transValue, name,
 * description and series id. The five argument-taking constructors each fill a different subset of
 * fields and leave the rest at zero or null. Instances order by ascending item id.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Treasure implements Serializable,Comparable{
	private int position;//位置
	private int itemid;//宝物ID
	private int num;//数量
	/**
	 * No constructor assigns this field, so it stays 0 until setValue is called.
	 */
	private int value;
	private long transValue;//价值功勋
	private String name;
	private String description;//宝物描述
	/**
	 * This is set only through setSeriesId, so it starts at 0 whichever constructor is used.
	 */
	private int seriesId;//宝物系列ID
	
	public Treasure(){}
	/**
	 * This constructor takes position first and itemid second, the reverse of every other
	 * argument-taking constructor here. So Treasure(1, 5) means position 1 holding item 5, while
	 * Treasure(1, 5, 0) means item 1 at position 5.
	 */
	public Treasure(int position,int itemid){
		this.itemid = itemid;
		this.position = position;
	}
	
	public Treasure(int itemid, int position,int num){
		this.itemid=itemid;
		this.position=position;
		this.num=num;
	}
	public Treasure(int itemid, int position,int num,long transValue){
		this.itemid=itemid;
		this.position=position;
		this.num=num;
		this.transValue=transValue;
	}
	public Treasure(int itemid, int position,String name,String description){
		this.itemid=itemid;
		this.position=position;
		this.name=name;
		this.description=description;
	}
	public Treasure(int itemid, int position,String name,String description,long transValue){
		this.itemid=itemid;
		this.position=position;
		this.name=name;
		this.description=description;
		this.transValue=transValue;
	}
	/**
	 * Orders by itemid using comparisons rather than subtraction, so extreme ids cannot overflow.
	 * Two treasures with the same itemid but different positions compare as 0.
	 */
	public int compareTo(Treasure t) {
		return itemid>t.getItemid()?1:(itemid<t.getItemid()?-1:0);
		
	}
	public int compareTo(Object o) {
		return compareTo((Treasure)o);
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
	public int getNum() {
		return num;
	}
	public int getPosition() {
		return position;
	}
	public int getSeriesId() {
		return seriesId;
	}
	public long getTransValue() {
		return transValue;
	}
	public int getValue() {
		return value;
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
	public void setNum(int num) {
		this.num = num;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}
	public void setTransValue(long transValue) {
		this.transValue = transValue;
	}
	public void setValue(int value) {
		this.value = value;
	}
	
	
	@Override
	public String toString() {
		return "Treasure [position=" + position + ", itemid=" + itemid
				+ ", num=" + num + ", value=" + value + ", transValue="
				+ transValue + ", name=" + name + ", description="
				+ description + ", seriesId=" + seriesId + "]";
	}
	
	
	
	
	
}
