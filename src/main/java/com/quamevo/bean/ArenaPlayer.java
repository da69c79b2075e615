package com.quamevo.bean;

import java.io.Serializable;

public class ArenaPlayer extends Player implements Serializable {
	private int rank;
	private int bounds;
	public ArenaPlayer(String uid, int vocation, int level, int attack,
			int order, String name, int bounds, int defensep) {
		super();
		this.uid = uid;
		this.vocation = vocation;
		this.level = level;
		this.attack = attack;
		this.order = order;
		// Rank starts equal to the order argument, so a new player's rank and order agree until
		// setRank changes the rank.
		this.rank = order;
		this.name = name;
		this.bounds = bounds;
		this.defensep = defensep;
	}
	
	public int getBounds() {
		return bounds;
	}
	public int getRank() {
		return rank;
	}
	
	public void setBounds(int bounds) {
		this.bounds = bounds;
	}
	
	public void setRank(int rank) {
		this.rank = rank;
	}
}
