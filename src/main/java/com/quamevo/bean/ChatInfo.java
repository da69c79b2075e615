package com.quamevo.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
	private String uid;
	private String toUid;
	private String name;
	private String toName;
	private int type;
	private String message;
	private String date;
	/**
	 * Parameters alternate between ids and names (uid, toUid, name, toName), so a swapped sender
	 * and recipient still compiles.
	 */
	public ChatInfo(String uid, String toUid, String name, String toName,
			int type, String message, String date) {
		this.uid = uid;
		this.toUid = toUid;
		this.name = name;
		this.toName = toName;
		this.type = type;
		this.message = message;
		this.date = date;
	}
	public String getDate() {
		return date;
	}
	public String getMessage() {
		return message;
	}
	public String getName() {
		return name;
	}
	public String getToName() {
		return toName;
	}
	public String getToUid() {
		return toUid;
	}
	public int getType() {
		return type;
	}
	public String getUid() {
		return uid;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setToName(String toName) {
		this.toName = toName;
	}
	public void setToUid(String toUid) {
		this.toUid = toUid;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	/**
	 * Includes the full message text, so logging this writes the message contents out as well.
	 */
	@Override
	public String toString() {
		return "ChatInfo [uid=" + uid + ", toUid=" + toUid + ", name=" + name
				+ ", toName=" + toName + ", type=" + type + ", message="
				+ message + ", date=" + date + "]";
	}
}
