/*
 * Background task that fetches the Action for the Mission at a fixed list position. When call
 * runs, it reads the current user and its id from the application and the mission id from mData,
 * then passes all three to actionApi.getAction. IOException and JSONException pass out to the
 * runner.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Action;
import com.quamevo.bean.Mission;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MissionLayoutListViewAdapter$2$17
  implements Callable<Action>
{
  final MissionLayoutListViewAdapter$2 outer;
  private final int position;

  MissionLayoutListViewAdapter$2$17(MissionLayoutListViewAdapter$2 outer, int position)
  {
    this.outer = outer;
    this.position = position;
  }

  public Action call()
    throws IOException, JSONException
  {
    String userId = ((DefaultApplication)((MissionActivity)this.outer.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getId();
    int missionId = ((Mission)this.outer.adapter.mData.get(this.position)).getMissionId();
    return this.outer.adapter.actionApi.getAction(((DefaultApplication)((MissionActivity)this.outer.adapter.mActivity).getApplication()).getCurrentUser(), userId, missionId);
  }
}
