/*
 * Holds an action's outcome as seven strings: type, experience, task points, coin, gained item
 * name and id, and broken item id. The no-argument constructor leaves them all null for setters to
 * fill.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * 模型 -> ActionResult
 * ================================================
 */
public class ActionResult implements Serializable {
	public ActionResult() {
		super();
	}
	
	// coin 参数写入字段
	public ActionResult(String type, String exp, String taskp, String coin,
			String getitemname, String getitemid, String brokeitemid) {
		super();
		// Each argument is stored unparsed, so null or empty strings pass through exactly as
		// given.
		this.type = type;
		this.exp = exp;
		this.taskp = taskp;
		this.coin = coin;
		this.getitemname = getitemname;
		this.getitemid = getitemid;
		this.brokeitemid = brokeitemid;
	}

	public String getBrokeitemid() {
		return brokeitemid;
	}

	public String getCoin() {
		return coin;
	}

	public String getExp() {
		return exp;
	}

	public String getGetitemid() {
		return getitemid;
	}

	public String getGetitemname() {
		return getitemname;
	}

	public String getTaskp() {
		return taskp;
	}

	public String getType() {
		return type;
	}

	public void setBrokeitemid(String brokeitemid) {
		this.brokeitemid = brokeitemid;
	}
	
	/**
	 * setCoin or the seven-argument constructor gives coin a value.
	 */
	public void setCoin(String coin) {
		this.coin = coin;
	}
	
	public void setExp(String exp) {
		this.exp = exp;
	}
	
	public void setGetitemid(String getitemid) {
		this.getitemid = getitemid;
	}

	public void setGetitemname(String getitemname) {
		this.getitemname = getitemname;
	}
	
	public void setTaskp(String taskp) {
		this.taskp = taskp;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * One declaration covers all seven fields; each stays null until a constructor or setter
	 * assigns it.
	 */
	private String type, exp, taskp, coin, getitemname, getitemid, brokeitemid;
}
