/*
 * Holds one boss's id, name and consume amount as a Serializable bean. The values are set by the
 * constructor and can be changed through setters.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TreasureHuntBoss implements Serializable{
	private int id;
	private String name;
	/**
	 * Nothing checks this value, so a negative amount is stored as given.
	 */
	private int consume;
	public TreasureHuntBoss(int id, String name, int consume)
	{
		this.id = id;
		this.name = name;
		this.consume = consume;
	}
	public int getConsume()
	{
		return consume;
	}
	public int getId()
	{
		return id;
	}
	public String getName()
	{
		return name;
	}
	public void setConsume(int consume)
	{
		this.consume = consume;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	
}
