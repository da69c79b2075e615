/*
 * Fetches a transport map by id and turns the JSON reply into a TransporationMapReturnedValue
 * holding the map id, times, timeline, magic, the map's sites and the carts on it. getMapInfo
 * builds the index request from the host, the session id set by the constructor and the map id,
 * then passes the reply text to parseJson, which returns null for a bare "-1".
 */
package com.quamevo.api;

import com.quamevo.bean.TransporationMapReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 运镖地图API
 * */
public class TransporationMapAPI extends AbstractDataProvider {

    public TransporationMapAPI(String sid){
        SESSION_ID = sid;
    }

    /*
     * 解析json
     */
    private static TransporationMapReturnedValue parseJson(String jsonStr) throws JSONException {
        TransporationMapReturnedValue value;

        // A trimmed reply of "-1" yields null; any other text must parse as a JSON object, or
        // JSONException is thrown.
        if ("-1".equals(jsonStr.trim())) {
            value = null;
        } else {
            JSONObject json = new JSONObject(jsonStr.trim());
            int mid = json.getInt("mapid");
            int times = json.getInt("times");
            // timeline is read as a long, unlike the int fields around it.
            long timeline = json.getLong("timeline");
            String magic = json.getString("magic");
            JSONObject jsonObjectSite = json.getJSONObject("site");
            // The value is created before the loops because sites and cars are inner classes that
            // need an enclosing instance, supplied through value.new.
            value = new TransporationMapReturnedValue();
            Iterator<String> siteKeys = jsonObjectSite.keys();
            ArrayList<TransporationMapReturnedValue.TransporationMapSite> transporationMapSites = new ArrayList<>();
            while (siteKeys.hasNext()) {
                // Site keys are used only to reach each entry; the site's own id field provides
                // its identity.
                String siteKeyValue = siteKeys.next();
                JSONObject site = jsonObjectSite.getJSONObject(siteKeyValue);
                int id = site.getInt("id");
                int x = site.getInt("x");
                int y = site.getInt("y");
                String name = site.getString("name");
                int open = site.getInt("open");
                TransporationMapReturnedValue.TransporationMapSite transporationMapSite
                        = value.new TransporationMapSite(x, y, name, open, id);
                transporationMapSites.add(transporationMapSite);
            }
            String jsonCar = json.getString("car");
            ArrayList<TransporationMapReturnedValue.TransporationMapCar> transporationMapCars = new ArrayList<>();
            // Cars are read as an object with arbitrary keys unless the text starts with "[", in
            // which case the car list stays empty.
            if (!jsonCar.startsWith("[")) {
                JSONObject jsonObjectCar = json.getJSONObject("car");
                Iterator<String> carKeys = jsonObjectCar.keys();
                while (carKeys.hasNext()) {
                    String carKeyValue = carKeys.next();
                    JSONObject car = jsonObjectCar.getJSONObject(carKeyValue);
                    int x = car.getInt("x");
                    int y = car.getInt("y");
                    String name = car.getString("name");
                    int type = car.getInt("type");
                    TransporationMapReturnedValue.TransporationMapCar transporationMapCar
                            = value.new TransporationMapCar(x, y, name, type);
                    transporationMapCars.add(transporationMapCar);
                }
            }
            value.setMapId(mid);
            value.setTimes(times);
            value.setTimeline(timeline);
            value.setMagic(magic);
            // Empty car or site lists are stored as null, not as empty lists, so readers must
            // null-check both.
            value.setTransporationMapCars(transporationMapCars.size() <= 0 ? null : transporationMapCars);
            value.setTransporationMapSites(transporationMapSites.size() <= 0 ? null : transporationMapSites);
        }
        return value;
    }

    /*
     * 获取运镖地图信息
     */
    public TransporationMapReturnedValue getMapInfo(String cookie, int mid) throws IOException, JSONException {
        // The index request appends sid and the map id as mid.
        String URL = Constant.API.getHOST("transport&m=index")+
                "&sid="+SESSION_ID+
                "&mid="+mid;
        String jsonStr = HttpUtils.doGetReturnString(cookie, URL);

        return parseJson(jsonStr);
    }
}
