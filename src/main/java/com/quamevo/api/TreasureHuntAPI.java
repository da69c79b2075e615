/*
 * Wraps the treasure-hunt server calls for one session. Each public method builds a GET URL from
 * Constant.API.getHOST with a route, appends the stored session id as sid plus any call arguments,
 * fetches the body with HttpUtils.doGetReturnString and turns the JSON reply into a bean.
 * getTreasureHuntInfo and getExchangeList pass their replies to the private parsers, while
 * clearTime, exchange and treasureHunt parse inline. Network failures and missing required fields
 * reach the caller as IOException or JSONException.
 */
package com.quamevo.api;

import com.quamevo.bean.TreasureHuntActivityInfo;
import com.quamevo.bean.TreasureHuntBoss;
import com.quamevo.bean.TreasureHuntExchangeListItem;
import com.quamevo.bean.TreasureHuntExchangeReturnedValue;
import com.quamevo.bean.TreasureHuntInfo;
import com.quamevo.bean.TreasureHuntReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TreasureHuntAPI
extends AbstractDataProvider
{

    public TreasureHuntAPI(String session_id)
    {
        // SESSION_ID is an inherited field, and every URL this class builds appends it as sid, so
        // it must be set before any call.
        this.SESSION_ID = session_id;
    }

    /**
     * The reply must hold three objects, boss, activity and member. If any one is absent, the
     * parse throws JSONException.
     */
    private static TreasureHuntInfo parseJson(String result)
        throws JSONException
    {
        JSONObject obj = new JSONObject(result.trim());
        JSONObject bossObj = obj.getJSONObject("boss");
        ArrayList treasureHuntBossList = new ArrayList();
        // The boss object is keyed by names that are never read; only the values are used. List
        // order follows JSONObject key iteration, not boss id.
        java.util.Iterator keyIterator = bossObj.keys();
        while (keyIterator.hasNext())
        {
            JSONObject bObj = bossObj.getJSONObject((String)keyIterator.next());
            int id = bObj.getInt("id");
            String name = bObj.getString("name");
            int consume = bObj.getInt("consume");
            treasureHuntBossList.add(new TreasureHuntBoss(id, name, consume));
        }

        JSONObject activityObj = obj.getJSONObject("activity");
        // Only status is required in activity. The other fields use opt getters, so an activity
        // holding just a status yields id 0 and empty strings instead of an error.
        int status = activityObj.getInt("status");
        int id = activityObj.optInt("id");
        String name = activityObj.optString("name");
        String description = activityObj.optString("description");
        int consume = activityObj.optInt("consume");
        int readlog = activityObj.optInt("readlog");
        TreasureHuntActivityInfo activityInfo = new TreasureHuntActivityInfo(status, id, name, description, consume, readlog);
        // Every member field is required. The member consume is kept apart from the activity
        // consume read above.
        JSONObject memberObj = obj.getJSONObject("member");
        int site = memberObj.getInt("site");
        int fragment1 = memberObj.getInt("fragment1");
        int fragment2 = memberObj.getInt("fragment2");
        int fragment3 = memberObj.getInt("fragment3");
        long dateline = memberObj.getLong("dateline");
        int consume_2 = memberObj.getInt("consume");
        // An empty boss object gives a null list, not an empty one, so callers must null-check it.
        return new TreasureHuntInfo(fragment1, fragment2, fragment3, site, dateline, treasureHuntBossList.size() > 0 ? treasureHuntBossList : null, activityInfo, consume_2);
    }

    /**
     * Each value of the top-level object becomes one TreasureHuntExchangeListItem, and all seven
     * fields of each entry are required.
     */
    private static ArrayList parseExchangeList(String result)
        throws JSONException
    {
        JSONObject obj = new JSONObject(result.trim());
        Iterator keyIterator = obj.keys();
        JSONObject mObj;
        int id;
        String name;
        int attack;
        int defense;
        int number;
        int fragmenttype;
        int fragmentnum;
        ArrayList exchangeList = new ArrayList();
        // The item is added in the loop's update clause, so it is built only after the body has
        // assigned every field for the current key.
        for(; keyIterator.hasNext(); exchangeList.add(new TreasureHuntExchangeListItem(id, name, attack, defense, number, fragmenttype, fragmentnum)))
        {
            mObj = obj.getJSONObject((String)keyIterator.next());
            id = mObj.getInt("id");
            name = mObj.getString("name");
            attack = mObj.getInt("attack");
            defense = mObj.getInt("defense");
            number = mObj.getInt("number");
            fragmenttype = mObj.getInt("fragmenttype");
            fragmentnum = mObj.getInt("fragmentnum");
        }

        // An object with no keys returns null rather than an empty list.
        return exchangeList.size() > 0 ? exchangeList : null;
    }

    public int clearTime()
        throws IOException, JSONException
    {
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("treasure&m=cleartime")))).append("&sid=").append(SESSION_ID).toString();
        String result = HttpUtils.doGetReturnString(null, url);
        // Only status is read from the reply, and it is required.
        return (new JSONObject(result.trim())).getInt("status");
    }

    public TreasureHuntExchangeReturnedValue exchange(int item_id)
        throws IOException, JSONException
    {
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("treasure&m=exchange")))).append("&sid=").append(SESSION_ID).append("&i=").append(item_id).toString();
        String result = HttpUtils.doGetReturnString(null, url);
        JSONObject obj = new JSONObject(result.trim());
        // Every field here uses optInt, so a reply missing them yields zeros instead of throwing,
        // and an absent status reads as 0.
        int status = obj.optInt("status");
        int fragment1 = obj.optInt("fragment1");
        int fragment2 = obj.optInt("fragment2");
        int fragment3 = obj.optInt("fragment3");
        int itemNum = obj.optInt("itemnum");
        return new TreasureHuntExchangeReturnedValue(status, itemNum, fragment1, fragment2, fragment3);
    }

    public ArrayList getExchangeList(int page)
        throws IOException, JSONException
    {
        // page is sent unchanged as p. A page with no entries comes back as null through
        // parseExchangeList.
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("treasure&m=exchangelist")))).append("&sid=").append(SESSION_ID).append("&p=").append(page).toString();
        String result = HttpUtils.doGetReturnString(null, url);
        return parseExchangeList(result);
    }

    public TreasureHuntInfo getTreasureHuntInfo()
        throws IOException, JSONException
    {
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("treasure&m=list")))).append("&sid=").append(SESSION_ID).toString();
        String result = HttpUtils.doGetReturnString(null, url);
        return parseJson(result);
    }

    public TreasureHuntReturnedValue treasureHunt()
        throws IOException, JSONException
    {
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("treasure&m=xunbao")))).append("&sid=").append(SESSION_ID).toString();
        String result = HttpUtils.doGetReturnString(null, url);
        JSONObject obj = new JSONObject(result.trim());
        // status and reward are required. Every other field defaults to 0 when absent.
        int status = obj.getInt("status");
        int reward = obj.getInt("reward");
        int coin = obj.optInt("coin");
        int site = obj.optInt("site");
        int exp = obj.optInt("exp");
        int number = obj.optInt("number");
        long dateline = obj.optLong("dateline");
        int fragment = obj.optInt("fragment");
        int fragment1 = obj.optInt("fragment1");
        int fragment2 = obj.optInt("fragment2");
        int fragment3 = obj.optInt("fragment3");
        int levelup = obj.optInt("levelup");
        int consume = obj.optInt("consume");
        // The constructor takes fragment before fragment1 to fragment3, and number, levelup, exp
        // and consume last. This is not the order the fields are read, so match it against the
        // constructor when editing.
        return new TreasureHuntReturnedValue(status, reward, coin, site, dateline, fragment, fragment1, fragment2, fragment3, number, levelup, exp, consume);
    }
}
