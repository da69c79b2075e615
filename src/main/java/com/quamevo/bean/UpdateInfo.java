/*
 * Holds an int status together with version, description and url strings, all four set in one
 * constructor call. The version is kept as text, so any ordering of versions has to be done by the
 * caller.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable{

	private int status;
	private String version ;
	private String description ;
	private String url ;
	public UpdateInfo(int status, String version, String description, String url) {
		super();
		this.status = status;
		this.version = version;
		this.description = description;
		this.url = url;
	}
	public String getDescription() {
		return description;
	}
	public int getStatus() {
		return status;
	}
	public String getUrl() {
		return url;
	}
	public String getVersion() {
		return version;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
