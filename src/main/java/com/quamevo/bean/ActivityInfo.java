/*
 * Serializable description of one activity and its boss. The activity side has an id, name, info
 * text, start and end time strings and a status. The boss side has an id, name, level, stage,
 * status and description. One twelve-argument constructor fills every field, and each field has a
 * getter and a setter.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * MODEL -> 活动信息
 * ================================================
 */
public class ActivityInfo implements Serializable {
	public ActivityInfo(int activityId, String startTime, String endTime,
			String name, String info, int activityStatus, int bossStatus,
			int bossId, String bossname, int bossLevel, int bossstage,
			String bossDescription) {
		super();
		this.activityId = activityId;
		// Start and end times are kept as the strings received; nothing here parses them or checks
		// their order.
		this.startTime = startTime;
		this.endTime = endTime;
		this.name = name;
		this.info = info;
		this.activityStatus = activityStatus;
		// Activity status and boss status are separate ints, so an activity and its boss can
		// report different states.
		this.bossStatus = bossStatus;
		this.bossId = bossId;
		// The bossname parameter lands in the field bossName, which is read and written only
		// through getBossNameame and setBossNameame.
		this.bossName = bossname;
		this.bossLevel = bossLevel;
		this.bossstage = bossstage;
		this.bossDescription = bossDescription;
	}
	
	public int getActivityId() {
		return activityId;
	}

	public int getActivityStatus() {
		return activityStatus;
	}

	public String getBossDescription() {
		return bossDescription;
	}

	public int getBossId() {
		return bossId;
	}

	public int getBossLevel() {
		return bossLevel;
	}

	public String getBossNameame() {
		return bossName;
	}

	public int getBossStatus() {
		return bossStatus;
	}

	public int getBossstage() {
		return bossstage;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getInfo() {
		return info;
	}

	public String getName() {
		return name;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public void setActivityStatus(int activityStatus) {
		this.activityStatus = activityStatus;
	}

	public void setBossDescription(String bossDescription) {
		this.bossDescription = bossDescription;
	}

	public void setBossId(int bossId) {
		this.bossId = bossId;
	}

	public void setBossLevel(int bossLevel) {
		this.bossLevel = bossLevel;
	}

	public void setBossNameame(String bossname) {
		this.bossName = bossname;
	}

	public void setBossStatus(int bossStatus) {
		this.bossStatus = bossStatus;
	}

	public void setBossstage(int bossstage) {
		this.bossstage = bossstage;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Fields follow the accessors; every one is assigned by the constructor and has no
	 * initializer.
	 */
	private int activityId;
	private String startTime;
	private String endTime;
	private String name;
	private String info;
	private int activityStatus;
	private int bossStatus;
	private int bossId;
	private String bossName;
	private int bossLevel;
	private int bossstage;
	private String bossDescription;
}
