/*
 * Guest-account client. tryPlayInfo registers a guest by mac, phone, channel and version and
 * returns a uid with the server list, and trySelectServer logs that uid in to get a session id.
 * Both return null when the server replies with a bare -1. No session state is kept, so the caller
 * carries the uid from the first call into the second.
 */
package com.quamevo.api;

import com.quamevo.bean.Server;
import com.quamevo.bean.TryPlayInfo;
import com.quamevo.bean.TryPlaySelectServer;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TryPlayAPI
extends AbstractDataProvider
{

    public TryPlayAPI()
    {
    }

    private static TryPlayInfo parseJson(String result)
        throws JSONException
    {
        // the server answers "-1" on failure
        if ("-1".equals(result.trim()))
            return null;
        JSONObject obj = new JSONObject(result.trim());
        int status = obj.getInt("status");
        String uid = obj.getString("uid");
        JSONArray arrayObj = obj.getJSONArray("serverlist");
        ArrayList serverArray = new ArrayList();
        int i = 0;
        // The loop has no normal exit and leaves only through the return once every array element
        // is read. serverlist is required, so its absence throws JSONException.
        do
        {
            if (i >= arrayObj.length())
            {
                // The list is sorted by Server's natural ordering before it is returned, and an
                // empty array gives a null list.
                Collections.sort(serverArray);
                return new TryPlayInfo(status, uid, serverArray.size() > 0 ? serverArray : null);
            }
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

    public TryPlayInfo tryPlayInfo(String mac, String phone, String channel, String version)
        throws IOException, JSONException
    {
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("1&c=register&m=guest")))).append("&mac=").append(mac).append("&phone=").append(phone).append("&channel=").append(channel).append("&version=").append(version).toString();
        // An empty string, not null, is passed as the first HttpUtils argument here.
        String result = HttpUtils.doGetReturnString("", url);
        return parseJson(result);
    }

    public TryPlaySelectServer trySelectServer(String uid, String mac, String channel, String version)
        throws IOException, JSONException
    {
        String url = (new StringBuilder(String.valueOf(Constant.API.getHOST("login&m=guest")))).append("&mac=").append(mac).append("&uid=").append(uid).append("&channel=").append(channel).append("&version=").append(version).toString();
        // Here the guest uid is passed as the first HttpUtils argument. Both status and sid are
        // required in a non -1 reply.
        String result = HttpUtils.doGetReturnString(uid, url).trim();
        if ("-1".equals(result.trim()))
            return null;
        JSONObject obj = new JSONObject(result.trim());
        int status = obj.getInt("status");
        String sid = obj.getString("sid");
        return new TryPlaySelectServer(status, sid);
    }
}
