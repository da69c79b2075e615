/*
 * Holds one list entry's id, type, level and user name, plus its coin and collection values, as a
 * Serializable bean. Coin and collection are held as strings rather than numbers, so any
 * formatting is up to whoever builds the item.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TransportationRobListItem implements Serializable{
	private int id;
	private int type;
	private int level;
	private String userName;
	/**
	 * This is kept as a String, although TransportationCollectReturnedValue holds coin as an int,
	 * so arithmetic on it needs parsing first.
	 */
	private String coin;
	private String collection;
	public TransportationRobListItem(int id, int type, int level, String userName, String coin, String collection)
	{
		this.id = id;
		this.type = type;
		this.level = level;
		this.userName = userName;
		this.coin = coin;
		this.collection = collection;
	}
	public String getCoin()
	{
		return coin;
	}
	public String getCollection()
	{
		return collection;
	}
	public int getId()
	{
		return id;
	}
	public int getLevel()
	{
		return level;
	}
	public int getType()
	{
		return type;
	}
	public String getUserName()
	{
		return userName;
	}
	public void setCoin(String coin)
	{
		this.coin = coin;
	}
	public void setCollection(String collection)
	{
		this.collection = collection;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setLevel(int level)
	{
		this.level = level;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	public void setUserName(String userName)
	{
		this.userName = userName;
	}
}
