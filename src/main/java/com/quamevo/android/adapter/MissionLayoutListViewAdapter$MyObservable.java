/*
 * Observable owned by the adapter; it marks itself changed whenever an observer is added, so the
 * next notifyObservers call reaches the observers.
 */
package com.quamevo.android.adapter;

import java.util.Observable;
import java.util.Observer;

class MissionLayoutListViewAdapter$MyObservable extends Observable
{
  final MissionLayoutListViewAdapter adapter;

  private MissionLayoutListViewAdapter$MyObservable(MissionLayoutListViewAdapter adapter)
  {
    this.adapter = adapter;
  }

  MissionLayoutListViewAdapter$MyObservable(MissionLayoutListViewAdapter adapter, byte ignored)
  {
    this(adapter);
  }

  @Override
  public void addObserver(Observer observer)
  {
    super.addObserver(observer);
    // Without this call, notifyObservers would return without notifying anyone until setChanged is
    // called again.
    setChanged();
  }

  @Override
  public void setChanged()
  {
    // Overridden to make setChanged public, because Observable declares it protected and $7 calls
    // it from outside the subclass.
    super.setChanged();
  }
}
