/*
 * Wraps the transport endpoints for reading a cart's loading state, loading an item into a slot,
 * sending the cart off and running a detect on a slot. Each request method builds its URL from
 * Constant.API.getHOST plus the session id stored by the constructor, fetches the reply text
 * through HttpUtils.doGetReturnString and turns the JSON into a returned-value bean. The two
 * private parsers repeat the same car, collection and ore steps. Both return null for a bare "-1"
 * reply, so callers of getTransporationLoadInfo and load must check for null.
 */
package com.quamevo.api;

import com.quamevo.bean.TransporationLoadCarItem;
import com.quamevo.bean.TransporationLoadCollection;
import com.quamevo.bean.TransporationLoadInfoReturnedValue;
import com.quamevo.bean.TransporationLoadOre;
import com.quamevo.bean.TransporationLoadReturnedValue;
import com.quamevo.bean.TransportationDetectReturnedValue;
import com.quamevo.bean.TransportationSetUpReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 运镖信息API
 * */
public class TransporationLoadInfoAPI extends AbstractDataProvider {
    /*
     * 解析json
     */
    private static TransporationLoadInfoReturnedValue
    parseJson(String jsonRust) throws JSONException {
        // A reply of "-1", after trimming whitespace, is treated as no data and yields null
        // without parsing; any other text must be a JSON object, or the JSONObject constructor
        // throws JSONException.
        TransporationLoadInfoReturnedValue returnedValue;
        if ("-1".equals(jsonRust.trim())) {
            returnedValue = null;
        } else {
            JSONObject json = new JSONObject(jsonRust.trim());
            // Every field read with getInt or getString is required: a missing key, or a value
            // getInt cannot turn into a number, throws JSONException and aborts the whole parse.
            int number = json.getInt("nocar");
            int items = json.getInt("itemnum");
            int coin = json.getInt("coin");
            int car = json.getInt("carid");
            int up = json.getInt("up");
            int detect = json.getInt("detect");
            String skill = json.getString("skill");
            String tips = json.getString("tips");
            // The car field is read as text only to check its shape; when it starts with "{" it is
            // read again as an object keyed by slot number, and any other shape leaves carItems
            // empty.
            String jsonCar = json.getString("car");
            ArrayList<TransporationLoadCarItem> carItems = new ArrayList<>();
            if (jsonCar.startsWith("{")) {
                JSONObject jsonObjectCar = json.getJSONObject("car");
                Iterator<String> iterator = jsonObjectCar.keys();
                while (iterator.hasNext()) {

                    String key = iterator.next();

                    JSONObject jsonCarItem = jsonObjectCar.getJSONObject(key);
                    int type = jsonCarItem.getInt("type");
                    int id = jsonCarItem.getInt("id");
                    int level = jsonCarItem.getInt("level");
                    // The slot comes from the key itself, so key "3" gives slot 3; a non-numeric
                    // key makes Integer.valueOf throw NumberFormatException. Items are added in
                    // the order keys() yields, which org.json does not guarantee, so the stored
                    // slot is what places each item.
                    int slot = Integer.valueOf(key).intValue();
                    carItems.add(new TransporationLoadCarItem(type, id, slot, level));
                }
            }

            TransporationLoadCollection collection = null;
            // optJSONObject returns null when collection is absent or is not an object, so the
            // collection stays null instead of failing the parse.
            JSONObject jsonCollection = json.optJSONObject("collection");
            if (jsonCollection != null) {
                int collectionId = jsonCollection.getInt("id");
                int collectionValue = jsonCollection.getInt("value");
                String collectionName = jsonCollection.getString("name");
                collection = new TransporationLoadCollection(collectionId, collectionName, collectionValue, 0);
            }
            ArrayList<TransporationLoadOre> transporationLoadOres = new ArrayList<>();
            // Ores are optional here, unlike in parseLoadResult; without them the list stays empty
            // rather than null.
            JSONObject jsonOres = json.optJSONObject("ore");
            if (jsonOres != null) {
                Iterator<String> its = jsonOres.keys();
                while (its.hasNext()) {
                    String key = its.next();
                    JSONObject jsonOre = jsonOres.getJSONObject(key);
                    int id = jsonOre.getInt("id");
                    int level = jsonOre.getInt("level");
                    String name = jsonOre.getString("name");
                    String cost = jsonOre.getString("coin");
                    int goldenTicket = jsonOre.getInt("ticket");
                    int isOpen = jsonOre.getInt("open");
                    TransporationLoadOre ore = new TransporationLoadOre(id, level, name, cost, goldenTicket, isOpen);
                    transporationLoadOres.add(ore);
                }
                // Sorting uses the natural order TransporationLoadOre defines, so the ore list
                // does not depend on JSON key order; car items are left unsorted.
                Collections.sort(transporationLoadOres);
            }

            // Arguments follow the constructor's positional order, not the read order: coin,
            // skill, ores, collection, car items, up, detect, carid, nocar, itemnum, tips.
            returnedValue = new TransporationLoadInfoReturnedValue(
                    coin,
                    skill,
                    transporationLoadOres,
                    collection,
                    carItems,
                    up,
                    detect,
                    car,
                    number,
                    items,
                    tips);
        }
        return returnedValue;
    }

    /*
     * 装货后解析json
     */
    private static TransporationLoadReturnedValue parseLoadResult(String jsonStr) throws JSONException {
        TransporationLoadReturnedValue returnedValue;
        if ("-1".equals(jsonStr.trim())) {
            returnedValue = null;
        } else {
            JSONObject json = new JSONObject(jsonStr.trim());
            int status = json.getInt("status");
            String leixing = json.getString("magic");
            String tips = json.getString("tips");
            // A status of zero or below returns early with only status, magic and tips filled;
            // total, coin and carid are 0 and the ore, collection and car lists are null, so none
            // of the later keys need be present.
            if (status <= 0) {
                return new TransporationLoadReturnedValue(status, 0, 0, null, null, null, 0, leixing, tips);
            }
            int total = json.getInt("total");
            int coin = json.getInt("coin");
            int carid = json.getInt("carid");
            String jsonCar = json.getString("car");
            ArrayList<TransporationLoadCarItem> carItems = new ArrayList<>();

            if (jsonCar.startsWith("{")) {
                JSONObject jsonObjectCar = json.getJSONObject("car");
                Iterator<String> iterator = jsonObjectCar.keys();
                while (iterator.hasNext()) {

                    String key = iterator.next();

                    JSONObject jsonCarItem = jsonObjectCar.getJSONObject(key);
                    int type = jsonCarItem.getInt("type");
                    int id = jsonCarItem.getInt("id");
                    int level = jsonCarItem.getInt("level");
                    int slot = Integer.valueOf(key).intValue();
                    carItems.add(new TransporationLoadCarItem(type, id, slot, level));
                }
            }
            TransporationLoadCollection collection = null;
            JSONObject jsonCollection = json.optJSONObject("collection");
            if (jsonCollection != null) {
                int collectionId = jsonCollection.getInt("id");
                int collectionValue = jsonCollection.getInt("value");
                String collectionName = jsonCollection.getString("name");
                collection = new TransporationLoadCollection(collectionId, collectionName, collectionValue, 0);
            }
            // With a positive status, ore is required: getJSONObject throws JSONException when it
            // is missing, whereas parseJson accepts its absence.
            JSONObject jsonOre = json.getJSONObject("ore");
            Iterator<String> its = jsonOre.keys();
            ArrayList<TransporationLoadOre> transporationLoadOres = new ArrayList<>();
            while (its.hasNext()) {
                String key = its.next();
                JSONObject oreJson = jsonOre.getJSONObject(key);
                int id = oreJson.getInt("id");
                int level = oreJson.getInt("level");
                String name = oreJson.getString("name");
                String cost = oreJson.getString("coin");
                int goldenTicket = oreJson.getInt("ticket");
                int isOpen = oreJson.getInt("open");
                TransporationLoadOre ore = new TransporationLoadOre(id, level, name, cost, goldenTicket, isOpen);
                transporationLoadOres.add(ore);
            }
            Collections.sort(transporationLoadOres);
            // The value read from magic travels in leixing; positional order here must match the
            // bean's constructor.
            returnedValue = new TransporationLoadReturnedValue(
                    status,
                    total,
                    coin,
                    transporationLoadOres,
                    collection,
                    carItems,
                    carid,
                    leixing,
                    tips);
        }
        return returnedValue;
    }

    /**
     * Stores the session id in the inherited SESSION_ID field, which every request of this
     * instance appends as sid.
     */
    public TransporationLoadInfoAPI(String sid) {
        SESSION_ID = sid;
    }

    public TransporationLoadInfoReturnedValue
    getTransporationLoadInfo(String cookie, int carid) throws IOException, JSONException {
        // The site request appends sid and the cart id as id; for example, sid abc and carid 7 end
        // the URL in "&sid=abc&id=7".
        String URL = Constant.API.getHOST("transport&m=site") +
                "&sid=" + SESSION_ID +
                "&id=" + carid;

        // IOException from the fetch and JSONException from parsing both pass straight to the
        // caller.
        String jsonRust = HttpUtils.doGetReturnString(cookie, URL);

        return parseJson(jsonRust);
    }

    public TransporationLoadReturnedValue load(
            String cookie,
            int place,
            int id,
            int slot,
            int carid) throws IOException, JSONException {
        // The arguments map to short query names: place to t, id to id, slot to s and carid to
        // cid.
        String URL = Constant.API.getHOST("transport&m=load") +
                "&sid=" + SESSION_ID +
                "&t=" + place +
                "&id=" + id +
                "&s=" + slot +
                "&cid=" + carid;
        String html = HttpUtils.doGetReturnString(cookie, URL);


        return parseLoadResult(html);
    }

    public TransportationSetUpReturnedValue setUp(String cookie, int type, int carid) throws IOException, JSONException {
        String URL = Constant.API.getHOST("transport&m=go") +
                "&sid=" + SESSION_ID +
                "&up=" + type +
                "&cid=" + carid;
        String jsonStr = HttpUtils.doGetReturnString(cookie, URL);
        // No "-1" check is made here, so a bare "-1" reply makes the JSONObject constructor throw
        // JSONException.
        JSONObject json = new JSONObject(jsonStr.trim());
        int status = json.getInt("status");
        // time is optional and becomes an empty string when absent; it fills the bean's tips
        // position, while status and magic are required.
        String tips = json.optString("time", "");
        String magic = json.getString("magic");
        return new TransportationSetUpReturnedValue(status, tips, magic);
    }

    public TransportationDetectReturnedValue detect(String session, int slot) throws IOException, JSONException {
        String URL = Constant.API.getHOST("transport&m=detect") +
                "&sid=" + SESSION_ID +
                "&s=" + slot;
        // The session argument is what is sent as the cookie; the sid in the URL still comes from
        // SESSION_ID.
        String jsonStr = HttpUtils.doGetReturnString(session, URL);

        // The result stays null for a "-1" reply and for any status other than -1, 1 or 2, since
        // the switch has no default branch.
        TransportationDetectReturnedValue returnedValue = null;
        if (!"-1".equals(jsonStr.trim())) {
            JSONObject json = new JSONObject(jsonStr.trim());
            int status = json.getInt("status");
            switch (status) {
                case -1:
                    returnedValue = new TransportationDetectReturnedValue(status, null);
                    break;
                // Only status 1 carries a collection, read with the same optional handling as in
                // the parsers; statuses -1 and 2 give a value with a null collection.
                case 1: {
                    TransporationLoadCollection collection = null;
                    JSONObject jsonCollection = json.optJSONObject("collection");
                    if (jsonCollection != null) {
                        int collectionId = jsonCollection.getInt("id");
                        int collectionValue = jsonCollection.getInt("value");
                        String collectionName = jsonCollection.getString("name");
                        collection = new TransporationLoadCollection(collectionId, collectionName, collectionValue, 0);
                    }
                    returnedValue = new TransportationDetectReturnedValue(status, collection);
                    break;
                }
                case 2:
                    returnedValue = new TransportationDetectReturnedValue(status, null);
                    break;
            }

        }
        return returnedValue;
    }
}
