/*
 * Posts the session id to the member rewardaction endpoint and wraps the reply's status in a
 * CheckIn, or returns null when the trimmed reply is "-1".
 */
package com.quamevo.api;

import com.quamevo.bean.CheckIn;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInAPI extends AbstractDataProvider {

	public CheckInAPI(String SESSION_ID) {
		this.SESSION_ID = SESSION_ID;
	}

	public CheckIn RewardAction(String proxyIp) throws IOException,
			JSONException {
		HashMap map = new HashMap();

		map.put("sid", SESSION_ID);
		
		String json = HttpUtils.doGetSendPost(proxyIp, Constant.API.getHOST("member&m=rewardaction"),
				map).trim();
		if ("-1".equals(json.trim())) {
			map.clear();
			return null;
		} else {
			JSONObject jsonObject = new JSONObject(json.trim());
			// status is required; a reply without it throws JSONException.
			int status = jsonObject.getInt("status");
			CheckIn checkIn_now = new CheckIn(status);
			map.clear();
			return checkIn_now;
		}
	}
}
