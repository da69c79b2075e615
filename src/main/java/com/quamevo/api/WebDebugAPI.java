/*
 * Sends a debug message of a given type to the server by POST, tagged with the session id and the
 * app's current version name.
 */
package com.quamevo.api;

import com.quamevo.app.DefaultApplication;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class WebDebugAPI extends AbstractDataProvider {

    public WebDebugAPI(String sessionId) {
        this.SESSION_ID = sessionId;
    }

    public void sendDebugInfo(String context, String type,String msg) {
        // 获取当前版本
        String currentVersionNanme = DefaultApplication.getCurrentVersionNanme();

        Map<String, String> params = new HashMap<String, String>();
        params.put("sid", SESSION_ID);
        // Adding an empty string makes a null value arrive as the text null instead of failing.
        params.put("type", type + "");
        params.put("msg", msg + "");
        params.put("ver", currentVersionNanme + "");
        HttpUtils.doSendPost(context, Constant.API.getHOST(Constant.API.SEND_WEB_DEBUG_URL), params);
    }

}
