/*
 * Wraps the arena endpoints of a game server for one session. Each public method builds a URL from
 * Constant.API.getHOST with the module and action, appends the inherited SESSION_ID as sid,
 * fetches the body through HttpUtils.doGetReturnString and maps the JSON to a result bean. A
 * trimmed body of exactly "-1" yields null. Any other body must be a JSON object whose getInt or
 * getString fields are all present, or JSONException reaches the caller. The two private parsers
 * serve getRankList and getArenaInfo; the other methods parse inline.
 */
package com.quamevo.api;

import com.quamevo.bean.ArenaBuyTimesReturnedValue;
import com.quamevo.bean.ArenaGetRewardReturnedValue;
import com.quamevo.bean.ArenaInfo;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaNotice;
import com.quamevo.bean.ArenaPKResult;
import com.quamevo.bean.ArenaPlayer;
import com.quamevo.bean.ArenaPowerUpReturnedValue;
import com.quamevo.bean.ArenaRankItem;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ArenaAPI extends AbstractDataProvider {

	public ArenaAPI(String SESSION_ID) {
		this.SESSION_ID = SESSION_ID;
	}

	/**
	 * Builds the rank list from an object whose values are rank entries; the keys themselves are
	 * ignored, so only the entry fields matter.
	 */
	private static ArrayList parseJson(String json) throws JSONException {
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());
			@SuppressWarnings("unchecked")
			Iterator<String> iterator = arrayNodes.keys();
			ArrayList list = new ArrayList();
			while (iterator.hasNext()) {
				JSONObject jsonObject = arrayNodes.getJSONObject(iterator.next());
				String uid = jsonObject.getString("uid");
				String username = jsonObject.getString("username");
				int rank = jsonObject.getInt("rank");
				int level = jsonObject.getInt("level");
				int vocation = jsonObject.getInt("vocation");
				int reward = jsonObject.getInt("reward");

				ArenaRankItem rankItem = new ArenaRankItem(uid, username, rank,
						level, vocation, reward);
				list.add(rankItem);
			}

			// JSONObject keys come back in no guaranteed order, so the entries are sorted by
			// ArenaRankItem's natural ordering; this needs ArenaRankItem to be Comparable or the
			// sort throws ClassCastException.
			Collections.sort(list);

			// An object with no entries, such as {}, gives null rather than an empty list, so
			// callers see the same null as for "-1".
			return list.size() > 0 ? list : null;
		}
	}

	/**
	 * Reads the player's own record under "self", then opponents under "member" and battle reports
	 * under "report", and packs all three into one ArenaInfo.
	 */
	private static ArenaInfo parseArenaInfo(String json) throws JSONException {
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());
			JSONObject self = arrayNodes.getJSONObject("self");
			int rank = self.getInt("rank");
			int win = self.getInt("win");
			int times = self.getInt("times");
			int attackplus = self.getInt("attackplus");
			// dateline alone is optional and defaults to 0; every other self field is required.
			long dateline = self.optLong("dateline", 0);
			int reward = self.getInt("reward");
			int canplus = self.getInt("canplus");
			int jipin = self.getInt("attackticket");
			int buceng = self.getInt("timesticket");

			ArenaMyInfo myInfo = new ArenaMyInfo(rank, win, times, attackplus,
					dateline, reward, canplus, jipin, buceng);

			ArrayList memberList = null;
			// The member object is only read when the own rank is above 1; at rank 1 memberList
			// stays null and any "member" key is ignored.
			if (rank > 1) {
				JSONObject member = arrayNodes.getJSONObject("member");
				Iterator<String> iterator = member.keys();
				memberList = new ArrayList();
				while (iterator.hasNext()) {
					JSONObject jsonObject = member.getJSONObject(iterator.next());
					String uid = jsonObject.getString("uid");
					String username = jsonObject.getString("username");
					int vocation = jsonObject.getInt("vocation");
					int level = jsonObject.getInt("level");
					int attack = jsonObject.getInt("attack");
					int rank_temp = jsonObject.getInt("rank");
					int reward_temp = jsonObject.getInt("reward");
					int alldefensep = jsonObject.getInt("alldefensep");

					ArenaPlayer player = new ArenaPlayer(uid, vocation, level,
							attack, rank_temp, username, reward_temp,
							alldefensep);
					memberList.add(player);
				}

				Collections.sort(memberList);
			}

			ArrayList reportList = null;
			try {
				// A missing "report" key makes get throw JSONException, which is not caught here;
				// a report value that is not an object, such as an array, leaves reportList null.
				Object report = arrayNodes.get("report");
				if (report instanceof JSONObject) {
					reportList = new ArrayList();
					for (@SuppressWarnings("unchecked")
							Iterator<String> iter = ((JSONObject) report).keys(); iter
							.hasNext();) {
						String key = iter.next();
						String message = ((JSONObject) report).getJSONObject(key)
								.getString("message");
						// Each report key is parsed as an integer, so "3" becomes 3; a non-numeric
						// key throws NumberFormatException, caught below, and the list then keeps
						// only the notices added before it, unsorted.
						ArenaNotice notice = new ArenaNotice(message,
								Integer.valueOf(key));
						reportList.add(notice);
					}
					Collections.sort(reportList);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			ArenaInfo arenaInfo = new ArenaInfo(myInfo, reportList, memberList);
			return arenaInfo;
		}
	}

	/**
	 * Sends money as the n parameter, so money 2 gives a URL ending in &sid=<session>&n=2; result,
	 * times, more and maxtimes are all required in the reply.
	 */
	public ArenaBuyTimesReturnedValue buyTimes(String proxyIp, int money) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIp, Constant.API.getHOST("arena&m=times")
				+ "&sid=" + SESSION_ID + "&n=" + money);
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());
			int result = arrayNodes.getInt("result");
			int times = arrayNodes.getInt("times");
			int more = arrayNodes.getInt("more");
			int maxtimes = arrayNodes.getInt("maxtimes");
			return new ArenaBuyTimesReturnedValue(result, times, more, maxtimes);
		}
	}

	public ArenaInfo getArenaInfo(String proxyIp) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIp, Constant.API.getHOST("arena&m=index")
				+ "&sid=" + SESSION_ID);
		return parseArenaInfo(json);
	}

	public ArrayList getRankList(String proxyIp) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIp, Constant.API.getHOST("arena&m=rank")
				+ "&sid=" + SESSION_ID);
		return parseJson(json);
	}

	public ArenaGetRewardReturnedValue getReward(String proxyIp) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIp, Constant.API.getHOST("arena&m=reward")
				+ "&sid=" + SESSION_ID);
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());
			int result = arrayNodes.getInt("result");
			int coin = arrayNodes.getInt("coin");
			int dateline = arrayNodes.getInt("dateline");
			int rank = arrayNodes.getInt("rank");
			return new ArenaGetRewardReturnedValue(result, coin, dateline,
					rank);
		}
	}

	/**
	 * Passes the opponent's uid as the uid parameter; the reply's result, win, coin, rank and
	 * times are all required.
	 */
	public ArenaPKResult pk(String proxyIp, String uid) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIp, Constant.API.getHOST("arena&m=pk")
				+ "&sid=" + SESSION_ID + "&uid=" + uid);
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());
			int result = arrayNodes.getInt("result");
			/** 胜利标识 */
			int win = arrayNodes.getInt("win");
			/** 金币数 */
			int coin = arrayNodes.getInt("coin");
			/** 排名 */
			int rank = arrayNodes.getInt("rank");
			/** 剩余次数 */
			int times = arrayNodes.getInt("times");
			return new ArenaPKResult(result, win, coin, rank, times);
		}
	}

	/**
	 * Returns the result code with attackplus and canplus, the same two fields parseArenaInfo
	 * reads under "self".
	 */
	public ArenaPowerUpReturnedValue powerUp(String proxyIp) throws IOException, JSONException {
		String json = HttpUtils.doGetReturnString(proxyIp, Constant.API.getHOST("arena&m=powerup")
				+ "&sid=" + SESSION_ID);
		if ("-1".equals(json.trim())) {
			return null;
		} else {
			JSONObject arrayNodes = new JSONObject(json.trim());
			int result = arrayNodes.getInt("result");
			int attackplus = arrayNodes.getInt("attackplus");
			int canplus = arrayNodes.getInt("canplus");
			return new ArenaPowerUpReturnedValue(result, attackplus, canplus);
		}
	}
}
