/*
 * Click handler that ends the pay screen: it sets result code 0 on PayActivity, then finishes it.
 */
package cn.uc.gamesdk.activity;

import android.view.View;

final class CancelClickListener
  implements View.OnClickListener
{
  final PayActivity activity;

  CancelClickListener(PayActivity payActivity)
  {
    this.activity = payActivity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.setResult(0);
    this.activity.finish();
  }
}
