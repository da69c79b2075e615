/*
 * Background task that reloads user info by calling getNewUserNetInfo on the adapter's
 * MissionActivity and returns null because callers use only the side effect. IOException and
 * JSONException reach the runner.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MissionLayoutListViewAdapter$2$18$12
  implements Callable<Object>
{
  final MissionLayoutListViewAdapter$2$18 outer;

  MissionLayoutListViewAdapter$2$18$12(MissionLayoutListViewAdapter$2$18 outer)
  {
    this.outer = outer;
  }

  public Object call()
    throws IOException, JSONException
  {
    ((MissionActivity)this.outer.outer.adapter.mActivity).getNewUserNetInfo();
    return null;
  }
}
