/*
 * Runnable that $6 posts to the UI thread when the mission item list comes back null; it shows a
 * short toast with a fixed message.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.activity.MissionActivity;

class MissionLayoutListViewAdapter$6$1
  implements Runnable
{
  final MissionLayoutListViewAdapter$6 task;

  MissionLayoutListViewAdapter$6$1(MissionLayoutListViewAdapter$6 task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    // The toast is skipped when the activity is null or finishing, because the background task can
    // end while the screen is closing.
    if ((this.task.adapter.mActivity != null) && (!((MissionActivity)this.task.adapter.mActivity).isFinishing()))
      Toast.makeText(this.task.adapter.mActivity, "刷新任务道具列表失败", Toast.LENGTH_SHORT).show();
  }
}
