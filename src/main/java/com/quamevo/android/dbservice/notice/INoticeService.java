/*
 * Declares reading, saving and updating of notice records on top of the common DAO contract.
 */
package com.quamevo.android.dbservice.notice;

import com.quamevo.android.dbservice.base.ICommonDao;
import com.quamevo.bean.Notice;

public interface INoticeService extends ICommonDao{

	public Notice getNotice(int id);
	
	public void save(Notice n);
	
	public void update(Notice n);
	
}
