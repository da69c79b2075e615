package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.api.MissionAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Task that buys all three items in one request, using a MissionAPI built from the session id.
 */
class MissionLayoutListViewAdapter$2$16$1
  implements Callable<Boolean>
{
  final MissionLayoutListViewAdapter$2$16 outer;

  MissionLayoutListViewAdapter$2$16$1(MissionLayoutListViewAdapter$2$16 outer)
  {
    this.outer = outer;
  }

  public Boolean call()
    throws IOException
  {
    MissionAPI missionApi = new MissionAPI(((DefaultApplication)((MissionActivity)this.outer.outer.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
    // The ids and counts are read from the adapter when the task runs, so they must be set before
    // it starts. Counts are passed on as ints.
    int itemId1 = this.outer.outer.adapter.itemId1;
    int itemNum1 = this.outer.outer.adapter.itemNum1;
    int itemId2 = this.outer.outer.adapter.itemId2;
    int itemNum2 = this.outer.outer.adapter.itemNum2;
    int itemId3 = this.outer.outer.adapter.itemId3;
    int itemNum3 = this.outer.outer.adapter.itemNum3;
    return missionApi.buyAllItems(itemId1, itemNum1, itemId2, itemNum2, itemId3, itemNum3);
  }
}
