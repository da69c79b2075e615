/*
 * Wraps a status code and a raw list of payment info entries; the list is untyped and is returned
 * as stored.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfoReturnedValue implements Serializable{
	/**
	 * The codes for status are not defined here; it is stored as given.
	 */
	private int status;
	private ArrayList payInfoItems;// 返回的充值信息列表
	public PayInfoReturnedValue(int status, ArrayList payInfoItems) {
		super();
		this.status = status;
		this.payInfoItems = payInfoItems;
	}
	public ArrayList getPayInfoItems() {
		return payInfoItems;
	}
	public int getStatus() {
		return status;
	}
	public void setPayInfoItems(ArrayList payInfoItems) {
		this.payInfoItems = payInfoItems;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
