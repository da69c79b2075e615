/*
 * Requests the activity summary with the stored session id and a null request tag. Its required
 * 'status' integer and 'info' text are returned as an ActivityDescription, and a reply missing
 * either key throws JSONException.
 */
package com.quamevo.api;

import com.quamevo.bean.ActivityDescription;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAPI extends AbstractDataProvider{
	public ActivityAPI(String sId){
		SESSION_ID = sId;
	}
	
	public ActivityDescription getActivityInfo() throws IOException, JSONException{
		String urlTag = null;
		//活动简述
		StringBuffer sb = new StringBuffer(Constant.API.getHOST("activityboss&m=info"));
		sb.append("&sid=");
		sb.append(SESSION_ID);
		String urlString = sb.toString();
		String jsonStr = HttpUtils.doGetReturnString(urlTag, urlString);
		//解析
		JSONObject jsonObj = new JSONObject(jsonStr.trim());
		int status =  jsonObj.getInt("status");
		String description = jsonObj.getString("info");
		return new ActivityDescription(status, description);
	}
}
