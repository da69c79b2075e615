/*
 * Bundles three "has new" flags (personal, notice, arena) with one announcement's status code,
 * image name, title and message. Everything is set through the single constructor, and setters can
 * change it later. No equals or hashCode is defined, so comparison is by identity.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class NoticeAccouncement implements Serializable {
	private boolean personalNew;
	private boolean noticeNew;
	private boolean arenaNew;
	/**
	 * The codes for status are not defined here; the class stores whatever int it is given.
	 */
	private int status;
	private String imgName;
	private String title;
	private String message;

	/**
	 * The three booleans come first, in the order personal, notice, arena. Nothing but position
	 * tells them apart, so a swap compiles unnoticed.
	 */
	public NoticeAccouncement(boolean personalNew, boolean noticeNew,
			boolean arenaNew, int status, String imgName, String title,
			String message) {
		super();
		this.personalNew = personalNew;
		this.noticeNew = noticeNew;
		this.arenaNew = arenaNew;
		this.status = status;
		this.imgName = imgName;
		this.title = title;
		this.message = message;
	}

	public String getImgName() {
		return imgName;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public boolean isArenaNew() {
		return arenaNew;
	}

	public boolean isNoticeNew() {
		return noticeNew;
	}

	public boolean isPersonalNew() {
		return personalNew;
	}

	public void setArenaNew(boolean arenaNew) {
		this.arenaNew = arenaNew;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNoticeNew(boolean noticeNew) {
		this.noticeNew = noticeNew;
	}

	public void setPersonalNew(boolean personalNew) {
		this.personalNew = personalNew;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
