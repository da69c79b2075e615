/*
 * Click listener that cancels the dialog given at construction, so any cancel listener set on that
 * dialog also runs.
 */
package com.quamevo.android.adapter;

import android.app.Dialog;
import android.view.View;

class MissionLayoutListViewAdapter$2$18$1
  implements View.OnClickListener
{
  final MissionLayoutListViewAdapter$2$18 outer;
  private final Dialog dialog;

  MissionLayoutListViewAdapter$2$18$1(MissionLayoutListViewAdapter$2$18 outer, Dialog dialog)
  {
    this.outer = outer;
    this.dialog = dialog;
  }

  public void onClick(View view)
  {
    this.dialog.cancel();
  }
}
