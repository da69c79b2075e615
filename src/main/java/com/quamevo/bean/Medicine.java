/*
 * Serializable pair of counts, take and all, set together and changed independently; nothing keeps
 * take at or below all.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Medicine implements Serializable {
	private int take;
	private int all;

	public Medicine(int take, int all) {
		this.take = take;
		this.all = all;
	}

	public int getAll() {
		return all;
	}

	public int getTake() {
		return take;
	}

	public void setAll(int all) {
		this.all = all;
	}

	public void setTake(int take) {
		this.take = take;
	}

}
