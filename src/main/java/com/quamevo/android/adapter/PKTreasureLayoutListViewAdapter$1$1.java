/*
 * Fetches the current user's merchandise record from ShopAPI for the arguments 1 and 446,
 * authenticating with the session id and passing the user id, both read from the application's
 * current user. The click handler PKTreasureLayoutListViewAdapter$1 hands it to doWeakAsync,
 * paired with PKTreasureLayoutListViewAdapter$1$2, which reads the returned count.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.api.ShopAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class PKTreasureLayoutListViewAdapter$1$1 implements Callable
{
  final PKTreasureLayoutListViewAdapter$1 clickListener;
  
  PKTreasureLayoutListViewAdapter$1$1(PKTreasureLayoutListViewAdapter$1 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public Merchandise call()
    throws IOException, JSONException
  {
    return new ShopAPI(((DefaultApplication)((PKActivity)this.clickListener.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getMerchandise(((DefaultApplication)((PKActivity)this.clickListener.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getId(), 1, 446);
  }
}
