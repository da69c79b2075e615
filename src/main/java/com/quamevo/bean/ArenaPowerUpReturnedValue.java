package com.quamevo.bean;

import java.io.Serializable;

public class ArenaPowerUpReturnedValue implements Serializable {
	private int result;
	private int attackplus;
	private int canplus;
	/**
	 * The order is result, attackplus, canplus; all are ints, so a swap compiles without warning.
	 */
	public ArenaPowerUpReturnedValue(int result, int attackplus, int canplus) {
		this.result = result;
		this.attackplus = attackplus;
		this.canplus = canplus;
	}
	public int getAttackplus() {
		return attackplus;
	}
	public int getCanplus() {
		return canplus;
	}
	public int getResult() {
		return result;
	}
	public void setAttackplus(int attackplus) {
		this.attackplus = attackplus;
	}
	public void setCanplus(int canplus) {
		this.canplus = canplus;
	}
	public void setResult(int result) {
		this.result = result;
	}
}
