/*
 * Handles the server reply that lists payment types for PayActivity. When the result code is 1,
 * onResponse rebuilds the shared static channelOptions list from each "way" entry under the
 * recharge-card type. It sets cmwapPayEnabled if a phone-bill type is present, then asks the
 * activity to bind its charge buttons. onSuccess and onFailure both close dialog 10, and failure
 * also shows a toast asking the user to go back and retry.
 */
package cn.uc.gamesdk.activity;

import android.widget.Toast;

import cn.uc.gamesdk.api.LoginCallback;
import cn.uc.gamesdk.core.ChannelModel;
import cn.uc.gamesdk.core.response.ResponseParser;
import cn.uc.gamesdk.util.FileLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class CardListCallback
  implements LoginCallback
{
  final PayActivity activity;

  CardListCallback(PayActivity payActivity)
  {
    this.activity = payActivity;
  }

  @Override
  public final void onFailure(int code, String message)
  {
    this.activity.dismissDialog(10);
    Toast.makeText(this.activity, "加载数据失败,请返回重试", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(int code, HashMap result)
  {
    this.activity.dismissDialog(10);
  }

  @Override
  public final boolean onResponse(int code, String response)
  {
    // Returned as is: true only when a recharge-card type with a "way" array was read, even if the
    // code was 1.
    boolean result = false;
    ResponseParser parser = new ResponseParser(response);
    if (parser.getResult().getCode() == 1)
    {
      // Both statics are reset before parsing, so channels from an earlier reply never remain; an
      // empty data array leaves an empty list.
      PayActivity.channelOptions = new ArrayList();
      PayActivity.cmwapPayEnabled = false;
      try
      {
        JSONArray types = (JSONArray)parser.getData();
        for (int i = 0; i < types.length(); i++)
        {
          JSONObject type = types.getJSONObject(i);
          String typeName = "";
          if (type.has("tpname"))
            typeName = type.getString("tpname");
          if (typeName.equalsIgnoreCase("手机话费"))
            PayActivity.cmwapPayEnabled = true;
          if (typeName.equalsIgnoreCase("充值卡") && type.has("way"))
          {
            JSONArray ways = type.getJSONArray("way");
            for (int j = 0; j < ways.length(); j++)
            {
              JSONObject way = ways.getJSONObject(j);
              PayActivity.channelOptions.add(new ChannelModel(way, this.activity.getApplicationContext()));
            }
            result = true;
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        FileLogger.logError("PayActivity", PayActivity.channelOptions.toString() + " parse failed!\n" + e.toString(), this.activity.getApplicationContext());
      }
      // Runs even after a parse error, so buttons bind to whatever channels were added before the
      // exception.
      this.activity.bindChargeButtons();
    }
    return result;
  }
}
