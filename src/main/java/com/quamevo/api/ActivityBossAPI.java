/*
 * Drives an activity boss fight within the session. Starting a fight returns boss and reward
 * details, pk returns per-member battle states, and useBlood and escapeBattle return plain
 * integers. Every request carries the stored session id and a request tag given by the caller. A
 * "-1" reply becomes null for the start and pk calls.
 */
package com.quamevo.api;

import com.quamevo.bean.ActivityBossInfo;
import com.quamevo.bean.ActivityBossKOInfo;
import com.quamevo.bean.Boss;
import com.quamevo.bean.BossBattlePKReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBossAPI extends AbstractDataProvider{
	
	public ActivityBossAPI(String sId){
		SESSION_ID = sId;
	}
	/**
	 * Each top-level key is a numeric member index, and its object's 'type', 'status' and 'blood'
	 * become one BossBattlePKReturnedValue: {"2":{"type":1,"status":3,"blood":40}} gives index 2,
	 * type 1, level 3, blood 40. A non-numeric key throws NumberFormatException.
	 */
	private static ArrayList parseJson(String data) throws JSONException{
		if("-1".equals(data.trim())){
			return null;
		}else{
			//JSON 串解析
			JSONObject teamJsonObj = new JSONObject(data.trim());
			Iterator it = teamJsonObj.keys();
			List<BossBattlePKReturnedValue> teamList = new ArrayList<BossBattlePKReturnedValue>();
			while(it.hasNext()){
				String key = (String) it.next();
				JSONObject obj = teamJsonObj.getJSONObject(key);
				int type = obj.getInt("type");
				int level = obj.getInt("status");
				int blood = obj.getInt("blood");
				teamList.add(new BossBattlePKReturnedValue(Integer.valueOf(key), type, level,blood));
			}
			// keys() does not iterate in key order, so the list is sorted by the values' own
			// ordering. An empty object returns null.
			Collections.sort(teamList);
			return teamList.size()>0?(ArrayList) teamList:null;
		}		
	}
	
	/**
	 * Gives up the fight at the given level and returns the reply's 'status' unchanged. A "-1" or
	 * other non-object reply throws JSONException here.
	 */
	public int escapeBattle(String tURL,int level) throws IOException, JSONException {
		StringBuffer sb = new StringBuffer(Constant.API.getHOST("bossattack&m=giveup"));
		sb.append("&sid=");
		sb.append(SESSION_ID);
		sb.append("&l=");
		sb.append(level);
		String urlString = sb.toString();
		String jsonStr = HttpUtils.doGetReturnString(tURL, urlString);
		JSONObject jsonObj = new JSONObject(jsonStr.trim());
		int status = jsonObj.getInt("status");
		return status;
	}


	/**
	 * Starts a fight, sending 'sconds' as the s parameter. Boss level, stage, name and total blood
	 * are required. In 'ko' only 'rewardname' is required, and the numbers default to 0.
	 */
	public ActivityBossInfo getActivityBossInfo(String tURL,int level,int sconds) throws IOException, JSONException{
			StringBuffer sb = new StringBuffer(Constant.API.getHOST("activityboss&m=start"));
			sb.append("&sid=");
			sb.append(SESSION_ID);
			sb.append("&l=");
			sb.append(level);
			sb.append("&s=");
			sb.append(sconds);
			String urlString = sb.toString();
			
			String jsonStr = HttpUtils.doGetReturnString(tURL, urlString).trim();
			if("-1".equals(jsonStr.trim())){
				return null;
			}else{
				JSONObject json = new JSONObject(jsonStr.trim());
				//boss 信息
				JSONObject bossInfo = json.getJSONObject("boss");
				int bossLevel = bossInfo.getInt("level");
				int bossStage = bossInfo.getInt("stage");
				String bossName = bossInfo.getString("name");
				int bossAllBlood = bossInfo.getInt("allblood");
				Boss b = new Boss();
				b.setBlood(bossAllBlood);
				b.setName(bossName);
				b.setLevel(bossLevel);
				b.setStage(bossStage);
				//ko 信息
				JSONObject ko = json.getJSONObject("ko");
				int exp = ko.optInt("exp", 0);
				int winExp = ko.optInt("winexp", 0);
				int coin = ko.optInt("coin", 0);
				int rewardid = ko.optInt("rewardid", 0);
				String rewardName = ko.getString("rewardname");
				int rewardAttack = ko.optInt("rewardattack", 0);
				int rewardDefense = ko.optInt("rewarddefense", 0);
				int levelup = ko.optInt("levelup", 0);
				int winLevelup = ko.optInt("winlevelup", 0);
				ActivityBossKOInfo koInfo = new ActivityBossKOInfo(exp, winExp, coin, rewardid, rewardName, rewardAttack, rewardDefense, levelup, winLevelup);
				return new ActivityBossInfo(b, koInfo);
			}
		}
		
		public ArrayList pk(String tURL,int level) throws IOException, JSONException{
			StringBuffer sb = new StringBuffer(Constant.API.getHOST("activityboss&m=pk"));
			sb.append("&l=");
			sb.append(level);
			sb.append("&sid=");
			sb.append(SESSION_ID);
			String urlString = sb.toString();
			String jsonStr = HttpUtils.doGetReturnString(tURL, urlString).trim();
			return parseJson(jsonStr);
		}
		public int useBlood(String tURL) throws IOException{
			StringBuffer sb = new StringBuffer(Constant.API.getHOST("activityboss&m=blood"));
			sb.append("&sid=");
			sb.append(SESSION_ID);
			String urlString = sb.toString();
			//小于0错误，等于0不够，大于0正常
			String returnedStr = HttpUtils.doGetReturnString(tURL, urlString);
			// Integer.valueOf throws NumberFormatException if the trimmed reply is not a whole
			// number.
			return Integer.valueOf(returnedStr.trim());
		}
}
