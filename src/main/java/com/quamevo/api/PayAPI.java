/*
 * Reads the payment settings for a session with one GET request. The JSON body gives an overall
 * status plus one PayInfoItem per payment method, keyed by its numeric id.
 */
package com.quamevo.api;

import com.quamevo.bean.PayInfoItem;
import com.quamevo.bean.PayInfoReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAPI extends AbstractDataProvider{

	public PayAPI(String sid)
	{
		super();
		SESSION_ID = sid;
	}
	public PayInfoReturnedValue getPayInfo(String uid) throws IOException, JSONException
	{
		String httpresString = HttpUtils.doGetReturnString(uid,
				new StringBuilder(Constant.API.getHOST("payfor&m=index"))
		.append("&sid=").append(SESSION_ID)
		.toString());
		return parseJson(httpresString);
	}
	/**
	 * No "-1" check is made, so a body that is not a JSON object throws JSONException. Each key
	 * under paytype must be numeric. An empty paytype gives a null list inside a
	 * PayInfoReturnedValue that is still returned.
	 */
	private static PayInfoReturnedValue parseJson(String httpresString) throws JSONException {
		JSONObject json = new JSONObject(httpresString.trim());
		int status = json.getInt("status");
		JSONObject paytype = json.getJSONObject("paytype");
		Iterator<String> keys = paytype.keys();
		ArrayList<PayInfoItem>list = new ArrayList();
		while(keys.hasNext())
		{
			String paywayKey = keys.next();
			JSONObject paywayValue = paytype.getJSONObject(paywayKey);
			int isopen = paywayValue.getInt("open");
			String msg = paywayValue.getString("message"); 
			PayInfoItem payinfoItem = new PayInfoItem(isopen, msg, Integer.valueOf(paywayKey));
			list.add(payinfoItem);
		}
		return new PayInfoReturnedValue(status, list.size() <= 0 ? null : list);
	}
}
