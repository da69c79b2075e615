/*
 * Serializable game announcement with a status code, title, message body and image name, all set
 * by one four-argument constructor and changeable through setters.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * MODEL -> 游戏公告
 * ================================================
 */
public class AnnouncementInfo implements Serializable {
	public AnnouncementInfo(int status, String title, String message,
			String imgName) {
		super();
		this.status = status;
		this.title = title;
		this.message = message;
		// imgName is kept only as a name string; nothing here loads or checks the image.
		this.imgName = imgName;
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

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private int status;
	private String title;
	private String message;
	private String imgName;
}
