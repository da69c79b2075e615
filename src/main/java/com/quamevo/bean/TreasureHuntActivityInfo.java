/*
 * Describes an activity with a status, id, name, description, consume amount and readlog value.
 * Unlike TreasureHuntBoss, it does not implement Serializable.
 */
package com.quamevo.bean;

public class TreasureHuntActivityInfo {
	private int status;
	private int id;
	private String name;
	private String description;
	private int consume;
	private int readlog;
	/**
	 * The six arguments run status, id, name, description, consume, readlog. The ints status and
	 * id come first and can be swapped without any compile error.
	 */
	public TreasureHuntActivityInfo(int status, int id, String name, String description, int consume, int readlog)
	{
		this.status = status;
		this.id = id;
		this.name = name;
		this.description = description;
		this.consume = consume;
		this.readlog = readlog;
	}
	public int getConsume()
	{
		return consume;
	}
	public String getDescription()
	{
		return description;
	}
	public int getId()
	{
		return id;
	}
	public String getName()
	{
		return name;
	}
	public int getReadlog()
	{
		return readlog;
	}
	public int getStatus()
	{
		return status;
	}
	public void setConsume(int consume)
	{
		this.consume = consume;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void setReadlog(int readlog)
	{
		this.readlog = readlog;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	
}
