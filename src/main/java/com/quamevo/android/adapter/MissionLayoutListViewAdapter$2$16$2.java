/*
 * Handles the result of the buy-all request. It always starts a silent reload of user info, whose
 * success updates the activity's top user info. Only when the request reports success does it also
 * refresh the row's Mission through refreshMissionAsync.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Mission;

class MissionLayoutListViewAdapter$2$16$2
  implements Callback<Boolean>
{
  final MissionLayoutListViewAdapter$2$16 outer;
  private final MissionLayoutListViewAdapter$ViewHolder holder;
  private final int position;

  MissionLayoutListViewAdapter$2$16$2(MissionLayoutListViewAdapter$2$16 outer, MissionLayoutListViewAdapter$ViewHolder holder, int position)
  {
    this.outer = outer;
    this.holder = holder;
    this.position = position;
  }

  public void onCallback(Boolean success)
  {
    ((MissionActivity)this.outer.outer.adapter.mActivity).doWeakAsyncWithOutNotice(this.outer.outer.adapter.mActivity, new MissionLayoutListViewAdapter$2$16$2$1(this), new MissionLayoutListViewAdapter$2$16$2$2(this), new MissionLayoutListViewAdapter$2$16$2$3(this));
    // The reload above runs whether or not the purchase succeeded; a false result skips only the
    // row refresh, leaving the row as it was.
    if (success)
      this.outer.outer.adapter.refreshMissionAsync(this.holder, (Mission)this.outer.outer.adapter.mData.get(this.position));
  }
}
