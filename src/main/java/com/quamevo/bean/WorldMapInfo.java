/*
 * Holds a world map id and name, and orders maps by id ascending, the reverse of
 * Treasureroom_item's order.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class WorldMapInfo implements Serializable,Comparable{
	
	private int worldMapId;
	private String worldMapName;
	public WorldMapInfo(int worldMapId, String worldMapName) {
		super();
		this.worldMapId = worldMapId;
		this.worldMapName = worldMapName;
	}
	@Override
	public int compareTo(Object another) {
		return this.compareTo((WorldMapInfo)another);
	}
	
	/**
	 * Ids 2 and 5 give -1, so a sort puts map 2 first, and equal ids compare as 0. The raw
	 * compareTo above casts to WorldMapInfo before calling this, so other types throw
	 * ClassCastException.
	 */
	public int compareTo(WorldMapInfo another) {
		if(this.worldMapId > another.getWorldMapId()){
			return 1;
		}
		else if(this.worldMapId < another.getWorldMapId()){
			return -1;
		}
		else{
			return 0;
		}
	}
	public int getWorldMapId() {
		return worldMapId;
	}
	public String getWorldMapName() {
		return worldMapName;
	}
	public void setWorldMapId(int worldMapId) {
		this.worldMapId = worldMapId;
	}
	public void setWorldMapName(String worldMapName) {
		this.worldMapName = worldMapName;
	}
	
}
