/*
 * Bundles a status, a coin amount, two raw lists, a Reward, a skill string and two level numbers
 * into one Serializable object. Each field is set by the eight-argument constructor and exposed
 * through matching getters and setters, with no checks or derived values.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TransportationCollectReturnedValue  implements Serializable{
	private int status;
	private int coin;
	/**
	 * This is a raw list with no element type, so the compiler cannot check what is stored, and
	 * readers must cast each element they take out.
	 */
	private ArrayList transporationLoadCollections;
	private Reward reward;
	private ArrayList collectionObjects;
	private String skill;
	private int level;
	private int levelup;
	/**
	 * Both lists are stored by reference, not copied, so later changes to the caller's lists show
	 * through the getters. Serializing this object also writes every list element and the Reward,
	 * so each of them must itself be Serializable when non-null.
	 */
	public TransportationCollectReturnedValue(int status, int coin, ArrayList transporationLoadCollections, Reward reward, ArrayList collectionObjects, String skill, int level, int levelup)
	{
		this.status = status;
		this.coin =  coin;
		this.transporationLoadCollections = transporationLoadCollections;
		this.reward = reward;
		this.collectionObjects = collectionObjects;
		this.skill = skill;
		this.level = level;
		this.levelup = levelup;
	}
	public int getCoin()
	{
		return coin;
	}
	public ArrayList getCollectionObjects()
	{
		return collectionObjects;
	}
	public int getLevel()
	{
		return level;
	}
	public int getLevelup()
	{
		return levelup;
	}
	public Reward getReward()
	{
		return reward;
	}
	public String getSkill()
	{
		return skill;
	}
	public int getStatus()
	{
		return status;
	}
	public ArrayList getTransporationLoadCollections()
	{
		return transporationLoadCollections;
	}
	public void setCoin(int coin)
	{
		this.coin = coin;
	}
	public void setCollectionObjects(ArrayList collectionObjects)
	{
		this.collectionObjects = collectionObjects;
	}
	public void setLevel(int level)
	{
		this.level = level;
	}
	public void setLevelup(int levelup)
	{
		this.levelup = levelup;
	}
	public void setReward(Reward reward)
	{
		this.reward = reward;
	}
	public void setSkill(String skill)
	{
		this.skill = skill;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setTransporationLoadCollections(ArrayList transporationLoadCollections)
	{
		this.transporationLoadCollections = transporationLoadCollections;
	}
}
