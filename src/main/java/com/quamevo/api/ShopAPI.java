/*
 * Wraps the shop's requests: paged merchandise lists, a single item's details and buying an item.
 * Every list call, including the six coin and RMB shortcuts with fixed type and group codes, goes
 * through getMerchandiseList. parseJson then turns the keyed reply into Merchandise objects.
 * Detail and buy replies are read field by field into the long Merchandise constructor. The buy
 * call also wraps status, coin and ticket in a BuyItemReturnedValue and returns both in one map.
 * Every request appends the session id as "sid".
 */
package com.quamevo.api;

import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.bean.Merchandise;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: ShopAPI
 * @Description: the shop operating pages
 */
public class ShopAPI extends AbstractDataProvider {
	public ShopAPI(String session_id) {
		this.SESSION_ID = session_id;
	}

	/**
	 * JSON likes:
	 * {"1":{"id"
	 * :1,"name":"\u706b\u7ea2\u7684\u5175\u5668","price":38400
	 * ,"attack":9600,"defense"
	 * :10560,"number":1080,"gettype":1},"2":{"id":2,"name
	 * "
	 * :"\u9a8c\u8bc1\u8bc1\u5e8f\u53f7","price":38400,
	 * "attack":9600,"defense":10560,"number":5280,"gettype":1}}
	 * 
	 * @param jsonString
	 * @return
	 * @throws JSONException
	 */
	private static ArrayList<Merchandise> parseJson(String jsonString)
			throws JSONException {

		// A reply of "-1" or an empty object gives null, not an empty list. Every listed field is
		// read with getInt or getString, so an entry missing one throws JSONException.
		ArrayList<Merchandise> merchandiseList = null;
		if (!"-1".equals(jsonString.trim())) {
			JSONObject object = new JSONObject(jsonString.trim());
			Iterator<String> it = object.keys();

			merchandiseList = new ArrayList<Merchandise>();
			while (it.hasNext()) {
				String key = it.next();
				JSONObject merchandiseObject = object.getJSONObject(key);
				int id = merchandiseObject.getInt("id");
				String name = merchandiseObject.getString("name");
				int price = merchandiseObject.getInt("price");
				int attack = merchandiseObject.getInt("attack");
				int defense = merchandiseObject.getInt("defense");
				int number = merchandiseObject.getInt("number");
				int gettype = merchandiseObject.getInt("gettype");
				// This shorter constructor takes its arguments in a different order from the JSON:
				// attack, defense, price, name, number, id, gettype.
				Merchandise merchandise = new Merchandise(attack, defense,
						price, name, number, id, gettype);

				merchandiseList.add(merchandise);
			}
			if (merchandiseList.size() <= 0)
				merchandiseList = null;
		}
		return merchandiseList;
	}

	/**
	 * 
	 * @param cookie
	 * @param id
	 *            the merchandise's id
	 * @param type
	 * @return
	 * @throws IOException
	 * @throws JSONException
	 */
	public HashMap<String, Object> buyMerchandise(String cookie, int id, int type) throws IOException,
			JSONException {

		// id and type go straight into the URL, unlike the list calls, which pass a parameter map.
		String jsonString = HttpUtils.doGetReturnString(
				cookie,
				new StringBuffer(Constant.API.getHOST(Constant.API.SHOP_BUY_URL))
						.append("&sid=")
						.append(SESSION_ID)
						.append("&id=").append(id)
						.append("&n=").append(type)
						.toString());

		HashMap<String, Object> resultMap = null;
		// A null or blank reply returns null; any other reply must parse as a full object.
		if (jsonString != null && !"".equals(jsonString.trim())) {
			// {"status":1,"coin":999700,"ticket":12,"id":2,"name":"测试衣服 ",
			// "description":"测试","price":50,"type":0,"attack":50,
			// "defense":20,"number":1,"newattack":43,"newdefense":88,
			// "nowattack":8950,"nowdefense":34800,"endurance":5635,"gettype":1}
			JSONObject object = new JSONObject(jsonString.trim());
			// status, coin and ticket use optInt and become 0 when absent. The item fields below
			// use getInt and throw if missing.
			int status = object.optInt("status");
			int userCoin = object.optInt("coin");
			int ticket = object.optInt("ticket");
			int mid = object.getInt("id");
			String name = object.getString("name");
			String description = object.getString("description");
			int price = object.getInt("price");
			// The JSON "type" goes into gettype and the JSON "gettype" into getttype; both reach
			// the constructor in that order.
			int gettype = object.getInt("type");
			int attack = object.getInt("attack");
			int defense = object.getInt("defense");

			int number = object.getInt("number");
			int newattack = object.getInt("newattack");
			int newdefense = object.getInt("newdefense");
			int nowattack = object.getInt("nowattack");
			int nowdefense = object.getInt("nowdefense");
			int endurance = object.getInt("endurance");
			int getttype = object.getInt("gettype");

			Merchandise merchandise = new Merchandise(mid, name, description,
					price, gettype, attack, defense, number, newattack,
					newdefense, nowattack, nowdefense, endurance, getttype);

			BuyItemReturnedValue buyRetValue = new BuyItemReturnedValue(
					status, userCoin, ticket);

			// Callers read the two results back under the keys "merchandise" and
			// "buyItemReturnedValue".
			resultMap = new HashMap<String, Object>();
			resultMap.put("merchandise", merchandise);
			resultMap.put("buyItemReturnedValue",
					buyRetValue);

		}
		return resultMap;
	}

	public ArrayList<Merchandise> getCoinDefenseList(String cookie, int cur) throws IOException,
			JSONException {
		// Type 2 with group 1; the other shortcuts differ only in type (1, 2 or 3) and group (1
		// coin, 2 RMB).
		return getMerchandiseList(cookie, cur, 2,
				1);
	}

	public ArrayList<Merchandise> getCoinTransportList(String cookie, int cur) throws IOException,
			JSONException {
		return getMerchandiseList(cookie, cur,
				3, 1);
	}

	public ArrayList<Merchandise> getCoinWeaponList(String cookie, int cur) throws IOException,
			JSONException {
		return getMerchandiseList(cookie, cur,
				1, 1);
	}

	// Add one interface for my item list with user id
	public ArrayList<Merchandise> getIdentityUserMerchandiseList(int cur,
			int type,
			int group,
			String user_id) throws IOException, JSONException {
		// Sends the same page, type and group parameters as getMerchandiseList, plus "uid", to the
		// own-items URL. It reuses the same parser, so "-1" or no entries also give null.
		ArrayList<Merchandise> merchandiseList = null;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("p", cur + "");
		paramMap.put("t", type + "");
		paramMap.put("g", group + "");
		paramMap.put("uid", user_id + "");
		String jsonString = HttpUtils.doGetReturnString(
				user_id,
				new StringBuilder(
						Constant.API
								.getHOST(Constant.API.USER_OWN_ITEM_URL))
						.append("&sid=").append(SESSION_ID)
						.toString(), paramMap);
		merchandiseList = parseJson(jsonString.trim());
		return merchandiseList;
	}

	/**
	 * JSON likes:
	 * {"id":
	 * 2,"name":"\u6d4b\u8bd5\u8863\u670d ","description":"\u6d4b\u8bd5"
	 * ,"price"
	 * :50,"type":0,"attack":50,"defense":20,"number":-1,"
	 * newattack":43,
	 * "newdefense":88,"nowattack":88,"nowdefense":88,"endurance":0,"gettype":1}
	 * 
	 * @param cookie
	 * @param type
	 * @param id
	 * @return
	 */
	public Merchandise getMerchandise(String cookie, int type, int id)
			throws IOException, JSONException {
		String jsonString = HttpUtils.doGetReturnString(cookie, new StringBuffer(
				Constant.API.getHOST(Constant.API.SHOP_DETAIL_URL))
				.append("&sid=")
				.append(SESSION_ID)
				.append("&n=")
				.append(type)
				.append("&id=")
				.append(id).toString());

		Merchandise merchandise = null;
		// There is no "-1" check here, so any reply must be a JSON object with every field below,
		// or JSONException is thrown. As the sample shows, "number" can be -1.
		JSONObject object = new JSONObject(jsonString.trim());
		int mid = object.getInt("id");
		String name = object.getString("name");
		String description = object.getString("description");
		int price = object.getInt("price");
		int gettype = object.getInt("type");
		int attack = object.getInt("attack");
		int defense = object.getInt("defense");

		int number = object.getInt("number");
		int newattack = object.getInt("newattack");
		int newdefense = object.getInt("newdefense");
		int nowattack = object.getInt("nowattack");
		int nowdefense = object.getInt("nowdefense");
		int endurance = object.getInt("endurance");
		int getttype = object.getInt("gettype");

		merchandise = new Merchandise(mid, name, description, price,
				gettype, attack, defense, number, newattack, newdefense,
				nowattack, nowdefense, endurance, getttype);
		return merchandise;
	}

	/**
	 * @param type
	 *            1武器，2衣服，3鞋子
	 * @param group
	 *            1 coin, 2 RMB
	 * @return
	 */
	public ArrayList<Merchandise> getMerchandiseList(String cookie, int cur, int type,
			int group) throws IOException, JSONException {
		// Sends the page as "p", type as "t" and group as "g". For example,
		// getRMBWeaponList(cookie, 3) sends p=3, t=1, g=2.
		ArrayList<Merchandise> merchandiseList = null;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("p", cur + "");
		paramMap.put("t", type + "");
		paramMap.put("g", group + "");
		String jsonString = HttpUtils.doGetReturnString(cookie,
				new StringBuffer(Constant.API.getHOST(Constant.API.SHOP_LISY_URL)).append("&sid=")
						.append(SESSION_ID).toString(), paramMap);

		paramMap.clear();
		merchandiseList = parseJson(jsonString.trim());
		return merchandiseList;
	}

	public ArrayList<Merchandise> getRMBDefenseList(String cookie, int cur) throws IOException,
			JSONException {
		return getMerchandiseList(cookie, cur, 2,
				2);
	}

	public ArrayList<Merchandise> getRMBTransportList(String cookie, int cur) throws IOException,
			JSONException {
		return getMerchandiseList(cookie, cur,
				3, 2);
	}

	public ArrayList<Merchandise> getRMBWeaponList(String cookie, int cur) throws IOException,
			JSONException {
		return getMerchandiseList(cookie, cur, 1,
				2);
	}

}
