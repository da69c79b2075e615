/*
 * Returns a status, an item count and three separate fragment counts in one mutable object that is
 * not Serializable.
 */
package com.quamevo.bean;

public class TreasureHuntExchangeReturnedValue {
	private int status;
	private int itemnum;
	/**
	 * The three fragment counts live in separate fields rather than an array, so each has its own
	 * getter and setter.
	 */
	private int fragment1;
	private int fragment2;
	private int fragment3;
	/**
	 * All five arguments are int, in the order status, itemnum, fragment1, fragment2, fragment3,
	 * so the compiler cannot catch a misordered call.
	 */
	public TreasureHuntExchangeReturnedValue(int status, int itemnum, int fragment1, int fragment2, int fragment3)
	{
		this.status = status;
		this.itemnum = itemnum;
		this.fragment1 = fragment1;
		this.fragment2 = fragment2;
		this.fragment3 = fragment3;
	}
	public int getFragment1()
	{
		return fragment1;
	}
	public int getFragment2()
	{
		return fragment2;
	}
	public int getFragment3()
	{
		return fragment3;
	}
	public int getItemnum()
	{
		return itemnum;
	}
	public int getStatus()
	{
		return status;
	}
	public void setFragment1(int fragment1)
	{
		this.fragment1 = fragment1;
	}
	public void setFragment2(int fragment2)
	{
		this.fragment2 = fragment2;
	}
	public void setFragment3(int fragment3)
	{
		this.fragment3 = fragment3;
	}
	public void setItemnum(int itemnum)
	{
		this.itemnum = itemnum;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	
}
