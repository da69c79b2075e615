package com.quamevo.bean;

import java.io.Serializable;

/**
 * Pairs a boss with its knockout reward info so both travel as one serializable value; both
 * references are stored as given and can be replaced through setters.
 */
public class ActivityBossInfo implements Serializable {
	public ActivityBossInfo(Boss boss, ActivityBossKOInfo activityBossKOInfo) {
		super();
		this.boss = boss;
		this.activityBossKOInfo = activityBossKOInfo;
	}

	public ActivityBossKOInfo getActivityBossKOInfo() {
		return activityBossKOInfo;
	}

	public Boss getBoss() {
		return boss;
	}

	public void setActivityBossKOInfo(ActivityBossKOInfo activityBossKOInfo) {
		this.activityBossKOInfo = activityBossKOInfo;
	}

	public void setBoss(Boss boss) {
		this.boss = boss;
	}

	private Boss boss;
	private ActivityBossKOInfo activityBossKOInfo;
}
