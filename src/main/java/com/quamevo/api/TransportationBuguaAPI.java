/*
 * Client calls for the transport divine endpoints. getBuguaInfo fetches a numbered list of
 * messages together with an item count and magic. bugua sends the divineaction request and returns
 * its status, id, message and item count. Both build the URL from the host and the session id set
 * by the constructor, and both parse the reply as a JSON object without a "-1" check.
 */
package com.quamevo.api;

import com.quamevo.bean.TransportationBuguaInfoReturnedValue;
import com.quamevo.bean.TransportationBuguaItem;
import com.quamevo.bean.TransportationBuguaReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 占卜API
 * */
public class TransportationBuguaAPI extends AbstractDataProvider {

    private static TransportationBuguaInfoReturnedValue parseJson(String jsonstr) throws JSONException {
        JSONObject json = new JSONObject(jsonstr.trim());
        int itemnumber = json.getInt("itemnumber");
        String magic = json.getString("magic");
        // title is required; each key must be numeric and becomes the item's number, so key "2"
        // with message m gives item (2, m), and a non-numeric key throws NumberFormatException.
        JSONObject jsonObjectMessage = json.getJSONObject("title");
        Iterator<String> itr = jsonObjectMessage.keys();
        ArrayList<TransportationBuguaItem> buguaItems = new ArrayList<>();
        while (itr.hasNext()) {
            String keyValue = itr.next();
            JSONObject message = jsonObjectMessage.getJSONObject(keyValue);
            String value = message.getString("message");
            TransportationBuguaItem transportationBuguaItem = new TransportationBuguaItem(Integer.valueOf(keyValue).intValue(), value);
            buguaItems.add(transportationBuguaItem);
        }

        // An empty title object yields a null item list rather than an empty one.
        return new TransportationBuguaInfoReturnedValue(
                itemnumber,
                magic,
                buguaItems.size() <= 0 ? null : buguaItems);
    }

    public TransportationBuguaAPI(String sid) {
        SESSION_ID = sid;
    }

    public TransportationBuguaReturnedValue bugua(String cookie) throws IOException, JSONException{
        String URL = Constant.API.getHOST("transport&m=divineaction")
                + "&sid=" +SESSION_ID;
        String jsonStr = HttpUtils.doGetReturnString(cookie, URL);

        // status, id, message and itemnumber are all required; a missing one throws JSONException.
        JSONObject json = new JSONObject(jsonStr.trim());
        int status = json.getInt("status");
        int id = json.getInt("id");
        String message = json.getString("message");
        int itemnumber = json.getInt("itemnumber");
        TransportationBuguaReturnedValue transportationBuguaReturnedValue = new TransportationBuguaReturnedValue(status, id, message, itemnumber);
        return transportationBuguaReturnedValue;
    }

    public TransportationBuguaInfoReturnedValue getBuguaInfo(String cookie) throws IOException, JSONException{
        // The divine request carries only sid, so the reply depends on the session alone.
        String URL = Constant.API.getHOST("transport&m=divine")
                + "&sid=" + SESSION_ID;
        String jsonStr = HttpUtils.doGetReturnString(cookie, URL);
        return parseJson(jsonStr);
    }
}
