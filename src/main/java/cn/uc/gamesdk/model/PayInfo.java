/*
 * Serializable value holder for one payment's subject, amount, order id and count, read and
 * written through plain accessors with no validation, so null strings and zero or negative numbers
 * are stored as given.
 */
package cn.uc.gamesdk.model;

import java.io.Serializable;

public final class PayInfo implements Serializable {
	private String subject;
	private float amount;
	private String orderId;
	private int count;

	public int getCount() {
		return this.count;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return this.subject;
	}

	public float getAmount() {
		return this.amount;
	}
}
