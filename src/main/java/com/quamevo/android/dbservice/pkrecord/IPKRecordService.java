package com.quamevo.android.dbservice.pkrecord;

import com.quamevo.android.dbservice.base.ICommonDao;

/**
 * save records a PK for a pkId and fId pair, and getPKNum returns how many times it was recorded.
 */
public interface IPKRecordService extends ICommonDao {

	/**
	 * 更改计次
	 * @param id
	 */
	public void update(int id);
	
	/**
	 * 保存PK记录
	 * @param pkId	PKID
	 * @param fId	用户ID
	 */
	public void save(String pkId,String fId);
	
	/**
	 * 获取PK次数
	 * @param pkId	PKID
	 * @param fId	用户ID
	 */
	public int getPKNum(String pkId,String fId);
	
}
