/*
 * Background thread that sends its handler one message about every second until stopLoop is
 * called, with arg1 carrying a counter that starts at 0.
 */
package cn.uc.gamesdk.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class TimerThread extends Thread
{
  int running;
  int count;
  final LoginActivity activity;
  Handler handler;

  TimerThread(LoginActivity loginActivity, Handler handler)
  {
    this.activity = loginActivity;
    this.handler = handler;
  }

  public final void stopLoop()
  {
    this.running = 0;
  }

  public final int getRunning()
  {
    return this.running;
  }

  @Override
  public final void run()
  {
    // run sets running to 1 and resets count, so a stopLoop before start is undone; after
    // stopLoop, the current sleep finishes and one more message is sent.
    this.running = 1;
    this.count = 0;
    while (this.running == 1)
    {
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        Log.e("ERROR", "Thread Interrupted");
      }
      Message message = this.handler.obtainMessage();
      message.arg1 = this.count;
      this.handler.sendMessage(message);
      this.count++;
    }
  }
}
