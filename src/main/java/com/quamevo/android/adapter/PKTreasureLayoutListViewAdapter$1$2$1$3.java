/*
 * Handles a failure of the useItem request by printing the stack trace and showing a long
 * network-error toast on the adapter's activity.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class PKTreasureLayoutListViewAdapter$1$2$1$3
  implements Callback<Exception>
{
  final PKTreasureLayoutListViewAdapter$1$2$1 callback;
  
  PKTreasureLayoutListViewAdapter$1$2$1$3(PKTreasureLayoutListViewAdapter$1$2$1 callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void onCallback(Exception exception)
  {
    exception.printStackTrace();
    Toast.makeText(this.callback.callback.clickListener.adapter.mActivity, "网络错误", Toast.LENGTH_LONG).show();
  }
}
