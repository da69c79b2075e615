/*
 * Serializable record of one guide mission, with a title, texts, experience and coin rewards, an
 * item string and a completion flag, ordered by id. Sorting a collection of these goes through the
 * raw Comparable bridge, which casts its argument and delegates to the typed compareTo.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class GuideMission implements Serializable ,Comparable{
	/**
	 * The only field used for ordering.
	 */
	private int id;//id级数 
	private String title;
	private String description;
	private String message;
	private int exp;
	private int coin;
	private String item;
	private int completed;

	public GuideMission(int id,String title, String description, String message, int exp,
			int coin, String item,int completed) {
		this.id =id;
		this.title = title;
		this.description = description;
		this.message = message;
		this.exp = exp;
		this.coin = coin;
		this.item = item;
		this.completed=completed; 
	}
	
 

	/**
	 * Compares ids without subtraction, so extreme values cannot overflow. For example, ids 3 and
	 * 7 give -1, which puts id 3 first in an ascending sort.
	 */
	public int compareTo(GuideMission o) {
		return this.id > o.getId() ? 1 : (this.id == o.getId() ? 0 : -1);
	}


	@Override
	public int compareTo(Object another) {
		// Any argument that is not a GuideMission throws ClassCastException, and null throws
		// NullPointerException when getId is called on it.
		return compareTo((GuideMission) another);
	}



	public int getCoin() {
		return coin;
	}

	public int getCompleted() {
		return completed;
	}

	public String getDescription() {
		return description;
	}

	public int getExp() {
		return exp;
	}

	public int getId() {
		return id;
	}

	public String getItem() {
		return item;
	}

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setCompleted(int completed) {
		this.completed = completed;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		return "GuideMission [title=" + title + ", description=" + description
				+ ", message=" + message + ", exp=" + exp + ", coin=" + coin
				+ ", item=" + item + ", completed=" + completed + "]";
	}

}
