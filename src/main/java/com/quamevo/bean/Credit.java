/*
 * Mutable holder of three credit counts (all, used and left) with an optional status and name. No
 * method links the counts, so left is never computed from all minus used, and keeping the three
 * consistent is up to the caller.
 */
package com.quamevo.bean;

public class Credit {
	private int status;
	private String name;
	private int allCredit;
	private int usedCredit;
	private int leftCredit;
 
	public Credit(int status, String name, int allcredit, int usedcredit,
			int leftcredit) {
		this.status = status;
		this.name = name;
		this.allCredit = allcredit;
		this.usedCredit = usedcredit;
		this.leftCredit = leftcredit;
	}


	/**
	 * Leaves status at 0 and name at null, so getName returns null for objects built here until
	 * setName is called.
	 */
	public Credit(int allCredit, int usedCredit, int leftcredit) {
		this.allCredit = allCredit;
		this.usedCredit = usedCredit;
		this.leftCredit = leftcredit;
	}
	

	public int getAllcredit() {
		return allCredit;
	}

	public int getLeftCredit() {
		return leftCredit;
	}

	public String getName() {
		return name;
	}

	public int getStatus() {
		return status;
	}

	public int getUsedCredit() {
		return usedCredit;
	}

	public void setAllcredit(int allcredit) {
		this.allCredit = allcredit;
	}

	public void setLeftCredit(int leftCredit) {
		this.leftCredit = leftCredit;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUsedCredit(int usedCredit) {
		this.usedCredit = usedCredit;
	}
}
