/*
 * Receives the result of a card payment request started by CardPayClickListener. onResponse stores
 * the parsed result on the activity as chargeResponse. On code 1 it opens a session from the
 * reply's sid and timeout and copies orderId into the PayInfo subject; on code 11 it sends the
 * user to login. onFailure builds a toast from chargeResponse or, if that is empty, from the
 * device's network state. onSuccess starts a new PayActivity carrying the order, step and
 * response, then finishes the current one; both handlers close dialog 6.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.uc.gamesdk.api.LoginCallback;
import cn.uc.gamesdk.core.ChargeStep;
import cn.uc.gamesdk.core.SdkConfig;
import cn.uc.gamesdk.model.PayInfo;
import cn.uc.gamesdk.util.FileLogger;
import cn.uc.gamesdk.core.response.ResponseParser;

import java.util.HashMap;

import org.json.JSONObject;

final class CardPayCallback
  implements LoginCallback
{
  final CardPayClickListener listener;
  final PayInfo payInfo;

  CardPayCallback(CardPayClickListener clickListener, PayInfo info)
  {
    this.listener = clickListener;
    this.payInfo = info;
  }

  @Override
  public final void onFailure(int code, String message)
  {
    // Code 11 overrides the server message with a re-login prompt; a null or empty message falls
    // through to the network check below.
    String text = "";
    if (this.listener.activity.chargeResponse != null)
      text = this.listener.activity.chargeResponse.getMessage();
    if ((this.listener.activity.chargeResponse != null) && (this.listener.activity.chargeResponse.getCode() == 11))
      text = "请重新登录后进行充值";
    if ((text == null) || (text.length() == 0))
    {
      ConnectivityManager connectivityManager = (ConnectivityManager)this.listener.activity.getApplicationContext().getSystemService("connectivity");
      if (connectivityManager == null)
      {
        text = "连接失败，请检查当前网络后再试";
      }
      else
      {
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos != null)
        {
          // Any connected network gives a "submit failed, try later" text; if none is connected or
          // no info is returned, the text stays empty and becomes the connection-failed message.
          for (int i = 0; i < networkInfos.length; i++)
          {
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED)
              text = "充值提交失败,请您稍后再试";
          }
        }
        if ((text == null) || (text.length() == 0))
          text = "连接失败，请检查当前网络后再试";
      }
    }
    Toast.makeText(this.listener.activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    this.listener.activity.dismissDialog(6);
  }

  @Override
  public final void onSuccess(int code, HashMap result)
  {
    Intent intent = new Intent(this.listener.activity, PayActivity.class);
    intent.putExtra("cn.uc.gamesdk.charge.orderinfo", this.payInfo);
    ChargeStep chargeStep = new ChargeStep();
    // Success opens step 3, coming from step 2, and forwards the parsed response as the message
    // extra.
    chargeStep.setStep(3);
    chargeStep.setSourceStep(2);
    intent.putExtra("cn.uc.gamesdk.chargestep", chargeStep);
    // An empty returnActivity is not forwarded, so the next page gets no extra for it.
    if (this.listener.activity.returnActivity.length() > 0)
      intent.putExtra("cn.uc.gamesdk.returnactivity", this.listener.activity.returnActivity);
    intent.putExtra("cn.uc.gamesdk.paymentinfo", this.listener.activity.paymentInfo);
    intent.putExtra("cn.uc.gamesdk.chargeresponse.message", this.listener.activity.chargeResponse);
    // The server id is forwarded only if this page received one; gameServerId is only the fallback
    // if the extra can't be read as an int.
    if (this.listener.activity.getIntent().hasExtra("cn.uc.gamesdk.gameserverid"))
      intent.putExtra("cn.uc.gamesdk.gameserverid", this.listener.activity.getIntent().getIntExtra("cn.uc.gamesdk.gameserverid", this.listener.activity.gameServerId));
    this.listener.activity.startActivity(intent);
    this.listener.activity.dismissDialog(6);
    this.listener.activity.finish();
  }

  @Override
  public final boolean onResponse(int code, String response)
  {
    // The catch block returns whatever this holds when the exception is thrown.
    boolean result = true;
    int timeout = 0;
    ResponseParser parser = new ResponseParser(response);
    this.listener.activity.chargeResponse = parser.getResult();
    if (this.listener.activity.chargeResponse != null)
    {
      if (this.listener.activity.chargeResponse.getCode() == 1)
      {
        JSONObject json = (JSONObject)parser.getData();
        try
        {
          String sid = "";
          if (json.has("sid"))
            sid = json.getString("sid");
          else
            result = false;
          if (json.has("timeout"))
            timeout = json.getInt("timeout");
          else
            result = false;
          // The session result decides the return value and replaces any false set above; a
          // missing sid or timeout is then passed as an empty string or 0.
          result = SdkConfig.getInstance().getSessionManager().startSession(sid, timeout);
          if (json.has("orderId"))
            this.payInfo.setSubject(json.getString("orderId"));
          return result;
        }
        catch (Exception e)
        {
          FileLogger.logError("PayActivity", json.toString() + " parse failed!\n" + e.toString(), this.listener.activity.getApplicationContext());
          e.printStackTrace();
          return result;
        }
      }
      // Codes other than 1 and 11 return true; code 11 redirects to login and, like a null result,
      // returns false.
      if (this.listener.activity.chargeResponse.getCode() != 11)
        return true;
      this.listener.activity.redirectToLogin();
    }
    return false;
  }
}
