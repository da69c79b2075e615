package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;

import java.util.ArrayList;

class MissionLayoutListViewAdapter$7
  implements Callback
{
  final MissionLayoutListViewAdapter adapter;
  private final MissionLayoutListViewAdapter$ViewHolder holder;

  MissionLayoutListViewAdapter$7(MissionLayoutListViewAdapter adapter, MissionLayoutListViewAdapter$ViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onCallback(Object o)
  {
    onCallback((ArrayList)o);
  }

  /**
   * Notifies observers first, then calls checkItemsEnough for this row. Its return value is dropped, and
   * the list argument is unused.
   */
  public void onCallback(ArrayList list)
  {
    this.adapter.observable.setChanged();
    this.adapter.observable.notifyObservers();
    MissionLayoutListViewAdapter.checkItemsEnough(this.adapter, this.holder);
  }
}
