/*
 * Refreshes the current user's network info and fetches that user's collection objects in the
 * background, then updates the activity on the UI thread. The UI pass refreshes the header and
 * user info, may show a check-in dialog, and fills the item slots with drawables and click
 * listeners. Both phases receive the activity from WeakAsyncTask and stop early when it is null or
 * finishing.
 */
package com.quamevo.android.activity;

import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.base.WeakAsyncTask;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.CollectionObject;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

class MainActivity$CollectionObjectsTask extends WeakAsyncTask<Void, Void, ArrayList, MainActivity> {

	public MainActivity$CollectionObjectsTask(MainActivity target) {
		super(target);
	}

	@Override
	protected void onPreExecute(MainActivity activity) {
		super.onPreExecute(activity);
	}

	@Override
	protected ArrayList doInBackground(MainActivity activity,
			Void... params) {
		ArrayList result = null;
		if(null == activity || activity.isFinishing()){
			return result;
		}
		try{
			// This call has its own try, so if it fails the collection request still runs.
			activity.getNewUserNetInfo();
		}catch(Exception ce){
			ce.printStackTrace();
		}
		try{
			if(null != activity.api){
			result = activity.api.getCollectionObjectsSimpleInfo(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getId());
			}
		}catch(Exception ce){
			ce.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Clearing the target on cancel drops the activity reference held by the base class.
		mTarget = null;
	}

	@Override
	protected void onPostExecute(final MainActivity activity,
			final ArrayList result) {
		super.onPostExecute(activity, result);
		if(null == activity || activity.isFinishing()){
			if(null != result){
				// With no usable activity, the fetched list is emptied and nothing is drawn.
				result.clear();
			}
			return;
		}
		activity.changeTopUserInfo();

		activity.showUserNetInfo(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo());
		activity.checkAdd();
		// The check-in dialog needs a check-in value and a level above 5, so level 5 shows
		// nothing.
		if(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getCheckIn() != null &&
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getLevel() > 5 )
		{
			DialogFactory.createCheckInDialog(activity, ((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getCheckIn()).show();
		}
		if(null != result && result.size() > 0)
		{
			activity.layout.removeView(activity.placeholder);
			activity.findViewById(R.id.toplayout).setVisibility(View.VISIBLE);
			// up to seven collection slots: item1 .. item7
			for (int i = 0; i < 7 && i < result.size(); i++) {
				final int index = i;
				// Types 0 and 2 use bundled drawables, and type 1 loads an image keyed by the
				// treasure_big_ prefix plus the item id, passing the slot index to the callback;
				// any other type leaves the background unchanged.
				switch (((CollectionObject) result.get(i)).getType()) {
				case 0:
					activity.findViewById(AndroidUtil.getRidByString("item"+(i+1))).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.collection_unknown, activity.options));
					break;
				case 2:
					activity.findViewById(AndroidUtil.getRidByString("item"+(i+1))).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.collection_broken, activity.options));
					break;
				case 1:
					activity.findViewById(AndroidUtil.getRidByString("item"+(i+1))).setBackgroundDrawable(activity.imageLoader.loadDrawable(Constant.Prefix.treasure_big_
							.name()+((CollectionObject) result.get(i)).getItemid(), new MainActivity$CollectionObjectsTask$1(this, activity, index)));
					break;
				default:
					break;
				}
				// Any non-negative type gets a click listener, including types such as 3 that
				// received no background above.
				if(((CollectionObject) result.get(i)).getType() >= 0)
				{
					activity.findViewById(AndroidUtil.getRidByString("item"+(i+1))).setOnClickListener(new MainActivity$CollectionObjectsTask$2(this, result, index, activity));
				}
			}


		}
	}

}
