/*
 * Decides what to show after the merchandise lookup that runs once the user has no rob chances
 * left. It reads the card count from the returned Merchandise and builds one of two DialogFactory
 * dialogs, each wired to the next callback in the chain.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.bean.Merchandise;

class PKTreasureLayoutListViewAdapter$1$2
  implements Callback<Merchandise>
{
  final PKTreasureLayoutListViewAdapter$1 clickListener;
  
  PKTreasureLayoutListViewAdapter$1$2(PKTreasureLayoutListViewAdapter$1 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onCallback(Merchandise merchandise)
  {
    // With a positive count, e.g. 3, the dialog quotes that number and offers cancel and use
    // buttons tied to PKTreasureLayoutListViewAdapter$1$2$1; with 0 or fewer it offers the item
    // details through PKTreasureLayoutListViewAdapter$1$2$2 instead.
    if (merchandise.getNumber() > 0)
    {
      PKTreasureLayoutListViewAdapter$1$2$1 useCardCallback = new PKTreasureLayoutListViewAdapter$1$2$1(this);
      DialogFactory.createCommonBigDialog(this.clickListener.adapter.mActivity, "你今日的抢夺次数已用完\n你可以使用“抢夺卡”增加一次抢夺次数\n你当前拥有" + merchandise.getNumber() + "张抢夺卡\n点击使用按钮兑换一次抢夺次数", useCardCallback, "取消", "使用").show();
      return;
    }
    PKTreasureLayoutListViewAdapter$1$2$2 detailCallback = new PKTreasureLayoutListViewAdapter$1$2$2(this);
    DialogFactory.createCommonBigDialog(this.clickListener.adapter.mActivity, "您今日的抢夺次数已用完\n您可以使用“抢夺卡”增加一次抢夺次数\n点击确定查看道具详情", detailCallback).show();
  }
}
