package com.quamevo.bean;

import java.io.Serializable;

public class BossBattleStartChallengeReturnValue implements Serializable {
	private int time;
	private int ticket;
	private Boss boss;
	private BossBattleKOInfo bossBattleKOInfo;
	
	/**
	 * Boss and KO info are stored by reference, so later edits to those objects show through the
	 * getters.
	 */
	public BossBattleStartChallengeReturnValue(int time, int ticket,
			Boss boss, BossBattleKOInfo bossBattleKOInfo) {
		this.time = time;
		this.ticket = ticket;
		this.boss = boss;
		this.bossBattleKOInfo = bossBattleKOInfo;
	}
	public Boss getBoss() {
		return boss;
	}
	public BossBattleKOInfo getBossBattleKOInfo() {
		return bossBattleKOInfo;
	}
	public int getTicket() {
		return ticket;
	}
	public int getTime() {
		return time;
	}
	public void setBoss(Boss boss) {
		this.boss = boss;
	}
	public void setBossBattleKOInfo(BossBattleKOInfo bossBattleKOInfo) {
		this.bossBattleKOInfo = bossBattleKOInfo;
	}
	public void setTicket(int ticket) {
		this.ticket = ticket;
	}
	public void setTime(int time) {
		this.time = time;
	}
	
}
