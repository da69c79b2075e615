/*
 * Handles team requests: listing candidate teammates by vocation and page, choosing one, deleting
 * one and reading the current team. Candidate lists go through parseTeamerList and come back
 * sorted by Teamer's own ordering. The current team goes through parseJson, which separates a
 * medicine entry stored under key "-1" from the teamer entries. choose and delete return the
 * server's reply parsed as an int.
 */
package com.quamevo.api;

import com.quamevo.bean.Medicine;
import com.quamevo.bean.Teamer;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class presents the TeamInfo pages
 * 
 * @ClassName: TeamInfoAPI
 */
public class TeamInfoAPI extends AbstractDataProvider {

	public TeamInfoAPI(String session_id) {
		SESSION_ID = session_id;
	}

	/**
	 * The returned map always has "teamer", possibly an empty list, and has "medicine" only when
	 * key "-1" is present. A whole reply of "-1" gives null.
	 */
	private static HashMap<String, Object> parseJson(String jsonString) throws JSONException {
		HashMap<String, Object> retMap = null;
		if (!"-1".equals(jsonString.trim())) {
			JSONObject object = new JSONObject(jsonString);
			Iterator<String> it = object.keys();

			ArrayList<Teamer> teamerList = new ArrayList<Teamer>();
			retMap = new HashMap<String, Object>();
			while (it.hasNext()) {
				String key = it.next();

				// Key "-1" is reserved for the medicine counts, take and all; every other key is a
				// teammate.
				if ("-1".equals(key.trim())) {
					JSONObject medicineObject = object.getJSONObject(key);
					int take = medicineObject.getInt("take");
					int all = medicineObject.getInt("all");
					retMap.put("medicine", new Medicine(take, all));

				} else {
					JSONObject teamerObject = object.getJSONObject(key);
					String teamerName = teamerObject.getString("username");
					String uid = teamerObject.getString("uid");
					int level = teamerObject.getInt("level");
					int attack = teamerObject.getInt("attack");
					int defense = teamerObject.getInt("defense");
					int blood = teamerObject.getInt("blood");
					int vocation = teamerObject.getInt("vocation");
					// Current-team entries are read without a title, so null is passed for it.
					Teamer teamer = new Teamer(uid, teamerName, null, level, attack, defense, blood, vocation);
					teamerList.add(teamer);
				}
			}
			retMap.put("teamer", teamerList);
		}
		return retMap;
	}

	// the rank format for teamer
	private static ArrayList<Teamer> parseTeamerList(String retString) throws JSONException {

		// Unlike parseJson, each entry here must carry a "title". A reply of "-1" or an empty
		// object gives null.
		ArrayList<Teamer> teamerList = null;
		if (!"-1".equals(retString.trim())) {
			JSONObject object = new JSONObject(retString);
			Iterator<String> it = object.keys();

			teamerList = new ArrayList<Teamer>();
			while (it.hasNext()) {
				JSONObject teamerObject = object.getJSONObject(it.next());
				String uid = teamerObject.getString("uid");
				String teamerName = teamerObject.getString("username");
				int vocation = teamerObject.getInt("vocation");
				int level = teamerObject.getInt("level");
				int attack = teamerObject.getInt("attack");
				int defense = teamerObject.getInt("defense");
				int blood = teamerObject.getInt("blood");
				String title = teamerObject.getString("title");
				Teamer teamer = new Teamer(uid, teamerName, title, level, attack, defense, blood, vocation);
				teamerList.add(teamer);
			}

			// Collections.sort uses Teamer's natural ordering, so the list is in that order rather
			// than the reply's key order.
			Collections.sort(teamerList);
			if (teamerList.size() <= 0)
				teamerList = null;
		}
		return teamerList;
	}

	public ArrayList<Teamer> callTeamer(String cookie, int vocation, int cur) throws IOException, JSONException {
		ArrayList<Teamer> teamerList = null;

		String retString = HttpUtils.doGetReturnString(
				cookie,
				new StringBuilder(Constant.API.getHOST(Constant.API.GET_CHOOSETEAMMATE_URL)).append(
						"&sid=").append(SESSION_ID).append("&v=").append(vocation)
						.append("&p=")
						.append(cur).toString());

		// A null or empty reply returns null without parsing.
		if (retString != null && !"".equals(retString))
			teamerList = parseTeamerList(retString);
		return teamerList;
	}

	/**
	 * @param cookie
	 * @param uid
	 * @param vocation
	 * @return the server's numeric result
	 */
	public int chooseTeamer(String cookie, String uid, int vocation) throws IOException {
		String retString = HttpUtils.doGetReturnString(
				cookie,
				new StringBuilder(Constant.API.getHOST(Constant.API.GET_CHANGETEAMMATE_URL)).append(
						"&sid=").append(SESSION_ID).append("&v=").append(vocation)
						.append(
								"&uid=").append(uid).toString());
		// The reply must be an integer string, or Integer.valueOf throws NumberFormatException.
		return Integer.valueOf(retString.trim());
	}

	/*
	 * delete the teamer
	 */
	public int deleteTeamer(String uid) throws IOException {
		String retString = HttpUtils.doGetReturnString(
				null,
				new StringBuilder(Constant.API.getHOST(Constant.API.DELETE_TEAMMATE_URL)).append(
						"&sid=").append(SESSION_ID).append("&uid=").append(uid)
						.toString());
		// As with chooseTeamer, the trimmed reply must parse as an integer.
		return Integer.valueOf(retString.trim());
	}

	public HashMap<String, Object> getTeamer(String cookie) throws IOException, JSONException {
		HashMap<String, Object> retMap = null;
		String retString = HttpUtils.doGetReturnString(
				cookie,
				new StringBuilder(Constant.API.getHOST(Constant.API.GET_CURRENT_TEAMINFO_URL)).append(
						"&sid=").append(SESSION_ID).toString());

		// A null or blank reply returns null; otherwise the reply must be "-1" or a JSON object.
		if (retString != null && !"".equals(retString.trim())) {
			retMap = parseJson(retString);
		}
		return retMap;
	}

}
