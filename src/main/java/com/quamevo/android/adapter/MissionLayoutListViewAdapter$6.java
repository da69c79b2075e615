/*
 * Background task that refreshes item data for every mission in the adapter's list. It waits 800
 * ms, then asks a MissionAPI, built with the current user's session ID, for the item list of the
 * given mission. It copies each item's owned number, price, goto mission name and item name into
 * the matching slot of each listed mission. A null reply posts $6$1 to the UI thread instead. Both
 * paths return null, and the Mission objects in mData are changed in place.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.api.MissionAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Mission;
import com.quamevo.bean.MissionItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import org.json.JSONException;

class MissionLayoutListViewAdapter$6
  implements Callable
{
  final MissionLayoutListViewAdapter adapter;
  private final Mission mission;

  MissionLayoutListViewAdapter$6(MissionLayoutListViewAdapter adapter, Mission mission)
  {
    this.adapter = adapter;
    this.mission = mission;
  }

  @Override
  public ArrayList call()
    throws IOException, InterruptedException, JSONException
  {
    // The 800 ms pause runs on whichever thread calls call, before the request is sent.
    Thread.sleep(800L);
    // The session ID and the user id are both read from the application's current user when call
    // runs; the mission id comes from the mission given to the constructor.
    ArrayList currentMissionListItems = new MissionAPI(((DefaultApplication)((MissionActivity)this.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getCurrentMissionListItems(((DefaultApplication)((MissionActivity)this.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getId(), this.mission.getMissionId());
    if (currentMissionListItems != null)
    {
      // Every mission in mData is compared with every returned item, so an item id that appears in
      // several missions updates the matching slot in each of them.
      Iterator missionIterator = this.adapter.mData.iterator();
      while (missionIterator.hasNext())
      {
        Mission listMission = (Mission)missionIterator.next();
        Iterator itemIterator = currentMissionListItems.iterator();
        while (itemIterator.hasNext())
        {
          MissionItem item = (MissionItem)itemIterator.next();
          // Items with id 0 or less are skipped, so a slot whose item id is 0 or less never
          // matches anything.
          if (item.getId() > 0)
            if (item.getId() == listMission.getItemid1())
            {
              listMission.setOwnedItemnum1(item.getNumber());
              listMission.setItemprice1(item.getPrice());
              listMission.setItemmissionname1(item.getGotoMissionname());
              listMission.setItemName1(item.getItemName());
            }
            else if (item.getId() == listMission.getItemid2())
            {
              listMission.setOwnedItemnum2(item.getNumber());
              listMission.setItemprice2(item.getPrice());
              listMission.setItemmissionname2(item.getGotoMissionname());
              listMission.setItemName2(item.getItemName());
            }
            else
            {
              // Reached only when neither slot 1 nor slot 2 matched. If itemid1 and itemid3 are
              // both 7, only slot 1 gets item 7's data; an item that matches no slot moves on to
              // the next item.
              if (item.getId() != listMission.getItemid3())
                continue;
              listMission.setOwnedItemnum3(item.getNumber());
              listMission.setItemprice3(item.getPrice());
              listMission.setItemmissionname3(item.getGotoMissionname());
              listMission.setItemName3(item.getItemName());
            }
        }
      }
      // Returns null even after a successful update; callers see the new data only through the
      // changed Mission objects.
      return null;
    }
    ((MissionActivity)this.adapter.mActivity).runOnUiThread(new MissionLayoutListViewAdapter$6$1(this));
    // Reached only when the API returned null, after the toast runnable has been posted.
    return null;
  }
}
