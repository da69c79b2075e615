/*
 * Error callback for a buy request that prints the exception's stack trace and shows a short toast
 * with a fixed failure message on the adapter's activity.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$2$12
  implements Callback<Exception>
{
  final MissionLayoutListViewAdapter$2 outer;

  MissionLayoutListViewAdapter$2$12(MissionLayoutListViewAdapter$2 outer)
  {
    this.outer = outer;
  }

  public void onCallback(Exception e)
  {
    e.printStackTrace();
    Toast.makeText(this.outer.adapter.mActivity, "提交数据失败", Toast.LENGTH_SHORT).show();
  }
}
