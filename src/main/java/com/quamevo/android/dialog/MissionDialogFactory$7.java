/*
 * Image callback shared by $4$2, $8$2 and $8$4$2: sets the loaded big item image as the background
 * of buy_mission_item, without checking whether the dialog still shows.
 */
package com.quamevo.android.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;

final class MissionDialogFactory$7
	implements ImageCallback
{

	final private View view;
	
	MissionDialogFactory$7 (final View view)
	{
		this.view = view;
	}//constructor 

	final public void imageLoaded(final Drawable drawable, final String url)
	{
		this.view.findViewById(R.id.buy_mission_item).setBackgroundDrawable(drawable);
	}//method imageLoaded



}//class
