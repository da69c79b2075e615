/*
 * Holds one message, built by one of three constructors for three needs. The first fills a list
 * entry: id, type, title, time, sender name and read flag. The second fills the content of a new
 * message: recipient, text, item, coin, value and three Player references, without an id. The
 * third records read state. Fields a constructor does not take stay 0, false or null. Notices sort
 * with the highest id first.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class Notice implements Serializable, Comparable {

	private int id;// 消息ID号
	private int type;// 消息类型
	private String title;// 标题
	/**
	 * Recipient id kept as a String; only the second constructor and setTouid fill it.
	 */
	private String touid;
	private String message;// 消息本文
	private int itemId;// 道具ID
	private String itemName;// 道具名称
	private int coin;// 银币数量
	private int value;
	private String time;// 消息创建时间
	private String fromName;// 送信者名称
	/**
	 * The three Player fields hold the references passed in, and only the second constructor and
	 * the setters fill them.
	 */
	private Player fromPlayer;// 送信者信息
	private Player pkPlayer;// PK对手信息
	private Player helpPlayer;// 求助者信息
	private boolean read;// 是否已阅读
	private String readDateTime;// 阅读日期时间

	/**
	 * read arrives as a Boolean and is unboxed into the boolean field, so passing null throws
	 * NullPointerException.
	 */
	public Notice(int id, int type, String title, String time, String fromName, Boolean read) {
		super();
		this.id = id;
		this.type = type;
		this.title = title;
		this.time = time;
		this.fromName = fromName;
		this.read = read;
	}

	/**
	 * id stays 0, fromName null and read false; setId gives the notice an id once one exists.
	 */
	public Notice(int type, String title, String touid, String message,
			int itemId, String itemName, int coin, int value, String time,
			Player fromPlayer, Player pkPlayer, Player helpPlayer) {
		super();
		this.type = type;
		this.title = title;
		this.touid = touid;
		this.message = message;
		this.itemId = itemId;
		this.itemName = itemName;
		this.coin = coin;
		this.value = value;
		this.time = time;
		this.fromPlayer = fromPlayer;
		this.pkPlayer = pkPlayer;
		this.helpPlayer = helpPlayer;
	}

	/**
	 * Carries only id, read flag and read time; title, type and sender stay unset.
	 */
	public Notice(int id, boolean read, String readDateTime) {
		super();
		this.id = id;
		this.read = read;
		this.readDateTime = readDateTime;
	}

	public int compareTo(Notice o) {
		// Reverse order by id: id 9 against 4 gives -1, so 9 comes first. Equal ids give 1, never
		// 0.
		return this.id > o.getId() ? -1 : 1;
	}

	@Override
	public int compareTo(Object another) {
		// Casts to Notice, so any other type throws ClassCastException.
		return this.compareTo((Notice)another);
	}

	public int getCoin() {
		return coin;
	}

	public Player getFromPlayer() {
		return fromPlayer;
	}

	public String getFromname() {
		return fromName;
	}

	public Player getHelpPlayer() {
		return helpPlayer;
	}

	public int getId() {
		return id;
	}

	public String getItemName() {
		return itemName;
	}

	public int getItemid() {
		return itemId;
	}

	public String getMessage() {
		return message;
	}

	public Player getPkPlayer() {
		return pkPlayer;
	}

	public String getReadDateTime() {
		return readDateTime;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getTouid() {
		return touid;
	}

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public boolean isRead() {
		return read;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setFromPlayer(Player fromPlayer) {
		this.fromPlayer = fromPlayer;
	}

	public void setFromname(String fromName) {
		this.fromName = fromName;
	}

	public void setHelpPlayer(Player helpPlayer) {
		this.helpPlayer = helpPlayer;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemid(int itemId) {
		this.itemId = itemId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPkPlayer(Player pkPlayer) {
		this.pkPlayer = pkPlayer;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setReadDateTime(String readDateTime) {
		this.readDateTime = readDateTime;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTouid(String touid) {
		this.touid = touid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Prints only id, read flag and read time, matching the fields of the third constructor.
		return "Notice [id=" + id + ", isRead=" + read + ", readDateTime=" + readDateTime + "]";
	}
}
