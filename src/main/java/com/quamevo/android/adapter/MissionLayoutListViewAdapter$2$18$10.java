/*
 * Success callback that calls changeTopUserInfo on the adapter's MissionActivity so the top user
 * info is redrawn; the result argument is ignored.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$2$18$10
  implements Callback<Object>
{
  final MissionLayoutListViewAdapter$2$18 outer;

  MissionLayoutListViewAdapter$2$18$10(MissionLayoutListViewAdapter$2$18 outer)
  {
    this.outer = outer;
  }

  public void onCallback(Object result)
  {
    ((MissionActivity)this.outer.outer.adapter.mActivity).changeTopUserInfo();
  }
}
