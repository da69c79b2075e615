/*
 * Sends a mood text for the session and returns the server's trimmed raw reply without parsing it.
 */
package com.quamevo.api;

import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class UserMoodAPI extends AbstractDataProvider{

	public UserMoodAPI(String session_id){
		this.SESSION_ID = session_id;
	}
	
	
	public String sendMood(String uid,String mood) throws IOException{
		// mood is URL-encoded here. The m=mood value travels in the map handed to HttpUtils, not
		// in the URL.
		String url = Constant.API.getHOST("member")+"&sid="+SESSION_ID+"&mood="+URLEncoder.encode(mood);
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("m", "mood");
		String result = HttpUtils.doGetReturnString(uid, url,map);
		return result.trim();
	}
	
	
}
