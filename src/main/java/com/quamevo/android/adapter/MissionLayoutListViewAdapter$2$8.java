/*
 * Handles the result of buying item 1 of a mission row by its type. Type -1 shows the
 * not-enough-money dialog. Type 1 hides the slot's shortage marker, writes the new owned count,
 * and stores the returned coin balance on the user and in the shared coin view. Type 2 opens the
 * dialog that points to the mission giving the item. Any other type does nothing.
 */
package com.quamevo.android.adapter;

import android.view.View;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.MissionDialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.bean.Mission;

class MissionLayoutListViewAdapter$2$8
  implements Callback
{
  final MissionLayoutListViewAdapter$2 clickListener;
  private final MissionLayoutListViewAdapter$ViewHolder holder;
  private final int position;

  MissionLayoutListViewAdapter$2$8(MissionLayoutListViewAdapter$2 clickListener, MissionLayoutListViewAdapter$ViewHolder holder, int position)
  {
    this.clickListener = clickListener;
    this.holder = holder;
    this.position = position;
  }

  public void onCallback(BuyItemReturnedValue returnedValue)
  {
    switch (returnedValue.getType())
    {
    case -1:
      DialogFactory.createMoneyNotEnoughDialog(this.clickListener.adapter.mActivity).show();
      break;
    case 1:
      // The marker's animation is stopped before it is hidden, so the slot stops showing as short.
      this.holder.shortageIcon1.clearAnimation();
      this.holder.shortageIcon1.setVisibility(View.INVISIBLE);
      // -1 is the packed ARGB value 0xFFFFFFFF, which is opaque white.
      this.holder.ownedText1.setTextColor(-1);
      // The owned count comes from the server and the required count from the mission, so num 3
      // and itemnum1 5 give "3/5".
      this.holder.ownedText1.setText(returnedValue.getNum() + "/" + ((Mission)this.clickListener.adapter.mData.get(this.position)).getItemnum1());
      ((DefaultApplication)((MissionActivity)this.clickListener.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().setCoin(returnedValue.getCoin());
      // Updates the static coin view on BaseActivity to the balance just stored on the user.
      BaseActivity.coinTextView.setText("" + returnedValue.getCoin());
      break;
    case 2:
    {
      // Opens the same goto dialog that $2 shows for a free slot 1 item, built from the mission's
      // slot 1 data.
      int itemMissionId = ((Mission)this.clickListener.adapter.mData.get(this.position)).getItemmissionid1();
      String itemMissionName = ((Mission)this.clickListener.adapter.mData.get(this.position)).getItemmissionname1();
      MissionDialogFactory.createMissionGotoDialog((MissionActivity)this.clickListener.adapter.mActivity, itemMissionId, itemMissionName, ((Mission)this.clickListener.adapter.mData.get(this.position)).getItemName1()).show();
      break;
    }
    default:
      break;
    }
  }

  @Override
  public void onCallback(Object o)
  {
    onCallback((BuyItemReturnedValue)o);
  }
}
