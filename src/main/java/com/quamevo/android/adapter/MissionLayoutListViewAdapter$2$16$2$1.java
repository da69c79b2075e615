/*
 * Background task that calls getNewUserNetInfo on the adapter's MissionActivity and returns null,
 * so only the side effect matters. IOException and JSONException pass out to the runner.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MissionLayoutListViewAdapter$2$16$2$1
  implements Callable<Object>
{
  final MissionLayoutListViewAdapter$2$16$2 outer;

  MissionLayoutListViewAdapter$2$16$2$1(MissionLayoutListViewAdapter$2$16$2 outer)
  {
    this.outer = outer;
  }

  public Object call()
    throws IOException, JSONException
  {
    ((MissionActivity)this.outer.outer.outer.adapter.mActivity).getNewUserNetInfo();
    return null;
  }
}
