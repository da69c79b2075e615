/*
 * Returns a times count, a skill string and a raw list of cars together in one Serializable
 * object. It carries no status field.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransportationStatusReturnedValue implements Serializable{
	private int times;
	private String skill;
	private ArrayList transportationStatusCars;
	/**
	 * The list is stored by reference, not copied, so sorting or editing it afterwards changes
	 * what getTransportationStatusCars returns.
	 */
	public TransportationStatusReturnedValue( int times, String skill, ArrayList transportationStatusCars)
	{
		this.times = times;
		this.skill = skill;
		this.transportationStatusCars = transportationStatusCars;
	}
	public String getSkill()
	{
		return skill;
	}
	public int getTimes()
	{
		return times;
	}
	public ArrayList getTransportationStatusCars()
	{
		return transportationStatusCars;
	}
	public void setSkill(String skill)
	{
		this.skill = skill;
	}
	public void setTimes(int times)
	{
		this.times = times;
	}
	public void setTransportationStatusCars(ArrayList transportationStatusCars)
	{
		this.transportationStatusCars = transportationStatusCars;
	}
}
