/*
 * Item subtype for a sellable product. It holds attack and defence values, a price, a name, a
 * description and a type, plus new, current and endurance stats. Three constructors fill different
 * subsets of these and leave the rest at 0 or null. Instances sort by attack in descending order
 * through the raw Comparable bridge. The name lives in productName, which the overridden getName
 * and setName read and write.
 */
package com.quamevo.bean;

public class Merchandise extends Item  implements Comparable {
	private int attack;
	private int denfence;
	private String productName;
	private String description;
	private int type;
 
	private int newAttack;
	private int newDefense;
	private int endurance;
	private int nowAttack;
	private int nowDefense;
	/**
	 * Read through getGettype; the method named getType returns the separate type field instead.
	 */
	private int getType;
	

	/**
	 * Full form: sets the inherited id, price and number along with every local field, and stores
	 * name in productName.
	 */
	public Merchandise(int id, String name, String description, int price,
			int type, int attack, int denfence, int number, int newAttack,
			int newDefense, int nowAttack, int nowDefense, int endurance,int getType) {
		this.id = id;
		this.productName = name;
		this.description = description;
		this.price = price;
		this.type = type;
		this.attack = attack;
		this.denfence = denfence;
		this.number = number;
		this.newAttack = newAttack;
		this.newDefense = newDefense;
		this.nowAttack = nowAttack;
		this.nowDefense = nowDefense;
		this.endurance = endurance;
		this.getType = getType;
	}

	/**
	 * List form, in which description, type and all the new, current and endurance stats stay at
	 * their defaults.
	 */
	public Merchandise(int attack, int denfence, int price,
			String productName, int number, int id,int getType) {
		this.attack = attack;
		this.denfence = denfence;
		this.price = price;
		this.productName = productName;
		this.number = number;
		this.id = id;
		this.getType = getType;
	}

	/**
	 * The shortest form, which does not assign id, number, type or getType.
	 */
	public Merchandise(int attack, int denfence, int price,
			String productName, String description) {
		this.attack = attack;
		this.denfence = denfence;
		this.price = price;
		this.productName = productName;
		this.description = description;
	}

	/**
	 * Returns -1 when this attack is higher, 1 when it is lower and 0 when equal.
	 */
	public int compareTo(Merchandise another) {
		// The arguments are swapped in Integer.compare to give descending order. For example, this
		// attack 10 against another's 4 returns -1, so the 10 sorts first; ties return 0.
		return Integer.compare(another.getAttack(), this.attack);
	}


	@Override
	public int compareTo(Object o) {
		// Because of the cast, any argument that is not a Merchandise throws ClassCastException.
		return compareTo((Merchandise) o);
	}




	public int getAttack() {
		return attack;
	}

	public int getDenfence() {
		return denfence;
	}

	public String getDescription() {
		return description;
	}

	public int getEndurance() {
		return endurance;
	}

	public int getGettype() {
		return getType;
	}

	@Override
	public String getName() {
		return productName;
	}

	public int getNewattack() {
		return newAttack;
	}

	public int getNewdefense() {
		return newDefense;
	}

	public int getNowattack() {
		return nowAttack;
	}

	public int getNowdefense() {
		return nowDefense;
	}

	public int getType() {
		return type;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setDenfence(int denfence) {
		this.denfence = denfence;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndurance(int endurance) {
		this.endurance = endurance;
	}

	public void setGettype(int getType) {
		this.getType = getType;
	}

	@Override
	public void setName(String name) {
		this.productName = name;
	}

	public void setNewattack(int newAttack) {
		this.newAttack = newAttack;
	}

	public void setNewdefense(int newDefense) {
		this.newDefense = newDefense;
	}

	public void setNowattack(int nowAttack) {
		this.nowAttack = nowAttack;
	}

	public void setNowdefense(int nowDefense) {
		this.nowDefense = nowDefense;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// The text leaves out getType, nowAttack and nowDefense.
		return "Merchandise [id=" + id + ", name=" + productName + ", description="
				+ description + ", price=" + price + ", type=" + type
				+ ", attack=" + attack + ", denfence=" + denfence
				+ ", number=" + number + ", newattack=" + newAttack
				+ ", newdefense=" + newDefense + ", endurance=" + endurance
				+ "]";
	}

}
