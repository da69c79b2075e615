/*
 * Image callback from createMultiItemDialog's two-item branch for the first entry: the loaded
 * small image becomes the background of mission_reward_laout_first_item, whether or not the dialog
 * still shows.
 */
package com.quamevo.android.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;

final class MissionDialogFactory$17
	implements ImageCallback
{

	final private View view;
	
	MissionDialogFactory$17 (final View view)
	{
		this.view = view;
	}//constructor 

	final public void imageLoaded(final Drawable drawable, final String url)
	{
		view.findViewById(R.id.mission_reward_laout_first_item).setBackgroundDrawable(drawable);
	}//method imageLoaded



}//class
