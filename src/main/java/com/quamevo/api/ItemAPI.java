/*
 * Buys single mission items and uses shop items for the session id set in the constructor. The
 * purchase reply is read as one JSON entry keyed by item id. Count, coin and gold values are taken
 * from it, with defaults when they are absent.
 */
package com.quamevo.api;

import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemAPI extends AbstractDataProvider {
  
  /**
   * Being private, it leaves the sid constructor as the only one other classes can call.
   */
  private ItemAPI() {
  };
  
  public ItemAPI(String sid) {
    super();
    SESSION_ID = sid;
  }
  
  public void buyAll() {
  } 

  public BuyItemReturnedValue buyMissionItem(String area, int id) throws IOException, JSONException {
    final StringBuffer sb = new StringBuffer();
    sb.append(Constant.API.getHOST(Constant.API.BUY_ITEM_URL)).append(
        "&sid=").append(SESSION_ID).append("&id=").append(id).append("&n=1");
    final String jsonStr = HttpUtils.doGetReturnString(area, sb.toString()).trim();
    final JSONObject obj = new JSONObject(jsonStr.trim());
    // the response holds one entry keyed by the item id
    final String itemKey = (String) obj.keys().next();
    final JSONObject pointer = obj.getJSONObject(itemKey);
    // Defaults: n falls back to 1, and c and m to -1, when the entry lacks them or holds a
    // non-number.
    final int num = pointer.optInt("n" ,1);
    final int coin = pointer.optInt("c" ,-1);
    final int gold = pointer.optInt("m" ,-1);
    // The item key must be numeric text, since Integer.valueOf turns it into the returned id. An
    // empty reply object fails earlier at keys().next() with NoSuchElementException.
    return new BuyItemReturnedValue(Integer.valueOf(itemKey).intValue(),num,coin,gold);
  }
  
  public int useItem(String imei, int itemId) throws IOException {
	    final StringBuffer sb = new StringBuffer();
	    sb.append(Constant.API.getHOST("shop&m=useitem")).append(
	        "&sid=").append(SESSION_ID).append("&id=")
	        .append(itemId);
	    final String jsonStr = HttpUtils.doGetReturnString(imei,
	        sb.toString()).trim();
	    // The trimmed reply must be an integer; anything else throws NumberFormatException.
	    return Integer.valueOf(jsonStr);
	  }
}
