/*
 * Wraps the friend endpoint and a private-message endpoint for the session id set in the
 * constructor. Friend calls fill a parameter map whose m value picks the server action, and append
 * the session id to the URL. Action calls return the trimmed reply parsed as an int. List calls
 * pass the reply to parseJson, which builds Friend values from a JSON object of entries.
 * getFriends is the shared list call that getFriendList, getApplingFriendList and
 * getNotPassFriendList reach with list type t set to 1, 2 or 3.
 */
package com.quamevo.api;

import com.quamevo.bean.Friend;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsAPI extends AbstractDataProvider {

    public FriendsAPI(String sid) {
        super();
        SESSION_ID = sid;
    }

    /**
     * Returns null both for a -1 reply and for an object with no entries, so callers never receive
     * an empty list. Entries are added in the order the JSONObject key iterator yields them, with
     * no sort. Each entry needs all ten fields, with username and uid as strings and the rest as
     * ints.
     */
    private static ArrayList parseJson(String jsonStr) throws JSONException {

        if ("-1".equals(jsonStr.trim())) {
            return null;
        }
        final JSONObject obj = new JSONObject(jsonStr.trim());
        final Iterator ite = obj.keys();
        final ArrayList<Friend> friendList = new ArrayList<Friend>();
        while (ite.hasNext()) {
            final JSONObject friendObj = obj.getJSONObject((String) ite.next());
            final String username = friendObj.getString("username");
            final int level = friendObj.getInt("level");
            final int attack = friendObj.getInt("attack");
            final int defense = friendObj.getInt("defense");
            final int vocation = friendObj.getInt("vocation");
            final String uid = friendObj.getString("uid");
            final int blood = friendObj.getInt("blood");
            final int safe = friendObj.getInt("safe");
            final int dateline = friendObj.getInt("dateline");
            final int alldefensep = friendObj.getInt("alldefensep");
            friendList.add(new Friend(username, level, attack,
                    defense, vocation, uid, blood, safe, dateline, alldefensep));
        }

        if (friendList.size() <= 0) {
            return null;
        } else {
            return friendList;
        }
    }

    /*
     * 申请加为好友接口
     */
    public int ApplyFriend(String arg) throws IOException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("m", "apply");
        requestParmas.put("u", arg+"");
        final String result = HttpUtils.doGetReturnString(arg,
                new StringBuffer().append(Constant.API.getHOST("friend"))
                        .append("&sid=").append(SESSION_ID).toString(),
                requestParmas);
        return Integer.valueOf(result.trim());
    }

    /*
     * 取消好友申请接口
     */
    public int CancelApplyFriend(String arg) throws IOException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("m", "cancel");
        requestParmas.put("u", arg+"");
        final String result = HttpUtils.doGetReturnString(arg,
                new StringBuffer().append(Constant.API.getHOST("friend"))
                        .append("&sid=").append(SESSION_ID).toString(),
                requestParmas);
        return Integer.valueOf(result.trim());
    }

    /*
     * 拒绝确认好友接口
     */
    public int RefuseApplyFriend(String arg) throws IOException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("m", "cancel");
        requestParmas.put("u", arg+"");
        requestParmas.put("t", "1");
        final String result = HttpUtils.doGetReturnString(arg,
                new StringBuffer().append(Constant.API.getHOST("friend"))
                        .append("&sid=").append(SESSION_ID).toString(),
                requestParmas);
        return Integer.valueOf(result.trim());
    }

    /*
     * 同意确认好友接口
     */
    public int acceptApplyFriend(String arg) throws IOException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("m", "confirm");
        requestParmas.put("u", arg+"");
        final String result = HttpUtils.doGetReturnString(arg,
                new StringBuffer().append(Constant.API.getHOST("friend"))
                        .append("&sid=").append(SESSION_ID).toString(),
                requestParmas);
        return Integer.valueOf(result.trim());
    }

    /*
     * 删除 好友接口
     */
    public int deleteFriend(String arg) throws IOException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("m", "delete");
        requestParmas.put("u", arg+"");
        final String result = HttpUtils.doGetReturnString(arg,
                new StringBuffer().append(Constant.API.getHOST("friend"))
                        .append("&sid=").append(SESSION_ID).toString(),
                requestParmas);
        return Integer.valueOf(result.trim());
    }

    /*
     * 获取申请 好友列表接口
     */
    public ArrayList getApplingFriendList(String area, int page)
            throws IOException, JSONException {
        return getFriends(area, "list", 2, page, "0");
    }

    /*
     * 获取 好友列表接口
     */
    public ArrayList getFriendList(String area, int page, String order)
            throws IOException, JSONException {
        return getFriends(area, "list", 1, page, order);
    }

    /*
     * 获取 好友列表接口
     */
    public ArrayList getFriends(String area, String m, int t, int page,
            String order) throws IOException, JSONException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("m", m);
        requestParmas.put("t", t + "");
        requestParmas.put("p", page + "");
        requestParmas.put("e", order + "");
        final String jsonStr = HttpUtils.doGetReturnString(area,
                new StringBuffer().append(Constant.API.getHOST("friend"))
                        .append("&sid=").append(SESSION_ID).toString(),
                requestParmas);
        return parseJson(jsonStr.trim());
    }

    /*
     * 获取 好友列表接口
     */
    public ArrayList getIdentityUserFriendsList(String area, int page)
            throws IOException, JSONException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("m", "list");
        requestParmas.put("u", area + "");
        requestParmas.put("p", page + "");
        final String jsonStr = HttpUtils.doGetReturnString(area,
                new StringBuffer().append(Constant.API.getHOST("friend"))
                        .append("&sid=").append(SESSION_ID).toString(),
                requestParmas);
        return parseJson(jsonStr);
    }

    /*
     * 获取等待通过好友列表接口
     */
    public ArrayList getNotPassFriendList(String area, int page)
            throws IOException, JSONException {
        return getFriends(area, "list", 3, page, "0");
    }

    /*
     * 搜索好友列表接口
     */
    public ArrayList searchFriendList(String area, long l, int page)
            throws IOException, JSONException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("m", "search");
        requestParmas.put("l", String.valueOf(l));
        requestParmas.put("p", page + "");
        final String jsonStr = HttpUtils.doGetReturnString(area,
                new StringBuilder().append(Constant.API.getHOST("friend"))
                        .append("&sid=").append(SESSION_ID).toString(),
                requestParmas);
        return parseJson(jsonStr);
    }

    /*
     * 发送私信
     */
    public int sendMessage(String area, String message) throws IOException {
        final HashMap<String, Object> requestParmas = new HashMap<String, Object>();
        requestParmas.put("sid", SESSION_ID);
        requestParmas.put("uid", area + "");
        requestParmas.put("message", URLEncoder.encode(message));
        final String jsonStr = HttpUtils.doGetSendPost(area,
                Constant.API.getHOST("pm&m=send"), requestParmas);
        return Integer.valueOf(jsonStr.trim());
    }
}
