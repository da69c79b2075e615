/*
 * Validates a card number and password typed on the card payment page, then sends them as a card
 * pay request. On click, each value's length must be in its allowed list and each value must match
 * its regex. The first failing check shows a toast and stops. When all checks pass, it shows
 * dialog 6 and fills CardPayParams from the activity's paymentInfo, the inputs, the spinner amount
 * and the channel id. It then runs a ServerRequestTask whose CardPayCallback receives a PayInfo
 * describing the order.
 */
package cn.uc.gamesdk.activity;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.api.ServerRequestTask;
import cn.uc.gamesdk.config.HostConfig;
import cn.uc.gamesdk.core.ChannelModel;
import cn.uc.gamesdk.core.SdkConfig;
import cn.uc.gamesdk.core.request.ApiRequest;
import cn.uc.gamesdk.core.request.CardPayParams;
import cn.uc.gamesdk.model.PayInfo;

import java.util.ArrayList;

final class CardPayClickListener
  implements View.OnClickListener
{
  final PayActivity activity;
  final TextView cardView;
  final TextView passwordView;
  /**
   * Allowed lengths held as Integer values; a typed length passes only if it equals one of them,
   * e.g. [15, 17] accepts a 17-character card and rejects 16.
   */
  final ArrayList cardLengths;
  final ArrayList passwordLengths;
  final String cardPattern;
  final String passwordPattern;
  final Spinner amountSpinner;
  final int channelId;
  final ChannelModel channel;

  CardPayClickListener(PayActivity payActivity, TextView cardTextView, TextView passwordTextView, ArrayList cardLengthList, ArrayList passwordLengthList, String cardRegex, String passwordRegex, Spinner spinner, int channelType, ChannelModel channelModel)
  {
    this.activity = payActivity;
    this.cardView = cardTextView;
    this.passwordView = passwordTextView;
    this.cardLengths = cardLengthList;
    this.passwordLengths = passwordLengthList;
    this.cardPattern = cardRegex;
    this.passwordPattern = passwordRegex;
    this.amountSpinner = spinner;
    this.channelId = channelType;
    this.channel = channelModel;
  }

  @Override
  public final void onClick(View view)
  {
    String cardNumber = this.cardView.getText().toString();
    String cardPassword = this.passwordView.getText().toString();
    // Checks run in this order: card length, password length, card regex, password regex, so the
    // user sees only the first problem.
    if (!this.cardLengths.contains(Integer.valueOf(cardNumber.length())))
    {
      Context context = this.activity.getApplicationContext();
      Toast.makeText(context, "您输入的卡号应该为" + PayActivity.formatWidths(this.cardLengths, "、"), Toast.LENGTH_SHORT).show();
      return;
    }
    if (!this.passwordLengths.contains(Integer.valueOf(cardPassword.length())))
    {
      Context context = this.activity.getApplicationContext();
      Toast.makeText(context, "您输入的密码应该为" + PayActivity.formatWidths(this.passwordLengths, "、"), Toast.LENGTH_SHORT).show();
      return;
    }
    if (!PayActivity.matchesRegex(cardNumber, this.cardPattern))
    {
      Toast.makeText(this.activity.getApplicationContext(), "输入卡号有误", Toast.LENGTH_SHORT).show();
      return;
    }
    if (!PayActivity.matchesRegex(cardPassword, this.passwordPattern))
    {
      Toast.makeText(this.activity.getApplicationContext(), "输入卡密有误", Toast.LENGTH_SHORT).show();
      return;
    }
    this.activity.showDialog(6);
    CardPayParams params = new CardPayParams();
    // A null session id is sent as an empty string; the other paymentInfo fields are passed
    // unchanged.
    if (this.activity.paymentInfo.getSessionId() == null)
      params.setSessionId("");
    else
      params.setSessionId(this.activity.paymentInfo.getSessionId());
    params.setToken(this.activity.paymentInfo.getToken());
    params.setUserName(this.activity.paymentInfo.getUserName());
    params.setNickname(this.activity.paymentInfo.getNickname());
    params.setCardNumber(cardNumber);
    params.setCardPassword(cardPassword);
    // The spinner position indexes the activity's channelValues, whose strings must parse as
    // floats; e.g. position 2 holding "50" charges 50.0.
    float amount = Float.parseFloat((String)this.activity.channelValues.get(this.amountSpinner.getSelectedItemPosition()));
    params.setAmount(amount);
    params.setChannelId(this.channelId);
    params.setAppKey(SdkConfig.getInstance().getSessionManager().getAppKey());
    PayInfo payInfo = new PayInfo();
    payInfo.setAmount(amount);
    // PayInfo fields are reused: count holds the channel id and orderId holds the channel name,
    // and CardPayCallback later puts the server's orderId into subject.
    payInfo.setCount(this.channelId);
    payInfo.setOrderId(this.channel.getName());
    Context context = this.activity.getApplicationContext();
    ApiRequest request = new ApiRequest(context, "pay.charge.card.pay");
    request.setData(params);
    // The host address and the request go to the task, and the outcome comes back through
    // CardPayCallback with this listener and payInfo.
    new ServerRequestTask(context, new CardPayCallback(this, payInfo), 305).execute(new Object[] { HostConfig.getHostAddress(), request });
  }
}
