/*
 * Holds an id paired with a message in a mutable object. Unlike most of the other beans here, it
 * does not implement Serializable.
 */
package com.quamevo.bean;

public class TransportationBuguaItem {
	private int id;
	private String message;
	public TransportationBuguaItem(int id, String message)
	{
		this.id = id;
		this.message = message;
	}
	public int getId()
	{
		return id;
	}
	public String getMessage()
	{
		return message;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setMessage(String message)
	{
		this.message = message;
	}
}
