/*
 * Handles the PK requests: listing opponents, fighting one and reading collection progress. The
 * request methods build GET URLs that carry the session id from SESSION_ID, and each passes the
 * body to a static parser that returns null when the trimmed body is "-1". parseJson turns player
 * lists into sorted Player beans. parsePKResult turns a fight result into a PKPlayerReturnedValue
 * with its Reward and collection counts, and parseCollectionList reads collection summaries.
 */
package com.quamevo.api;

import com.quamevo.bean.CollectionObject;
import com.quamevo.bean.PKCollectionReturnedValue;
import com.quamevo.bean.PKPlayerReturnedValue;
import com.quamevo.bean.Player;
import com.quamevo.bean.Reward;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PKPlayerAPI extends AbstractDataProvider{

	public PKPlayerAPI(String sessionid)
	{
		super();
		SESSION_ID = sessionid;
	}
	
	/**
	 * page is sent as the p parameter, and the list is null when the reply is "-1" or empty.
	 */
	public ArrayList getEnemyList(String uid, int page) throws IOException, JSONException
	{
		String httpresString = HttpUtils.doGetReturnString(uid,
				new StringBuffer(Constant.API.getHOST("pk&m=enemy"))
		.append("&sid=").append(SESSION_ID)
		.append("&p=").append(page)
		.toString());
		return parseJson(httpresString);
	}
	
	/**
	 * The level also goes out as the p parameter, the same name the other list calls use for the
	 * page.
	 */
	public ArrayList getLevelmemberList(String uid, int level) throws IOException, JSONException
	{
		String httpResString = HttpUtils.doGetReturnString(uid, 
				new StringBuffer(Constant.API.getHOST("pk&m=levelmember"))
		.append("&sid=").append(SESSION_ID)
		.append("&p=").append(level)
		.toString());
		return parseJson(httpResString);
	}
	
	public ArrayList getTreasureMember(String uid, int treasureid, int page) throws IOException, JSONException
	{
		String httpresString = HttpUtils.doGetReturnString(uid,
				new StringBuffer(Constant.API.getHOST("pk&m=memberlist"))
		.append("&sid=").append(SESSION_ID)
		.append("&p=").append(page)
		.append("&id=").append(treasureid)
		.toString());
		return parseJson(httpresString);
	}
	
	/**
	 * token is both the first HttpUtils argument and the uid parameter, and type and answer go out
	 * as a and h. The body is trimmed here, before parsePKResult parses it.
	 */
	public PKPlayerReturnedValue pk(int treasureid, String token, int type, String answer) throws IOException, JSONException
	{
		String httpresString = HttpUtils.doGetReturnString(token,
				new StringBuffer(Constant.API.getHOST(Constant.API.PK_PLAYER_URL))
		.append("&sid=").append(SESSION_ID)
		.append("&id=").append(treasureid)
		.append("&uid=").append(token)
		.append("&a=").append(type)
		.append("&h=").append(answer)
		.toString()).trim();
		return parsePKResult(httpresString);
	}
	
	/**
	 * uid is sent both as the first HttpUtils argument and as the uid parameter, and newtreasure=1
	 * is always added.
	 */
	public ArrayList getPkCollectionList(String uid) throws IOException, JSONException
	{
		String httpresString = HttpUtils.doGetReturnString(uid, 
				new StringBuffer(Constant.API.getHOST(Constant.API.PK_COLLECTIONS_URL))
				.append("&uid=").append(uid)
				.append("&sid=").append(SESSION_ID)
				.append("&newtreasure=1")
				.toString()).trim();
		return parseCollectionList(httpresString);
	}
	private static PKPlayerReturnedValue parsePKResult(String httpresString) throws JSONException {
		if("-1".equals(httpresString.trim()))
		{
			return null;
		}
		else
		{
			JSONObject json = new JSONObject(httpresString);
			// Several JSON keys map to differently named fields: win becomes coinchange, id the
			// item id, itemid the defense level and completed isgroup. itemvalue, value, attack
			// and defense are optional and default to 0; the others throw JSONException when
			// missing.
			int coinchange = json.getInt("win");
			int upexp = json.getInt("exp");
			int isuparena = json.getInt("pkattack");
			int upparena = json.getInt("pkattackp");
			int itemgoldchange = json.getInt("coin");
			int itemid = json.getInt("id");
			String itemname = json.getString("name");
			int iteminc = json.optInt("itemvalue", 0);
			int value = json.optInt("value", 0);
			int defenselevel = json.getInt("itemid");
			String defensename = json.getString("itemname");
			int isgroup =  json.getInt("completed");
			int winnum = json.getInt("winstat");
			int losenum = json.getInt("loststat");
			int giftid = json.getInt("reward");
			String giftname = json.getString("rewardname");
			int inattack = json.optInt("attack", 0);
			int indefense = json.optInt("defense", 0);
			int upofficer = json.getInt("level");
			Reward gift = new Reward(giftid, giftname, inattack, indefense, value);
			JSONObject collectionsObj = json.getJSONObject("collection");
			Iterator<String> iterator = collectionsObj.keys();
			ArrayList<CollectionObject>collections = new ArrayList();
			ArrayList<String>keys = new ArrayList();
			while(iterator.hasNext())
			{
				keys.add(iterator.next());
			}
			// Keys are sorted as strings rather than numbers, so "10" comes before "9". Each key
			// must parse as an int, or Integer.valueOf throws NumberFormatException.
			Collections.sort(keys);
			for(String key : keys)
			{
				int collectionid = Integer.valueOf(key);
				int collectionnum = collectionsObj.getInt(key);
				CollectionObject co = new CollectionObject(collectionnum, collectionid);
				collections.add(co);
			}
			return new PKPlayerReturnedValue(coinchange, upexp, itemgoldchange, iteminc, itemid, itemname, defenselevel, defensename, isgroup, winnum, losenum, gift, collections, upofficer, isuparena, upparena);
		}
	}

	private static ArrayList parseCollectionList(String httpresString) throws JSONException {
		if("-1".equals(httpresString.trim()))
		{
			return null;
		}
		else
		{
			JSONObject json = new JSONObject(httpresString.trim());
			Iterator<String> keyValues = json.keys();
			ArrayList list = new ArrayList();
			
			while(keyValues.hasNext())
			{
				String key = keyValues.next();
				JSONObject value = json.getJSONObject(key);
				int currentownnum = value.getInt("myown");
				String collectionname = value.getString("name");
				int totalownnum = value.getInt("own");
				int star = value.getInt("star");
				// The object key becomes the collection id, and an empty object makes the method
				// return null.
				PKCollectionReturnedValue collection = new PKCollectionReturnedValue(currentownnum, collectionname, totalownnum, star, Integer.valueOf(key));
				list.add(collection);
			}
			return list.size() <= 0 ? null : list;
		}
	}
	private static ArrayList parseJson(String httpresString) throws JSONException {
		if(! "-1".equals(httpresString.trim()))
		{
			JSONObject json = new JSONObject(httpresString.trim());
			Iterator<String> iterator = json.keys();
			ArrayList list = new ArrayList();
			while(iterator.hasNext())
			{
				String key = iterator.next();
				JSONObject value = json.getJSONObject(key);
				String uid = value.getString("uid");
				String name = value.getString("username");
				int officer  = value.getInt("level");
				int ap = value.getInt("attack");
				int ranking = value.getInt("vocation");
				int tp = value.getInt("defensep");
				// order and value are optional and default to 0, while the other player fields are
				// required. The finished list is sorted by Player's natural order.
				int orderno = value.optInt("order", 0);
				int value1 = value.optInt("value", 0);
				Player player = new Player(name, officer, ap, ranking, uid, tp, orderno, value1);
				list.add(player);
			}
			Collections.sort(list);
			return list.size() <= 0 ? null : list;
		}
		else
		{
			return null;
		}
	}
}
