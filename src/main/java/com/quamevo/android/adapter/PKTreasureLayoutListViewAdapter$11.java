/*
 * Handles a failure of the owner request made by showTreasureMembers by printing the stack trace
 * and showing a long toast that says the pk player list could not be fetched.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class PKTreasureLayoutListViewAdapter$11
  implements Callback<Exception>
{
  final PKTreasureLayoutListViewAdapter adapter;
  
  PKTreasureLayoutListViewAdapter$11(PKTreasureLayoutListViewAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onCallback(Exception exception)
  {
    exception.printStackTrace();
    Toast.makeText(this.adapter.mActivity, "获取pk对象列表失败", Toast.LENGTH_LONG).show();
  }
}
