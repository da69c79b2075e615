/*
 * Wraps the mission, level and shop requests for one session. Each public method builds a GET URL
 * from Constant.API.getHOST plus query parameters, including the session id held in SESSION_ID,
 * and fetches the body through HttpUtils. It then either reads the body as an integer or passes it
 * to a static parser. The parsers treat a trimmed body of "-1" as failure and return null;
 * otherwise they turn each key of a JSON object into a Mission, MissionItem or MissionLevel bean.
 */
package com.quamevo.api;

import com.quamevo.bean.Mission;
import com.quamevo.bean.MissionItem;
import com.quamevo.bean.MissionLevel;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MissionAPI extends AbstractDataProvider{

	/**
	 * The id goes into the inherited SESSION_ID field, which every request below sends as the sid
	 * parameter.
	 */
	public MissionAPI(String sessionid)
	{
		super();
		SESSION_ID = sessionid;
	}
	
	/**
	 * Returns the trimmed reply as an int, so a non-numeric body makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public int changeLevel(String uid, int level) throws IOException
	{
		String responseStr = HttpUtils.doGetReturnString(uid, new StringBuffer(Constant.API.getHOST(Constant.API.CHANGE_LEVEL_URL))
		.append("&sid=").append(SESSION_ID).append("&l=").append(level).toString());
		return Integer.valueOf(responseStr.trim()).intValue();
	}
	
	/**
	 * The result is null when the server answers "-1" or lists no items for that mission id.
	 */
	public ArrayList getCurrentMissionListItems(String uid, int missionid) throws IOException, JSONException
	{
		String httpresString = HttpUtils.doGetReturnString(uid, 
				new StringBuffer(Constant.API.getHOST("mission&m=getitem"))
		.		append("&sid=").append(SESSION_ID)
		.append("&id=").append(missionid)
		.toString());
		return parseMissionItems(httpresString);
	}
	
	public ArrayList getMissionLevelList(String uid) throws IOException, JSONException
	{
		String httpresString = HttpUtils.doGetReturnString(uid, 
				new StringBuffer(Constant.API.getHOST(Constant.API.GET_LEVEL_LIST_URL))
				.append("&sid=")
				.append(SESSION_ID)
				.toString());
		// The parser returns null for "-1" or an empty object, so the sort is guarded; otherwise
		// levels follow MissionLevel's natural order.
		ArrayList missionLevelList = parseMissionLevels(httpresString);
		if(missionLevelList != null)
		{
			Collections.sort(missionLevelList);
		}
		return missionLevelList;
	}
	
	public ArrayList getMissionListFromNet(String uid, int currentLevel)
	{
		ArrayList list = null;
		try
		{
			if(SESSION_ID == null || "".equals(SESSION_ID))
			{
				throw new Exception("sid不能为空");
			}
			else
			{
				// A level of zero or below leaves out the l parameter: level 3 adds "&l=3" after
				// the sid, while level 0 sends only the sid.
				if(currentLevel <= 0)
				{
					StringBuffer buf = new StringBuffer();
					buf.append(Constant.API.getHOST(Constant.API.GET_MISSION_LIST_URL))
					.append("&sid=").append(SESSION_ID);
					String httpresString = HttpUtils.doGetReturnString(uid, buf.toString());
					list = parseJson(httpresString);
				}
				else
				{
					StringBuffer buf = new StringBuffer();
					buf.append(Constant.API.getHOST(Constant.API.GET_MISSION_LIST_URL))
					.append("&sid=").append(SESSION_ID).append("&l=").append(currentLevel);
					String httpresString = HttpUtils.doGetReturnString(uid, buf.toString());
					list = parseJson(httpresString);
				}
			}
			return list;
		}
		catch(Throwable e)
		{
			// rethrow throws the original Throwable unchanged, so IOException, JSONException and
			// the empty-sid Exception reach the caller although no checked exception is declared.
			throw rethrow(e);
		}
	}
	
	/**
	 * For example, tp 1, ap 2 and dp 0 become "&tp=1&ap=2&dp=0", and the trimmed reply is parsed
	 * as an Integer.
	 */
	public Integer ressignMember(String uid, int tp, int ap, int dp) throws IOException
	{
		return Integer.valueOf(HttpUtils.doGetReturnString(uid, new StringBuffer(Constant.API.getHOST(Constant.API.MISSION_ASSIGN_MEMBER_URL))
		.append("&sid=").append(SESSION_ID).append("&tp=").append(tp).append("&ap=").append(ap).append("&dp=").append(dp).toString()).trim()).intValue();
	}
	/**
	 * Expects a "name" entry holding the mission name, with every other key holding one mission
	 * object; getString throws JSONException if "name" is absent. Every mission gets that same
	 * name, and the list is sorted by Mission's natural order.
	 */
	private static ArrayList parseJson(String httpresString) throws JSONException {
		if(! "-1".equals(httpresString.trim()))
		{
			
			JSONObject json = new JSONObject(httpresString.trim());
			Iterator<String> keyValues = json.keys();
			ArrayList list = new ArrayList();
			String missionName = json.getString("name");
			while(keyValues.hasNext())
			{
				String key = keyValues.next();
				// The name entry is a string rather than an object, so it must be skipped before
				// getJSONObject or parsing would fail.
				if("name".equals(key))
				{
					continue;
				}
				JSONObject value = json.getJSONObject(key);
				int id = Integer.valueOf(value.getInt("id")).intValue();
				int level = Integer.valueOf(value.getInt("level")).intValue();
				int stage = Integer.valueOf(value.getInt("stage")).intValue();
				int number = Integer.valueOf(value.getInt("number")).intValue();
				String title = value.getString("title");
				String description = value.getString("description");
				String message = value.getString("message");
				int exp = Integer.valueOf(value.getInt("exp")).intValue();
				int taskp = Integer.valueOf(value.getInt("taskp")).intValue();
				int mincoin = Integer.valueOf(value.getInt("mincoin")).intValue();
				int maxcoin = Integer.valueOf(value.getInt("maxcoin")).intValue();
				int itemid1 = Integer.valueOf(value.getInt("itemid1")).intValue();
				int itemid2 = Integer.valueOf(value.getInt("itemid2")).intValue();
				int itemid3 = Integer.valueOf(value.getInt("itemid3")).intValue();
				int itemnum1 = Integer.valueOf(value.getInt("itemnum1")).intValue();
				int itemnum2 = Integer.valueOf(value.getInt("itemnum2")).intValue();
				int itemnum3 = Integer.valueOf(value.getInt("itemnum3")).intValue();
				Mission mission = new Mission(id, level, stage, number, missionName, title, description, message, exp, taskp, mincoin, maxcoin, itemid1, itemid2, itemid3, itemnum1, itemnum2, itemnum3);
				list.add(mission);
			}
			Collections.sort(list);
			// An object holding only the name entry yields an empty list here, not null.
			return list;
		}
		else
		{
			return null;
		}
	}
	private static ArrayList parseMissionItems(String httpresString) throws JSONException {
		if(! "-1".equals(httpresString.trim()))
		{
			JSONObject json = new JSONObject(httpresString.trim());
			Iterator<String> keyValues = json.keys();
			ArrayList list = new ArrayList();
			while(keyValues.hasNext())
			{
				String key = keyValues.next();
				JSONObject value = json.getJSONObject(key);
				// The object key itself is the item id, so a non-numeric key throws
				// NumberFormatException; missing fields fall back to 0 or an empty string.
				int id = Integer.valueOf(key).intValue();
				int number = value.optInt("number", 0);
				int price = value.optInt("price", 0);
				int missionid = value.optInt("missionid", 0);
				String missionname = value.optString("missionname");
				String name = value.optString("name");
				MissionItem item = new MissionItem(id, number, price, missionid,missionname, name);
				list.add(item);
			}
			return list.size() <= 0 ? null : list;
		}
		else
		{
			return null;
		}
	}
	private static ArrayList parseMissionLevels(String httpresString) throws JSONException {
		if("-1".equals(httpresString.trim()))
		{
			return null;
		}
		else
		{
			JSONObject json = new JSONObject(httpresString.trim());
			Iterator<String> keyValues = json.keys();
			ArrayList list = new ArrayList();
			while(keyValues.hasNext())
			{
				String key = keyValues.next().trim();
				JSONObject value = json.getJSONObject(key);
				int level = Integer.valueOf(value.getInt("level")).intValue();
				String title = value.getString("title");
				int missionid = Integer.valueOf(value.getInt("missionid")).intValue();
				MissionLevel missionLevel = new MissionLevel(level, title, missionid);
				list.add(missionLevel);
			}
			return list.size() <= 0 ? null : list;
		}
	}
	/**
	 * Each item is sent as an id_count pair, so gold 5 with num1 2 becomes "&item1=5_2". The first
	 * HttpUtils argument is an empty string.
	 */
	public boolean buyAllItems(int gold, int num1, int silver, int num2, int bronze, int num3) throws IOException
	{
		boolean isSuccess = false;
		String httpResponseString = HttpUtils.doGetReturnString("", 
				new StringBuilder(Constant.API.getHOST("shop&m=buymulti"))
		.append("&item1=").append(gold).append("_").append(num1)
		.append("&item2=").append(silver).append("_").append(num2)
		.append("&item3=").append(bronze).append("_").append(num3)
		.append("&sid=").append(SESSION_ID)
		.toString());
		// Only a trimmed body of exactly "1" counts as success; "-1" or any other reply gives
		// false.
		isSuccess = "1".equals(httpResponseString.trim());
		return isSuccess;
	}

	/** Rethrows any throwable, checked or not, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast targets an erased type variable, so nothing is checked at runtime.
		throw (T) thrown;
	}
}
