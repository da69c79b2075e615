/*
 * Fetches message lists, single messages and the unread and announcement status for one session.
 * Each request builds a URL from Constant.API.getHOST with the sid parameter, reads the body
 * through HttpUtils and parses it with org.json. The list and detail parsers return null when the
 * body is "-1", while the status call parses the body directly. Parsed data becomes Notice, Player
 * and NoticeAccouncement beans.
 */
package com.quamevo.api;

import android.util.Log;

import com.quamevo.bean.Notice;
import com.quamevo.bean.NoticeAccouncement;
import com.quamevo.bean.Player;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeAPI extends AbstractDataProvider {

	public NoticeAPI(String sessionid)
	{
		super();
		SESSION_ID = sessionid;
	}
	/**
	 * Each top-level key holds one message summary. The list is sorted by Notice's natural order,
	 * and null is returned when there are none.
	 */
	private static ArrayList parseJson(String httpresString) throws JSONException {
		if(! "-1".equals(httpresString.trim()))
		{
			JSONObject json = new JSONObject(httpresString.trim());
			Iterator<String> keyValues = json.keys();
			ArrayList list = new ArrayList();
			while(keyValues.hasNext())
			{
				String key = keyValues.next();
				JSONObject jo = json.getJSONObject(key);
				int id = Integer.valueOf(jo.getInt("id")).intValue();
				int type = Integer.valueOf(jo.getInt("type")).intValue();
				String title = jo.getString("title");
				String fromname = jo.getString("fromname");
				String dateline = jo.getString("dateline");
				// Only an isread value of exactly 1 counts as read; 0 and 2 both give false.
				boolean isread = Integer.valueOf(jo.getInt("isread")).intValue() == 1;
				Notice notice = new Notice(id, type, title, dateline, fromname, isread);
				list.add(notice);
			}
			Collections.sort(list);
			return list.size() <= 0 ? null : list;
		}
		else
		{
			return null;
		}
	}
	/**
	 * page and type are sent as the p and t parameters.
	 */
	public ArrayList getNoticeList(String uid, int page, int type) throws IOException, JSONException
	{
		String httpresString = HttpUtils.doGetReturnString(uid, 
				new StringBuffer(Constant.API.getHOST("pm&m=list"))
		.append("&sid=").append(SESSION_ID)
		.append("&p=").append(page)
		.append("&t=").append(type)
		.toString());
		return parseJson(httpresString);
	}
	public Notice getNoticeDetail(String uid, int pmId) throws IOException, JSONException
	{
		String httpResponseString = HttpUtils.doGetReturnString(uid, 
				new StringBuffer(Constant.API.getHOST("pm&m=pm"))
		.append("&sid=").append(SESSION_ID)
		.append("&id=").append(pmId)
		.toString());
		return parseDetail(httpResponseString);
	}
	/**
	 * The reply must hold "pm", "member", "pkuser" and "helpuser" objects, and getJSONObject
	 * throws JSONException if any is absent. Each user block passes level as the Player's second
	 * argument and vocation as the fourth. Only the sender gets a picture value set, which
	 * defaults to 0.
	 */
	public Notice parseDetail(String httpResString) throws JSONException
	{
		Notice pm = null;
		if("-1".equals(httpResString.trim()))
		{
			return null;
		}
		else
		{
			JSONObject json = new JSONObject(httpResString.trim());
			JSONObject pmObj = json.getJSONObject("pm");
			int type = pmObj.getInt("type");
			String title = pmObj.getString("title");
			String from_uid = pmObj.getString("fromuid");
			String from_name = pmObj.getString("fromname");
			String to_uid = pmObj.getString("touid");
			String message = pmObj.getString("message");
			int itemid = pmObj.getInt("itemid");
			String itemname = pmObj.getString("itemname");
			int coin = pmObj.getInt("coin");
			String dateline = pmObj.getString("dateline");
			// value is optional and defaults to 0, while every other pm field read above is
			// required.
			int value = pmObj.optInt("value", 0);
			
			JSONObject fromUserObj = json.getJSONObject("member");
			String uid = fromUserObj.getString("uid");
			int merlevel = fromUserObj.getInt("vocation");
			int meruplevel = fromUserObj.getInt("level");
			int merap = fromUserObj.getInt("attack");
			int mertp = fromUserObj.getInt("defensep");
			int picvalue = fromUserObj.optInt("value");
			Player fromName = new Player(from_name, meruplevel, merap, merlevel, from_uid, mertp);
			fromName.setValue(picvalue);
			
			JSONObject toUserObj = json.getJSONObject("pkuser");
			String pkuid = toUserObj.getString("uid");
			String pkname = toUserObj.getString("username");
			int pklevel = toUserObj.getInt("vocation");
			int pkuplevel = toUserObj.getInt("level");
			int pkap = toUserObj.getInt("attack");
			int pktp = toUserObj.getInt("defensep");
			Player toName = new Player(pkname, pkuplevel, pkap, pklevel, pkuid, pktp);
			
			JSONObject helpUserObj = json.getJSONObject("helpuser");
			String helpuid = helpUserObj.getString("uid");
			String helpname = helpUserObj.getString("username");
			int helplevel = helpUserObj.getInt("vocation");
			int helpuplevel = helpUserObj.getInt("level");
			int helpap = helpUserObj.getInt("attack");
			int helptp = helpUserObj.getInt("defensep");
			Player helpName = new Player(helpname, helpuplevel, helpap, helplevel, helpuid, helptp);
			pm = new Notice(type, title, to_uid, message, itemid, itemname, coin, value, dateline, fromName, toName, helpName);
		}
		return pm;
	}
	/**
	 * There is no "-1" check, so a body that is not a JSON object makes the JSONObject constructor
	 * throw JSONException. The first HttpUtils argument is null.
	 */
	public NoticeAccouncement getAccouncementInfo() throws IOException, JSONException
	{
		
		Log.i(getClass().getSimpleName(),
				Constant.API.getHOST("pm&m=status"));
		String httpResString = HttpUtils.doGetReturnString(null, 
				new StringBuilder(Constant.API.getHOST("pm&m=status"))
		.append("&sid=").append(SESSION_ID)
		.toString());
		String res = httpResString.trim();
		JSONObject json = new JSONObject(res.trim());
		JSONObject newpm = json.getJSONObject("newpm");
		/**个人信息*/int personmsg = newpm.getInt("1");
		/**公共信息*/int noticemsg = newpm.getInt("2");
		/**竞技信息*/int arenamsg = newpm.getInt("3");
		/**公告配置*/JSONObject notice = json.getJSONObject("notice");
		/**公告显隐*/int edit = notice.getInt("status");
		/**图片名称*/String img = notice.getString("img");
		/**title*/String title = notice.getString("title");
		/**message*/String message = notice.getString("message");
		// The three counts become flags that are true for any non-zero value, so a personal count
		// of 4 gives true and 0 gives false.
		NoticeAccouncement acc = new NoticeAccouncement(personmsg != 0, noticemsg != 0, arenamsg != 0, edit, img, title, message);
		return acc;
	}

}
