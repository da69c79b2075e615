package com.quamevo.android.dbservice.base;

import android.database.Cursor;

/**
 * 基础Dao, 涉及主键操作方面都在此实现.
 */
public interface ICommonDao {

	
	/**
	 * 根据主键删除 
	 * @param id
	 * @param table
	 */
	public void delete(Integer id,String table);

	/**
	 * 实现按滚动条加载数据
	 * @param table
	 * @param offset
	 * @param maxResult
	 * @return
	 */
	public Cursor getCursorScrollData(String table, int offset, int maxResult);
	
}
