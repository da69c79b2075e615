/*
 * Pairs a series id and name with an optional Treasure and Reward. The constructor sets only the
 * id and name, so treasure and reward stay null until their setters run.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TreasureSeries implements Serializable{
	private int id;
	private String seriesName;
	private Treasure treasure;
	private Reward reward;
	public TreasureSeries(int id, String seriesName) {
		super();
		this.id = id;
		this.seriesName = seriesName;
	}
	public int getId() {
		return id;
	}
	public Reward getReward() {
		return reward;
	}
	/**
	 * The name is read and written through getSriesName and setSriesName, so callers must use that
	 * spelling.
	 */
	public String getSriesName() {
		return seriesName;
	}
	public Treasure getTreasure() {
		return treasure;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setReward(Reward reward) {
		this.reward = reward;
	}
	public void setSriesName(String seriesName) {
		this.seriesName = seriesName;
	}
	public void setTreasure(Treasure treasure) {
		this.treasure = treasure;
	}
}
