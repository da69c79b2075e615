/*
 * Listener that rewrites the first item's owned label with a new owned count while keeping the
 * needed part after the slash.
 */
package com.quamevo.android.adapter;

import android.widget.TextView;

import com.quamevo.android.base.TextViewTextContentChangedListener;

class MissionLayoutListViewAdapter$2$1
  implements TextViewTextContentChangedListener
{
  final MissionLayoutListViewAdapter$2 outer;
  private final MissionLayoutListViewAdapter$ViewHolder holder;

  MissionLayoutListViewAdapter$2$1(MissionLayoutListViewAdapter$2 outer, MissionLayoutListViewAdapter$ViewHolder holder)
  {
    this.outer = outer;
    this.holder = holder;
  }

  public void onChanged(int ownedNum)
  {
    TextView numText = this.holder.ownedText1;
    StringBuilder numBuilder = new StringBuilder().append(ownedNum).append("/");
    String text = this.holder.ownedText1.getText().toString().trim();
    String sameText = this.holder.ownedText1.getText().toString().trim();
    // The kept part starts just past the first slash, so "2/5" with ownedNum 3 becomes "3/5"; with
    // no slash, indexOf gives -1, start is 0 and the whole old text follows "3/".
    int start = sameText.indexOf("/") + 1;
    String needed = text.substring(start);
    numText.setText(numBuilder.append(needed).toString());
  }
}
