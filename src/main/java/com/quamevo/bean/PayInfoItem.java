/*
 * Describes one payment module: its number, a description and an int open flag.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class PayInfoItem implements Serializable{
	private int id;//模块的编号
	private String message;//模块的说明
	private int open;
	/**
	 * Argument order (open, message, id) is the reverse of field order, so open and id are easy to
	 * swap.
	 */
	public PayInfoItem(int open, String message, int id) {
		super();
		this.open = open;
		this.message = message;
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public String getMessage() {
		return message;
	}
	public int getOpen() {
		return open;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setOpen(int open) {
		this.open = open;
	}
	
}
