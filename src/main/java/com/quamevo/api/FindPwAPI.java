/*
 * Drives password recovery in two steps: looking up a username, then asking the server to send a
 * reset link. Both steps post the name as u through doGetSendPost. Neither call uses a session id.
 * A trimmed -1 reply yields null. Otherwise the status, plus phone for the lookup, fills a
 * FindPwReturn.
 */
package com.quamevo.api;

import com.quamevo.bean.FindPwReturn;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwAPI extends AbstractDataProvider {

    /**
     * The reply must contain both phone and status; phone is read as a string and status as an
     * int.
     */
    public FindPwReturn CheckUsername(String area, String username)
            throws IOException, JSONException {
        final HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("u", username);
        final String jsonStr = HttpUtils.doGetSendPost(area,
                Constant.API.getHOST("password&m=find"), requestParams).trim();
        FindPwReturn findPwReturn = null;
        if ("-1".equals(jsonStr.trim())) {

        } else {
            final JSONObject obj = new JSONObject(jsonStr.trim());
            {
                final String phone = obj.getString("phone");
                final int status = obj.getInt("status");
                findPwReturn = new FindPwReturn(phone, status);
            }
        }
        return findPwReturn;
    }

    /**
     * Only status is read, through the one-argument FindPwReturn constructor.
     */
    public FindPwReturn SendPwUrl(String area, String username)
            throws IOException, JSONException {
        final HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("u", username);
        final String jsonStr = HttpUtils.doGetSendPost(area,
                Constant.API.getHOST("password&m=send"), requestParams).trim();
        FindPwReturn findPwReturn = null;
        if ("-1".equals(jsonStr.trim())) {

        } else {
            final JSONObject obj = new JSONObject(jsonStr.trim());
            {
                final int status = obj.getInt("status");
                findPwReturn = new FindPwReturn(status);
            }
        }
        return findPwReturn;
    }

}
