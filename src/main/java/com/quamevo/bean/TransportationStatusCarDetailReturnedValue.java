/*
 * Gathers a status, a time string, a coin amount, a collection string, a site string, a site id
 * and a raw list of items into one Serializable object.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransportationStatusCarDetailReturnedValue implements Serializable{
	private int status;
	private String time;
	private int coin;
	private String collection;
	private String site;
	/**
	 * This raw list has no checked element type. It is serialized along with this object, so every
	 * element must be Serializable.
	 */
	private ArrayList transporationLoadCarItems;
	private int siteid;
	
	/**
	 * The seven arguments run status, time, coin, collection, site, list, siteid. The int
	 * arguments status, coin and siteid can be swapped without a compile error. The list is kept
	 * by reference, not copied.
	 */
	public TransportationStatusCarDetailReturnedValue(int status, String time, int coin, String collection, String site, ArrayList transporationLoadCarItems, int siteid)
	{
		this.status = status;
		this.time = time;
		this.coin = coin;
		this.collection = collection;
		this.site = site;
		this.transporationLoadCarItems = transporationLoadCarItems;
		this.siteid = siteid;
	}
	
	public int getCoin()
	{
		return coin;
	}
	public String getCollection()
	{
		return collection;
	}
	public String getSite()
	{
		return site;
	}
	public int getSiteid()
	{
		return siteid;
	}
	public int getStatus()
	{
		return status;
	}
	public String getTime()
	{
		return time;
	}
	public ArrayList getTransporationLoadCarItems()
	{
		return transporationLoadCarItems;
	}
	public void setCoin(int coin)
	{
		this.coin = coin;
	}
	public void setCollection(String collection)
	{
		this.collection = collection;
	}
	public void setSite(String site)
	{
		this.site = site;
	}
	public void setSiteid(int siteid)
	{
		this.siteid = siteid;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setTime(String time)
	{
		this.time = time;
	}
	public void setTransporationLoadCarItems(ArrayList transporationLoadCarItems)
	{
		this.transporationLoadCarItems = transporationLoadCarItems;
	}
}
