/*
 * Handles a failure of the merchandise lookup started by the click handler by printing the stack
 * trace and showing a long toast that says the server is busy.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class PKTreasureLayoutListViewAdapter$1$3
  implements Callback<Exception>
{
  final PKTreasureLayoutListViewAdapter$1 clickListener;
  
  PKTreasureLayoutListViewAdapter$1$3(PKTreasureLayoutListViewAdapter$1 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onCallback(Exception exception)
  {
    exception.printStackTrace();
    Toast.makeText(this.clickListener.adapter.mActivity, "服务器繁忙，请稍后再试", Toast.LENGTH_LONG).show();
  }
}
