/*
 * Gathers three fragment counts, a site, a long dateline, a raw list of bosses, one
 * TreasureHuntActivityInfo and a money amount into one mutable object. It is not Serializable.
 * Activity details are reached through the nested TreasureHuntActivityInfo reference rather than
 * copied into fields here.
 */
package com.quamevo.bean;

import java.util.ArrayList;

public class TreasureHuntInfo {
	private int fragment1;
	private int fragment2;
	private int fragment3;
	private int site;
	/**
	 * This is a long, unlike the int fields, so values beyond the int range fit. This class does
	 * not interpret it.
	 */
	private long dateline;
	/**
	 * This raw list is stored and returned by reference, so edits made through the getter change
	 * this object's list.
	 */
	private ArrayList treasureHuntBosses;
	private TreasureHuntActivityInfo treasureHuntActivityInfo;
	private int money;
	/**
	 * The first four of the eight arguments are ints in the order fragment1, fragment2, fragment3,
	 * site, so a misplaced site compiles silently. The list and the activity object are kept by
	 * reference.
	 */
	public TreasureHuntInfo(int fragment1, int fragment2, int fragment3, int site, long dateline, ArrayList treasureHuntBosses, TreasureHuntActivityInfo treasureHuntActivityInfo, int money)
	{
		this.fragment1 = fragment1;
		this.fragment2 = fragment2;
		this.fragment3 = fragment3;
		this.site = site;
		this.dateline = dateline;
		this.treasureHuntBosses = treasureHuntBosses;
		this.treasureHuntActivityInfo = treasureHuntActivityInfo;
		this.money = money;
	}
	public long getDateline()
	{
		return dateline;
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
	public int getMoney()
	{
		return money;
	}
	public int getSite()
	{
		return site;
	}
	public TreasureHuntActivityInfo getTreasureHuntActivityInfo()
	{
		return treasureHuntActivityInfo;
	}
	public ArrayList getTreasureHuntBosses()
	{
		return treasureHuntBosses;
	}
	public void setDateline(long dateline)
	{
		this.dateline = dateline;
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
	public void setMoney(int money)
	{
		this.money = money;
	}
	public void setSite(int site)
	{
		this.site = site;
	}
	public void setTreasureHuntActivityInfo(TreasureHuntActivityInfo treasureHuntActivityInfo)
	{
		this.treasureHuntActivityInfo = treasureHuntActivityInfo;
	}
	public void setTreasureHuntBosses(ArrayList treasureHuntBosses)
	{
		this.treasureHuntBosses = treasureHuntBosses;
	}
	
}
