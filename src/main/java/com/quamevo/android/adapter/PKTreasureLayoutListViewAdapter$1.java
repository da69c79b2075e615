/*
 * Acts as the click listener shared by all seven treasure slots of each row, reading the Treasure
 * that getView stored as the clicked slot's tag. When a series above 1000 meets a rob count of
 * zero or less, it starts the merchandise lookup; every other click calls showTreasureMembers.
 */
package com.quamevo.android.adapter;

import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.activity.PKActivity;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Treasure;

class PKTreasureLayoutListViewAdapter$1
  implements View.OnClickListener
{
  final PKTreasureLayoutListViewAdapter adapter;
  
  PKTreasureLayoutListViewAdapter$1(PKTreasureLayoutListViewAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view)
  {
    // Event treasures need a rob chance; with none left, check the user's rob cards
    if ((((Treasure)view.getTag()).getSeriesId() > 1000) && (((DefaultApplication)((PKActivity)this.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().getRobnum() <= 0))
    {
      ((PKActivity)this.adapter.mActivity).doWeakAsync(this.adapter.mActivity, false, R.string.notice, R.string.loading, R.string.loading_failed, new PKTreasureLayoutListViewAdapter$1$1(this), new PKTreasureLayoutListViewAdapter$1$2(this), new PKTreasureLayoutListViewAdapter$1$3(this));
      return;
    }
    // For example, series 1001 with a rob count of 2, or series 40 with any count, comes straight
    // here.
    PKTreasureLayoutListViewAdapter.showTreasureMembers(this.adapter, (Treasure)view.getTag());
  }
}
