/*
 * Listener passed to the slot 3 reward-detail dialog; each number it reports replaces the owned
 * count in the row's third owned text.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.TextViewTextContentChangedListener;

class MissionLayoutListViewAdapter$2$5
  implements TextViewTextContentChangedListener
{
  final MissionLayoutListViewAdapter$2 clickListener;
  private final MissionLayoutListViewAdapter$ViewHolder holder;

  MissionLayoutListViewAdapter$2$5(MissionLayoutListViewAdapter$2 clickListener, MissionLayoutListViewAdapter$ViewHolder holder)
  {
    this.clickListener = clickListener;
    this.holder = holder;
  }

  @Override
  public void onChanged(int number)
  {
    // The part after the first slash is kept, so "1/4" with number 2 becomes "2/4".
    this.holder.ownedText3.setText(number + "/" + this.holder.ownedText3.getText().toString().trim().substring(1 + this.holder.ownedText3.getText().toString().trim().indexOf("/")));
  }
}
