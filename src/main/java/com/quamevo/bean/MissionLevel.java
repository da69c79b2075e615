/*
 * Describes one mission category: its id, name, the id of its first mission and a completion flag.
 * Levels sort by levelId, ascending.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class MissionLevel implements Serializable, Comparable{
	private int levelId;
	private String levelName;
	private int firstMissionIdInLevel;// 该分类中第一个关卡的ID
	private int completeStatus;// 该分类下关卡的完成标志

	/**
	 * Leaves every field at 0 or null; the setters fill it afterwards.
	 */
	public MissionLevel() {
		super();
	}

	/**
	 * completeStatus is not a parameter here, so it stays 0.
	 */
	public MissionLevel(int levelId, String levelName, int firstMissionIdInLevel) {
		super();
		this.levelId = levelId;
		this.levelName = levelName;
		this.firstMissionIdInLevel = firstMissionIdInLevel;
	}

	
	public MissionLevel(int levelId, String levelName, int firstMissionIdInLevel, int completeStatus) {
		super();
		this.levelId = levelId;
		this.levelName = levelName;
		this.firstMissionIdInLevel = firstMissionIdInLevel;
		this.completeStatus = completeStatus;
	}

	public int compareTo(MissionLevel o) {
		// Id 2 against 5 gives -1, equal ids 0, a larger id 1.
		return this.levelId > o.getLevelId() ? 1 : (this.levelId == o.getLevelId() ? 0 : -1);
	}

	@Override
	public int compareTo(Object another) {
		// Casts through to the typed compareTo, so a non-MissionLevel argument throws
		// ClassCastException.
		return this.compareTo((MissionLevel)another);
	}

	public int getCompleteStatus() {
		return completeStatus;
	}

	public int getFirstMissionIdInLevel() {
		return firstMissionIdInLevel;
	}

	public int getLevelId() {
		return levelId;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setCompleteStatus(int completeStatus) {
		this.completeStatus = completeStatus;
	}

	public void setFirstMissionIdInLevel(int firstMissionIdInLevel) {
		this.firstMissionIdInLevel = firstMissionIdInLevel;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	@Override
	public String toString() {
		// completeStatus is not printed.
		return "MissionLevel [level=" + levelId + ", levelName=" + levelName + ", firstMissionIdInLevel=" + firstMissionIdInLevel
				+ "]";
	}
}
