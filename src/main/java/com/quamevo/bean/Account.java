/*
 * Holds a stored login (user name, password, remember-account flag and timestamp string) and
 * orders accounts by the timestamp string, so later timestamps sort higher.
 */
package com.quamevo.bean;

import java.io.Serializable;

/**
 * ================================================
 * MODEL -> 账号
 * ================================================
 */
public class Account implements Serializable, Comparable {
	private String userName;
	private String password;
	private boolean needsRememberAccount;
	private String datetime;
	
	public Account(String user, String password) {
		super();
		this.userName = user;
		this.password = password;
	}

	public Account(String user, String password, boolean needsRememberAccount, String datetime) {
		super();
		this.userName = user;
		this.password = password;
		this.needsRememberAccount = needsRememberAccount;
		this.datetime = datetime;
	}
	
	/**
	 * 按时间字符串排序，时间最晚的大
	 */
	public int compareTo(Account otherAccount) {
		// When this account has no timestamp, the result is 0 against any other account.
		if (datetime == null) {
			return 0;
		}
		else if (datetime.compareTo(otherAccount.getDatetime()) > 0) {
			return 1;
		}
		else {
			// Equal timestamps also land here: comparing "b" to "a" gives 1, "a" to "b" gives -1,
			// and "a" to "a" gives -1 as well.
			return -1;
		}
	}
	
	/**
	 * Raw Comparable entry point used by sorting; the cast means a non-Account argument throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object o) {
		return compareTo((Account) o);
	}

	public String getDatetime() {
		return datetime;
	}

	public String getPassword() {
		return password;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isNeedsRememberAccount() {
		return needsRememberAccount;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setNeedsRememberAccount(boolean needsRememberAccount) {
		this.needsRememberAccount = needsRememberAccount;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserName(String user) {
		this.userName = user;
	}

	@Override
	public String toString() {
		return "Account [userName=" + userName + ", password=" + password
				+ ", needsRememberAccount=" + needsRememberAccount
				+ ", datetime=" + datetime + "]";
	}
}
