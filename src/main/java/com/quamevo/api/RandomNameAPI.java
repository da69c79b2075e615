/*
 * Asks the server for a random nickname for the given sex, sent as the g parameter, and returns
 * the nickname field of the JSON reply.
 */
package com.quamevo.api;

import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RandomNameAPI extends AbstractDataProvider{

	public RandomNameAPI(String sid)
	{
		super();
		SESSION_ID = sid;
	}
	public String getRandomName(String uid, int sex) throws IOException, JSONException
	{
		String nickname = null;
		String httpresString = HttpUtils.doGetReturnString(uid,
				new StringBuilder(Constant.API.getHOST("randname&m=get"))
		.append("&sid=").append(SESSION_ID)
		.append("&g=").append(sex)
		.toString());
		// A reply that is not a JSON object, or one without a nickname field, throws
		// JSONException.
		JSONObject json = new JSONObject(httpresString.trim());
		nickname = json.getString("nickname");
		return nickname;
	}
}
