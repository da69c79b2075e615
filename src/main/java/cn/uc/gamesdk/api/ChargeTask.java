/*
 * An AsyncTask whose constructor builds a pay.charge.cmwap.pay ApiRequest. The request is posted
 * on a worker thread through ServerRequestTask.post to the host set at init, and the answer is
 * reported on the UI thread. Both callbacks receive CODE so the receiver can tell this request
 * apart. As with any AsyncTask, an instance runs only once.
 */
package cn.uc.gamesdk.api;

import android.content.Context;
import android.os.AsyncTask;

import cn.uc.gamesdk.config.HostConfig;
import cn.uc.gamesdk.core.request.ApiRequest;
import cn.uc.gamesdk.core.response.ResponseParser;
import cn.uc.gamesdk.model.SessionInfo;
import cn.uc.gamesdk.util.FileLogger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Phone-bill charge (pay.charge.cmwap.pay): sends the amount with the account and the game's
 * session. Code 1 gives onSuccess with the "orderid" and "message" of the answer; anything else
 * onFailure with the server's message, empty when the server cannot be reached.
 */
public final class ChargeTask extends AsyncTask<Void, Void, String>
{
    /** The pay type of a phone-bill charge, also the code its callbacks get. */
    static final int CODE = 1021;
    private final Context context;
    private final RequestCallback callback;
    private final ApiRequest request;

    public ChargeTask(Context context, RequestCallback callback, float amount, String accountLabel,
            SessionInfo sessionInfo)
    {
        this.context = context;
        this.callback = callback;
        request = new ApiRequest(context, "pay.charge.cmwap.pay");
        // Only the session id and user name are taken from sessionInfo; toJson adds the game codes
        // and the current sid when the request is posted.
        request.setData(new CmwapChargeParams(amount, accountLabel, sessionInfo.getSessionId(),
                sessionInfo.getUserName()));
    }

    @Override
    protected String doInBackground(Void... params)
    {
        try
        {
            // This runs on the worker thread. Any failure becomes null, including timeouts and the
            // IOException that getInputStream throws for an HTTP error status.
            return ServerRequestTask.post(HostConfig.getHostAddress(), request);
        }
        catch (Exception e)
        {
            FileLogger.logError("ChargeTask", e.toString(), context);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response)
    {
        if (response == null)
        {
            // Null means no answer was read, so there is no server message to pass.
            callback.onFailure(CODE, "");
            return;
        }
        ResponseParser parser = new ResponseParser(response);
        // The message is null when the answer lacks one or is not JSON, so an empty string is
        // passed instead.
        String message = parser.getResult().getMessage() != null ? parser.getResult().getMessage() : "";
        // Success needs both code 1 and an object in data; code 1 with array data or no data
        // counts as failure. For example, {"code":1,"data":{"orderid":"A1"}} gives orderid A1 and
        // message "", and a missing orderid gives "".
        if (parser.getResult().getCode() == 1 && parser.getData() instanceof JSONObject)
        {
            HashMap result = new HashMap();
            result.put("orderid", ((JSONObject) parser.getData()).optString("orderid"));
            result.put("message", message);
            callback.onSuccess(CODE, result);
        }
        else
        {
            callback.onFailure(CODE, message);
        }
    }

    /** Data of pay.charge.cmwap.pay. */
    static final class CmwapChargeParams
    {
        /**
         * ApiRequest.toJson turns these field names into the keys of the request's data object by
         * reflection, so renaming a field changes what the server receives.
         */
        private final float amount;
        private final String account;
        private final String sessionId;
        private final String userName;

        CmwapChargeParams(float amount, String account, String sessionId, String userName)
        {
            this.amount = amount;
            this.account = account;
            this.sessionId = sessionId;
            this.userName = userName;
        }
    }
}
