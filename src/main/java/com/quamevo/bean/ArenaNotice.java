/*
 * Serializable arena notice made of a message and an integer order.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * MODEL -> 擂台公告，按 order 从大到小排序
 * ================================================
 */
public class ArenaNotice implements Serializable, Comparable {
	public ArenaNotice(String message, int order) {
		super();
		this.message = message;
		this.order = order;
	}

	public int compareTo(ArenaNotice arenaNotice) {
		// The comparison is reversed to give descending order. With this order 5 and the other's 3
		// it returns -1, so 5 sorts first; equal orders return 0.
		return arenaNotice.getOrder() < order ? -1
				: (arenaNotice.getOrder() > order ? 1 : 0);
	}

	/**
	 * Raw bridge used by sorts; the cast means a non-ArenaNotice argument throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object o) {
		return compareTo((ArenaNotice) o);
	}

	public String getMessage() {
		return message;
	}

	public int getOrder() {
		return order;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	private String message;
	private int order;
}
