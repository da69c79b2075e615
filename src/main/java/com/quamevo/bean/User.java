/*
 * Base account record with id, userName and password, plus one UserNetInfo and one UserLocalInfo.
 * Both of those classes extend User, so each nested object carries its own id, name, password and
 * nested info fields. All of these are null until set, and nothing here keeps them in step with
 * the outer object.
 */
package com.quamevo.bean;

import java.io.Serializable;

public class User implements Serializable {
	private String id;
	private String userName;
	private String password;
	private UserNetInfo userNetInfo;
	private UserLocalInfo userLocalInfo;

	public String getId() {
		return id;
	}

	public String getPassword() {
		return password;
	}

	public UserLocalInfo getUserLocalInfo() {
		return userLocalInfo;
	}

	public String getUserName() {
		return userName;
	}

	public UserNetInfo getUserNetInfo() {
		return userNetInfo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserLocalInfo(UserLocalInfo userLocalInfo) {
		this.userLocalInfo = userLocalInfo;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserNetInfo(UserNetInfo userNetInfo) {
		this.userNetInfo = userNetInfo;
	}
}
