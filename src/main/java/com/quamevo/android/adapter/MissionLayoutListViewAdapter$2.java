/*
 * Click handler shared by the views of one mission row; it holds the adapter, the row's view
 * holder and the row position. Clicking the description opens a dialog with the text stored in the
 * description row's tag. When a slot's price is above zero, tapping that slot opens an item-detail
 * dialog and tapping its item row buys it asynchronously. At price zero or below, they open a
 * reward-detail dialog and a goto-mission dialog instead. The check button plays a sound, then
 * either offers the missing items or starts an async task.
 */
package com.quamevo.android.adapter;

import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.MissionDialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.Mission;

class MissionLayoutListViewAdapter$2
  implements View.OnClickListener
{
  /**
   * Holds the sound fetched by the check-button branch; each check click overwrites it.
   */
  Sound sound;
  final MissionLayoutListViewAdapter adapter;
  private final MissionLayoutListViewAdapter$ViewHolder holder;
  /**
   * Captured when the listener is built; every branch reads adapter.mData at this index, so the
   * index must still be valid when the click arrives.
   */
  private final int position;

  MissionLayoutListViewAdapter$2(MissionLayoutListViewAdapter adapter, MissionLayoutListViewAdapter$ViewHolder holder, int position)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      // Blocks the calling thread for 200 ms before the click is handled; an interrupt is only
      // printed and the click still goes ahead.
      Thread.sleep(200L);
    }
    catch (InterruptedException interruptedException)
    {
      interruptedException.printStackTrace();
    }
    // Branches on the clicked view's id; an id that matches no case reaches default and does
    // nothing.
    switch (view.getId())
    {
    case R.id.missionRowDescription:
      // The dialog text is the tag of descriptionRow, so that tag must be a String or the cast
      // throws.
      DialogFactory.createCommonBigWithoutCancelBottonDialog(this.adapter.mActivity, (String)this.holder.descriptionRow.getTag(), null).show();
      break;
    case R.id.mission_slot1:
    {
      // rewardCallback goes to the reward dialog on the free path, and itemCallback goes to the
      // item dialog on the priced path.
      MissionLayoutListViewAdapter$2$1 rewardCallback = new MissionLayoutListViewAdapter$2$1(this, this.holder);
      MissionLayoutListViewAdapter$2$2 itemCallback = new MissionLayoutListViewAdapter$2$2(this, this.holder);
      // A price above zero opens the item-detail dialog; a price of 0 or less opens the mission's
      // reward detail instead.
      if (((Mission)this.adapter.mData.get(this.position)).getItemprice1() > 0)
      {
        DialogFactory.createItemDetailDialog(this.adapter.mActivity, 1, ((Mission)this.adapter.mData.get(this.position)).getItemid1(), itemCallback).show();
      }
      else
      {
        // The final argument is the slot number: 1 here, and 2 and 3 in the other slot branches.
        MissionDialogFactory.createMissionRewardDetailDialog((MissionActivity)this.adapter.mActivity, ((Mission)this.adapter.mData.get(this.position)).getItemid1(), rewardCallback, (Mission)this.adapter.mData.get(this.position), 1).show();
      }
      break;
    }
    case R.id.missionRowItem1:
      // At a positive price, doWeakAsync runs $2$7 for the request, with $2$8 for the result and
      // $2$9 for failures. Otherwise the goto dialog names the mission that gives the item.
      if (((Mission)this.adapter.mData.get(this.position)).getItemprice1() > 0)
      {
        ((MissionActivity)this.adapter.mActivity).doWeakAsync(this.adapter.mActivity, false, R.string.notice, R.string.submit, R.string.submit_failed, new MissionLayoutListViewAdapter$2$7(this, this.position), new MissionLayoutListViewAdapter$2$8(this, this.holder, this.position), new MissionLayoutListViewAdapter$2$9(this));
      }
      else
      {
        int itemMissionId = ((Mission)this.adapter.mData.get(this.position)).getItemmissionid1();
        String itemMissionName = ((Mission)this.adapter.mData.get(this.position)).getItemmissionname1();
        MissionDialogFactory.createMissionGotoDialog((MissionActivity)this.adapter.mActivity, itemMissionId, itemMissionName, ((Mission)this.adapter.mData.get(this.position)).getItemName1()).show();
      }
      break;
    // Works like slot 1, except the priced dialog gets a new $2$4 that rewrites ownedText2.
    case R.id.mission_slot2:
    {
      MissionLayoutListViewAdapter$2$3 rewardCallback = new MissionLayoutListViewAdapter$2$3(this, this.holder);
      if (((Mission)this.adapter.mData.get(this.position)).getItemprice2() > 0)
      {
        DialogFactory.createItemDetailDialog(this.adapter.mActivity, 1, ((Mission)this.adapter.mData.get(this.position)).getItemid2(), new MissionLayoutListViewAdapter$2$4(this, this.holder)).show();
      }
      else
      {
        MissionDialogFactory.createMissionRewardDetailDialog((MissionActivity)this.adapter.mActivity, ((Mission)this.adapter.mData.get(this.position)).getItemid2(), rewardCallback, (Mission)this.adapter.mData.get(this.position), 2).show();
      }
      break;
    }
    // Passes $2$10, $2$11 and $2$12 in the places where the slot 1 branch passes $2$7, $2$8 and
    // $2$9.
    case R.id.missionRowItem2:
      if (((Mission)this.adapter.mData.get(this.position)).getItemprice2() > 0)
      {
        ((MissionActivity)this.adapter.mActivity).doWeakAsync(this.adapter.mActivity, false, R.string.notice, R.string.submit, R.string.submit_failed, new MissionLayoutListViewAdapter$2$10(this, this.position), new MissionLayoutListViewAdapter$2$11(this, this.holder, this.position), new MissionLayoutListViewAdapter$2$12(this));
      }
      else
      {
        int itemMissionId = ((Mission)this.adapter.mData.get(this.position)).getItemmissionid2();
        String itemMissionName = ((Mission)this.adapter.mData.get(this.position)).getItemmissionname2();
        MissionDialogFactory.createMissionGotoDialog((MissionActivity)this.adapter.mActivity, itemMissionId, itemMissionName, ((Mission)this.adapter.mData.get(this.position)).getItemName2()).show();
      }
      break;
    // For the free path, slot 3 passes a content-change listener, $2$5, where the other slots pass
    // a Callback.
    case R.id.mission_slot3:
    {
      MissionLayoutListViewAdapter$2$5 rewardListener = new MissionLayoutListViewAdapter$2$5(this, this.holder);
      if (((Mission)this.adapter.mData.get(this.position)).getItemprice3() > 0)
      {
        DialogFactory.createItemDetailDialog(this.adapter.mActivity, 1, ((Mission)this.adapter.mData.get(this.position)).getItemid3(), new MissionLayoutListViewAdapter$2$6(this, this.holder)).show();
      }
      else
      {
        MissionDialogFactory.createMissionRewardDetailDialog((MissionActivity)this.adapter.mActivity, ((Mission)this.adapter.mData.get(this.position)).getItemid3(), rewardListener, (Mission)this.adapter.mData.get(this.position), 3).show();
      }
      break;
    }
    // Passes $2$13, $2$14 and $2$15 in the places where the slot 1 branch passes $2$7, $2$8 and
    // $2$9.
    case R.id.missionRowItem3:
      if (((Mission)this.adapter.mData.get(this.position)).getItemprice3() > 0)
      {
        ((MissionActivity)this.adapter.mActivity).doWeakAsync(this.adapter.mActivity, false, R.string.notice, R.string.submit, R.string.submit_failed, new MissionLayoutListViewAdapter$2$13(this, this.position), new MissionLayoutListViewAdapter$2$14(this, this.holder, this.position), new MissionLayoutListViewAdapter$2$15(this));
      }
      else
      {
        int itemMissionId = ((Mission)this.adapter.mData.get(this.position)).getItemmissionid3();
        String itemMissionName = ((Mission)this.adapter.mData.get(this.position)).getItemmissionname3();
        MissionDialogFactory.createMissionGotoDialog((MissionActivity)this.adapter.mActivity, itemMissionId, itemMissionName, ((Mission)this.adapter.mData.get(this.position)).getItemName3()).show();
      }
      break;
    case R.id.mission_check_btn:
      // The result of checkItemsEnough picks the branch. On false, sound 2 plays, and the multi-item
      // dialog opens only if collectMissingItems holds and itemsToBuy is non-null and non-empty.
      if (!MissionLayoutListViewAdapter.checkItemsEnough(this.adapter, this.holder))
      {
        // Unlike the single-slot callbacks, this callback receives both the holder and the
        // position.
        MissionLayoutListViewAdapter$2$16 itemsCallback = new MissionLayoutListViewAdapter$2$16(this, this.holder, this.position);
        // Sound 2 from the application's sound library plays when items are short, and sound 0
        // plays when the check passes; a null entry skips playback.
        this.sound = ((Sound)((DefaultApplication)((MissionActivity)this.adapter.mActivity).getApplication()).getSoundLibrary().get(2));
        if (this.sound != null)
          this.sound.play();
        // Because of short-circuit evaluation, itemsToBuy is read only after collectMissingItems
        // has returned true.
        if ((MissionLayoutListViewAdapter.collectMissingItems(this.adapter, this.holder, (Mission)this.adapter.mData.get(this.position))) && (this.adapter.itemsToBuy != null) && (this.adapter.itemsToBuy.size() > 0))
          MissionDialogFactory.createMultiItemDialog(this.adapter.mActivity, this.adapter.itemsToBuy, itemsCallback).show();
      }
      else
      {
        this.sound = ((Sound)((DefaultApplication)((MissionActivity)this.adapter.mActivity).getApplication()).getSoundLibrary().get(0));
        if (this.sound != null)
          this.sound.play();
        ((MissionActivity)this.adapter.mActivity).doWeakAsync(this.adapter.mActivity, false, R.string.get_action_info_notice, R.string.get_action_info, R.string.get_action_info_failed, new MissionLayoutListViewAdapter$2$17(this, this.position), new MissionLayoutListViewAdapter$2$18(this, this.holder, this.position), new MissionLayoutListViewAdapter$2$19(this));
      }
      break;
    default:
      break;
    }
  }
}
