/*
 * Cancel listener that tells the event card dialog's image loader to release its cache.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;

import com.quamevo.android.image.AsyncImageLoader;

class EventCardDialogFactory$2 implements android.content.DialogInterface.OnCancelListener
{
	
	// --------------->CONSTRUCTORS
	
	EventCardDialogFactory$2(AsyncImageLoader asyncimageloader)
	{
		imageLoader = asyncimageloader;
	}
	
	@Override
	public void onCancel(DialogInterface dialoginterface)
	{
		// This runs for a user cancel and for the timed cancel that the factory starts.
		imageLoader.releaseCache();
	}
	
	// ------------------> CONFIGURATION
	private final AsyncImageLoader imageLoader;
}
