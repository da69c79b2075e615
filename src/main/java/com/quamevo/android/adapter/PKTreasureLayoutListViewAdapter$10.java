/*
 * Takes the list of players returned for a treasure and switches the shared ListView from the
 * treasure rows to a player list. It builds a new PKQieCuoRandomLayoutListViewAdapter, shows the
 * treasure's small image in the detail view, and stores a type value and the treasure id in
 * PKActivity's static fields.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.bean.Treasure;

import java.util.ArrayList;

class PKTreasureLayoutListViewAdapter$10
  implements Callback<ArrayList>
{
  final PKTreasureLayoutListViewAdapter adapter;
  private final Treasure treasure;
  
  PKTreasureLayoutListViewAdapter$10(PKTreasureLayoutListViewAdapter adapter, Treasure treasure)
  {
    this.adapter = adapter;
    this.treasure = treasure;
  }
  
  @Override
  public void onCallback(ArrayList list)
  {
    // A null list means no owners: a small dialog says the collectible has no owner yet, and the
    // list keeps its current adapter.
    if (list == null)
    {
      DialogFactory.createCommonSmallWithoutCancelBottonDialog(this.adapter.mActivity, "该收集品暂时无人拥有", null).show();
      return;
    }
    PKActivity.footerView.setVisibility(View.VISIBLE);
    // The footer starts visible and is hidden when the size is not a multiple of ten: 20 players
    // keep it, 7 hide it, and an empty list (0) keeps it.
    if (list.size() % 10 != 0)
      PKActivity.footerView.setVisibility(View.GONE);
    // The previous player adapter's data is cleared before a new adapter replaces it.
    if (this.adapter.pkSelectPlayerAdapter != null)
      this.adapter.pkSelectPlayerAdapter.getmData().clear();
    this.adapter.pkSelectPlayerAdapter = new PKQieCuoRandomLayoutListViewAdapter(this.adapter.mActivity, list);
    this.adapter.pkSelectPlayerAdapter.setItemId(this.treasure.getItemid());
    if (this.adapter.detailView != null)
    {
      this.adapter.detailView.setVisibility(View.VISIBLE);
      ImageView imageView = (ImageView)this.adapter.detailView.findViewById(com.quamevo.android.R.id.iv_treasure_detail_img);
      imageView.setPadding(4, 5, 4, 5);
      // The key is "treasure_small_" plus the item id; a non-null return is set at once, and
      // PKTreasureLayoutListViewAdapter$10$1 also sets whatever the loader later delivers.
      Drawable drawable = this.adapter.imageLoader.loadDrawable("treasure_small_" + this.treasure.getItemid(), new PKTreasureLayoutListViewAdapter$10$1(this, imageView));
      if (drawable != null)
        imageView.setImageDrawable(drawable);
    }
    this.adapter.listView.setDividerHeight(1);
    this.adapter.listView.setAdapter(this.adapter.pkSelectPlayerAdapter);
    // The value 4 and the item id are static fields, so they outlive this callback and the
    // adapter.
    PKActivity.currentType = 4;
    PKActivity.treasureid = this.treasure.getItemid();
  }
}
