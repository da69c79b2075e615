/*
 * Background task that buys item 1 of a row's mission for the current user through the adapter's
 * item API and returns the server's BuyItemReturnedValue. $2 runs it through doWeakAsync when item
 * 1 has a price, with $2$8 for the result and $2$9 for failures.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.bean.Mission;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MissionLayoutListViewAdapter$2$7
  implements Callable<BuyItemReturnedValue>
{
  final MissionLayoutListViewAdapter$2 clickListener;
  private final int position;

  MissionLayoutListViewAdapter$2$7(MissionLayoutListViewAdapter$2 clickListener, int position)
  {
    this.clickListener = clickListener;
    this.position = position;
  }

  @Override
  public BuyItemReturnedValue call()
    throws IOException, JSONException
  {
    // The user id comes from the application's current user, and the item id from the mission at
    // the captured position; both are read when call runs, not when the task is built.
    return this.clickListener.adapter.itemApi.buyMissionItem(((DefaultApplication)((MissionActivity)this.clickListener.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getId(), ((Mission)this.clickListener.adapter.mData.get(this.position)).getItemid1());
  }
}
