package com.quamevo.bean;

import java.io.Serializable;

/**
 * An item with its id, the number owned or wanted, and its price. Merchandise and MissionItem
 * assign the fields directly.
 */
public class Item implements Serializable {
	protected int id;
	protected int number;
	protected int price;
	private String name;

	public Item() {
	}

	public Item(int number, int price, int id, String name) {
		this.number = number;
		this.price = price;
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
