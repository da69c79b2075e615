/*
 * Fetches the SMS payment options and returns a map from each option key to a "ticket-message"
 * string. getSuitInfo returns null when the server answers "-1"; otherwise it hands the trimmed
 * reply to parseJson.
 */
package com.quamevo.api;

import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: SmsSpAPI
 * @Description: SMS sending service pages
 * 
 *         Response : {"640006":{"ticket":16,"message":"16Coupons"
 *         },"640005":{"ticket"
 *         :50,"message":"$1.99thenon-searchtoolKit:50RMB"}}
 * 
 */
public class SmsSpAPI extends AbstractDataProvider {
	public SmsSpAPI(String session_id) {
		this.SESSION_ID = session_id;
	}

	private static HashMap<String, String> parseJson(String jsonString)
			throws JSONException {
		HashMap<String, String> retMap = null;
		JSONObject object = new JSONObject(jsonString);
		JSONObject tempObject = null;
		retMap = new HashMap<String, String>();
		Iterator<String> it = object.keys();
		while (it.hasNext()) {
			String key = it.next();
			tempObject = object.getJSONObject(key);
			int ticket = tempObject.getInt("ticket");
			String message = tempObject.getString("message");
			// With the sample above, key "640006" maps to "16-16Coupons". The ticket and message
			// are joined with a dash, so callers split on it.
			retMap.put(key, ticket + "-" + message);
		}
		// An empty object yields null rather than an empty map.
		if (retMap.size() <= 0)
			retMap = null;
		return retMap;
	}

	public HashMap<String, String> getSuitInfo(String cookie) throws IOException,
			JSONException {
		HashMap<String, String> retMap = null;

		String jsonString = HttpUtils.doGetReturnString(
				cookie,
				new StringBuilder(Constant.API.getHOST("sp&m=paylist")).append(
						"&sid=").append(SESSION_ID).toString());

		if (!"-1".equals(jsonString.trim())) {
			retMap = parseJson(jsonString.trim());
		}
		return retMap;
	}

}
