/*
 * Main-thread handler for PayActivity: a message with what -2 passes its arg1 to showChannelPage,
 * and every other message is ignored.
 */
package cn.uc.gamesdk.activity;

import android.os.Handler;
import android.os.Message;

final class PayHandler extends Handler
{
  final PayActivity activity;

  PayHandler(PayActivity payActivity)
  {
    this.activity = payActivity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    case -2:
    }
    this.activity.showChannelPage(message.arg1);
  }
}
