/*
 * Fetches one page of invited users for the stored session and turns each JSON entry into an
 * Inviter. getInviteList appends the page number to the URL and treats a trimmed -1 reply as no
 * list.
 */
package com.quamevo.api;

import com.quamevo.bean.Inviter;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteAPI  extends AbstractDataProvider  {

    public InviteAPI(String sid) {
        super();
        SESSION_ID = sid;
    }

    
    /**
     * uid is the only optional field and defaults to an empty string; the other six are required.
     * An object with no entries yields null rather than an empty list, matching the -1 case in
     * getInviteList.
     */
    private static ArrayList parseJson(String jsonStr) throws JSONException {
        final JSONObject obj = new JSONObject(jsonStr);
        final Iterator ite = obj.keys();
        final ArrayList<Inviter> inviters = new ArrayList<Inviter>();
        while (ite.hasNext()) {
            final JSONObject invier = obj.getJSONObject((String) ite.next());
            final String uid = invier.optString("uid", "");
          final String username = invier.getString("username");
          final int level = invier.getInt("level");
          final int vocation = invier.getInt("vocation");
          final int attack = invier.getInt("attack");
          final int alldefensep = invier.getInt("alldefensep");
          final int point = invier.getInt("point");
            inviters.add(new  Inviter(uid, username, level, vocation, attack, alldefensep, point));
        }
        if (inviters.size() <= 0) {
            return null;
        } else {
            return inviters;
        }
    }
    
    
    public ArrayList getInviteList(String imei, int page) throws IOException, JSONException {
        final StringBuilder sb = new StringBuilder();
        sb.append(Constant.API.getHOST("friend&m=invitelist")).append("&sid=")
                .append(SESSION_ID).append("&p=").append(page);
        // The imei value is passed as the area argument of the HTTP helper.
        final String jsonStr = HttpUtils.doGetReturnString(imei, sb.toString());
        return "-1".equals(jsonStr.trim()) ? null : parseJson(jsonStr.trim());
    }

}
