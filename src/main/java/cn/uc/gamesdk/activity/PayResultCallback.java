/*
 * Handles the result of one channel's data request for PayActivity, identified by index.
 * onResponse parses the server text and, on result code 1, fills the ChannelModel at that index in
 * the static PayActivity.channelOptions list that all callbacks share. onSuccess posts a message
 * to the activity's handler and closes dialog 9. onFailure closes the same dialog and shows a
 * toast.
 */
package cn.uc.gamesdk.activity;

import android.os.Message;
import android.widget.Toast;

import cn.uc.gamesdk.api.LoginCallback;
import cn.uc.gamesdk.core.ChannelModel;
import cn.uc.gamesdk.core.response.ResponseParser;
import cn.uc.gamesdk.util.FileLogger;

import java.util.HashMap;

import org.json.JSONObject;

final class PayResultCallback implements LoginCallback
{
    final PayActivity activity;
    final int index;

    PayResultCallback(PayActivity payactivity, int i)
    {
        activity = payactivity;
        index = i;
    }

    @Override
    public final void onFailure(int i, String s)
    {
        activity.dismissDialog(9);
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(int i, HashMap hashmap)
    {
        Message message = new Message();
        // arg1 tells the handler which channel entry was loaded, and what -2 marks the kind of
        // message.
        message.arg1 = index;
        message.what = -2;
        activity.handler.sendMessage(message);
        activity.dismissDialog(9);
    }

    @Override
    public final boolean onResponse(int i, String s)
    {
        ResponseParser responseparser = new ResponseParser(s);
        // Only a result code of 1 leads to parsing; any other code returns false without touching
        // the list.
        if (responseparser.getResult().getCode() == 1)
        {
            try
            {
                JSONObject jsonobject = (JSONObject)responseparser.getData();
                ((ChannelModel)PayActivity.channelOptions.get(index)).parse(jsonobject);
                return true;
            }
            catch (Exception exception)
            {
                FileLogger.logError("PayActivity", (new StringBuilder()).append(PayActivity.channelOptions.toString()).append(" parse failed!\n").append(exception.toString()).toString(), activity.getApplicationContext());
            }
        }
        return false;
    }
}
