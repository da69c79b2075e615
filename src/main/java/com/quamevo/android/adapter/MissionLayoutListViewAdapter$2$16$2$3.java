/*
 * Error callback for the user-info reload that only prints the stack trace; the user sees nothing.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$2$16$2$3
  implements Callback<Exception>
{
  final MissionLayoutListViewAdapter$2$16$2 outer;

  MissionLayoutListViewAdapter$2$16$2$3(MissionLayoutListViewAdapter$2$16$2 outer)
  {
    this.outer = outer;
  }

  public void onCallback(Exception e)
  {
    e.printStackTrace();
  }
}
