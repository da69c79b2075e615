/*
 * Player subtype built from seven values: six are stored in inherited fields, and a point count is
 * kept in its own field.
 */
package com.quamevo.bean;

public class Inviter extends Player {
	private int point;

	public Inviter(String uid, String name, int level, int vocation,
			int attack, int defensep, int point) {
		this.uid = uid;
		this.name = name;
		this.level = level;
		this.vocation = vocation;
		this.attack = attack;
		this.defensep = defensep;
		this.point = point;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

}
