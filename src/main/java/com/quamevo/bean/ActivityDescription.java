/*
 * Pairs an integer status with an info string about an activity; both are set at construction and
 * can be changed through setters.
 */
package com.quamevo.bean;

/**
 * ================================================
 * MODEL -> 活动说明
 * ================================================
 */
public class ActivityDescription {
	public ActivityDescription(int status, String info) {
		super();
		this.status = status;
		this.info = info;
	}
	public String getInfo() {
		return info;
	}
	public int getStatus() {
		return status;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	private int status;
	private String info;
}
