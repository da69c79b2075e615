/*
 * Fetches collection data for one session from the remote API and converts each JSON reply into
 * beans or nested maps. Each public method adds sid and its own parameters to a getHOST action
 * string, either appended or in a parameter map, then calls HttpUtils and hands the text to one
 * private parser. Every parser treats a reply that is exactly "-1" after trimming as no data and
 * returns null; the list and map parsers also return null when the result is empty. The three
 * series parsers return a raw HashMap from series id to a one-entry map from series name to its
 * Treasure list.
 */
package com.quamevo.api;

import com.quamevo.bean.MakeTrapReturnedValue;
import com.quamevo.bean.Reward;
import com.quamevo.bean.Treasure;
import com.quamevo.bean.TreasureDetail;
import com.quamevo.bean.TreasureDetailInfo;
import com.quamevo.bean.TreasureSeries;
import com.quamevo.bean.Treasureroom_item;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TreasureAPI extends AbstractDataProvider
{
	public TreasureAPI(String sessionId)
	{
		// Stores the session id that every request sends as sid.
		SESSION_ID = sessionId;
	}

	/**
	 * Parses the cover list: each top-level value holds name, id, total and own for one
	 * Treasureroom_item, and the keys themselves are discarded.
	 */
	private static ArrayList parseJson(String data) throws JSONException
	{

		if (!"-1".equals(data.trim()))
		{
			JSONObject jsonObj = new JSONObject(data.trim());
			Iterator<String> keys = jsonObj.keys();
			ArrayList<Treasureroom_item> treasureroom_items = new ArrayList<Treasureroom_item>();
			while (keys.hasNext())
			{
				JSONObject jsonObj2 = jsonObj.getJSONObject(keys.next());
				String name = jsonObj2.getString("name");
				int id = jsonObj2.getInt("id");
				int total = jsonObj2.getInt("total");
				int own = jsonObj2.getInt("own");
				Treasureroom_item item = new Treasureroom_item(id, name, own, total);
				treasureroom_items.add(item);
			}
			// Key order in the JSON object is not guaranteed, so the items are sorted by
			// Treasureroom_item's natural ordering.
			Collections.sort(treasureroom_items);
			return treasureroom_items.size() <= 0 ? null : treasureroom_items;
		}
		else
			return null;
	}

	/**
	 * An instance method, unlike the other parsers, because it uses the inherited getJsonObjData;
	 * when that yields null the method returns null.
	 */
	private TreasureDetail parseTreasureDetail(String data) throws JSONException
	{
		if (!"-1".equals(data.trim()))
		{
			JSONObject jsonObj = getJsonObjData(data);
			if (jsonObj != null)
			{
				// Top-level and reward numbers default to 0 and name to the empty string when
				// absent, but "reward" and "collection" are read with getJSONObject and must be
				// present as objects.
				int completed = jsonObj.optInt("completed", 0);
				int total = jsonObj.optInt("total", 0);
				String name = jsonObj.optString("name", "");
				JSONObject rewardObj = jsonObj.getJSONObject("reward");
				int itemid = rewardObj.optInt("itemid", 0);
				int attack = rewardObj.optInt("attack", 0);
				int defense = rewardObj.optInt("defense", 0);
				int value = rewardObj.optInt("value", 0);
				JSONObject innerObj = jsonObj.getJSONObject("collection");
				Iterator<String> collections = innerObj.keys();
				ArrayList<Treasure> treasures = new ArrayList<Treasure>();
				while (collections.hasNext())
				{
					// Each collection key is a slot position; it is parsed to an integer
					// (NumberFormatException if not numeric) and stored with the entry's itemid
					// and num.
					String position = collections.next();
					JSONObject collection = innerObj.getJSONObject(position);
					int itemNo = collection.getInt("itemid");
					int number = collection.getInt("num");
					Treasure treasure = new Treasure(itemNo, Integer.valueOf(position), number);
					treasures.add(treasure);
				}
				TreasureDetail treasureDetail = new TreasureDetail(completed, total, name, attack, defense, itemid, treasures, value);
				return treasureDetail;
			}
			else
				return null;
		}
		else
			return null;
	}

	/*
	 * 
	 * 解析身份藏品 一级 自己 或者 他人
	 */
	private static HashMap parseIdentitySeriesMap(String data) throws JSONException
	{
		// Reply shape is series id to an object holding "name" plus position keys whose values are
		// item ids. Example: {"3":{"name":"A","1":101,"2":0}} becomes {3:{"A":[position 1 item
		// 101, position 2 item 0]}}.
		if (!"-1".equals(data.trim()))
		{
			JSONObject jsonSeriesObject = new JSONObject(data);
			Iterator<String> series = jsonSeriesObject.keys();
			// 一级的藏品 记录系列ID
			HashMap<Integer, HashMap<String, ArrayList<Treasure>>> mSeries = new HashMap<Integer, HashMap<String, ArrayList<Treasure>>>();
			while (series.hasNext())
			{
				String seriesType = series.next();
				// 类型系列的JSON
				JSONObject jsonSeriesTypeObject = jsonSeriesObject.getJSONObject(seriesType);
				Iterator<String> subSeries = jsonSeriesTypeObject.keys();
				HashMap<String, ArrayList<Treasure>> map = new HashMap<String, ArrayList<Treasure>>();
				ArrayList<Treasure> treasures = new ArrayList<Treasure>();
				while (subSeries.hasNext())
				{
					String position = subSeries.next();
					// The "name" entry is series metadata rather than a slot, so it is skipped;
					// optInt turns a missing or non-numeric item id into 0.
					if (!"name".equalsIgnoreCase(position))
					{
						int itemId = jsonSeriesTypeObject.optInt(position, 0);

						Treasure treasure = new Treasure();
						treasure.setPosition(Integer.valueOf(position));
						treasure.setItemid(itemId);
						treasures.add(treasure);
					}
					// The series' single entry maps its "name" to the shared treasures list;
					// getString throws JSONException if "name" is absent.
					map.put(jsonSeriesTypeObject.getString("name"), treasures);
				}
				mSeries.put(Integer.valueOf(seriesType), map);
			}
			return mSeries.size() <= 0 ? null : mSeries;
		}
		else
			return null;
	}

	/*
	 * 
	 * 解析PK藏品一级
	 */
	private static HashMap parsePkSeriesMap(String data) throws JSONException
	{

		// PK reply shape is series id to an object holding "name" plus item-id keys whose values
		// are counts. Example: {"5":{"name":"B","201":2}} yields {5:{"B":[item 201, num 2, series
		// 5]}}.
		if (!"-1".equals(data.trim()))
		{
			JSONObject jsonObj1 = new JSONObject(data.trim());
			Iterator<String> keys1 = jsonObj1.keys();
			HashMap<Integer, HashMap<String, ArrayList<Treasure>>> mSeries = new HashMap<Integer, HashMap<String, ArrayList<Treasure>>>();

			while (keys1.hasNext())
			{
				String key1 = keys1.next();
				JSONObject jsonObj2 = jsonObj1.getJSONObject(key1);
				Iterator<String> keys2 = jsonObj2.keys();
				HashMap<String, ArrayList<Treasure>> map = new HashMap<String, ArrayList<Treasure>>();
				ArrayList<Treasure> treasures = new ArrayList<Treasure>();
				while (keys2.hasNext())
				{
					String key2 = keys2.next();
					if (!"name".equalsIgnoreCase(key2))
					{
						int num = jsonObj2.optInt(key2, 0);
						Treasure treasure = new Treasure();
						// Here the inner key is the item id rather than a position, and the series
						// id is copied onto each Treasure; a non-numeric key throws
						// NumberFormatException.
						treasure.setItemid(Integer.valueOf(key2));
						treasure.setNum(num);
						treasure.setSeriesId(Integer.valueOf(key1));
						treasures.add(treasure);
					}
					map.put(jsonObj2.getString("name"), treasures);
				}
				mSeries.put(Integer.valueOf(key1), map);
			}
			return mSeries.size() <= 0 ? null : mSeries;
		}
		else
			return null;
	}

	/*
	 * 
	 * 解析藏品详情
	 */
	private static TreasureDetailInfo parseTreasureDetailInfo(String data) throws JSONException
	{

		if (!"-1".equals(data.trim()))
		{
			// Needs the "item", "series" and "items" objects; every field read is required except
			// the item's "number", which optInt defaults to 0.
			JSONObject jsonObj = new JSONObject(data);
			// 藏品
			JSONObject Treasure = jsonObj.getJSONObject("item");
			// 藏品ID
			int id = Treasure.getInt("id");
			// sequence
			int sequence = Treasure.getInt("sequence");
			// 名称
			String name = Treasure.getString("name");
			// description
			String description = Treasure.getString("description");
			// 价值
			int value = Treasure.getInt("value");
			int star = Treasure.getInt("star");
			int trap = Treasure.getInt("trap");
			int owntrap = Treasure.getInt("owntrap");
			// number
			int number = Treasure.optInt("number");
			// Both sequence and _sequence come from the same "sequence" field; the first goes into
			// the Treasure, the second straight into TreasureDetailInfo.
			int _sequence = Treasure.getInt("sequence");
			Treasure tre = new Treasure(id, sequence, name, description);
			tre.setNum(number);

			// 系列
			JSONObject seriesObj = jsonObj.getJSONObject("series");
			int seriesId = seriesObj.getInt("id");
			String seriesName = seriesObj.getString("name");
			TreasureSeries series = new TreasureSeries(seriesId, seriesName);
			// 藏品相关 已通过 和 总数
			int SeriesNum = seriesObj.getInt("num");
			int _SeriesOwn = seriesObj.getInt("own");
			// 系列的奖励
			int itemId = seriesObj.getInt("itemid");
			String itemName = seriesObj.getString("itemname");
			int attack = seriesObj.getInt("attack");
			int defense = seriesObj.getInt("defense");
			Reward reward = new Reward(itemId, itemName, attack, defense);
			String date = seriesObj.getString("date");
			// 藏品集合
			JSONObject treasure = jsonObj.getJSONObject("items");
			Iterator<String> keys = treasure.keys();
			ArrayList<Treasure> treasures = new ArrayList<Treasure>();
			while (keys.hasNext())
			{
				// Keys of "items" are slot positions, parsed to integers and paired with each
				// entry's id and num.
				String position = keys.next();
				JSONObject treasureObj2 = treasure.getJSONObject(position);
				int itemNo = treasureObj2.getInt("id");
				// 数量
				int num = treasureObj2.getInt("num");
				Treasure treasure2 = new Treasure(itemNo, Integer.valueOf(position), num);
				treasures.add(treasure2);

			}
			TreasureDetailInfo treasureDetailInfo = new TreasureDetailInfo(value, star, owntrap, trap, series, reward, tre,
					SeriesNum, _SeriesOwn, _sequence, date, treasures);
			return treasureDetailInfo;
		}
		else
			return null;
	}

	/*
	 * 
	 * 解析玩家藏品一级
	 */
	private static HashMap parseTreasureSeriesMap(String data) throws JSONException
	{
		// Same shape as the identity parser, but the inner values are counts: each non-"name" key
		// becomes an integer passed with its count (0 if not numeric) to the two-argument Treasure
		// constructor.
		if (!"-1".equals(data.trim()))
		{
			JSONObject jsonObj1 = new JSONObject(data);
			Iterator<String> mSeries = jsonObj1.keys();
			HashMap<Integer, HashMap<String, ArrayList<Treasure>>> mSeries2 = new HashMap<Integer, HashMap<String, ArrayList<Treasure>>>();
			while (mSeries.hasNext())
			{
				String series = mSeries.next();
				// 已经得到唯一系列
				JSONObject content = jsonObj1.getJSONObject(series);
				Iterator<String> TreasureSeries = content.keys();
				HashMap<String, ArrayList<Treasure>> mTreasureSeries = new HashMap<String, ArrayList<Treasure>>();
				ArrayList<Treasure> al = new ArrayList<Treasure>();
				while (TreasureSeries.hasNext())
				{
					String TreasureSeriesName = TreasureSeries.next();
					// 过滤掉name
					if (!"name".equalsIgnoreCase(TreasureSeriesName))
					{
						int num = content.optInt(TreasureSeriesName, 0);
						al.add(new Treasure(Integer.valueOf(TreasureSeriesName), num));
					}
				}
				// 以名字 作为 键值
				mTreasureSeries.put(content.getString("name"), al);
				mSeries2.put(Integer.valueOf(series), mTreasureSeries);
			}
			return mSeries2.size() <= 0 ? null : mSeries2;
		}
		else
			return null;
	}

	/**
	 * 
	 * @功能说明 : 获取自己或他人藏品 一级
	 * @param uId
	 *            玩家ID
	 * @param page
	 * @return
	 * @throws IOException
	 * @throws JSONException
	 *             :HashMap<Integer, HashMap<String, ArrayList<Treasure>>>
	 * 
	 */
	public HashMap getIdentityPlayerTreasureSeries(String uId, int page) throws IOException, JSONException
	{
		// The player id travels both as the uid parameter and as the first argument to HttpUtils;
		// page becomes p.
		String host = Constant.API.getHOST("collection&m=collection") + "&sid=" + SESSION_ID + "&uid=" + uId + "&p=" + page;
		String data = HttpUtils.doGetReturnString(uId, host);
		return parseIdentitySeriesMap(data);
	}

	/**
	 * 
	 * @param uId
	 * @param csId
	 *            :系列id
	 * @return :详情
	 * @throws IOException
	 * @throws JSONException
	 *             :TreasureDetail
	 * 
	 */
	public TreasureDetail getIdentityTreasureSeriesDetail(String uId, int csId) throws IOException, JSONException
	{
		// sid and csid go through the parameter-map overload of doGetReturnString instead of being
		// appended to the host string.
		HashMap<String, String> params = new HashMap<String, String>();
		// 传递 sid
		params.put("sid", SESSION_ID);
		// 传递 系列id
		params.put("csid", csId + "");
		// 拼装url
		String host = Constant.API.getHOST("collection&m=detail");
		// 发送请求
		String data = HttpUtils.doGetReturnString(uId, host, params);
		// 解析过程
		TreasureDetail detail = parseTreasureDetail(data.trim());
		return detail;
	}

	/*
	 * 
	 * 获取PK藏品一级
	 */
	public HashMap getPKTreasureSeries(String uId, int page) throws IOException, JSONException
	{
		// Adds newtreasure=1 to every PK request; the reply is read with item ids as keys and
		// counts as values.
		StringBuilder sb = new StringBuilder(String.valueOf(Constant.API.getHOST("collection&m=pkcollection"))).append("&sid=").append(SESSION_ID).append("&p=").append(page).append("&newtreasure=1");
		String data = HttpUtils.doGetReturnString(uId, sb.toString());
		return parsePkSeriesMap(data);
	}

	/**
	 * 
	 * @功能说明 : 获取自己的藏品系列 一级。
	 * @param url
	 * @param page
	 * @return
	 * @throws IOException
	 * @throws JSONException
	 *             :HashMap
	 * 
	 */
	public HashMap getTreasureSeries(String url, int page) throws IOException, JSONException
	{
		// Same collection action as getIdentityPlayerTreasureSeries but without uid, and its reply
		// goes to parseTreasureSeriesMap, which reads the values as counts rather than item ids.
		StringBuilder sb = new StringBuilder(String.valueOf(Constant.API.getHOST("collection&m=collection"))).append("&sid=").append(SESSION_ID).append("&p=").append(page);
		String data = HttpUtils.doGetReturnString(url, sb.toString());
		return parseTreasureSeriesMap(data);
	}

	/*
	 * 获取藏品详情
	 */
	public TreasureDetailInfo getTreasureDetail(String uId, int id) throws IOException, JSONException
	{
		// id selects the collection item whose detail, series and sibling items
		// parseTreasureDetailInfo extracts.
		String host = Constant.API.getHOST("collection&m=item") + "&sid=" + SESSION_ID + "&id=" + id;
		String data = HttpUtils.doGetReturnString(uId, host);
		return parseTreasureDetailInfo(data);
	}

	/**
	 * 
	 * @功能说明 : 获取藏品阁列表
	 * @param url
	 * @param p
	 * @param t
	 * @return
	 * @throws IOException
	 * @throws JSONException
	 *             :ArrayList<Treasureroom_item>
	 * 
	 */
	public ArrayList getTreasureCoverlist(String url, int p, int t) throws IOException, JSONException
	{
		HashMap<String, String> params = new HashMap<String, String>();
		// p and t travel in the parameter map while sid is appended to the host string; the result
		// is a sorted list of Treasureroom_item, or null.
		params.put("p", p + "");
		params.put("t", t + "");
		StringBuffer sb = new StringBuffer(Constant.API.getHOST("collection&m=cover")).append("&sid=").append(SESSION_ID);
		String data = HttpUtils.doGetReturnString(url, sb.toString(), params);
		return parseJson(data);
	}

	/**
	 * 
	 * @功能说明: 设置陷阱.
	 * @param url
	 * @param id
	 * @return
	 * @throws IOException
	 * @throws JSONException
	 *             :MakeTrap
	 * 
	 */
	public MakeTrapReturnedValue makeTrap(String url, int id) throws IOException, JSONException
	{
		StringBuilder sb = new StringBuilder(String.valueOf(Constant.API.getHOST("collection&m=trap"))).append("&sid=").append(SESSION_ID).append("&id=").append(id);
		String data = HttpUtils.doGetReturnString(url, sb.toString());
		// There is no "-1" check here, so any reply that is not a JSON object, including "-1",
		// raises JSONException; number and trap are both required.
		JSONObject jsonObj = new JSONObject(data);
		int number = jsonObj.getInt("number");
		int trap = jsonObj.getInt("trap");
		return new MakeTrapReturnedValue(number, trap);
	}

}
