/*
 * Returns a powerup number, a raw list of items and a times count together in one Serializable
 * object.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransportationRobListReturnedValue implements Serializable{
	private int powerup;
	private ArrayList transportationRobListItems;
	private int times;
	/**
	 * The constructor takes powerup, list and times in that order and keeps the list itself, not a
	 * copy. Every element of the list must be Serializable for this object to serialize.
	 */
	public TransportationRobListReturnedValue( int powerup, ArrayList transportationRobListItems, int times)
	{
		this.powerup = powerup;
		this.transportationRobListItems = transportationRobListItems;
		this.times = times;
	}
	public int getPowerup()
	{
		return powerup;
	}
	public int getTimes()
	{
		return times;
	}
	public ArrayList getTransportationRobListItems()
	{
		return transportationRobListItems;
	}
	public void setPowerup(int powerup)
	{
		this.powerup = powerup;
	}
	public void setTimes(int times)
	{
		this.times = times;
	}
	public void setTransportationRobListItems(ArrayList transportationRobListItems)
	{
		this.transportationRobListItems = transportationRobListItems;
	}
}
