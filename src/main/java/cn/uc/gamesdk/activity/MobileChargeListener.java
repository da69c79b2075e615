/*
 * Runs a phone-bill charge for the amount chosen on PayActivity and handles its outcome. onClick
 * reads the amount from a string-array resource at the spinner's position, stores it in the
 * PayInfo, shows dialog 6 and starts a ChargeTask that reports back to this object. On success it
 * opens PayActivity at step 3 with the order details and result message. On failure it clears the
 * saved cmwap login info and shows a toast built from the message or the network state; both paths
 * close dialog 6.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import cn.uc.gamesdk.ViewIds;
import cn.uc.gamesdk.api.ChargeTask;
import cn.uc.gamesdk.api.RequestCallback;
import cn.uc.gamesdk.core.ChargeStep;
import cn.uc.gamesdk.model.PayInfo;
import cn.uc.gamesdk.util.FileLogger;
import cn.uc.gamesdk.util.PreferenceStore;

import java.util.HashMap;

final class MobileChargeListener
  implements RequestCallback
{
  final PayActivity activity;
  final Spinner amountSpinner;
  final PayInfo payInfo;

  MobileChargeListener(PayActivity payActivity, Spinner spinner, PayInfo info)
  {
    this.activity = payActivity;
    this.amountSpinner = spinner;
    this.payInfo = info;
  }

  @Override
  public final void onFailure(int code, String message)
  {
    // Saved cmwap login info is cleared first on every failure, whatever the cause.
    PreferenceStore.setCmwapLoginInfo(this.activity.getApplicationContext(), null);
    FileLogger.debug("PayActivity", "error @: " + code);
    // Only an empty message is replaced: the loop stops at the first connected network with a
    // timeout text, otherwise the text stays empty and becomes the connection-failed message.
    if ("".equals(message))
    {
      ConnectivityManager connectivityManager = (ConnectivityManager)this.activity.getApplicationContext().getSystemService("connectivity");
      if (connectivityManager == null)
      {
        message = "连接失败，请检查当前网络后再试";
      }
      else
      {
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos != null)
        {
          for (int i = 0; i < networkInfos.length; i++)
          {
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED)
            {
              message = "网络连接超时，请检查当前网络后再试";
              break;
            }
          }
        }
        if (message.length() == 0)
          message = "连接失败，请检查当前网络后再试";
      }
    }
    Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    this.activity.dismissDialog(6);
  }

  @Override
  public final void onSuccess(int code, HashMap result)
  {
    Intent intent = new Intent(this.activity, PayActivity.class);
    ChargeStep chargeStep = new ChargeStep();
    // Success opens step 3, coming from step 4.
    chargeStep.setStep(3);
    chargeStep.setSourceStep(4);
    intent.putExtra("cn.uc.gamesdk.chargestep", chargeStep);
    if (this.activity.returnActivity.length() > 0)
      intent.putExtra("cn.uc.gamesdk.returnactivity", this.activity.returnActivity);
    intent.putExtra("cn.uc.gamesdk.paymentinfo", this.activity.paymentInfo);
    // PayInfo fields are reused: count gets the fixed 1021, subject the "orderid" from the result
    // map, and orderId a fixed description text.
    this.payInfo.setCount(1021);
    this.payInfo.setSubject((String)result.get("orderid"));
    this.payInfo.setOrderId("中国移动手机话费充值");
    intent.putExtra("cn.uc.gamesdk.charge.orderinfo", this.payInfo);
    intent.putExtra("cn.uc.gamesdk.cmwapresultmsg", (String)result.get("message"));
    intent.putExtra("cn.uc.gamesdk.chargeamount", PayActivity.getChargeAmount(this.activity));
    if (this.activity.getIntent().hasExtra("cn.uc.gamesdk.gameserverid"))
      intent.putExtra("cn.uc.gamesdk.gameserverid", this.activity.getIntent().getIntExtra("cn.uc.gamesdk.gameserverid", this.activity.gameServerId));
    this.activity.startActivity(intent);
    this.activity.dismissDialog(6);
    this.activity.finish();
  }

  @Override
  public final boolean onResponse(int code, String response)
  {
    // Always false; this callback does not inspect the raw response.
    return false;
  }

  @Override
  public final void onClick(View view)
  {
    // The resource array must hold a float string at every spinner position, e.g. position 0
    // holding "10" charges 10.0.
    float amount = Float.parseFloat(this.activity.getResources().getStringArray(ViewIds.primaryViewId)[this.amountSpinner.getSelectedItemPosition()]);
    this.payInfo.setAmount(amount);
    this.activity.showDialog(6);
    new ChargeTask(this.activity.getApplicationContext(), this, amount, PayActivity.getUserLabel(), this.activity.paymentInfo).execute(new Void[0]);
  }
}
