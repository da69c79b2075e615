/*
 * Wraps a status, a uid and a list of servers.
 */
package com.quamevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TryPlayInfo implements Serializable{

	private int status;
	private String uid;
	/**
	 * Raw ArrayList with no declared element type. The constructor and setter keep the caller's
	 * list reference, so later changes to that list show through getServers.
	 */
	private ArrayList servers;
	public TryPlayInfo(int status, String uid, ArrayList servers) {
		super();
		this.status = status;
		this.uid = uid;
		this.servers = servers;
	}
	public ArrayList getServers() {
		return servers;
	}
	public int getStatus() {
		return status;
	}
	public String getUid() {
		return uid;
	}
	public void setServers(ArrayList servers) {
		this.servers = servers;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}
