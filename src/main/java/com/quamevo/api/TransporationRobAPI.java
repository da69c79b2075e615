/*
 * Client calls for the transport pk endpoints: a paged list of carts on a map, a preparation view
 * of one cart, a power-up request and the pk request against a cart. Each request method builds
 * its URL from Constant.API.getHOST, the SESSION_ID set by the constructor and its own parameters,
 * then fetches the reply with HttpUtils.doGetReturnString. The reply is handed to a matching
 * private parser or read inline. None of them checks for a bare "-1" reply, so text that is not a
 * JSON object ends in JSONException. Several parsers report an empty list as null.
 */
package com.quamevo.api;

import com.quamevo.bean.CollectionObject;
import com.quamevo.bean.Player;
import com.quamevo.bean.Reward;
import com.quamevo.bean.TransporationLoadCarItem;
import com.quamevo.bean.TransporationRobPKReturnedValue;
import com.quamevo.bean.TransporationRobPrepareReturnedValue;
import com.quamevo.bean.TransportationPowerUpReturnedValue;
import com.quamevo.bean.TransportationRobListItem;
import com.quamevo.bean.TransportationRobListReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 劫镖api
* @sid 用户id
* @cookie 用户cookie
* */
public class TransporationRobAPI extends AbstractDataProvider {
    /**
     * Parses the pklist reply: powerup and times are required, while car is optional and its keys
     * are used only to reach each entry.
     */
    private static TransportationRobListReturnedValue parseJson(String jsonstr) throws JSONException {
        JSONObject json = new JSONObject(jsonstr.trim());

        int powerup = json.getInt("powerup");
        int times = json.getInt("times");
        JSONObject jsonObjectList = json.optJSONObject("car");
        ArrayList<TransportationRobListItem> transportationRobListItems = new ArrayList<>();
        if (jsonObjectList != null) {
            Iterator<String> keys = jsonObjectList.keys();
            while (keys.hasNext()) {
                String keyValue = keys.next();
                JSONObject car = jsonObjectList.getJSONObject(keyValue);
                int id = car.getInt("id");
                int type = car.getInt("type");
                int level = car.getInt("level");
                String username = car.getString("username");
                // coin and collection are kept as strings, not numbers.
                String coin = car.getString("coin");
                String collection = car.getString("collection");
                TransportationRobListItem item = new TransportationRobListItem(id, type, level, username, coin, collection);
                transportationRobListItems.add(item);
            }
        }
        // A missing or empty car object yields a null list, not an empty one.
        return new TransportationRobListReturnedValue(powerup,
                transportationRobListItems.size() <= 0 ? null : transportationRobListItems,
                times);
    }

    private static TransporationRobPKReturnedValue parseRobPK(String jsonstr) throws JSONException {
        JSONObject json = new JSONObject(jsonstr.trim());
        int status = json.getInt("status");
        int type = json.getInt("type");
        String itemName = json.getString("itemname");
        // value is optional and becomes 0 when missing; the other top-level fields are required.
        int value = json.optInt("value");
        int times = json.getInt("times");
        int itemId = json.getInt("itemid");
        int orelevel = json.getInt("orelevel");
        // reward is optional, but when present all five of its fields are required.
        JSONObject rewardJson = json.optJSONObject("reward");
        Reward reward = null;
        if (rewardJson != null) {
            int rewardItemId = rewardJson.getInt("itemid");
            String rewardItemName = rewardJson.getString("itemname");
            int rewardAttack = rewardJson.getInt("attack");
            int rewardDefense = rewardJson.getInt("defense");
            int rewardValue = rewardJson.getInt("value");
            reward = new Reward(rewardItemId, rewardItemName, rewardAttack, rewardDefense, rewardValue);
        }
        JSONObject collectionDone = json.optJSONObject("collectiondone");
        ArrayList<CollectionObject> collectionObjects = new ArrayList<>();
        if (collectionDone != null) {
            // collectiondone, when present, must hold keys "1" through "7", read in that order;
            // each entry pairs the number under key i with i, so key "4" gives the entry with
            // index 4, and the list always has seven entries. A missing key throws JSONException.
            for (int i = 1; i < 8; i++) {
                CollectionObject collectionObject = new CollectionObject(collectionDone.getInt(String.valueOf(i)), i);
                collectionObjects.add(collectionObject);
            }
        }
        return new TransporationRobPKReturnedValue(
                status,
                type,
                itemName,
                value,
                times,
                itemId,
                reward,
                collectionObjects.size() <= 0 ? null : collectionObjects,
                orelevel);
    }

    private static TransporationRobPrepareReturnedValue parsePrepare(String jsonstr) throws JSONException {
        JSONObject json = new JSONObject(jsonstr.trim());
        int status = json.getInt("status");
        // attack, attackup and upticket default to 0 when absent and are passed on in both
        // branches below.
        int attack = json.optInt("attack");
        int attackup = json.optInt("attackup");
        int upticket = json.optInt("upticket");
        TransporationRobPrepareReturnedValue transporationRobPrepareReturnedValue;
        if (status != -1) {
            int up = json.getInt("up");
            JSONObject jsonObjectMember = json.getJSONObject("member");
            int level = jsonObjectMember.getInt("level");
            int vocation = jsonObjectMember.getInt("vocation");
            String username = jsonObjectMember.getString("username");
            int memberAttack = jsonObjectMember.getInt("attack");
            int alldefensep = jsonObjectMember.getInt("alldefensep");
            Player player = new Player(username, level, memberAttack, vocation, "", alldefensep);
            ArrayList<TransporationLoadCarItem> transporationLoadCarItems = new ArrayList<>();
            // Car contents are read only when up is 0, and then car is required; for any other up
            // value the list ends up null.
            if (up == 0) {
                JSONObject jsonObjectCar = json.getJSONObject("car");
                Iterator<String> carKeys = jsonObjectCar.keys();
                while (carKeys.hasNext()) {
                    String carKeyValue = carKeys.next();
                    JSONObject car = jsonObjectCar.getJSONObject(carKeyValue);
                    int type = car.getInt("type");
                    int id = car.getInt("id");
                    int level1 = car.getInt("level");
                    // The slot is the numeric key, as in the load parsers; a non-numeric key
                    // throws NumberFormatException.
                    int slot = Integer.valueOf(carKeyValue).intValue();
                    TransporationLoadCarItem item = new TransporationLoadCarItem(type, id, slot, level1);
                    transporationLoadCarItems.add(item);
                }
            }

            transporationRobPrepareReturnedValue = new TransporationRobPrepareReturnedValue(status,
                    up,
                    transporationLoadCarItems.size() <= 0 ? null : transporationLoadCarItems,
                    player,
                    attack,
                    attackup,
                    upticket);
        } else {
            // A status of -1 skips up, member and car entirely: up is 0 and the car list and
            // player are null.
            transporationRobPrepareReturnedValue = new TransporationRobPrepareReturnedValue(status,
                    0,
                    null,
                    null,
                    attack,
                    attackup,
                    upticket);
        }
        return transporationRobPrepareReturnedValue;
    }

    public TransporationRobAPI(String sid) {
        SESSION_ID = sid;
    }

    /**
     * The pkready request appends sid and the cart id as cid.
     */
    public TransporationRobPrepareReturnedValue getRobPrepareInfo(String cookie, int carid) throws IOException, JSONException {
        String jsonstr = HttpUtils.doGetReturnString(cookie,
                Constant.API.getHOST("transport&m=pkready") +
                        "&sid=" + SESSION_ID +
                        "&cid=" + carid);
        return parsePrepare(jsonstr);
    }

    /**
     * The map id goes out as mid and the page number as p.
     */
    public TransportationRobListReturnedValue getTransportationRobList(String cookie, int mapid, int page) throws IOException, JSONException {
        String jsonStr = HttpUtils.doGetReturnString(
                cookie,
        /*域名*/
                Constant.API.getHOST("transport&m=pklist") +
                /*用户id*/
                        "&sid=" + SESSION_ID +
                /*地图id*/
                        "&mid=" + mapid +
				/*页码*/
                        "&p=" + page);
        return parseJson(jsonStr);
    }

    public TransportationPowerUpReturnedValue powerUp(String cookie) throws IOException, JSONException {
        String jsonStr = HttpUtils.doGetReturnString(cookie, Constant.API.getHOST("transport&m=powerup") +
                "&sid=" + SESSION_ID);
        // All three fields are required, so a reply missing any of them throws JSONException.
        JSONObject jsonObject = new JSONObject(jsonStr.trim());
        return new TransportationPowerUpReturnedValue(jsonObject.getInt("status"),
                jsonObject.getInt("attack"),
                jsonObject.getInt("attackup"));
    }

    public TransporationRobPKReturnedValue rob(String cookie, int carid) throws IOException, JSONException {
        // The pk request appends sid and the cart id as cid; parseRobPK reads the reply.
        String jsonstr = HttpUtils.doGetReturnString(cookie,
                Constant.API.getHOST("transport&m=pk") +
                        "&sid=" + SESSION_ID +
                        "&cid=" + carid);
        return parseRobPK(jsonstr);
    }
}
