/*
 * Mutable pair of trap counts, one for traps owned and one for traps installed, carried together
 * in one object. Nothing checks that the installed count stays at or below the owned count.
 */
package com.quamevo.bean;

public class MakeTrapReturnedValue {
	private int ownTrapNumber;
	private int installedTrapNum;

	public MakeTrapReturnedValue(int ownTrapNumber, int installedTrapNum) {
		this.ownTrapNumber = ownTrapNumber;
		this.installedTrapNum = installedTrapNum;
	}

	public int getInstalledTrapNum() {
		return installedTrapNum;
	}

	public int getOwnTrapNumber() {
		return ownTrapNumber;
	}

	public void setInstalledTrapNum(final int installedTrapNum) {
		this.installedTrapNum = installedTrapNum;
	}

	public void setOwnTrapNumber(final int ownTrapNumber) {
		this.ownTrapNumber = ownTrapNumber;
	}

}
