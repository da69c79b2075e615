/*
 * Immutable profile: every value arrives through one long positional constructor and only getters
 * follow. The win and lost pairs are raw counts, so any ratio is left to the caller; for example
 * attackwin 3 and attacklost 1 give 3 of 4 attacks won. Strings are stored as given, so mood and
 * vocation may be null or empty if the sender left them out.
 */
package com.quamevo.bean;

/**
 * Another player's profile as member&m=profile answers it; vocation stays the text it was sent as.
 */
public class UserProfile {
	private String username;
	private String vocation;
	private int level;
	private String mood;
	private int value;
	private int attack;
	private int defense;
	private int alltaskp;
	private int allattackp;
	private int alldefensep;
	private int defensep;
	private int attackwin;
	private int attacklost;
	private int defensewin;
	private int defenselost;
	private int collectionwin;
	private int collectionlost;
	private int coinwin;
	private int coinlost;
	private int relation;
	private int viplevel;

	/**
	 * Almost all arguments are ints in a long row, so a swapped pair such as attackwin and
	 * attacklost, or defensewin and defenselost, compiles without warning; check each position
	 * against the field list when calling.
	 */
	public UserProfile(String username, String vocation, int level, String title, String mood, int value, int exp, int coin, int attack, int defense, int alltaskp, int allattackp, int alldefensep, int defensep, int attackwin, int attacklost, int defensewin, int defenselost, int collectionwin, int collectionlost, int coinwin, int coinlost, int relation, int viplevel) {
		this.username = username;
		this.vocation = vocation;
		this.level = level;
		this.mood = mood;
		this.value = value;
		this.attack = attack;
		this.defense = defense;
		this.alltaskp = alltaskp;
		this.allattackp = allattackp;
		this.alldefensep = alldefensep;
		this.defensep = defensep;
		this.attackwin = attackwin;
		this.attacklost = attacklost;
		this.defensewin = defensewin;
		this.defenselost = defenselost;
		this.collectionwin = collectionwin;
		this.collectionlost = collectionlost;
		this.coinwin = coinwin;
		this.coinlost = coinlost;
		this.relation = relation;
		this.viplevel = viplevel;
	}

	public String getUsername() {
		return username;
	}

	public String getVocation() {
		return vocation;
	}

	public int getLevel() {
		return level;
	}

	public String getMood() {
		return mood;
	}

	public int getValue() {
		return value;
	}

	public int getAttack() {
		return attack;
	}

	public int getDefense() {
		return defense;
	}

	public int getAlltaskp() {
		return alltaskp;
	}

	public int getAllattackp() {
		return allattackp;
	}

	public int getAlldefensep() {
		return alldefensep;
	}

	public int getDefensep() {
		return defensep;
	}

	public int getAttackwin() {
		return attackwin;
	}

	public int getAttacklost() {
		return attacklost;
	}

	public int getDefensewin() {
		return defensewin;
	}

	public int getDefenselost() {
		return defenselost;
	}

	public int getCollectionwin() {
		return collectionwin;
	}

	public int getCollectionlost() {
		return collectionlost;
	}

	public int getCoinwin() {
		return coinwin;
	}

	public int getCoinlost() {
		return coinlost;
	}

	public int getRelation() {
		return relation;
	}

	public int getViplevel() {
		return viplevel;
	}
}
