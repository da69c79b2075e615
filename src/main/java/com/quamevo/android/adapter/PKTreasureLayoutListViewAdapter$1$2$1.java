/*
 * Registered as the callback of the rob-card dialog built in PKTreasureLayoutListViewAdapter$1$2.
 * It ignores the merchandise argument and starts the useItem request through doWeakAsync, pairing
 * callable PKTreasureLayoutListViewAdapter$1$2$1$1 with result handler
 * PKTreasureLayoutListViewAdapter$1$2$1$2 and error handler
 * PKTreasureLayoutListViewAdapter$1$2$1$3.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

class PKTreasureLayoutListViewAdapter$1$2$1
  implements Callback<Merchandise>
{
  final PKTreasureLayoutListViewAdapter$1$2 callback;
  
  PKTreasureLayoutListViewAdapter$1$2$1(PKTreasureLayoutListViewAdapter$1$2 callback)
  {
    this.callback = callback;
  }
  
  // Uses one rob card to gain an extra rob chance
  @Override
  public void onCallback(Merchandise merchandise)
  {
    ((PKActivity)this.callback.clickListener.adapter.mActivity).doWeakAsync(this.callback.clickListener.adapter.mActivity, false, R.string.notice, R.string.loading, R.string.loading_failed, new PKTreasureLayoutListViewAdapter$1$2$1$1(this), new PKTreasureLayoutListViewAdapter$1$2$1$2(this), new PKTreasureLayoutListViewAdapter$1$2$1$3(this));
  }
}
