/*
 * Carries a status code, an id, a message and an item count as one Serializable object. Each field
 * is set by the constructor and can be changed through a plain setter.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationBuguaReturnedValue  implements Serializable{
	private int status;
	private int id;
	private String message;
	private int itemNumber;
	/**
	 * The arguments run status, id, message, itemNumber. Three of them are ints, so swapping any
	 * two of those still compiles.
	 */
	public TransportationBuguaReturnedValue(int status, int id, String message, int itemNumber)
	{
		this.status = status;
		this.id = id;
		this.message = message;
		this.itemNumber = itemNumber;
	}
	public int getId()
	{
		return id;
	}
	public int getItemNumber()
	{
		return itemNumber;
	}
	public String getMessage()
	{
		return message;
	}
	public int getStatus()
	{
		return status;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setItemNumber(int itemNumber)
	{
		this.itemNumber = itemNumber;
	}
	public void setMessage(String message)
	{
		this.message = message;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	
}
