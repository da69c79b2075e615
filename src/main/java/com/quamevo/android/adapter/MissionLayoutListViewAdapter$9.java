/*
 * Callback that ignores its argument and sends a broadcast from the stored activity. The intent
 * uses the fixed action string shown and carries a CURRENT_ACTIVITY_CLASS extra set to
 * Constant.MainActivity.
 */
package com.quamevo.android.adapter;

import android.content.Intent;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.constants.Constant;

class MissionLayoutListViewAdapter$9
  implements Callback
{
  final MissionLayoutListViewAdapter adapter;
  private final BaseActivity activity;

  MissionLayoutListViewAdapter$9(MissionLayoutListViewAdapter adapter, BaseActivity activity)
  {
    this.adapter = adapter;
    this.activity = activity;
  }

  @Override
  public void onCallback(Object o)
  {
    Intent intent = new Intent("I Love You");
    intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MainActivity);
    // The broadcast goes out through the activity given at construction, not through the adapter's
    // mActivity.
    this.activity.sendBroadcast(intent);
  }
}
