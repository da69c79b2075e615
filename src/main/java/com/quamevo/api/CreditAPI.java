/*
 * Wraps two shop calls, credit exchange and credit balance, each sent as a GET that carries the
 * session id stored by the constructor. Both trim the reply and return null when it is the literal
 * -1. Otherwise they map named JSON int fields into a Credit.
 */
package com.quamevo.api;

import com.quamevo.bean.Credit;
import com.quamevo.constants.Constant;
import com.quamevo.http.HttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditAPI extends AbstractDataProvider {

    public CreditAPI(String sid) {
        super();
        SESSION_ID = sid;
    }

    /**
     * creditId goes out as the id parameter. A reply other than -1 must contain status, name,
     * allcredit, consume and credit, or a JSONException escapes.
     */
    public Credit exchangeCredit(String area, int creditId)
            throws IOException, JSONException {
        final StringBuilder sb = new StringBuilder().append(
                Constant.API.getHOST("shop&m=exchange")).append("&sid=")
                .append(SESSION_ID).append("&id=").append(creditId);
        final String jsonStr = HttpUtils
                .doGetReturnString(area, sb.toString());
        Credit credit = null;
        // Only the exact text -1 after trimming counts as no result; an empty reply goes on to the
        // JSON parser and throws.
        if ("-1".equals(jsonStr.trim())) {

        } else {
            final JSONObject obj = new JSONObject(jsonStr.trim());
            {
                final int status = obj.getInt("status");
                final String name = obj.getString("name");
                final int allcredit = obj.getInt("allcredit");
                final int consume = obj.getInt("consume");
                final int credit1 = obj.getInt("credit");
                credit = new Credit(status, name, allcredit, consume, credit1);
            }
        }
        return credit;
    }

    /**
     * Uses the three-value Credit constructor, so this reply sets no status or name.
     */
    public Credit getCredit(String area) throws IOException, JSONException {
        final StringBuilder sb = new StringBuilder().append(
                Constant.API.getHOST("shop&m=credit")).append("&sid=")
                .append(SESSION_ID);
        final String jsonStr = HttpUtils
                .doGetReturnString(area, sb.toString());
        Credit credit = null;
        if ("-1".equals(jsonStr.trim())) {

        } else {
            final JSONObject obj = new JSONObject(jsonStr.trim());
            {
                final int allcredit = obj.getInt("allcredit");
                final int consume = obj.getInt("consume");
                final int credit1 = obj.getInt("credit");
                credit = new Credit(allcredit, consume, credit1);
            }
        }
        return credit;
    }
}
