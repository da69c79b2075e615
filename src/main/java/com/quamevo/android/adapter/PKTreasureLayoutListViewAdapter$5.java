/*
 * Sets a loaded big treasure image as the background of slot itemView4; getView passes it for the
 * row's fourth treasure.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Treasure;

class PKTreasureLayoutListViewAdapter$5
  implements AsyncImageLoader.ImageCallback
{
  final PKTreasureLayoutListViewAdapter adapter;
  private final PKTreasureLayoutListViewAdapter$Holder holder;
  
  PKTreasureLayoutListViewAdapter$5(PKTreasureLayoutListViewAdapter adapter, PKTreasureLayoutListViewAdapter$Holder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }
  
  @Override
  public void imageLoaded(Drawable drawable, String imageUrl)
  {
    // Only an image whose key matches the Treasure now tagged on the slot is applied; a stale one
    // from a recycled row is skipped.
    if (imageUrl.equals("treasure_big_" + ((Treasure) this.holder.itemView4.getTag()).getItemid()))
      this.holder.itemView4.setBackgroundDrawable(drawable);
  }
}
