/*
 * Describes one exchange entry with an id, name, attack, defense, number, fragment type and
 * fragment count. It makes lists of entries sortable with the highest attack first.
 */
package com.quamevo.bean;

public class TreasureHuntExchangeListItem implements Comparable{
	private int id;
	private String name;
	private int attack;
	private int defense;
	private int number;
	private int fragmenttype;
	private int fragmentnum;
	/**
	 * The arguments are id and name, then five ints in the order attack, defense, number,
	 * fragmenttype, fragmentnum. The compiler cannot check the order of those five.
	 */
	public TreasureHuntExchangeListItem(int id, String name, int attack, int defense, int number, int fragmenttype, int fragmentnum)
	{
		this.id = id;
		this.name = name;
		this.attack = attack;
		this.defense = defense;
		this.number = number;
		this.fragmenttype = fragmenttype;
		this.fragmentnum = fragmentnum;
	}
	
	/**
	 * Returns -1 when this item's attack is higher, 1 when it is lower and 0 when equal;
	 * defense is never consulted.
	 */
	public int compareTo(TreasureHuntExchangeListItem t) 
	{
		// Uses comparisons rather than subtracting the two attacks, so very large or negative
		// values cannot overflow the result.
		return ((this.attack>t.getAttack()) ? -1 : ((this.attack<t.getAttack()) ? 1 : 0));
	}
	/**
	 * Raw Comparable sorting calls this overload. For attacks 5, 9 and 7, a sort yields 9, 7, 5,
	 * and a stable sort such as Collections.sort keeps equal-attack entries in their existing
	 * order. An argument of another type throws ClassCastException.
	 */
	public int compareTo(Object o) 
	{
		return compareTo((TreasureHuntExchangeListItem)o);
	}
	
	public int getAttack()
	{
		return attack;
	}
	public int getDefense()
	{
		return defense;
	}
	public int getFragmentnum()
	{
		return fragmentnum;
	}
	public int getFragmenttype()
	{
		return fragmenttype;
	}
	public int getId()
	{
		return id;
	}
	public String getName()
	{
		return name;
	}
	public int getNumber()
	{
		return number;
	}
	public void setAttack(int attack)
	{
		this.attack = attack;
	}
	public void setDefense(int defense)
	{
		this.defense = defense;
	}
	public void setFragmentnum(int fragmentnum)
	{
		this.fragmentnum = fragmentnum;
	}
	public void setFragmenttype(int fragmenttype)
	{
		this.fragmenttype = fragmenttype;
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void setNumber(int number)
	{
		this.number = number;
	}
	
}
