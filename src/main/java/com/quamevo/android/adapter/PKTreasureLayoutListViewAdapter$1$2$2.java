/*
 * Serves as the callback of the dialog shown when the user holds no rob cards. It opens
 * DialogFactory's item detail dialog with the arguments 1 and 446, the same pair that the
 * merchandise lookup in PKTreasureLayoutListViewAdapter$1$1 sends.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;

class PKTreasureLayoutListViewAdapter$1$2$2
  implements Callback
{
  final PKTreasureLayoutListViewAdapter$1$2 callback;
  
  PKTreasureLayoutListViewAdapter$1$2$2(PKTreasureLayoutListViewAdapter$1$2 callback)
  {
    this.callback = callback;
  }
  
  // Opens the rob card item details
  @Override
  public void onCallback(Object result)
  {
    PKTreasureLayoutListViewAdapter$1$2$2$1 jumpCallback = new PKTreasureLayoutListViewAdapter$1$2$2$1(this);
    DialogFactory.createItemDetailDialog(this.callback.clickListener.adapter.mActivity, 1, 446, jumpCallback).show();
  }
}
