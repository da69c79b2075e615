/*
 * Receives an asynchronously loaded image and sets it on the detail view's image view that
 * PKTreasureLayoutListViewAdapter$10 captured, applying whichever drawable arrives.
 */
package com.quamevo.android.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.quamevo.android.image.AsyncImageLoader;

class PKTreasureLayoutListViewAdapter$10$1
  implements AsyncImageLoader.ImageCallback
{
  final PKTreasureLayoutListViewAdapter$10 outer;
  private final ImageView imageView;
  
  PKTreasureLayoutListViewAdapter$10$1(PKTreasureLayoutListViewAdapter$10 outer, ImageView imageView)
  {
    this.outer = outer;
    this.imageView = imageView;
  }
  
  @Override
  public void imageLoaded(Drawable drawable, String imageUrl)
  {
    this.imageView.setImageDrawable(drawable);
  }
}
