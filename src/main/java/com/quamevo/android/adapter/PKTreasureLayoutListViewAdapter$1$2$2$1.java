/*
 * Serves as the callback given to the item detail dialog opened by
 * PKTreasureLayoutListViewAdapter$1$2$2; its onCallback takes the merchandise argument and
 * performs no action.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

class PKTreasureLayoutListViewAdapter$1$2$2$1 implements Callback<Merchandise>
{
  final PKTreasureLayoutListViewAdapter$1$2$2 callback;
  
  PKTreasureLayoutListViewAdapter$1$2$2$1(PKTreasureLayoutListViewAdapter$1$2$2 callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void onCallback(Merchandise merchandise)
  {
  }
}
