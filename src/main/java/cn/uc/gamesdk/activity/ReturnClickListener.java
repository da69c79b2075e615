/*
 * Click handler that finishes PayActivity with result 0.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.view.View;

final class ReturnClickListener
  implements View.OnClickListener
{
  final PayActivity activity;

  ReturnClickListener(PayActivity payActivity)
  {
    this.activity = payActivity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    // The package is everything before the last dot of returnActivity, e.g. "a.b.Main" gives
    // "a.b"; with no dot, or a leading dot, the class name is not set.
    int dotIndex = this.activity.returnActivity.lastIndexOf(".");
    String packageName = "";
    if (dotIndex >= 0)
      packageName = this.activity.returnActivity.substring(0, dotIndex);
    if (packageName.length() > 0)
      intent.setClassName(packageName, this.activity.returnActivity);
    intent.setFlags(67108864);
    this.activity.setResult(0);
    this.activity.finish();
  }
}
