/*
 * Holds one car entry's id, status, type, time and value, and orders entries by ascending id
 * through Comparable.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationStatusCar implements Serializable,Comparable{
	private int id;
	private int status;
	private int type;
	private String time;
	private String value;
	public TransportationStatusCar(int id, int status, int type, String time, String value)
	{
		this.id = id;
		this.status = status;
		this.type = type;
		this.time = time;
		this.value = value;
	}
	/**
	 * Returns 1, -1 or 0 by comparing ids with > and <, so ids 3 and 7 give -1. Only the id
	 * counts, and a null argument throws NullPointerException.
	 */
	public int compareTo(TransportationStatusCar t) {
		if (id > t.getId()) return 1;
		else if (id < t.getId())
			return -1;
		else
			return 0;
	}
	/**
	 * Bridges the raw Comparable interface. Any argument that is not a TransportationStatusCar
	 * throws ClassCastException.
	 */
	public int compareTo(Object o) {
		return compareTo((TransportationStatusCar)o);
	}
	public int getId()
	{
		return id;
	}
	public int getStatus()
	{
		return status;
	}
	public String getTime()
	{
		return time;
	}
	public int getType()
	{
		return type;
	}
	public String getValue()
	{
		return value;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setTime(String time)
	{
		this.time = time;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	public void setValue(String value)
	{
		this.value = value;
	}	
}
