/*
 * Fetches the published notice from a fixed address, with no session, and returns its status,
 * version, description and link as an UpdateInfo.
 */
package com.quamevo.api;

import com.quamevo.bean.UpdateInfo;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAPI extends AbstractDataProvider{

	public static UpdateInfo getUpdateInfo() throws IOException, JSONException{
		String url = "http://uc.app.example/index.php?&c=notice&m=get";
		String result = HttpUtils.doGetReturnString(null, url);
		JSONObject obj = new JSONObject(result.trim());
		int status = obj.getInt("status");
		JSONObject object = obj.getJSONObject("notice");
		// status, notice and version are required, while description and url default to empty
		// strings.
		String version = object.getString("version");
		String description = object.optString("description");
		String notice_url = object.optString("url");
		return new UpdateInfo(status, version, description, notice_url);
	}
}
