/*
 * Fetches ranking pages from the server and turns each JSON reply into a Rank. getRankList maps
 * typeId to a search mode, using the "find" variants when baseType is non-empty, and keeps that
 * mode in the searchtype field. It sends the mode, page and any name as query parameters with the
 * session id. It then picks the parser that fits the reply shape: parseJson for a bare object
 * keyed by rank position, parseRank for a wrapper holding status, position and list.
 */
package com.quamevo.api;

import com.quamevo.bean.Rank;
import com.quamevo.bean.RankItem;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class presents the operating ways for the page named rank
 * @ClassName: RankAPI
 */
public class RankAPI extends AbstractDataProvider {

	/**
	 * Sent as the "m" parameter. It persists between calls, so a typeId outside 1 to 3 reuses the
	 * previous call's mode, or sends "null" on the first call.
	 */
	private String searchtype;

	/**
	 * Stores the id in the inherited SESSION_ID, which every request appends as "sid".
	 */
	public RankAPI(String session_id) {
		SESSION_ID = session_id;
	}

	/**
	 * Reads a bare object whose keys are rank positions and whose values are entries. Items are
	 * added in the order keys() yields them, with no sort. A reply of "-1" or an empty object
	 * gives null.
	 */
	private static Rank parseJson(String jsonString) throws JSONException {
		Rank rank = null;
		if (!"-1".equals(jsonString.trim())) {
			JSONObject object = new JSONObject(jsonString.trim());
			Iterator<String> it = object.keys();
			JSONObject rankobject = null;
			ArrayList<RankItem> rankItems = new ArrayList<RankItem>();
			String key = null;
			while (it.hasNext()) {
				key = it.next();
				rankobject = object.getJSONObject(key);
				int uid = rankobject.getInt("uid");
				int vocation = rankobject.getInt("vocation");
				int rank_num = rankobject.getInt("level");
				String username = rankobject.getString("username");
				int attack = rankobject.getInt("attack");
				int value = rankobject.getInt("value");
				// The key, not a field, supplies the position, so key "41" gives ranknum 41; a
				// non-numeric key throws NumberFormatException.
				int ranknum = Integer.valueOf(key);

				RankItem rankItem = new RankItem(ranknum, uid, vocation, rank_num, username, attack, value);
				rankItems.add(rankItem);
			}
			// An empty object yields null rather than an empty Rank, so callers must check for
			// null.
			rank = rankItems.size() <= 0 ? null : new Rank(rankItems);
		}
		return rank;
	}

	/*
	 * eg: {"status":1,"list":{"41":{"uid":41,"vocation":4,"level":40,
	 * "username":"23456","attack":10,"value":192}},"position":41}
	 */
	private static Rank parseRank(String jsonString) throws JSONException {

		// Unlike parseJson, a valid reply always yields a non-null Rank; only the list may be
		// empty.
		Rank rank = null;

		if (!"-1".equals(jsonString.trim())) {
			JSONObject object = new JSONObject(jsonString.trim());
			// status and position are read with getInt, so a reply missing either throws even when
			// no list is wanted.
			int status = object.getInt("status");
			int position = object.getInt("position");
			ArrayList<RankItem> rankItemArrayList = new ArrayList<RankItem>();
			// With the sample above, status 1 and a "list" key give one item with ranknum 41, and
			// position 41 is kept on the Rank.
			if (status == 1 && object.has("list")) {// get the rank result
				JSONObject list = object.getJSONObject("list");// get the rank
																// list
				Iterator<String> it = list.keys();
				while (it.hasNext()) {
					String key = it.next();
					JSONObject item = list.getJSONObject(key);
					int uid = item.getInt("uid");
					int vocation = item.getInt("vocation");
					int rank_num = item.getInt("level");
					String username = item.getString("username");
					int attack = item.getInt("attack");
					int value = item.getInt("value");
					int ranknum = Integer.valueOf(key);

					RankItem rankItem = new RankItem(ranknum, uid, vocation, rank_num, username, attack, value);
					rankItemArrayList.add(rankItem);
				}
			}

			rank = new Rank(status, position, rankItemArrayList);
		}
		return rank;
	}

	public Rank getRankList(String cookie, String baseType, int typeId, String name, int cur)
			throws IOException, JSONException {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The name is encoded once here, before it is placed in "n" or "u".
		name = URLEncoder.encode(name);

		// An empty baseType means a plain listing parsed by parseJson; any other value selects a
		// "find" mode and parseRank, as the return line requires.
		if ("".equals(baseType)) {
			switch (typeId) { // the drop down list for the page
			case 1:
				setSearchtype("attack");
				break;
			case 2:
				setSearchtype("all");
				break;
			case 3:
				setSearchtype("level");
				break;
			default:
				break;
			}
		} else { // the base type related to the key words for the rank
			switch (typeId) { // the drop down menu similar to the first ,but
								// include another key words
			case 1:
				setSearchtype("attackfind");
				break;
			case 2:
				setSearchtype("allfind");
				break;
			case 3:
				setSearchtype("levelfind");
				break;
			default:
				break;
			}
			// "my" sends an empty "u", "rank" sends the name as "n" and "name" sends it as "u".
			// Any other non-empty baseType adds neither but still uses a find mode.
			if ("my".equals(baseType))
				paramMap.put("u", "");
			else if ("rank".equals(baseType))
				paramMap.put("n", name);
			else if ("name".equals(baseType))
				paramMap.put("u", name);
		}

		// For example, baseType "name", typeId 3 and cur 2 send m=levelfind, u=the encoded name
		// and p=2.
		paramMap.put("m", getSearchtype() + "");
		paramMap.put("p", cur + "");

		String jsonString = null;

		jsonString = HttpUtils.doGetReturnString(cookie, new StringBuffer(Constant.API.getHOST("rank"))
				.append("&sid=").append(SESSION_ID).toString(), paramMap);

		paramMap.clear();
		// The parser must match the branch taken above, because the two reply shapes differ.
		return "".equals(baseType) ? parseJson(jsonString) : parseRank(jsonString);
	}

	/**
	 * @return the searchtype
	 */
	public String getSearchtype() {
		return searchtype;
	}

	/**
	 * @param searchtype
	 *            the searchtype to set
	 */
	public void setSearchtype(String searchtype) {
		this.searchtype = searchtype;
	}

}
