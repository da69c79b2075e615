/*
 * Fetches the purchasable product list and creates signed orders for Alipay payments, using the
 * stored session id. The list call returns a HashMap keyed by ITEM_KEY and NOTICE_KEY. The order
 * call returns the order string and signature exactly as the reply gives them.
 */
package com.quamevo.api;

import com.quamevo.bean.AlipayOrderInfo;
import com.quamevo.bean.AlipayProduct;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAPI extends AbstractDataProvider {
	public static final String ITEM_KEY = "item";
	public static final String NOTICE_KEY = "notice";
	public AlipayAPI(String sid) {
		SESSION_ID = sid;
	}

	/**
	 * ITEM_KEY maps to a List of AlipayProduct and NOTICE_KEY to the notice text. All product
	 * fields and 'notice' are required, and "-1" gives null instead of a map.
	 */
	private static HashMap parseJson(String data) throws JSONException {
		if ("-1".equals(data.trim())) {
			return null;
		}

		HashMap hm = new HashMap();
		JSONObject jsonObj = new JSONObject(data.trim());
		JSONArray aliList = jsonObj.getJSONArray("list");
		List<AlipayProduct> list = new ArrayList<AlipayProduct>();
		for (int i = 0; i < aliList.length(); i++) {
			JSONObject obj = aliList.getJSONObject(i);
			int id = obj.getInt("id");
			String subject = obj.getString("subject");
			String subjectEXT = obj.getString("subject_ext");			
			String body = obj.getString("description");
			int fee = obj.getInt("money");
			int type = obj.getInt("type");
			// The constructor order is id, subject, description, fee, type, then subject_ext,
			// which differs from the read order.
			AlipayProduct p = new AlipayProduct(id, subject, body,fee ,type,subjectEXT);
			list.add(p);
		}
		String notice = jsonObj.getString("notice");
		hm.put(ITEM_KEY, list);
		hm.put(NOTICE_KEY, notice);
		return hm;
	}

	public void getSign() {

	}
	
	public HashMap getMerchandiseList(String uid) throws IOException, JSONException{
			StringBuffer sb = new StringBuffer(Constant.API
			.getHOST("alipay&m=list"));
			sb.append("&sid=");
			sb.append(SESSION_ID);
			String urlString = sb.toString();
			String returnedString = HttpUtils.doGetReturnString(uid, urlString);
			return parseJson(returnedString.trim());
			
	}
	
	/**
	 * Orders the product with the given id. The reply's 'orderinfo' and 'sign' are both required,
	 * and "-1" gives null.
	 */
	public AlipayOrderInfo getSign(String uid,String id) throws IOException, JSONException{
		StringBuffer sb = new StringBuffer(Constant.API
				.getHOST("alipay&m=order"));
				sb.append("&sid=");
				sb.append(SESSION_ID);
				sb.append("&id=");
				sb.append(id);
				String urlString = sb.toString();
				String returnedString = HttpUtils.doGetReturnString(uid, urlString);
				if("-1".equals(returnedString.trim()))
					return null;
				else{
					JSONObject jsonObject = new JSONObject(returnedString.trim());
					String orderInfo = jsonObject.getString("orderinfo");
					String sign = jsonObject.getString("sign");
					return new AlipayOrderInfo(orderInfo, sign);
				}
	}

}
