/*
 * Fetches the session's VIP and payment details from the ucpay index endpoint and wraps them in a
 * VipInfo.
 */
package com.quamevo.api;

import com.quamevo.bean.VipInfo;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class VipAPI extends AbstractDataProvider {

    public VipAPI(String sessionId) {
        this.SESSION_ID = sessionId;
    }

    /**
     * 获取VIP信息
     * 
     * @param context
     */
    public VipInfo getVipInfo(String context)
            throws IOException, JSONException {

        // The session id set by the constructor is appended to the URL as sid.
        String str = HttpUtils.doGetReturnString(context, Constant.API.getHOST("ucpay&m=index") + "&sid="
                + this.SESSION_ID);
        if ("-1".equals(str.trim())) {
            return null;
        }
        // Parsed directly rather than through getJsonObjData, so a malformed reply throws
        // JSONException; all keys read below are required.
        JSONObject jsonObj = new JSONObject(str.trim());
        double limit = jsonObj.getDouble("limit");
        double toplimit = jsonObj.getDouble("toplimit");
        String limit_str = jsonObj.getString("limit_str");
        String notice = jsonObj.getString("notice");
        String payItem = jsonObj.getString("item");
        String vipLevel = jsonObj.getString("level");
        boolean isYYB = false;

        JSONObject chanelObj = jsonObj.getJSONObject("openchannel");
        // isYYB is true only when openchannel.uc equals 1.
        if (1 == chanelObj.getInt("uc")) {
            isYYB = true;
        }

        return new VipInfo(limit, toplimit, limit_str, vipLevel, notice, payItem, isYYB);
    }

}
