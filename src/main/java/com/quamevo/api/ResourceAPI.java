/*
 * Asks the server whether an update exists for the client's version, which is sent as "l". It
 * returns the reply's description, size and date as a Resource, or null when the server answers
 * "-1".
 */
package com.quamevo.api;

import com.quamevo.bean.Resource;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This class is responsible for providing the connectivity with the server's resource
 * @ClassName: ResourceAPI
 */
public class ResourceAPI extends AbstractDataProvider {

	public ResourceAPI(String session_id) {
		SESSION_ID = session_id;
	}

	public Resource getResourceInfo(String cookie, int currentVersion) throws IOException, JSONException {

		Resource info = null;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("l", currentVersion + "");

		String jsonString = null;
		jsonString = HttpUtils.doGetSendPost(cookie, Constant.API.getHOST("notice&m=update"), paramMap);

		paramMap.clear();
		if ("-1".equals(jsonString.trim())) {// -1 means no resource information
		} else {
			// Any reply other than "-1" must be a JSON object with all three string fields, or
			// getString throws JSONException.
			JSONObject object = new JSONObject(jsonString.trim());

			String description = object.getString("description");
			String size = object.getString("size");
			String date = object.getString("date");
			info = new Resource(description, size, date);
		}
		return info;
	}

}
