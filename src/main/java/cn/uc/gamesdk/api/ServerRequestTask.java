/*
 * Holds the blocking HTTP POST that this task and ChargeTask both use, plus an AsyncTask wrapper
 * whose execute takes the URL and then the ApiRequest. On the UI thread, the callback's onResponse
 * judges the raw body, and its boolean picks onSuccess or onFailure. onSuccess always gets an
 * empty map, so any data has to be taken from the body inside onResponse.
 */
package cn.uc.gamesdk.api;

import android.content.Context;
import android.os.AsyncTask;

import cn.uc.gamesdk.core.request.ApiRequest;
import cn.uc.gamesdk.util.FileLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Posts an ApiRequest to the SDK server (execute(url, request)) and hands the answer to the
 * callback on the UI thread: onResponse reads it, then onSuccess follows when it returns true,
 * onFailure with an empty message otherwise or when the server cannot be reached.
 */
public final class ServerRequestTask extends AsyncTask<Object, Void, String>
{
    private final Context context;
    private final LoginCallback callback;
    private final int code;

    public ServerRequestTask(Context context, LoginCallback callback, int code)
    {
        this.context = context;
        this.callback = callback;
        this.code = code;
    }

    /**
     * This throws on any I/O failure or HTTP error status, and the callers turn that into null.
     */
    static String post(String url, ApiRequest request) throws Exception
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each read are limited to 20 seconds, so a stalled server fails the
        // request instead of blocking the worker thread indefinitely.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(request.toJson().getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Each read copies only the n bytes filled; the loop stops when read reports the end of
        // the stream.
        for (int n; (n = in.read(buffer)) > 0;)
        {
            body.write(buffer, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8 whatever charset the response declares.
        return body.toString("UTF-8");
    }

    @Override
    protected String doInBackground(Object... params)
    {
        try
        {
            // params must be the URL String and then the ApiRequest. Any other shape throws
            // ClassCastException or ArrayIndexOutOfBoundsException, which the catch below reports
            // as failure.
            return post((String) params[0], (ApiRequest) params[1]);
        }
        catch (Exception e)
        {
            FileLogger.logError("ServerRequestTask", e.toString(), context);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response)
    {
        // Because of the short-circuit, onResponse is never called for a null body.
        if (response != null && callback.onResponse(code, response))
        {
            callback.onSuccess(code, new HashMap());
        }
        else
        {
            callback.onFailure(code, "");
        }
    }
}
