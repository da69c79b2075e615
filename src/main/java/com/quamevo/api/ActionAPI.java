/*
 * Fetches the result of one in-game action by id, using the stored session id, and turns the JSON
 * reply into an Action. Parsing has three outcomes: null for a "-1" reply, a bare type/value
 * Action for negative types, and otherwise a full Action. In that last case the player's exp,
 * taskp, coin, level and remaining task time are first written straight into the given User's
 * UserNetInfo.
 */
package com.quamevo.api;

import com.quamevo.bean.Action;
import com.quamevo.bean.CollectionObject;
import com.quamevo.bean.Reward;
import com.quamevo.bean.User;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionAPI extends AbstractDataProvider{
	
	public ActionAPI(String sId) {
		SESSION_ID = sId;
	}
	
	private static Action parseAction(User user,String jsonStr) throws JSONException{
		Action action = null;
		if("-1".equals(jsonStr.trim())){
			return null;
		}
		//把json串解析成JsonObject并解析上边的信息
		JSONObject jsonObj = new JSONObject(jsonStr);
		//根据这个判断是否为活动传来的信息
		int type =  jsonObj.getInt("type");
		// Negative types carry only 'value': {"type":-2,"value":5} gives an Action with type -2
		// and value 5 and leaves the user untouched.
		if(type<0){
			int value = jsonObj.getInt("value");
			action = new Action();
			action.setType(type);
			action.setValue(value);
			return action;
			
		}
		//用户信息
		JSONObject member = jsonObj.getJSONObject("member");
		int exp    = member.getInt("exp");
		int taskp  = member.getInt("taskp");
		int coin   = member.getInt("coin");
		int level  = member.getInt("level");
		int levelup= member.getInt("levelup");
		int dateline = member.getInt("dateline");
		// The user is updated before 'value' is read, so a JSONException from the 'value' block
		// leaves these updates in place. 'levelup' is not stored on the user but is passed into
		// the Action.
		user.getUserNetInfo().setCurrentExp(exp);
		user.getUserNetInfo().setTaskp(taskp);
		user.getUserNetInfo().setCoin(coin);
		user.getUserNetInfo().setLevel(level);
		user.getUserNetInfo().setLeftTaskTime(dateline);
		JSONObject val = jsonObj.getJSONObject("value");
		int valExp = val.optInt("exp",0);
		int valTaskp = val.optInt("taskp",0);
		int valCoin = val.optInt("coin",0);
		// Defaults when absent: -100 for item type, item id and broken item, "" for the item name,
		// 1 for star, 0 for value and needed count, and -1 for num.
		int valItemType = val.optInt("getitemtype",-100);
		int valItemId = val.optInt("getitemid",-100);
		String itemName = val.optString("getitemname","");
		int itemStar = val.optInt("getitemstar",1);
		int itemVaule = val.optInt("getitemvalue",0);
		String dropItemDescription = val.optString("getitemdescription", null);
		int itemEreceNum = val.optInt("getitemneednum",0);
		int brokeItemId = val.optInt("brokeitemid",-100);
		int done = val.optInt("complete",0);
		//如果是活动boss的话则表示剩余血量，如果是主角的话则表示peace
		int num = val.optInt("num",-1);
		int collection_done =  val.optInt("collectiondone",0);
		//打完boss值才为1
		if(collection_done == 1){
			String rewardname = val.getString("rewardname");
			int rewardid = val.optInt("reward");
			int value = val.optInt("value",0);
			int attack = val.optInt("attack",0);
			int defense = val.optInt("defense",0);
			Reward r = new Reward(rewardid,rewardname,attack,defense,value);
			//各种碎片id
			ArrayList< CollectionObject> list = new ArrayList< CollectionObject>();
			JSONObject co = val.getJSONObject("collection");
			for(int i = 1 ; i < 8 ; i++){
				list.add(new CollectionObject(co.getInt(i+""), i));
			}
			return new Action(type,valExp, valTaskp, valCoin, valItemType, valItemId, itemName, brokeItemId, done, levelup,collection_done, r,list, num,itemVaule);
		}else{
			// Otherwise the constructor taking star, description and needed count is used, and no
			// reward or collection is built.
			return new Action(type , valExp, valTaskp, valCoin, valItemType, valItemId, itemName, brokeItemId, done, levelup, num,  itemStar,dropItemDescription,itemEreceNum,itemVaule);
		}
	}//end of ParseJson
	
	
	
	public Action getAction(User user,String urlTag,final int id) throws IOException, JSONException{
		StringBuffer sb = new StringBuffer(Constant.API.getHOST(Constant.API.GET_ACTION_URL));
		sb.append("&sid=");
		sb.append(this.SESSION_ID);
		sb.append("&id=");
		sb.append(id);
		String urlString = sb.toString();
		String jsonStr = HttpUtils.doGetReturnString(urlTag, urlString);
		return parseAction(user, jsonStr);
	
		
	}
}
