/*
 * Error callback for the buy-all request that only prints the stack trace; no dialog or toast
 * appears, and the row is not refreshed.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$2$16$3
  implements Callback<Exception>
{
  final MissionLayoutListViewAdapter$2$16 outer;

  MissionLayoutListViewAdapter$2$16$3(MissionLayoutListViewAdapter$2$16 outer)
  {
    this.outer = outer;
  }

  public void onCallback(Exception e)
  {
    e.printStackTrace();
  }
}
