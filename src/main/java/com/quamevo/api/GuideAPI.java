/*
 * Handles a level-reward collection call and a guide logging call for the stored session id; both
 * are sent with a null area. The reward reply always supplies status. An optional nextrewardlevel
 * object describes the next pack, which is wrapped with that status in a
 * CollectNewbiePacksResturnedValue.
 */
package com.quamevo.api;

import com.quamevo.bean.CollectNewbiePacksResturnedValue;
import com.quamevo.bean.NewbiePacks;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideAPI extends AbstractDataProvider {

    public GuideAPI(String sid) {
        super();
        SESSION_ID = sid;
    }
    
    /**
     * When nextrewardlevel is missing, or is not a JSON object, optJSONObject gives null and the
     * result carries a null pack with the status. When it is present, all eight of its fields are
     * required. status itself is read first, so a reply without it throws before the pack is
     * looked at.
     */
    public CollectNewbiePacksResturnedValue collectNewbiePacks() throws IOException, JSONException {
        final StringBuilder sb = new StringBuilder();
        sb.append(Constant.API.getHOST("member&m=rewardlevelaction"))
                .append("&sid=").append(SESSION_ID); 
        String jsonStr = HttpUtils.doGetReturnString(null, sb.toString());
        final JSONObject obj = new JSONObject(jsonStr.trim());
        final int status = obj.getInt("status");
        if (obj.has("nextrewardlevel")) {
            final JSONObject jo = obj.optJSONObject("nextrewardlevel");
            if (jo != null) {
                final int level = jo.getInt("level");
                final int point = jo.getInt("point");
                final int item = jo.getInt("item");
                final String itemName = jo.getString("itemname");
                final int itemNum = jo.getInt("itemnum");
                final int ticket = jo.getInt("ticket");
                final int coin = jo.getInt("coin");
                final int exp = jo.getInt("exp");
                final NewbiePacks newbiePacks = new NewbiePacks(level, point, item,
                        itemName, itemNum, ticket, coin, exp);
                return new CollectNewbiePacksResturnedValue(newbiePacks,status);
            }
        }  
        return  new CollectNewbiePacksResturnedValue(null, status);
    }

    /**
     * The type is sent as "a"; the reply is returned as it came.
     */
    public String guide(int type) throws IOException {
        final StringBuilder sb = new StringBuilder();
        sb.append(Constant.API.getHOST("log&m=log"))
                .append("&sid=").append(SESSION_ID).append("&a=").append(type);
        
        // A null area is passed to the HTTP helper, as in collectNewbiePacks.
        return HttpUtils.doGetReturnString(null, sb.toString());
    }
}
