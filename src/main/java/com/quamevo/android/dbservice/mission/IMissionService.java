/*
 * Declares mission storage on top of the common DAO contract: lookup by id, save, listing by stage
 * and level, and clearing all missions.
 */
package com.quamevo.android.dbservice.mission;

import com.quamevo.android.dbservice.base.ICommonDao;
import com.quamevo.bean.Mission;

import java.util.ArrayList;

public interface IMissionService extends ICommonDao{

	public Mission getMissionById(String missionid);
	
	public void save(Mission mission);
	
	public ArrayList getMissionListByStage(int stage,int level);
	
	public void deleteAll();
	
}
