/*
 * Requests from PKPlayerAPI the members holding the given treasure, passing the session id, the
 * user id, the treasure's item id and 0, and returns them as an ArrayList. showTreasureMembers
 * pairs it with PKTreasureLayoutListViewAdapter$10 for the result and
 * PKTreasureLayoutListViewAdapter$11 for failures.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.api.PKPlayerAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Treasure;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

class PKTreasureLayoutListViewAdapter$9
  implements Callable
{
  final PKTreasureLayoutListViewAdapter adapter;
  private final Treasure treasure;
  
  PKTreasureLayoutListViewAdapter$9(PKTreasureLayoutListViewAdapter adapter, Treasure treasure)
  {
    this.adapter = adapter;
    this.treasure = treasure;
  }
  
  @Override
  public ArrayList call()
    throws IOException, JSONException
  {
    return new PKPlayerAPI(((DefaultApplication)((PKActivity)this.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getTreasureMember(((DefaultApplication)((PKActivity)this.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getId(), this.treasure.getItemid(), 0);
  }
}
