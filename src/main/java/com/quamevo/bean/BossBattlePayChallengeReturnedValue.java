package com.quamevo.bean;

import java.io.Serializable;

public class BossBattlePayChallengeReturnedValue implements Serializable {
	private int status;
	private int ticket;
	/**
	 * status first, then ticket; a swap of these two ints compiles without error.
	 */
	public BossBattlePayChallengeReturnedValue(int status, int ticket) {
		this.status = status;
		this.ticket = ticket;
	}
	public int getStatus() {
		return status;
	}
	public int getTicket() {
		return ticket;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTicket(int ticket) {
		this.ticket = ticket;
	}
	
}
