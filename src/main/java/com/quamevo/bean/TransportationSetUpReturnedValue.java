/*
 * Carries a status code plus time and magic values, both held as strings exactly as given.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationSetUpReturnedValue implements Serializable{
	private int status;
	/**
	 * Time is stored as text, so this class does no parsing or checking of its format.
	 */
	private String time;
	private String magic;
	public TransportationSetUpReturnedValue(int status, String time, String magic)
	{
		this.status = status;
		this.time = time;
		this.magic = magic;
	}
	public String getMagic()
	{
		return magic;
	}
	public int getStatus()
	{
		return status;
	}
	public String getTime()
	{
		return time;
	}
	public void setMagic(String magic)
	{
		this.magic = magic;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setTime(String time)
	{
		this.time = time;
	}
}
