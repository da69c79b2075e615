/*
 * Calls ItemAPI.useItem for the current user with the argument 446 and returns its integer status
 * code, which PKTreasureLayoutListViewAdapter$1$2$1$2 branches on.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.api.ItemAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

class PKTreasureLayoutListViewAdapter$1$2$1$1 implements Callable
{
  final PKTreasureLayoutListViewAdapter$1$2$1 callback;
  
  PKTreasureLayoutListViewAdapter$1$2$1$1(PKTreasureLayoutListViewAdapter$1$2$1 callback)
  {
    this.callback = callback;
  }
  
  @Override
  public Integer call()
    throws IOException
  {
    // The chain callback.callback.clickListener.adapter walks back from this callable to the list
    // adapter to reach its activity and the application.
    return new ItemAPI(((DefaultApplication)((PKActivity)this.callback.callback.clickListener.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).useItem(((DefaultApplication)((PKActivity)this.callback.callback.clickListener.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getId(), 446);
  }
}
