/*
 * Result holder with two shapes: one constructor records only a send status, and the other records
 * a partial mobile number and a status.
 */
package com.quamevo.bean;

public class FindPwReturn {
	private int sendStatus;
	private String  mobile;//部分手机号
	private int status;

	/**
	 * In this form mobile stays null and status stays 0.
	 */
	public FindPwReturn(int sendstatus) {
		this.sendStatus = sendstatus;
	}


	public FindPwReturn(String mobile, int status) {
		this.mobile = mobile;
		this.status = status;
	}

	public String getMobile() {
		return mobile;
	}

	public int getSendstatus() {
		return sendStatus;
	}


	public int getStatus() {
		return status;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSsendstatus(int sSendstatus) {
		this.sendStatus = sSendstatus;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
