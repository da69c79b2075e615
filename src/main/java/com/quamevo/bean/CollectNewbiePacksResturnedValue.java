package com.quamevo.bean;

public class CollectNewbiePacksResturnedValue {
	private NewbiePacks newbiePacks;
	private int status;

	/**
	 * Keeps the NewbiePacks reference as passed, so later edits to it show through getNewbiePacks.
	 */
	public CollectNewbiePacksResturnedValue(NewbiePacks newbiePacks, int status) {
		this.newbiePacks = newbiePacks;
		this.status = status;
	}

	public NewbiePacks getNewbiePacks() {
		return newbiePacks;
	}

	public int getStatus() {
		return status;
	}

	public void setNewbiePacks(NewbiePacks newbiePacks) {
		this.newbiePacks = newbiePacks;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
