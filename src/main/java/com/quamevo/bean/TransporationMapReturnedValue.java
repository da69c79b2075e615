/*
 * Holds the parsed escort map, filled one field at a time through the setters; until both list
 * setters run, the lists stay null. Sites and cars are inner classes tied to the map instance that
 * creates them.
 */
package com.quamevo.bean;

import java.util.ArrayList;

/**
 * The escort map of transport&m=index: its sites and the cars on it.
 */
public class TransporationMapReturnedValue {
	private int mapId;
	private int times;
	private long timeline;
	private String magic;
	private ArrayList<TransporationMapCar> transporationMapCars;
	private ArrayList<TransporationMapSite> transporationMapSites;

	/**
	 * An inner, not static, class: a site can only be created through an enclosing instance, as in
	 * map.new TransporationMapSite(x, y, name, open, id).
	 */
	public class TransporationMapSite {
		private int x;
		private int y;
		private String name;
		/**
		 * open is kept as the int it was sent as, not turned into a boolean.
		 */
		private int open;
		private int id;

		public TransporationMapSite(int x, int y, String name, int open, int id) {
			this.x = x;
			this.y = y;
			this.name = name;
			this.open = open;
			this.id = id;
		}
	}

	/**
	 * Also inner, so a car is created the same way, through map.new TransporationMapCar(...).
	 */
	public class TransporationMapCar {
		private int x;
		private int y;
		private String name;
		private int type;

		public TransporationMapCar(int x, int y, String name, int type) {
			this.x = x;
			this.y = y;
			this.name = name;
			this.type = type;
		}
	}

	public void setMapId(int mapId) {
		this.mapId = mapId;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setTimeline(long timeline) {
		this.timeline = timeline;
	}

	public void setMagic(String magic) {
		this.magic = magic;
	}

	public void setTransporationMapCars(ArrayList<TransporationMapCar> transporationMapCars) {
		this.transporationMapCars = transporationMapCars;
	}

	public void setTransporationMapSites(ArrayList<TransporationMapSite> transporationMapSites) {
		this.transporationMapSites = transporationMapSites;
	}
}
