/*
 * Callback passed to the slot 2 item-detail dialog when that item has a price; it replaces the
 * owned count in the row's second owned text with the Merchandise number.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

class MissionLayoutListViewAdapter$2$4
  implements Callback
{
  final MissionLayoutListViewAdapter$2 clickListener;
  private final MissionLayoutListViewAdapter$ViewHolder holder;

  MissionLayoutListViewAdapter$2$4(MissionLayoutListViewAdapter$2 clickListener, MissionLayoutListViewAdapter$ViewHolder holder)
  {
    this.clickListener = clickListener;
    this.holder = holder;
  }

  public void onCallback(Merchandise merchandise)
  {
    // Keeps everything after the first slash of the trimmed text, so "3/10" with number 5 becomes
    // "5/10"; text with no slash has indexOf -1, so the whole old text follows "5/".
    this.holder.ownedText2.setText(merchandise.getNumber() + "/" + this.holder.ownedText2.getText().toString().trim().substring(1 + this.holder.ownedText2.getText().toString().trim().indexOf("/")));
  }

  @Override
  public void onCallback(Object o)
  {
    onCallback((Merchandise)o);
  }
}
