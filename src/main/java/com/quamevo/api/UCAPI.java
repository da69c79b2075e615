/*
 * Account client for the uc login flow. LoginToUCAndGetServer sends a ucsid with device details
 * and returns the uid plus a sorted server list. selectServerAndLogin sends the same details and
 * returns a session id with a populated UserNetInfo and optional activity data. sendOrderInfo
 * reports an order and returns its status. Both login URLs take their version from
 * DefaultApplication.getCurrentVersionCode().
 */
package com.quamevo.api;

import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.AccountLoginReturnedValue;
import com.quamevo.bean.ActivityInfo;
import com.quamevo.bean.SelectServerReturnedValue;
import com.quamevo.bean.Server;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UCAPI
extends AbstractDataProvider
{

    public UCAPI(String session_id)
    {
        SESSION_ID = session_id;
    }

    /**
     * This parser has no -1 check, so a -1 reply fails in the JSONObject constructor with
     * JSONException. Unlike the guest parser, serverlist is optional here.
     */
    private static SelectServerReturnedValue parseJson(String result)
        throws JSONException
    {
        JSONObject obj = new JSONObject(result.trim());
        int status = obj.getInt("status");
        String uid = obj.getString("uid");
        JSONArray arrayObj = obj.optJSONArray("serverlist");
        ArrayList serverArray = new ArrayList();
        int i = 0;
        // optJSONArray gives null when serverlist is missing or is not an array. The guard then
        // skips the loop, and the result carries a null server list.
        if(null != arrayObj){
	        do
	        {
	            if (i >= arrayObj.length())
	                break;
	            JSONObject mObj = arrayObj.getJSONObject(i);
	            int id = mObj.getInt("id");
	            String name = mObj.getString("name");
	            String addr = mObj.getString("addr");
	            int selected = mObj.getInt("selected");
	            int status_2 = mObj.getInt("status");
	            Server server = new Server(id, name, addr, selected, status_2);
	            serverArray.add(server);
	            i++;
	        } while (true);
        }
        // Servers are sorted by their natural ordering, and an empty list becomes null.
        Collections.sort(serverArray);
        return new SelectServerReturnedValue(status, uid, serverArray.size() > 0 ? serverArray : null);
    }

    public SelectServerReturnedValue LoginToUCAndGetServer(String ucsid, String channelVersion, String versionCode, String mac, String phone)
        throws IOException, JSONException
    {
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("1&c=uc&m=login")))).append("&ucsid=").append(ucsid).append("&channel=").append(channelVersion).append("&v=").append(DefaultApplication.getCurrentVersionCode()).append("&mac=").append(mac).append("&phone=").append(phone).toString();
        String result = HttpUtils.doGetReturnString("", url);
        return parseJson(result);
    }

    public AccountLoginReturnedValue selectServerAndLogin(String ucsid, String channelVersion, String versionCode, String mac, String phone)
        throws IOException, JSONException
    {
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("login&m=uclogin")))).append("&ucsid=").append(ucsid).append("&channel=").append(channelVersion).append("&v=").append(DefaultApplication.getCurrentVersionCode()).append("&mac=").append(mac).append("&phone=").append(phone).toString();
        String result = HttpUtils.doGetReturnString("", url);
        // A bare -1 reply means failure and returns null before any parsing.
        if ("-1".equals(result.trim()))
            return null;
        JSONObject obj = getJsonObjData(result.trim());
        int status = obj.getInt("status");
        String sid = obj.getString("sid");
        // member is required, and every member field except levelupexp uses a throwing getter. One
        // missing field therefore fails the whole login.
        JSONObject mObj = obj.getJSONObject("member");
        UserNetInfo mem = new UserNetInfo();
        mem.setId(mObj.getString("uid"));
        mem.setNickName(mObj.getString("username"));
        mem.setVocation(mObj.getInt("vocation"));
        mem.setLevel(mObj.getInt("level"));
        mem.setCurrentExp(mObj.getInt("exp"));
        // levelupexp is optional and defaults to 0.
        mem.setTotalExp(mObj.optInt("levelupexp"));
        mem.setCoin(mObj.getInt("coin"));
        mem.setTicket(mObj.getInt("ticket"));
        mem.setPoint(mObj.getInt("point"));
        mem.setAttack(mObj.getInt("attack"));
        mem.setDefense(mObj.getInt("defense"));
        mem.setAlltaskp(mObj.getInt("alltaskp"));
        mem.setAllattackp(mObj.getInt("allattackp"));
        mem.setAlldefensep(mObj.getInt("alldefensep"));
        mem.setMissionid(mObj.getInt("missionid"));
        mem.setMissionstage(mObj.getInt("missionstage"));
        mem.setMissionlevel(mObj.getInt("missionlevel"));
        mem.setMissioncomplete(mObj.getInt("missioncomplete"));
        mem.setFriendNum(mObj.getInt("friends"));
        mem.setNewpm(mObj.getInt("newpm"));
        mem.setRankNum(mObj.getInt("rank"));
        mem.setValue(mObj.getInt("value"));
        mem.setNowMissionLevel(mObj.getInt("nowmissionlevel"));
        // activity is optional. Without it, no ActivityInfo is set on the member.
        if (obj.has("activity"))
        {
            JSONObject activityObj = obj.optJSONObject("activity");
            int activity_status = activityObj.getInt("status");
            int activity_id = 0;
            String starttime = null;
            String endtime = null;
            String activityName = null;
            String info = null;
            // Only activity status 1 reads id, times, name and info, and these are then required.
            // Any other status leaves id 0 and the strings null.
            if (activity_status == 1)
            {
                activity_id = activityObj.getInt("id");
                starttime = activityObj.getString("starttime");
                endtime = activityObj.getString("endtime");
                activityName = activityObj.getString("name");
                info = activityObj.getString("info");
            }
            int activity_boss_status = 0;
            int activityBossId = 0;
            String activityBossName = null;
            String activityBossDescription = null;
            int activityBossLevel = 0;
            int activityBossStage = 0;
            // The boss block follows the same status-1 rule, but its details use opt getters. A
            // status-1 boss with missing fields gets 0 or empty strings instead of failing.
            if (activityObj.has("boss"))
            {
                JSONObject activityBossObj = activityObj.getJSONObject("boss");
                activity_boss_status = activityBossObj.getInt("status");
                if (activity_boss_status == 1)
                {
                    activityBossId = activityBossObj.optInt("id");
                    activityBossName = activityBossObj.optString("name");
                    activityBossLevel = activityBossObj.optInt("level");
                    activityBossStage = activityBossObj.optInt("stage");
                    activityBossDescription = activityBossObj.optString("description");
                }
            }
            // The constructor order is: the five activity details, then the activity status, then
            // the boss status, id and name, then level and stage before description.
            mem.setActivityInfo(new ActivityInfo(activity_id, starttime, endtime, activityName, info, activity_status, activity_boss_status, activityBossId, activityBossName, activityBossLevel, activityBossStage, activityBossDescription));
        }
        return new AccountLoginReturnedValue(sid, status, mem);
    }

    public int sendOrderInfo(String uid, String ucsid, String productId, int productType, float amount)
        throws IOException, JSONException
    {
        // The uid argument goes out as sid, ucsid as id, productType as tid and productId as
        // tname. amount is appended through float string conversion, so 6f becomes 6.0.
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("ucpay&m=order")))).append("&sid=").append(uid).append("&id=").append(ucsid).append("&tid=").append(productType).append("&tname=").append(productId).append("&money=").append(amount).toString();
        String result = HttpUtils.doGetReturnString(null, url);
        JSONObject obj = new JSONObject(result.trim());
        // A reply without status yields 0.
        return obj.optInt("status");
    }
}
