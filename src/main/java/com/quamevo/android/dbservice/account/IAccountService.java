/*
 * Declares the stored-account operations on top of ICommonDao's key-based delete and paging:
 * lookup, save and delete by user name, plus newest-first listing and the latest account; getList
 * returns null rather than an empty list.
 */
package com.quamevo.android.dbservice.account;

import android.database.Cursor;

import com.quamevo.android.dbservice.base.ICommonDao;
import com.quamevo.bean.Account;

import java.util.ArrayList;

public interface IAccountService extends ICommonDao{

	
	
	/**
	 * 根据帐号用户名查询
	 * @param userName
	 * @return
	 */
	public Account getFromUserName(String userName);
	
	/**
	 * 保存用户
	 * @param account
	 */
	public void save(Account account);
	
	
	/**
	 * 分页查询登录过的用户, 无结果时返回null
	 * @return
	 */
	public ArrayList getList(int offset,int maxResults);
	
	
	/**
	 * 删除用户
	 * @param account
	 */
	public void delete(Account account);
	
	/**
	 * 按时间倒序返回全部帐号的游标
	 */
	public Cursor searchAccountWithStart(String startWords);
	
	
	public Account getLastestAccount();

}
