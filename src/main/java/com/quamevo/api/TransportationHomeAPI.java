/*
 * Wraps the transport endpoints of a remote API for one session. Each public method builds a
 * request string from Constant.API.getHOST with an action fragment, the session id and, where
 * needed, a car id, then fetches the reply text through HttpUtils and turns the JSON into a result
 * bean. Three private static parsers handle the larger replies, while the speed-up calls parse
 * inline. The parsers report an empty collection as null, so callers must check for null rather
 * than for an empty list.
 */
package com.quamevo.api;

import com.quamevo.bean.CollectionObject;
import com.quamevo.bean.Reward;
import com.quamevo.bean.TransporationLoadCarItem;
import com.quamevo.bean.TransporationLoadCollection;
import com.quamevo.bean.TransportationCollectReturnedValue;
import com.quamevo.bean.TransportationSpeedupConfirmReturnedValue;
import com.quamevo.bean.TransportationSpeedupViewReturnedValue;
import com.quamevo.bean.TransportationStatusCar;
import com.quamevo.bean.TransportationStatusCarDetailReturnedValue;
import com.quamevo.bean.TransportationStatusReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TransportationHomeAPI extends AbstractDataProvider
{
	/**
	 * Stores the session id in the inherited SESSION_ID field; every request built afterwards
	 * appends it as sid, so one instance serves one session.
	 */
	public TransportationHomeAPI(String sessionId)
	{
		SESSION_ID = sessionId;
	}

	/*
	 * 
	 * 解析转运状态首页JSON
	 */
	private static TransportationStatusReturnedValue parseJson(String data)
			throws JSONException
	{
		JSONObject jsonObj = new JSONObject(data.trim());
		// Required fields are read with get*, so a reply missing times, skill or car fails with
		// JSONException instead of defaulting.
		int times = jsonObj.getInt("times");
		String skill = jsonObj.getString("skill");
		JSONObject jsonObj2 = jsonObj.getJSONObject("car");
		// Each value under "car" is one car object; the outer keys are only used to reach them and
		// are then discarded.
		Iterator<String> it = jsonObj2.keys();
		ArrayList<TransportationStatusCar> cars = new ArrayList<TransportationStatusCar>();
		while (it.hasNext())
		{
			JSONObject jsonObj3 = jsonObj2.getJSONObject(it.next());
			int id = jsonObj3.getInt("id");
			int status = jsonObj3.getInt("status");
			int _type = jsonObj3.getInt("type");
			String time = jsonObj3.getString("time");
			String value = jsonObj3.getString("value");
			cars.add(new TransportationStatusCar(id, status, _type, time, value));
		}
		// JSONObject key order is not guaranteed, so the cars are sorted by
		// TransportationStatusCar's own ordering before they are returned.
		Collections.sort(cars);
		return new TransportationStatusReturnedValue(times, skill,
				cars.size() <= 0 ? null : cars);
	}

	/*
	 * 查看转运车详情解析JSON
	 */
	private static TransportationStatusCarDetailReturnedValue parseCarDetail(
			String data) throws JSONException
	{
		JSONObject jsonObj = new JSONObject(data.trim());
		int status = jsonObj.getInt("status");
		String time = jsonObj.getString("time");
		int coin = jsonObj.getInt("coin");
		String collection = jsonObj.getString("collection");
		String site = jsonObj.getString("site");
		int siteId = jsonObj.getInt("siteid");
		ArrayList<TransporationLoadCarItem> carItems = new ArrayList<TransporationLoadCarItem>();
		// The car list is parsed only when the text of "car" begins with '{'; any other value,
		// such as an empty array, leaves carItems empty, and it is then passed on as null.
		if (jsonObj.getString("car").startsWith("{"))
		{
			JSONObject carObj = jsonObj.getJSONObject("car");
			Iterator<String> keys = carObj.keys();
			while (keys.hasNext())
			{
				String key = keys.next();
				JSONObject carItemObj = carObj.getJSONObject(key);
				int _type = carItemObj.getInt("type");
				int id = carItemObj.getInt("id");
				int level = carItemObj.getInt("level");
				// The object key is parsed as an integer and passed along with type, id and level;
				// a non-numeric key throws NumberFormatException.
				TransporationLoadCarItem carItem = new TransporationLoadCarItem(
						_type, id, Integer.valueOf(key), level);
				carItems.add(carItem);
			}
		}

		return new TransportationStatusCarDetailReturnedValue(status, time,
				coin, collection, site, carItems.size() <= 0 ? null : carItems,siteId);
	}

	/*
	 * 获取车
	 */
	private static TransportationCollectReturnedValue parseCollect(String data)
			throws JSONException
	{
		JSONObject jsonObj = new JSONObject(data.trim());
		int status = jsonObj.getInt("status");
		int levelup = jsonObj.getInt("levelup");
		int level = jsonObj.getInt("level");
		String skill = jsonObj.getString("skill");
		int coin = jsonObj.getInt("coin");
		ArrayList<TransporationLoadCollection> collections = new ArrayList<TransporationLoadCollection>();
		// When "collection" is not an object the method returns at once, so reward and
		// collectiondone are not read even if the reply carries them.
		if (!jsonObj.getString("collection").startsWith("{"))
			return new TransportationCollectReturnedValue(status, coin, null,
					null, null, skill, level, levelup);
		JSONObject collectionObj = jsonObj.getJSONObject("collection");
		Iterator<String> keys = collectionObj.keys();
		while (keys.hasNext())
		{
			String key = keys.next();
			JSONObject obj = collectionObj.getJSONObject(key);
			int id = obj.getInt("id");
			int value = obj.getInt("value");
			int number = obj.getInt("number");
			String name = obj.getString("name");
			TransporationLoadCollection loadCollection = new TransporationLoadCollection(
					id, name, value, number);
			collections.add(loadCollection);
		}

		Reward reward = null;
		// optJSONObject yields null when "reward" is absent or not an object, which leaves reward
		// null instead of failing.
		JSONObject rewardObj = jsonObj.optJSONObject("reward");
		if (rewardObj != null)
		{
			int itemid = rewardObj.getInt("itemid");
			String itemname = rewardObj.getString("itemname");
			int attack = rewardObj.getInt("attack");
			int defense = rewardObj.getInt("defense");
			int _value = rewardObj.getInt("value");
			reward = new Reward(itemid, itemname, attack, defense, _value);
		}
		JSONObject collectionJsonObj = jsonObj.optJSONObject("collectiondone");
		ArrayList<CollectionObject> collectionObjects = new ArrayList<CollectionObject>();
		if (collectionJsonObj != null)
		{
			// Reads the fixed keys "1" through "7", giving exactly seven CollectionObjects, each
			// tagged with its key number; if any of these keys is missing, getInt throws
			// JSONException.
			for (int i = 1; i < 8; i++)
			{
				collectionObjects.add(new CollectionObject(
						collectionJsonObj.getInt(i + ""), i));
			}
		}
		return new TransportationCollectReturnedValue(status, coin,
				collections.size() <= 0 ? null : collections, reward,
				collectionObjects.size() <= 0 ? null : collectionObjects,
				skill, level, levelup);

	}

	/*
	 * 
	 * 获取转运车的状态详情
	 */
	public TransportationStatusReturnedValue getTransportationStatus(String url)
			throws IOException, JSONException
	{
		String host = Constant.API.getHOST("transport&m=home")
				+ "&sid=" + SESSION_ID;
		String data = HttpUtils.doGetReturnString(url, host);
		return parseJson(data);
	}

	/*
	 * 通知列表
	 */
	public ArrayList getNoticeList(String url) throws IOException,
			JSONException
	{
		String host = Constant.API.getHOST("transport&m=report")
				+ "&sid=" + SESSION_ID;
		String data = HttpUtils.doGetReturnString(url, host);
		JSONObject jsonObj = new JSONObject(data.trim());
		Iterator<String> keys = jsonObj.keys();
		ArrayList<String> noticeList = new ArrayList<String>();
		ArrayList<Integer> keyList = new ArrayList<Integer>();
		while (keys.hasNext())
		{
			// Keys are parsed as integers so the notices sort numerically: keys "10", "2", "1"
			// give the order 1, 2, 10, where a string sort would give 1, 10, 2. A non-numeric key
			// throws NumberFormatException.
			keyList.add(Integer.valueOf(keys.next()));
		}
		Collections.sort(keyList);
		for (Integer key : keyList)
		{
			noticeList.add(jsonObj.getString(key.toString()));
		}
		keyList.clear();
		// Returns the notice texts ordered by key, or null when the reply has no keys.
		return noticeList.size() <= 0 ? null : noticeList;
	}

	/*
	 * 查看转运车详情
	 */
	public TransportationStatusCarDetailReturnedValue getCarDetailInfo(
			String url, int carId) throws IOException, JSONException
	{
		// cid selects the car; getSpeedupInfo, getSpeedupConfirmInfo and collect take the same id.
		String host = Constant.API.getHOST("transport&m=view")
				+ "&sid=" + SESSION_ID + "&cid=" + carId;
		String data = HttpUtils.doGetReturnString(url, host);
		return parseCarDetail(data);
	}

	/*
	 * 获取加速信息
	 */
	public TransportationSpeedupViewReturnedValue getSpeedupInfo(String url,
			int carId) throws IOException, JSONException
	{
		// Sends no confirm flag and reads only status and ticket, in contrast to
		// getSpeedupConfirmInfo.
		String host = Constant.API.getHOST("transport&m=speedup") + "&cid="
				+ carId + "&sid=" + SESSION_ID;
		String data = HttpUtils.doGetReturnString(url, host);
		JSONObject jsonObj = new JSONObject(data.trim());
		int status = jsonObj.getInt("status");
		int ticket = jsonObj.getInt("ticket");
		return new TransportationSpeedupViewReturnedValue(status, ticket);
	}

	/*
	 * 加速确认信息
	 */
	public TransportationSpeedupConfirmReturnedValue getSpeedupConfirmInfo(
			String url, int carId) throws IOException, JSONException
	{
		// Same speed-up action with confirm=1 added; this reply must also carry memberticket.
		String host = Constant.API
				.getHOST("transport&m=speedup&confirm=1")
				+ "&cid="
				+ carId
				+ "&sid="
				+ SESSION_ID;
		String data = HttpUtils.doGetReturnString(url, host);
		JSONObject jsonObj = new JSONObject(data.trim());
		int status = jsonObj.getInt("status");
		int ticket = jsonObj.getInt("ticket");
		int memberticket = jsonObj.getInt("memberticket");
		return new TransportationSpeedupConfirmReturnedValue(status, ticket,
				memberticket);
	}
	
	
	/*
	 * 获取车
	 */
	public TransportationCollectReturnedValue collect(String url,int carId) throws IOException, JSONException
	{
		// Uses the receive action with the car id; the reply goes through parseCollect, so its
		// null conventions apply to the returned value.
		String host = Constant.API.getHOST("transport&m=receive")+"&sid="+SESSION_ID+"&cid="+carId;
		String data=HttpUtils.doGetReturnString(url, host);
		return parseCollect(data);
	}
	
}
