/*
 * Background task that buys the third item of the Mission at a fixed list position. When call
 * runs, it reads the current user's id from the application and the item id from mData, then
 * returns what itemApi.buyMissionItem gives back. IOException and JSONException are not caught
 * here and reach whatever runs the task.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.bean.Mission;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MissionLayoutListViewAdapter$2$13
  implements Callable<BuyItemReturnedValue>
{
  final MissionLayoutListViewAdapter$2 outer;
  private final int position;

  MissionLayoutListViewAdapter$2$13(MissionLayoutListViewAdapter$2 outer, int position)
  {
    this.outer = outer;
    this.position = position;
  }

  public BuyItemReturnedValue call()
    throws IOException, JSONException
  {
    String userId = ((DefaultApplication)((MissionActivity)this.outer.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getId();
    int itemId = ((Mission)this.outer.adapter.mData.get(this.position)).getItemid3();
    return this.outer.adapter.itemApi.buyMissionItem(userId, itemId);
  }
}
