/*
 * Reads and sends chat messages for one session by posting an m action and the sid through
 * HttpUtils.doGetSendPost. The view and public actions on the chat module and view on the horn
 * module return lists of ChatInfo, and send posts one message. Both parsers share the same field
 * mapping and differ only in list type.
 */
package com.quamevo.api;

import com.quamevo.bean.ChatInfo;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatAPI extends AbstractDataProvider {
	
	
	public ChatAPI(String SESSION_ID) {
		this.SESSION_ID = SESSION_ID;
	}

	/**
	 * 解析聊天喇叭json
	 * 
	 * @param json
	 * @throws JSONException
	 */
	private LinkedList parseJson(String json) throws JSONException {
		// The trimmed body goes to the inherited getJsonArrayData; a null or empty array gives
		// null, as does "-1". Each element must carry uid, touid, name, toname, type, message and
		// date, the last kept as the datetime text.
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONArray arrayNodes = getJsonArrayData(json.trim());
			if (arrayNodes != null) {
				LinkedList list = new LinkedList();
				for (int i = 0; i < arrayNodes.length(); i++) {
					JSONObject obj = arrayNodes.getJSONObject(i);

					String uid = obj.getString("uid");
					String touid = obj.getString("touid");
					String name = obj.getString("name");
					String toname = obj.getString("toname");
					int type = obj.getInt("type");
					String message = obj.getString("message");
					String datetime = obj.getString("date");

					ChatInfo info = new ChatInfo(uid, touid, name, toname,
							type, message, datetime);
					list.add(info);
				}
				return list.size() > 0 ? list : null;
			}
			return null;
		}
	}

	/**
	 * 解析Json
	 * 
	 * @param json
	 * @throws JSONException
	 */
	private ArrayList parseChatList(String json) throws JSONException {
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONArray arrayNodes = getJsonArrayData(json.trim());
			if (arrayNodes != null) {
				ArrayList list = new ArrayList();
				for (int i = 0; i < arrayNodes.length(); i++) {
					JSONObject obj = arrayNodes.getJSONObject(i);

					String uid = obj.getString("uid");
					String touid = obj.getString("touid");
					String name = obj.getString("name");
					String toname = obj.getString("toname");
					int type = obj.getInt("type");
					String message = obj.getString("message");
					String datetime = obj.getString("date");

					ChatInfo info = new ChatInfo(uid, touid, name, toname,
							type, message, datetime);
					list.add(info);
				}
				return list.size() > 0 ? list : null;
			}
			return null;
		}
	}

	/**
	 * 获得聊天
	 * 
	 * @param proxyIp
	 * @return
	 * @throws JSONException
	 */
	public ArrayList getChatInfo(String proxyIp) throws IOException, JSONException {
		HashMap map = new HashMap();
		map.put("m", "view");
		map.put("sid", SESSION_ID);
		return parseChatList(HttpUtils.doGetSendPost(proxyIp,
				Constant.API.getHOST("chat"), map));
	}

	/**
	 * 从网络获取最新的公共聊天信息
	 * 
	 * @param proxyIp
	 * @throws java.io.IOException
	 * @throws org.json.JSONException
	 */
	public ArrayList getLastChatInfoFromNet(String proxyIp) throws IOException,
			JSONException {
		HashMap map = new HashMap();
		// Same request as getChatInfo except the action is public instead of view.
		map.put("m", "public");
		map.put("sid", SESSION_ID);
		return parseChatList(HttpUtils.doGetSendPost(proxyIp,
				Constant.API.getHOST("chat"), map));
	}

	public LinkedList getSpeakerInfoList(String proxyIp) throws IOException,
			JSONException {
		HashMap map = new HashMap();
		map.put("m", "view");
		map.put("sid", SESSION_ID);
		// Uses the horn module with the view action and parses through parseJson, so the result is
		// a LinkedList rather than an ArrayList.
		return parseJson(HttpUtils.doGetSendPost(proxyIp,
				Constant.API.getHOST("horn"), map));
	}

	/**
	 * 发送消息，
	 * 
	 * @param proxyIp
	 * @param message
	 *            消息值，紧接着encode，以方便传递
	 * @param touid
	 *            私聊uid
	 * @param type
	 *            消息的种类
	 */
	public boolean sendMessage(String proxyIp, String message, String touid,
			int type) throws IOException {
		HashMap map = new HashMap();

		map.put("m", "send");
		// URLEncoder.encode without a charset uses the platform default encoding; the encoded text
		// is then passed to doGetSendPost as the msg value.
		map.put("msg", URLEncoder.encode(message));
		// Concatenating with "" turns a null touid into the text "null".
		map.put("to", touid + "");
		map.put("t", type + "");
		map.put("sid", SESSION_ID);

		String result = HttpUtils.doGetSendPost(proxyIp,
				Constant.API.getHOST("chat"), map);
		// Success means the trimmed reply is exactly "1"; any other reply gives false.
		return "1".equals(result.trim());
	}
}
