/*
 * Handles attribute points and equipment counts for a session. changePoint sends point values
 * through HttpUtils.doGetSendPost with a parameter map, and getEquipStatus reads three item counts
 * with a GET request.
 */
package com.quamevo.api;

import com.quamevo.bean.EquipStatus;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PointAPI extends AbstractDataProvider{

	public PointAPI(String sid)
	{
		super();
		SESSION_ID = sid;
	}
	
	public int changePoint(String uid, int tp, int ap, int dp) throws IOException, JSONException
	{
		int status = 0;
		// All four values go in as strings under sid, tp, ap and dp. For example, tp 3 is stored
		// as "3".
		Map<String, String>map = new HashMap();
		map.put("sid", SESSION_ID);
		map.put("tp", new StringBuilder().append(tp).toString());
		map.put("ap", new StringBuilder().append(ap).toString());
		map.put("dp", new StringBuilder().append(dp).toString());
		String httpResString = HttpUtils.doGetSendPost(uid, Constant.API.getHOST("member&m=wash"), map);
		// A "-1" reply or a reply without a status field gives 0.
		if("-1".equals(httpResString.trim()))
		{
			return status;
		}
		else
		{
			JSONObject json = new JSONObject(httpResString.trim());
			status = json.optInt("status", 0);
			return status;
		}
		
	}
	
	public EquipStatus getEquipStatus(String uid) throws IOException, JSONException
	{
		EquipStatus status = null;
		String httpResString = HttpUtils.doGetReturnString(uid, 
				new StringBuilder(Constant.API.getHOST("member&m=equip"))
		.append("&sid=").append(SESSION_ID)
		.toString());
		// A "-1" reply gives null. Otherwise itemnum1, itemnum2 and itemnum3 are required and
		// become gold, silver and bronze.
		if("-1".equals(httpResString.trim()))
		{
			status = null;
		}
		else
		{
			JSONObject json = new JSONObject(httpResString.trim());
			int gold = json.getInt("itemnum1");
			int silver = json.getInt("itemnum2");
			int bronze = json.getInt("itemnum3");
			status = new EquipStatus(gold, silver, bronze);
		}
		return status;
		
	}
}
