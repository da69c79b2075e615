/*
 * Sends payment requests for one session: cardCharge and charge post their parameters through
 * HttpUtils.doGetSendPost and map the JSON reply to a ChargeReturnedValue, returning null on "-1",
 * while getShenzhoufuInfo fetches a message with a plain GET.
 */
package com.quamevo.api;

import com.quamevo.bean.ChargeReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeAPI extends AbstractDataProvider {

	public ChargeAPI(String SESSION_ID) {
		this.SESSION_ID = SESSION_ID;
	}

	/**
	 * 神州付，卡充值
	 * 
	 * @param proxyIP
	 * @param id
	 * @param pw
	 * @throws java.io.IOException
	 * @throws org.json.JSONException
	 */
	public ChargeReturnedValue cardCharge(String proxyIP, String id, String pw) throws IOException,
			JSONException {
		// sid, id and pw go in as the posted parameters of the szf order action; the reply must
		// carry message and status.
		HashMap map = new HashMap();

		map.put("sid", SESSION_ID);
		map.put("id", id);
		map.put("pw", pw);

		String json = HttpUtils.doGetSendPost(proxyIP, Constant.API.getHOST("szf&m=order"), map).trim();
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());
			String message = arrayNodes.getString("message");
			int status = arrayNodes.getInt("status");
			return new ChargeReturnedValue(status, message);
		}
	}

	/**
	 * 充值接口
	 * 
	 * @param proxyIP
	 * @param orderId
	 * @throws java.io.IOException
	 * @throws org.json.JSONException
	 */
	public ChargeReturnedValue charge(String proxyIP, String orderId) throws IOException,
			JSONException {
		HashMap map = new HashMap();
		map.put("sid", SESSION_ID);
		map.put("code", orderId);

		String json = HttpUtils.doGetSendPost(proxyIP, Constant.API.getHOST("shop&m=paycode"), map).trim();
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());
			// Every field is optional here: missing strings become "" and missing numbers 0, so a
			// reply of {} yields status 0 with empty texts.
			String reward = arrayNodes.optString("reward");
			String message = arrayNodes.optString("message");
			int status = arrayNodes.optInt("status");
			int ticket = arrayNodes.optInt("ticket");
			int all = arrayNodes.optInt("all");
			return new ChargeReturnedValue(status, ticket, all, reward, message);
		}
	}

	/**
	 * 神州付说明
	 * 
	 * @throws java.io.IOException
	 * @throws org.json.JSONException
	 */
	public String getShenzhoufuInfo() throws IOException, JSONException {
		// No proxy is passed and no "-1" check is made, so a body that is not a JSON object makes
		// the constructor throw JSONException; a missing message gives "".
		String json = HttpUtils.doGetReturnString(null, Constant.API.getHOST("szf&m=info")
				+ "&sid=" + SESSION_ID);
		JSONObject arrayNodes = new JSONObject(json.trim());
		return arrayNodes.optString("message");
	}
}
