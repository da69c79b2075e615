/*
 * Fetches the collection home listing for the current session and turns its JSON reply into a list
 * of CollectionObject values. The public getter checks the session id and builds the request URL.
 * It then hands the reply body to parseJson, which orders entries by their JSON keys before
 * reading each one. Checked failures are rethrown through sneakyThrow without being declared.
 */
package com.quamevo.api;

import com.quamevo.bean.CollectionObject;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionObjectsAPI extends AbstractDataProvider {

    public CollectionObjectsAPI(String sid) {
        super();
        SESSION_ID = sid;
    }

    /**
     * Keys are sorted as strings, not numbers, so keys 2, 10 and 9 are read in the order 10, 2, 9.
     * Each entry must hold itemid, type and robber as ints, or a JSONException is thrown.
     */
    private static ArrayList parseJson(String jsonStr) throws JSONException {
        final JSONObject obj = new JSONObject(jsonStr.trim());
        final Iterator ite = obj.keys();
        final ArrayList<String> list = new ArrayList<String>();
        while (ite.hasNext()) {
            list.add((String) ite.next());
        }
        Collections.sort(list);
        final ArrayList<CollectionObject> collectionObjects = new ArrayList<CollectionObject>();
        String itemId;
        int id, type, robber;
        JSONObject itemObj;
        // The add sits in the loop's update clause, so it runs only after the body has set id,
        // type and robber for the current key.
        for (final Iterator iterator = list.iterator(); iterator.hasNext(); collectionObjects
                .add(new CollectionObject(id, type, robber))) {
            itemId = (String) iterator.next();
            itemObj = obj.getJSONObject(itemId);
            id = itemObj.getInt("itemid");
            type = itemObj.getInt("type");
            robber = itemObj.getInt("robber");
        }
        list.clear();
        return collectionObjects;
    }

    public ArrayList getCollectionObjectsSimpleInfo(String area) {
        try {
            // A null or empty session id fails before any request is made.
            if (SESSION_ID == null || "".equals(SESSION_ID)) {
                throw new Exception("sid不能为空");
            } else {
                final StringBuffer sb = new StringBuffer();
                sb.append(Constant.API.getHOST("collection&m=home")).append("&sid=")
                        .append(SESSION_ID);
                return parseJson(HttpUtils.doGetReturnString(area, sb.toString()));
            }
        } catch (Throwable t) {
            // Any Throwable leaves this method unchanged, checked or not. Callers get no
            // compile-time notice of IOException or JSONException.
            throw sneakyThrow(t);
        }
    }

    // rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
