/*
 * Image callback for a row's first item icon; it sets the loaded drawable as the icon's background
 * only while the icon's tag still equals the loaded URL.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;

import com.quamevo.android.image.AsyncImageLoader;

class MissionLayoutListViewAdapter$3
  implements AsyncImageLoader.ImageCallback
{
  final MissionLayoutListViewAdapter adapter;
  private final MissionLayoutListViewAdapter$ViewHolder holder;

  MissionLayoutListViewAdapter$3(MissionLayoutListViewAdapter adapter, MissionLayoutListViewAdapter$ViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void imageLoaded(Drawable drawable, String imageUrl)
  {
    // If the tag has changed since the load began, the image is dropped, so a late result does not
    // land on a view that now shows another URL.
    if (imageUrl.equals(this.holder.itemIcon1.getTag()))
      this.holder.itemIcon1.setBackgroundDrawable(drawable);
  }
}
