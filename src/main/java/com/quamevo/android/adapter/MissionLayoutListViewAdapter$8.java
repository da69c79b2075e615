/*
 * Failure callback that prints the exception's stack trace and shows a short toast on the
 * adapter's activity with the same fixed message that $6$1 uses.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$8
  implements Callback
{
  final MissionLayoutListViewAdapter adapter;

  MissionLayoutListViewAdapter$8(MissionLayoutListViewAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onCallback(Exception exception)
  {
    exception.printStackTrace();
    Toast.makeText(this.adapter.mActivity, "刷新任务道具列表失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCallback(Object o)
  {
    // Any argument that is not an Exception makes this cast throw ClassCastException.
    onCallback((Exception)o);
  }
}
