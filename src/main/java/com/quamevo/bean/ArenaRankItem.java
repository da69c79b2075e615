package com.quamevo.bean;

import java.io.Serializable;

public class ArenaRankItem implements Serializable,Comparable<ArenaRankItem>{
	private String uid;
	private String username;
	private int rank;
	private int level;
	private int vocation;
	private int reward;
	
	public ArenaRankItem(String uid, String username, int rank, int level,
			int vocation, int reward) {
		super();
		this.uid = uid;
		this.username = username;
		this.rank = rank;
		this.level = level;
		this.vocation = vocation;
		this.reward = reward;
	}

	
	/**
	 * Compares only rank. For example, rank 3 against rank 5 returns -1, and equal ranks return 0
	 * even when the uids differ, so a TreeSet would keep just one of two items that share a rank.
	 */
	public int compareTo(ArenaRankItem another) {
		if(this.rank > another.getRank()){
			return 1;
		}else if(this.rank == another.getRank()){
			return 0;
		}else{
			return -1;
		}
	}

	public int getLevel() {
		return level;
	}

	public int getRank() {
		return rank;
	}

	public int getReward() {
		return reward;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public int getVocation() {
		return vocation;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setReward(int reward) {
		this.reward = reward;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVocation(int vocation) {
		this.vocation = vocation;
	}
}
