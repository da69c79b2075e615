/*
 * Success callback paired with the user-info reload in the same doWeakAsyncWithOutNotice call. It
 * calls changeTopUserInfo on the adapter's MissionActivity and ignores its argument.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$2$16$2$2
  implements Callback<Object>
{
  final MissionLayoutListViewAdapter$2$16$2 outer;

  MissionLayoutListViewAdapter$2$16$2$2(MissionLayoutListViewAdapter$2$16$2 outer)
  {
    this.outer = outer;
  }

  public void onCallback(Object result)
  {
    ((MissionActivity)this.outer.outer.outer.adapter.mActivity).changeTopUserInfo();
  }
}
