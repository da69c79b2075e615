/*
 * Callback passed to the slot 3 item-detail dialog when that item has a price; the Merchandise
 * number replaces the count before the slash in the third owned text.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

class MissionLayoutListViewAdapter$2$6
  implements Callback
{
  final MissionLayoutListViewAdapter$2 clickListener;
  private final MissionLayoutListViewAdapter$ViewHolder holder;

  MissionLayoutListViewAdapter$2$6(MissionLayoutListViewAdapter$2 clickListener, MissionLayoutListViewAdapter$ViewHolder holder)
  {
    this.clickListener = clickListener;
    this.holder = holder;
  }

  public void onCallback(Merchandise merchandise)
  {
    // The text is trimmed and everything after its first slash is kept, so "0/6" with number 6
    // becomes "6/6".
    this.holder.ownedText3.setText(merchandise.getNumber() + "/" + this.holder.ownedText3.getText().toString().trim().substring(1 + this.holder.ownedText3.getText().toString().trim().indexOf("/")));
  }

  @Override
  public void onCallback(Object o)
  {
    // Any argument that is not a Merchandise makes this cast throw ClassCastException.
    onCallback((Merchandise)o);
  }
}
