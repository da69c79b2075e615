/*
 * Bundles value, star and two trap counts, a TreasureSeries, a Reward, a Treasure named
 * desTreasure, a raw list, num, own, sequence and a date string into one Serializable object.
 * Every field comes from the twelve-argument constructor and has a plain getter and setter.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TreasureDetailInfo implements Serializable{
	private int value;
	private int star;
	private int ownTrap;
	private int trap;
	private TreasureSeries treasureSeries;
	private Reward reward;
	private Treasure desTreasure;
	/**
	 * This raw list is serialized along with this object, so every element must be Serializable.
	 */
	private ArrayList treasures;
	private int num;
	private int sequence;
	private int own;
	/**
	 * Held as a String, so no date parsing or checking happens here.
	 */
	private String date;
	/**
	 * After desTreasure the parameters run num, own, sequence, date, treasures, which differs from
	 * the field order, where sequence comes before own and treasures before num. Own and sequence
	 * are both int, so mixing them up still compiles.
	 */
	public TreasureDetailInfo(int value,int star,int ownTrap,int trap,TreasureSeries treasureSeries,Reward reward,Treasure desTreasure,
			int num, int own, int sequence, String date, ArrayList treasures){
		this.value=value;
		this.star=star;
		this.ownTrap=ownTrap;
		this.trap=trap;
		this.treasureSeries=treasureSeries;
		this.reward=reward;
		this.desTreasure=desTreasure;
		this.num=num;
		this.sequence=sequence;
		this.own=own;
		this.date = date;
		this.treasures = treasures;
	}
	public String getDate() {
		return date;
	}
	public Treasure getDesTreasure() {
		return desTreasure;
	}
	
	public int getNum() {
		return num;
	}
	public int getOwn() {
		return own;
	}
	public int getOwnTrap() {
		return ownTrap;
	}
	public Reward getReward() {
		return reward;
	}

	public int getSequence() {
		return sequence;
	}
	public int getStar() {
		return star;
	}
	public int getTrap() {
		return trap;
	}
	public TreasureSeries getTreasureSeries() {
		return treasureSeries;
	}
	public int getValue() {
		return value;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setDesTreasure(Treasure desTreasure) {
		this.desTreasure = desTreasure;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setOwn(int own) {
		this.own = own;
	}
	public void setOwnTrap(int ownTrap) {
		this.ownTrap = ownTrap;
	}
	
	public void setReward(Reward reward) {
		this.reward = reward;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public void setTrap(int trap) {
		this.trap = trap;
	}
	public void setTreasureSeries(TreasureSeries treasureSeries) {
		this.treasureSeries = treasureSeries;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public ArrayList getTreasures() {
		return treasures;
	}
	public void setTreasures(ArrayList treasures) {
		this.treasures = treasures;
	}
	
	
}
