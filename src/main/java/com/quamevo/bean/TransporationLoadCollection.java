/*
 * Holds one collection entry's id, name, consumption value and count. All four are passed to the
 * single constructor and can be changed through setters. There is no no-argument constructor, so
 * every instance starts with all four fields supplied.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransporationLoadCollection implements Serializable{
/*
 * 名称ID
 */
	private int id;
/*
 * 名称
 */
	private String name;
/*
 * 消耗
 */
	private int value;
/*
 * 数量
 */
	private int number;
	
	/**
	 * value comes before number; both are ints, so a swap compiles silently.
	 */
	public TransporationLoadCollection(int id, String name, int value,
			int number) {
		super();
		this.id = id;
		this.name = name;
		this.value = value;
		this.number = number;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	public int getValue() {
		return value;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
