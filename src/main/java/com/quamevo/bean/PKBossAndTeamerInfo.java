/*
 * Groups a Boss, a raw list of teamers and a BossKOInfo for one fight. The list is untyped, so
 * callers must cast its elements. The getter returns the stored list itself, so changes made
 * through it show in this object.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PKBossAndTeamerInfo implements Serializable {
	private Boss boss;
	private ArrayList teamers;
	private BossKOInfo bossKOInfo;
	public PKBossAndTeamerInfo(Boss boss, ArrayList teamers,
			BossKOInfo bossKOInfo) {
		super();
		this.boss = boss;
		this.teamers = teamers;
		this.bossKOInfo = bossKOInfo;
	}
	
	public Boss getBoss() {
		return boss;
	}

	public BossKOInfo getBossKOInfo() {
		return bossKOInfo;
	}

	public ArrayList getTeamers() {
		return teamers;
	}

	public void setBoss(Boss boss) {
		this.boss = boss;
	}

	public void setBossKOInfo(BossKOInfo bossKOInfo) {
		this.bossKOInfo = bossKOInfo;
	}

	public void setTeamers(ArrayList teamers) {
		this.teamers = teamers;
	}
	
	
}
