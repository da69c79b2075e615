/*
 * Failure callback for the slot 1 purchase: it prints the exception's stack trace and shows a long
 * toast with a fixed message on the adapter's activity.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$2$9
  implements Callback
{
  final MissionLayoutListViewAdapter$2 clickListener;

  MissionLayoutListViewAdapter$2$9(MissionLayoutListViewAdapter$2 clickListener)
  {
    this.clickListener = clickListener;
  }

  public void onCallback(Exception exception)
  {
    exception.printStackTrace();
    Toast.makeText(this.clickListener.adapter.mActivity, "提交数据失败", Toast.LENGTH_LONG).show();
  }

  @Override
  public void onCallback(Object o)
  {
    // Any argument that is not an Exception makes this cast throw ClassCastException.
    onCallback((Exception)o);
  }
}
