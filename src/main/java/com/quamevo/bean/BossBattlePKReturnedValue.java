package com.quamevo.bean;

import java.io.Serializable;

public class BossBattlePKReturnedValue implements Serializable,
		Comparable<BossBattlePKReturnedValue> {
	private int position;
	private int type;
	private int status;
	private int blood;

	public BossBattlePKReturnedValue(int position, int type, int status,
			int blood) {
		this.position = position;
		this.type = type;
		this.status = status;
		this.blood = blood;
	}

	/**
	 * Orders by position only. Position 2 against 7 gives -1, 7 against 2 gives 1, and equal
	 * positions give 0 whatever type, status or blood hold.
	 */
	public int compareTo(BossBattlePKReturnedValue another) {
		if (this.position > another.getPosition()) {
			return 1;
		} else if (this.position < another.getPosition()) {
			return -1;
		}
		return 0;
	}

	public int getBlood() {
		return blood;
	}

	public int getPosition() {
		return position;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public void setBlood(int blood) {
		this.blood = blood;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}
}
