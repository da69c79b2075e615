/*
 * Holds VIP data: numeric limit and toplimit, a text form of the limit, level, notice and item
 * strings, and a boolean uc flag.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class VipInfo implements Serializable {
	/**
	 * limit and toplimit are doubles stored as given. Nothing here checks that limit is at most
	 * toplimit or keeps limitStr matching them.
	 */
	private double limit;
	private double toplimit;
	private String limitStr;
	private String level;
	private String notice;
	private String item;
	
	private boolean uc;

	/**
	 * Takes all seven values in declaration order with the boolean last, and stores them
	 * unchanged.
	 */
	public VipInfo(double limit, double toplimit, String limitStr,
			String level, String notice, String item,boolean uc) {
		this.limit = limit;
		this.toplimit = toplimit;
		this.limitStr = limitStr;
		this.level = level;
		this.notice = notice;
		this.item = item;
		this.uc  =uc;
		
	}

	public String getItem() {
		return item;
	}

	public String getLevel() {
		return level;
	}

	public double getLimit() {
		return limit;
	}

	/**
	 * The text form is read and written through getLimit_str and setLimit_str, while the field is
	 * limitStr.
	 */
	public String getLimit_str() {
		return limitStr;
	}

	public String getNotice() {
		return notice;
	}

	public double getToplimit() {
		return toplimit;
	}

	public boolean isUc() {
		return uc;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLimit(double limit) {
		this.limit = limit;
	}

	public void setLimit_str(String limitStr) {
		this.limitStr = limitStr;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setToplimit(double toplimit) {
		this.toplimit = toplimit;
	}

	public void setUc(boolean uc) {
		this.uc = uc;
	}
	
	
}
