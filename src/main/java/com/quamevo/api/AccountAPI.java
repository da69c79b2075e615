/*
 * Wraps the account endpoints: password login that returns a server list, account binding,
 * registration, and the login that returns a session id plus the player's full profile. Each
 * public method appends URL-encoded query parameters and the app version code to the host prefix,
 * makes one GET through HttpUtils and parses the JSON reply. Three near-identical parsers build
 * sorted Server lists and differ only in which fields may be absent. An empty server list is
 * always handed on as null.
 */
package com.quamevo.api;

import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Account;
import com.quamevo.bean.AccountLoginReturnedValue;
import com.quamevo.bean.ActivityInfo;
import com.quamevo.bean.RegisterAccountReturnedValue;
import com.quamevo.bean.SelectServerReturnedValue;
import com.quamevo.bean.Server;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountAPI extends AbstractDataProvider{
	/**
	 * String.valueOf turns a null argument into the text "null" before encoding. UTF-8 form
	 * encoding turns a space into '+' and '&' into %26, so a value cannot split the query string.
	 */
	private static String encodeParam(Object value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	/**
	 * Reads the password-login reply. 'status' and 'uid' are required and 'serverlist' may be
	 * missing, but every server entry must carry integer 'selected' and 'status', or getInt throws
	 * JSONException.
	 */
	private static SelectServerReturnedValue parseServerListOptional(String jsonStr) throws JSONException{
		jsonStr = jsonStr.trim();
		//状态码
		JSONObject jsonObj = new JSONObject(jsonStr);
		int status = jsonObj.getInt("status");
		//本次通话使用的uid
		String uid = jsonObj.getString("uid");
		//把服务器列表集合解析成serverlist数组并解析成List对象
		JSONArray jsonArray  =  jsonObj.optJSONArray("serverlist");
		ArrayList<Server> list = new ArrayList<Server>();
		if(jsonArray != null){
			for(int i = 0 ; i<jsonArray.length();i++){
				JSONObject obj = jsonArray.getJSONObject(i);
				int id = obj.getInt("id");
				String name = obj.getString("name");
				String addr = obj.getString("addr");
				int selected = obj.getInt("selected");
				int serverStatus = obj.getInt("status");
				Server s = new Server(id,name,addr,selected,serverStatus);
				list.add(s);
			}
		}
		// Sorting uses Server's own ordering. An absent and an empty 'serverlist' both end here
		// with an empty list, which is passed on as null: {"status":1,"uid":"7"} gives status 1,
		// uid "7" and no servers.
		Collections.sort(list);
		return  new SelectServerReturnedValue(status, uid, list.size()>0?list:null);
	}

	/**
	 * Reads the binding reply. Unlike parseServerListOptional, 'serverlist' is required and
	 * getJSONArray throws when it is absent, while each server's 'selected' and 'status' default
	 * to 0.
	 */
	private static SelectServerReturnedValue parseJson(String jsonStr) throws JSONException {
		jsonStr = jsonStr.trim();
		//状态码
		JSONObject jsonObj = new JSONObject(jsonStr);
		int status = jsonObj.getInt("status");
		//本次通话使用的uid
		String uid = jsonObj.getString("uid");
		//把服务器列表集合解析成serverlist数组并解析成List对象
		JSONArray jsonArray  =  jsonObj.getJSONArray("serverlist");
		ArrayList<Server> list = new ArrayList<Server>();
		for(int i = 0 ; i<jsonArray.length();i++){
			JSONObject obj = jsonArray.getJSONObject(i);
			int id = obj.getInt("id");
			String name = obj.getString("name");
			String addr = obj.getString("addr");
			int selected = obj.optInt("selected");
			int serverStatus = obj.optInt("status");
			Server s = new Server(id,name,addr,selected,serverStatus);
			list.add(s);
		}
		Collections.sort(list);
		return  new SelectServerReturnedValue(status, uid, list.size()>0?list:null);
	}

	/**
	 * Sends name, password and channel to the user login endpoint with an empty request tag, where
	 * bindAccount passes the uid. The reply goes through the lenient server-list parser.
	 */
	public SelectServerReturnedValue LoginToUCAndGetServer(String name,String password,String channel) throws IOException, JSONException {
		StringBuffer sb = new StringBuffer();
		sb.append(Constant.API.getHOST("1&c=user&m=login"));
		sb.append("&u=");
		sb.append(encodeParam(name));
		sb.append("&p=");
		sb.append(encodeParam(password));
		sb.append("&channel=");
		sb.append(encodeParam(channel));
		sb.append("&v=");
		sb.append(DefaultApplication.getCurrentVersionCode());
		String urlString = sb.toString();
		String jsonStr = HttpUtils.doGetReturnString("", urlString);
		return parseServerListOptional(jsonStr);
	}

	/**
	 * Attaches a username, password, mac and phone to an existing uid. The uid is both a query
	 * parameter and the request tag, and the reply must contain a 'serverlist' array.
	 */
	public SelectServerReturnedValue bindAccount(String uid, String name, String password,String mac,String phone) throws IOException, JSONException {
		StringBuffer sb = new StringBuffer();
		sb.append(Constant.API.getHOST("1&c=register&m=binding"));
		sb.append("&uid=");
		sb.append(encodeParam(uid));
		sb.append("&u=");
		sb.append(encodeParam(name));
		sb.append("&p=");
		sb.append(encodeParam(password));
		sb.append("&mac=");
		sb.append(encodeParam(mac));
		sb.append("&phone=");
		sb.append(encodeParam(phone));
		sb.append("&v=");
		sb.append(DefaultApplication.getCurrentVersionCode());
		String urlString = sb.toString();
		String jsonStr = HttpUtils.doGetReturnString(uid, urlString);
		return parseJson(jsonStr);
	}

	/**
	 * Registers a new account from mac, credentials, phone and channel. The uid starts empty for
	 * the request tag and is then overwritten with the one in the reply.
	 */
	public RegisterAccountReturnedValue registerNewAccount(String mac, String userName,String password,String tel,String channel) throws IOException, JSONException {
		//注册用的uid
		String uid = "";
		StringBuffer sb = new StringBuffer();
		sb.append(Constant.API.getHOST("1&c=register&m=reg"));
		sb.append("&mac=");
		sb.append(encodeParam(mac));
		sb.append("&u=");
		sb.append(encodeParam(userName));
		sb.append("&p=");
		sb.append(encodeParam(password));
		sb.append("&phone=");
		sb.append(encodeParam(tel));
		sb.append("&v=");
		sb.append(DefaultApplication.getCurrentVersionCode());
		sb.append("&channel=");
		sb.append(encodeParam(channel));
		String jsonStr = HttpUtils.doGetReturnString(uid, sb.toString()).trim();
		// A body of exactly "-1" after trimming means refusal and is reported as null, not as an
		// exception. Any other text must be a JSON object.
		if("-1".equals(jsonStr))
			return null;
		//注册成功
			//解析服务器列表
		//状态码
		JSONObject jsonObj = new JSONObject(jsonStr);
		int status = jsonObj.getInt("status");
		//本次通话使用的uid
		uid = jsonObj.getString("uid");
		//把服务器列表集合解析成serverlist数组并解析成List对象
		JSONArray jsonArray  =  jsonObj.optJSONArray("serverlist");
		ArrayList<Server> list = new ArrayList<Server>();
		if(jsonArray != null){
			for(int i = 0 ; i<jsonArray.length();i++){
				JSONObject obj = jsonArray.getJSONObject(i);
				int id = obj.getInt("id");
				String name = obj.getString("name");
				String addr = obj.getString("addr");
				int selected = obj.optInt("selected");
				int serverStatus = obj.optInt("status");
				Server s = new Server(id,name,addr,selected,serverStatus);
				list.add(s);
			}
		}
		Collections.sort(list);
		return new RegisterAccountReturnedValue(status, uid, list.size()>0?list:null);
	}

	/**
	 * Logs in with the stored account and builds the player profile. The request goes out with an
	 * empty tag, and the sid returned to the caller is the one read from the reply.
	 */
	public AccountLoginReturnedValue selectServerAndLogin(Account account,String channel) throws IOException, JSONException {
		String sid = "";
		StringBuffer sb = new StringBuffer();
		sb.append(Constant.API.getHOST("login&m=login"));
		sb.append("&u=");
		sb.append(encodeParam(account.getUserName()));
		sb.append("&p=");
		sb.append(encodeParam(account.getPassword()));
		sb.append("&v=");
		sb.append(DefaultApplication.getCurrentVersionCode());
		sb.append("&channel=");
		sb.append(encodeParam(channel));
		String jsonStr = HttpUtils.doGetReturnString(sid, sb.toString()).trim();
		if("-1".equals(jsonStr)){
			return null;
		}else{
			UserNetInfo userNetInfo = new UserNetInfo();
			JSONObject jsonObj = getJsonObjData(jsonStr);
			//解析认证返回的状态码信息
			int status = jsonObj.getInt("status");
			//解析本次通信用将要使用的sid
			sid = jsonObj.getString("sid");
			//解析用户信息
			JSONObject member = jsonObj.getJSONObject("member");
			userNetInfo.setId(member.getString("uid"));
			userNetInfo.setNickName(member.getString("username"));
			userNetInfo.setVocation(member.getInt("vocation"));
			userNetInfo.setLevel(member.getInt("level"));
			userNetInfo.setCurrentExp(member.getInt("exp"));//身上带的经验
			// 'levelupexp' is the only optional member field and becomes 0 when absent. Every
			// other member key is required, and a missing one throws JSONException.
			userNetInfo.setTotalExp(member.optInt("levelupexp"));//升级所需经验
			userNetInfo.setCoin(member.getInt("coin"));
			userNetInfo.setTicket(member.getInt("ticket"));
			userNetInfo.setPoint(member.getInt("point"));
			userNetInfo.setAttack(member.getInt("attack"));//进攻力
			userNetInfo.setDefense(member.getInt("defense"));//防守力
			userNetInfo.setAlltaskp(member.getInt("alltaskp"));//总任务能力值
			userNetInfo.setAllattackp(member.getInt("allattackp"));//总攻击人能力值
			userNetInfo.setAlldefensep(member.getInt("alldefensep"));//总防守人能力值
			userNetInfo.setMissionid(member.getInt("missionid"));
			userNetInfo.setMissionstage(member.getInt("missionstage"));//阶段数
			userNetInfo.setMissionlevel(member.getInt("missionlevel"));
			userNetInfo.setMissioncomplete(member.getInt("missioncomplete"));
			userNetInfo.setFriendNum(member.getInt("friends"));
			userNetInfo.setNewpm(member.getInt("newpm"));
			userNetInfo.setRankNum(member.getInt("rank"));
			userNetInfo.setValue(member.getInt("value"));
			userNetInfo.setNowMissionLevel(member.getInt("nowmissionlevel"));
			//设置活动信息
			if(jsonObj.has("activity")){
				// setActivityInfo is called only when the reply has an 'activity' key.
				JSONObject act = jsonObj.optJSONObject("activity");
				//活动状态
				int activityStatus = act.getInt("status");
				int activityId = 0;
				String activityStartTime = null, activityEndTime = null;
				String activityName = null;
				String activityText = null;
				//存在活动
				if(activityStatus == 1){
					activityId = act.getInt("id");
					activityStartTime = act.getString("starttime");
					activityEndTime = act.getString("endtime");
					activityName = act.getString("name");
					activityText = act.getString("info");
				}
				//boss打开状态
				int openStatus = 0;
				//bossid、名字、级别、阶段，描述
				int bossId = 0,bossLevel = 0,bossStage = 0;
				String bossName = null,bossDescription = null;
				if(act.has("boss")){
					JSONObject bossJsonObj = act.getJSONObject("boss");
					 openStatus = bossJsonObj.getInt("status");
					// Boss details are read only when the boss status is 1, and they use opt
					// getters, so missing numbers become 0 and missing strings become empty.
					// Without a 'boss' key, openStatus stays 0.
					if(openStatus == 1){
						bossId = bossJsonObj.optInt("id");
						bossName = bossJsonObj.optString("name");
						bossLevel = bossJsonObj.optInt("level");
						bossStage = bossJsonObj.optInt("stage");
						bossDescription = bossJsonObj.optString("description");
					}
				}
		
				ActivityInfo activityInfo = new ActivityInfo(activityId, activityStartTime, activityEndTime, activityName, activityText, activityStatus, openStatus, bossId, bossName, bossLevel, bossStage, bossDescription);
				userNetInfo.setActivityInfo(activityInfo);
			}
			
		
			return new AccountLoginReturnedValue(sid, status, userNetInfo);
		}
	}
}
