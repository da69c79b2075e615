/*
 * Fetches the main-page notice text from a fixed address, with no session, and wraps it in a
 * WebNotice.
 */
package com.quamevo.api;

import com.quamevo.bean.WebNotice;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WebNoticeAPI extends AbstractDataProvider {

    /**
     * 获取 WebNotice
     * 
     * @param context
     */
    public WebNotice getNotice(String context) throws IOException, JSONException {

        String str = HttpUtils.doGetReturnString(context,
                "http://api.example/index.php?c=notice&m=mainpage");
        // A bare -1 reply gives null; otherwise the reply must be a JSON object with a content
        // string, or JSONException is thrown.
        if ("-1".equals(str.trim())) {
            return null;
        }
        JSONObject jsonObj = new JSONObject(str);
        String content = jsonObj.getString("content");
        WebNotice notice = new WebNotice(content);
        return notice;
    }

}
