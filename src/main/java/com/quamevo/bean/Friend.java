/*
 * Player subtype that fills ten inherited fields in one constructor and adds a readable toString.
 */
package com.quamevo.bean;

public class Friend extends Player {

	public Friend(String name, int level, int attack, int defence,
			int vocation, String uid, int blood, int safedel, int dateline,
			int defensep) {
		this.name = name;
		this.level = level;
		this.attack = attack;
		this.defence = defence;
		this.vocation = vocation;
		this.uid = uid;
		this.blood = blood;
		this.safedel = safedel;
		this.dateline = dateline;
		this.defensep = defensep;
	}

	@Override
	public String toString() {
		// Prints only eight of the ten fields; dateline and defensep are set but left out of the
		// text.
		return "Friend [name=" + name + ", level=" + level + ", attack="
				+ attack + ", defence=" + defence + ", vocation=" + vocation
				+ ", uid=" + uid + ", blood=" + blood + ", safedel=" + safedel
				+ "]";
	}

}
