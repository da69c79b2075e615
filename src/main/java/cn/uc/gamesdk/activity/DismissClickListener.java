/*
 * Click handler that closes dialog 5 and then finishes PayActivity without setting a result.
 */
package cn.uc.gamesdk.activity;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final PayActivity activity;

  DismissClickListener(PayActivity payActivity)
  {
    this.activity = payActivity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.dismissDialog(5);
    this.activity.finish();
  }
}
