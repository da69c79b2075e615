/*
 * Handles the result of buying a Mission's second item. Depending on the result type, it shows the
 * money dialog, shows a dialog leading to the item's mission, or updates the row and the displayed
 * coin count.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.MissionDialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.bean.Mission;

class MissionLayoutListViewAdapter$2$11
  implements Callback<BuyItemReturnedValue>
{
  final MissionLayoutListViewAdapter$2 outer;
  private final MissionLayoutListViewAdapter$ViewHolder holder;
  private final int position;

  MissionLayoutListViewAdapter$2$11(MissionLayoutListViewAdapter$2 outer, MissionLayoutListViewAdapter$ViewHolder holder, int position)
  {
    this.outer = outer;
    this.holder = holder;
    this.position = position;
  }

  public void onCallback(BuyItemReturnedValue value)
  {
    // Type -1 opens the dialog from createMoneyNotEnoughDialog. Type 2 opens the mission-goto
    // dialog with item 2's mission id, mission name and item name. Type 1 leaves the switch and
    // runs the update below, and any other type returns without changes.
    switch (value.getType())
    {
    default:
      return;
    case -1:
      DialogFactory.createMoneyNotEnoughDialog(this.outer.adapter.mActivity).show();
      return;
    case 2:
      int itemMissionId = ((Mission)this.outer.adapter.mData.get(this.position)).getItemmissionid2();
      String itemMissionName = ((Mission)this.outer.adapter.mData.get(this.position)).getItemmissionname2();
      String itemName = ((Mission)this.outer.adapter.mData.get(this.position)).getItemName2();
      MissionDialogFactory.createMissionGotoDialog((MissionActivity)this.outer.adapter.mActivity, itemMissionId, itemMissionName, itemName).show();
      return;
    case 1:
    }
    // Stops the shortage icon's animation and hides it; INVISIBLE keeps the icon's layout space.
    this.holder.shortageIcon2.clearAnimation();
    this.holder.shortageIcon2.setVisibility(View.INVISIBLE);
    // As a color int, -1 is opaque white.
    this.holder.ownedText2.setTextColor(-1);
    TextView numText = this.holder.ownedText2;
    // The label takes the owned count from the result and the needed count from the Mission, so
    // num 4 with needed 5 gives "4/5".
    StringBuilder numBuilder = new StringBuilder().append(value.getNum()).append("/");
    int itemNum = ((Mission)this.outer.adapter.mData.get(this.position)).getItemnum2();
    numText.setText(numBuilder.append(itemNum).toString());
    ((DefaultApplication)((MissionActivity)this.outer.adapter.mActivity).getApplication()).getCurrentUser().getUserNetInfo().setCoin(value.getCoin());
    // The new coin total is stored on the current user's net info first, then shown in the shared
    // static coin TextView.
    BaseActivity.coinTextView.setText("" + value.getCoin());
  }
}
