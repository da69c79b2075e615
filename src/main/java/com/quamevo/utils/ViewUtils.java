/*
 * Frees the bitmap memory held by views. It detaches the drawable, clears the view's reference,
 * then recycles the bitmap: an ImageView's image here, or a view's background, which may be a
 * BitmapDrawable or a MyStateListDrawable. Null views and other drawable types are left as they
 * are.
 */
package com.quamevo.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.quamevo.android.view.MyStateListDrawable;

public class ViewUtils {

	
	
	static public void recycleImageViewBitmap(ImageView view)
	{
		if(view!=null)
		{
			Drawable dr=view.getDrawable();
			
			if(dr!=null && dr instanceof BitmapDrawable)
			{
				// The callback and the view's reference are cleared before recycle so the view
				// cannot draw a recycled bitmap.
				dr.setCallback(null);
				view.setImageDrawable(null);
				
				Bitmap bm=((BitmapDrawable)dr).getBitmap();
				
				if(bm!=null)
				{
					bm.recycle();
					Log.d("ViewUtils", "&&&&&&&&&&&& success");
				}
			}
		}
	}
	
	static public void recycleViewBitmap(View view)
	{
		if(view!=null)
		{
			Drawable dr=view.getBackground();
			
			if(dr!=null && dr instanceof BitmapDrawable)
			{
				dr.setCallback(null);
				view.setBackgroundDrawable(null);
				
				Bitmap bm=((BitmapDrawable)dr).getBitmap();
				
				if(bm!=null)
				{
					bm.recycle();
					Log.d("ViewUtils", "&&&&&&&&&&&& success");
				}
			}
			else if(dr!=null && dr instanceof MyStateListDrawable)
			{
				dr.setCallback(null);
				view.setBackgroundDrawable(null);
				((MyStateListDrawable)dr).recyle();
				
				Log.d("ViewUtils", "recyle state success");
			}
		}
	}
	
	
}
