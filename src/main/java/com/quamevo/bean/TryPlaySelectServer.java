/*
 * Holds a status code and a server id string, sid. Both are set by the constructor and can be
 * changed through setters.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class TryPlaySelectServer implements Serializable{
	
	private int status;
	private String sid;
	public TryPlaySelectServer(int status, String sid) {
		super();
		this.status = status;
		this.sid = sid;
	}
	public String getSid() {
		return sid;
	}
	public int getStatus() {
		return status;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setStatus(int status) {
		this.status = status;
	}

}
