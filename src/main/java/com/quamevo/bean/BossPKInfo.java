package com.quamevo.bean;

import java.io.Serializable;

public class BossPKInfo implements Serializable, Comparable<BossPKInfo> {
	private int attack;
	private int attackType;
	private int bossLeftBlood;
	private int playLeftBlood;
	private String uid;
	private int vocation;
	private String beattack_uid;
	private int order;
	private int type;
	/**
	 * The constructor does not set this field, so it stays 0 until setPosition is called.
	 */
	private int position;

	@Override
	public String toString() {
		return "BossPKInfo [attack=" + attack + ", attackType=" + attackType
				+ ", bossLeftBlood=" + bossLeftBlood + ", playLeftBlood="
				+ playLeftBlood + ", uid=" + uid + ", vocation=" + vocation
				+ ", beattack_uid=" + beattack_uid + ", order=" + order
				+ ", type=" + type + ", position=" + position + "]";
	}

	/**
	 * order is the first parameter but is assigned last. position is not a parameter at all.
	 */
	public BossPKInfo(int order, int attack, int attackType, int bossLeftBlood,
			int playLeftBlood, String uid, int vocation, String beattack_uid,
			int type) {
		this.attack = attack;
		this.attackType = attackType;
		this.bossLeftBlood = bossLeftBlood;
		this.playLeftBlood = playLeftBlood;
		this.uid = uid;
		this.vocation = vocation;
		this.beattack_uid = beattack_uid;
		this.type = type;
		this.order = order;
	}

	/**
	 * Order 4 against 9 gives -1, 9 against 4 gives 1, and equal orders give 0 regardless of the
	 * other fields.
	 */
	public int compareTo(BossPKInfo another) {
		return this.order > another.getOrder() ? 1 : (this.order < another.getOrder() ? -1 : 0);
	}

	public int getAttack() {
		return attack;
	}

	public int getAttackType() {
		return attackType;
	}

	public String getBeattack_uid() {
		return beattack_uid;
	}

	public int getBossLeftBlood() {
		return bossLeftBlood;
	}

	public int getOrder() {
		return order;
	}

	public int getPlayLeftBlood() {
		return playLeftBlood;
	}

	public int getPosition() {
		return position;
	}

	public int getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public int getVocation() {
		return vocation;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setAttackType(int attackType) {
		this.attackType = attackType;
	}

	public void setBeattack_uid(String beattack_uid) {
		this.beattack_uid = beattack_uid;
	}

	public void setBossLeftBlood(int bossLeftBlood) {
		this.bossLeftBlood = bossLeftBlood;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setPlayLeftBlood(int playLeftBlood) {
		this.playLeftBlood = playLeftBlood;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setVocation(int vocation) {
		this.vocation = vocation;
	}
}
