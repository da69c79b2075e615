/*
 * Serializable bundle of two raw lists, for world maps and mission levels, plus the id of the
 * current map.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MapListInfo implements Serializable {
	private ArrayList worldMapList;
	private int currentMapId;
	private ArrayList missionLevelList;

	/**
	 * The argument order puts missionLevelList before currentMapId, unlike the field order. Both
	 * lists are kept by reference, not copied.
	 */
	public MapListInfo(ArrayList worldMapList, ArrayList missionLevelList,
			int currentMapId) {
		this.worldMapList = worldMapList;
		this.missionLevelList = missionLevelList;
		this.currentMapId = currentMapId;
	}

	/**
	 * Returns the id exactly as stored; nothing checks that it appears in worldMapList.
	 */
	public int getCurrentMapId() {
		return this.currentMapId;
	}

	public ArrayList getMissionLevelList() {
		return this.missionLevelList;
	}

	public ArrayList getWorldMapList() {
		return this.worldMapList;
	}

	public void setCurrentMapId(final int currentMapId) {
		this.currentMapId = currentMapId;
	}

	public void setMissionLevelList(final ArrayList missionLevelList) {
		this.missionLevelList = missionLevelList;
	}

	public void setWorldMapList(final ArrayList worldMapList) {
		this.worldMapList = worldMapList;
	}
}
