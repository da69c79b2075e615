/*
 * Talks to three event endpoints, action, getitem and index, each requested with the client
 * version as v and the stored session id. Every method trims the reply and returns null when it is
 * exactly -1. Otherwise it reads fixed JSON fields into one of several EventCard constructors. The
 * action and index replies also hold a nested prize object. Its p1 to p5 ints become an
 * EventCardGeted attached to the card. Any missing field makes the org.json getters throw
 * JSONException rather than fall back to a default.
 */
package com.quamevo.api;

import com.quamevo.bean.EventCard;
import com.quamevo.bean.EventCardGeted;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class EventCardAPI extends AbstractDataProvider {

    public EventCardAPI(String sid) {
        super();
        SESSION_ID = sid;
    }

    /**
     * Builds the fullest EventCard from the reply: item and collection ids and names, coin,
     * number, timer and the prize counts.
     */
    public EventCard getAction(String area, int version) throws IOException,
            JSONException {
        final StringBuilder sb = new StringBuilder().append(
                Constant.API.getHOST("event&m=action")).append("&v=")
                .append(version).append("&sid=").append(SESSION_ID);
        final String jsonStr = HttpUtils
                .doGetReturnString(area, sb.toString());
        EventCard eventCard = null;
        // An empty or non-JSON reply is not caught here; it reaches the JSONObject constructor and
        // throws.
        if ("-1".equals(jsonStr.trim())) {

        } else {
            final JSONObject obj = new JSONObject(jsonStr.trim());
            {
                final int number = obj.getInt("number");
                final int timer = obj.getInt("timer");
                final int itemid = obj.getInt("itemid");
                final int collectionId = obj.getInt("collectionid");
                final String itemname = obj.getString("itemname");
                final String collection = obj.getString("collection");
                final int coin = obj.getInt("coin");
                // prize must be a JSON object; its five fields are read the same way as in
                // getIndexData.
                final JSONObject geted = obj.getJSONObject("prize");
                final EventCardGeted eventCardGeted;
                {
                    final int p1 = geted.getInt("p1");
                    final int p2 = geted.getInt("p2");
                    final int p3 = geted.getInt("p3");
                    final int p4 = geted.getInt("p4");
                    final int p5 = geted.getInt("p5");
                    eventCardGeted = new EventCardGeted(p1, p2, p3, p4, p5);
                }
                eventCard = new EventCard(itemid, itemname, collectionId,
                        collection, coin, number, timer, eventCardGeted);
            }
        }
        return eventCard;
    }

    /**
     * The getitem reply yields only status, number and timer. The returned card therefore carries
     * no item, collection or prize data.
     */
    public EventCard getCard(String area, int version) throws IOException,
            JSONException {
        final StringBuilder sb = new StringBuilder().append(
                Constant.API.getHOST("event&m=getitem")).append("&v=")
                .append(version).append("&sid=").append(SESSION_ID);
        final String jsonStr = HttpUtils
                .doGetReturnString(area, sb.toString());
        EventCard eventCard = null;
        if ("-1".equals(jsonStr.trim())) {

        } else {
            final JSONObject obj = new JSONObject(jsonStr.trim());
            {
                final int number = obj.getInt("number");
                final int timer = obj.getInt("timer");
                final int status = obj.getInt("status");
                eventCard = new EventCard(status, number, timer);
            }
        }
        return eventCard;
    }

    /**
     * disable and endtime come only from the index reply. endtime is kept as the raw string sent
     * by the server.
     */
    public EventCard getIndexData(String area, int version)
            throws IOException, JSONException {
        final StringBuilder sb = new StringBuilder().append(
                Constant.API.getHOST("event&m=index")).append("&v=")
                .append(version).append("&sid=").append(SESSION_ID);
        final String jsonStr = HttpUtils
                .doGetReturnString(area, sb.toString());
        EventCard eventCard = null;
        if ("-1".equals(jsonStr.trim())) {

        } else {
            final JSONObject obj = new JSONObject(jsonStr.trim());
            {
                final int number = obj.getInt("number");
                final int timer = obj.getInt("timer");
                final int disable = obj.getInt("disable");
                final String endtime = obj.getString("endtime");
                final JSONObject geted = obj.getJSONObject("prize");
                final EventCardGeted eventCardGeted;
                {
                    final int p1 = geted.getInt("p1");
                    final int p2 = geted.getInt("p2");
                    final int p3 = geted.getInt("p3");
                    final int p4 = geted.getInt("p4");
                    final int p5 = geted.getInt("p5");
                    eventCardGeted = new EventCardGeted(p1, p2, p3, p4, p5);
                }
                eventCard = new EventCard(disable, number, timer, eventCardGeted,
                        endtime);
            }
        }
        return eventCard;
    }
}
