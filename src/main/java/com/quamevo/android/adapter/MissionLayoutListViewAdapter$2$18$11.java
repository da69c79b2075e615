/*
 * Error callback that only prints the exception's stack trace; nothing is shown to the user and no
 * state changes.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$2$18$11
  implements Callback<Exception>
{
  final MissionLayoutListViewAdapter$2$18 outer;

  MissionLayoutListViewAdapter$2$18$11(MissionLayoutListViewAdapter$2$18 outer)
  {
    this.outer = outer;
  }

  public void onCallback(Exception e)
  {
    e.printStackTrace();
  }
}
