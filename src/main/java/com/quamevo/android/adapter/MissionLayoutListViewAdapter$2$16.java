/*
 * Starts buying all of a Mission's items when this callback fires. If the adapter's totalPrice
 * exceeds the current user's coins, it shows the money dialog. Otherwise, it runs the buy-all task
 * through doWeakAsync with progress and failure messages, sending the result to the row callback
 * and any error to the printing callback.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;

class MissionLayoutListViewAdapter$2$16
  implements Callback<Object>
{
  final MissionLayoutListViewAdapter$2 outer;
  private final MissionLayoutListViewAdapter$ViewHolder holder;
  private final int position;

  MissionLayoutListViewAdapter$2$16(MissionLayoutListViewAdapter$2 outer, MissionLayoutListViewAdapter$ViewHolder holder, int position)
  {
    this.outer = outer;
    this.holder = holder;
    this.position = position;
  }

  public void onCallback(Object result)
  {
    // The check is strictly greater, so a total equal to the balance, such as 100 against 100
    // coins, goes ahead with the purchase.
    if (this.outer.adapter.totalPrice > ((DefaultApplication)((MissionActivity)this.outer.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getCoin())
      DialogFactory.createMoneyNotEnoughDialog(this.outer.adapter.mActivity).show();
    else
      ((MissionActivity)this.outer.adapter.mActivity).doWeakAsync(this.outer.adapter.mActivity, false, R.string.get_action_info_notice, R.string.get_action_info, R.string.get_action_info_failed, new MissionLayoutListViewAdapter$2$16$1(this), new MissionLayoutListViewAdapter$2$16$2(this, this.holder, this.position), new MissionLayoutListViewAdapter$2$16$3(this));
  }
}
