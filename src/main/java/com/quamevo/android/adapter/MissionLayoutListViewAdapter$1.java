/*
 * Refreshes one list row's three item price labels and three owned-count labels whenever the
 * observed object notifies it. The row position and view holder are fixed at construction, and
 * each update rereads the Mission at that position from the adapter's mData, so the labels follow
 * whatever Mission sits there when the notification arrives.
 */
package com.quamevo.android.adapter;

import android.widget.TextView;

import com.quamevo.bean.Mission;

import java.util.Observable;
import java.util.Observer;

class MissionLayoutListViewAdapter$1
  implements Observer
{
  final MissionLayoutListViewAdapter adapter;
  private final int position;
  private final MissionLayoutListViewAdapter$ViewHolder holder;

  MissionLayoutListViewAdapter$1(MissionLayoutListViewAdapter adapter, int position, MissionLayoutListViewAdapter$ViewHolder holder)
  {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  public void update(Observable observable, Object data)
  {
    try
    {
      // A price of zero or below shows as an empty label; otherwise the price gets a dollar
      // prefix, so 15 becomes "$15".
      this.holder.priceText1.setText(((Mission)this.adapter.mData.get(this.position)).getItemprice1() <= 0 ? "" : "$" + ((Mission)this.adapter.mData.get(this.position)).getItemprice1());
      TextView numText1 = this.holder.ownedText1;
      // Owned count and needed count are joined with a slash, so 2 owned of 5 needed reads "2/5";
      // slots 2 and 3 repeat the same pattern.
      StringBuilder numBuilder1 = new StringBuilder().append(((Mission)this.adapter.mData.get(this.position)).getOwnedItemnum1()).append("/");
      int itemNum1 = ((Mission)this.adapter.mData.get(this.position)).getItemnum1();
      numText1.setText(numBuilder1.append(itemNum1).toString());
      this.holder.priceText2.setText(((Mission)this.adapter.mData.get(this.position)).getItemprice2() <= 0 ? "" : "$" + ((Mission)this.adapter.mData.get(this.position)).getItemprice2());
      TextView numText2 = this.holder.ownedText2;
      StringBuilder numBuilder2 = new StringBuilder().append(((Mission)this.adapter.mData.get(this.position)).getOwnedItemnum2()).append("/");
      int itemNum2 = ((Mission)this.adapter.mData.get(this.position)).getItemnum2();
      numText2.setText(numBuilder2.append(itemNum2).toString());
      this.holder.priceText3.setText(((Mission)this.adapter.mData.get(this.position)).getItemprice3() <= 0 ? "" : "$" + ((Mission)this.adapter.mData.get(this.position)).getItemprice3());
      TextView numText3 = this.holder.ownedText3;
      StringBuilder numBuilder3 = new StringBuilder().append(((Mission)this.adapter.mData.get(this.position)).getOwnedItemnum3()).append("/");
      int itemNum3 = ((Mission)this.adapter.mData.get(this.position)).getItemnum3();
      numText3.setText(numBuilder3.append(itemNum3).toString());
    }
    catch (Exception e)
    {
      // Any failure, such as the position no longer being inside mData, is only printed; labels
      // already set in this call keep their new text and the rest keep their old text.
      e.printStackTrace();
    }
  }
}
