/*
 * Serializable purchasable product (id, subject, description, money, type and extra subject text)
 * whose natural order is ascending id.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * MODEL -> 商品
 * ================================================
 */
public class AlipayProduct implements Serializable, Comparable {
	public AlipayProduct(int id, String subject, String description,
			int money, int type, String subject_ext) {
		super();
		this.id = id;
		this.subject = subject;
		this.description = description;
		this.money = money;
		this.type = type;
		this.subject_ext = subject_ext;
	}

	public int compareTo(AlipayProduct product) {
		// Uses explicit comparisons rather than subtraction, so extreme ids cannot overflow. For
		// example, ids 3 and 7 give -1, 7 and 3 give 1, and equal ids give 0.
		return id > product.getId() ? 1 : (id < product.getId() ? -1 : 0);
	}

	/**
	 * Raw Comparable bridge used by sorts; a non-AlipayProduct argument throws ClassCastException.
	 */
	@Override
	public int compareTo(Object o) {
		return compareTo((AlipayProduct) o);
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public int getMoney() {
		return money;
	}

	public String getSubject() {
		return subject;
	}

	public String getSubject_ext() {
		return subject_ext;
	}

	public int getType() {
		return type;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSubject_ext(String subject_ext) {
		this.subject_ext = subject_ext;
	}

	public void setType(int type) {
		this.type = type;
	}

	private int id;
	private String subject;
	private String description;
	private int money;
	private int type;
	private String subject_ext;
}
