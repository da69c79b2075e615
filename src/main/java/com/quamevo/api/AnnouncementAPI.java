/*
 * Fetches today's notice for the session, passing the caller's width as a query parameter, and
 * returns status, title, message and image URL as an AnnouncementInfo.
 */
package com.quamevo.api;

import com.quamevo.bean.AnnouncementInfo;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementAPI extends AbstractDataProvider{
	public AnnouncementAPI(String sId){
		SESSION_ID = sId;
	}
	
	public AnnouncementInfo getAnnouncementInfo(int width) throws IOException, JSONException{
		String urlTag = null;
		//今日公告
		StringBuffer sb = new StringBuffer(Constant.API.getHOST("notice&m=today"));
		sb.append("&sid=");
		sb.append(SESSION_ID);
		sb.append("&width=");
		sb.append(width);
		String urlString = sb.toString();
		String jsonStr = HttpUtils.doGetReturnString(urlTag, urlString);
		//解析
		JSONObject jsonObj = new JSONObject(jsonStr.trim());
		int status =  jsonObj.getInt("status");
		// Only 'status' is required; a missing 'img', 'title' or 'message' becomes an empty string
		// through optString.
		String imgUrl = jsonObj.optString("img");
		String title = jsonObj.optString("title");
		String text = jsonObj.optString("message");
		return new AnnouncementInfo(status, title, text, imgUrl);
	}
}
