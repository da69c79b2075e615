package com.quamevo.bean;

import java.io.Serializable;

public class ChargeReturnedValue implements Serializable {
	private int status;
	private int ticket;
	private int all;
	private String reward;
	private String message;

	/**
	 * Full form that sets all five fields.
	 */
	public ChargeReturnedValue(int status, int ticket, int all, String reward,
			String message) {
		this.status = status;
		this.ticket = ticket;
		this.all = all;
		this.reward = reward;
		this.message = message;
	}
	
	/**
	 * Short form that carries only status and message. ticket and all stay zero, and reward stays
	 * null.
	 */
	public ChargeReturnedValue(int status, String message) {
		this.status = status;
		this.message = message;
	}

	public int getAll() {
		return all;
	}

	public String getMessage() {
		return message;
	}

	public String getReward() {
		return reward;
	}

	public int getStatus() {
		return status;
	}

	public int getTicket() {
		return ticket;
	}

	public void setAll(int all) {
		this.all = all;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}
}
