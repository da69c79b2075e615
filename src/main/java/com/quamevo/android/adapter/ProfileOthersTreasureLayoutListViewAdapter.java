/*
 * Shows one row per treasure group. Each list entry is a HashMap whose first key becomes the row
 * title and whose value under that key is a list of Treasure. On each bind the list is sorted in
 * place, all seven slot views are cleared, and each treasure goes to the slot numbered by its
 * position, where loadSlot fetches its image through an AsyncImageLoader. Every newly inflated row
 * gets the same default background drawable, created in the constructor. closeAll releases the
 * list, the drawable and the loader cache, and also closes a second adapter when one is set.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.activity.ProfileActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Treasure;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ProfileOthersTreasureLayoutListViewAdapter extends BaseAdapterWrapper
{
	private AsyncImageLoader imageLoader;
	private PKQieCuoRandomLayoutListViewAdapter otherAdapter;
	private Drawable defaultBackground;
	private BitmapFactory.Options decodeOptions;

	public ProfileOthersTreasureLayoutListViewAdapter(ProfileActivity mActivity, ArrayList mData)
	{
		super();
		this.mActivity = mActivity;
		this.mData = mData;
		imageLoader = new AsyncImageLoader(this.mActivity);
		// One drawable is decoded here and shared as the background of every row inflated later.
		defaultBackground = BitmapUtil.getBitmapDrawableFromResourceId(this.mActivity, R.drawable.treasuregroup1,decodeOptions);
	}

	@Override
	public void closeAll()
	{
		mActivity = null;
		if(mData != null)
		{
			mData.clear();
		}
		// Clearing the drawable's callback detaches it from the last view that took it as a
		// background.
		defaultBackground.setCallback(null);
		defaultBackground = null;
		decodeOptions = null;
		imageLoader.releaseCache();
		imageLoader = null;
		mData = null;
		notifyDataSetChanged();
		notifyDataSetChanged();
		if(otherAdapter != null)
		{
			otherAdapter.getmData().clear();
			otherAdapter.closeAll();
			otherAdapter = null;
		}
	}

	@Override
	public int getCount()
	{
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final Holder holder;
		if(convertView == null)
		{
			convertView = mActivity.getLayoutInflater().inflate(R.layout.item_profile_others_treasure, parent, false);
			convertView.setBackgroundDrawable(defaultBackground);
			holder = new Holder();
			holder.title = (TextView)convertView.findViewById(R.id.treasurgroup);
			holder.slot1 = convertView.findViewById(R.id.treasure1);
			holder.slot2 = convertView.findViewById(R.id.treasure2);
			holder.slot3 = convertView.findViewById(R.id.treasure3);
			holder.slot4 = convertView.findViewById(R.id.treasure4);
			holder.slot5 = convertView.findViewById(R.id.treasure5);
			holder.slot6 = convertView.findViewById(R.id.treasure6);
			holder.slot7 = convertView.findViewById(R.id.treasure7);
			holder.label1 = (TextView)convertView.findViewById(R.id.treasure1lable);
			holder.label2 = (TextView)convertView.findViewById(R.id.treasure2lable);
			holder.label3 = (TextView)convertView.findViewById(R.id.treasure3lable);
			holder.label4 = (TextView)convertView.findViewById(R.id.treasure4lable);
			holder.label5 = (TextView)convertView.findViewById(R.id.treasure5lable);
			holder.label6 = (TextView)convertView.findViewById(R.id.treasure6lable);
			holder.label7 = (TextView)convertView.findViewById(R.id.treasure7lable);
			convertView.setTag(holder);
		}
		else
		{
			holder =(Holder)convertView.getTag();
		}
		HashMap data = ((HashMap)mData.get(position));
		// The title and the list both come from the first key of the same unchanged map, so they
		// always belong together. An empty map throws NoSuchElementException here.
		holder.title.setText((CharSequence)data.keySet().iterator().next());
		ArrayList<Treasure> treasure = (ArrayList<Treasure>)data.get(data.keySet().iterator().next());
		// Sorting changes the list stored in mData itself, so the new order stays in place between
		// binds.
		Collections.sort(treasure);
		// A recycled row still holds the previous group's images and tags, so every slot is reset
		// before the new treasures are placed.
		holder.slot1.setBackgroundDrawable(null);
		holder.slot1.setTag(null);
		holder.slot2.setBackgroundDrawable(null);
		holder.slot2.setTag(null);
		holder.slot3.setBackgroundDrawable(null);
		holder.slot3.setTag(null);
		holder.slot4.setBackgroundDrawable(null);
		holder.slot4.setTag(null);
		holder.slot5.setBackgroundDrawable(null);
		holder.slot5.setTag(null);
		holder.slot6.setBackgroundDrawable(null);
		holder.slot6.setTag(null);
		holder.slot7.setBackgroundDrawable(null);
		holder.slot7.setTag(null);
		for(final Treasure tre:treasure)
		{
			// A treasure whose position is outside 1 to 7 matches no case and is not shown. If two
			// treasures share a position, the later one in sorted order wins.
			switch(tre.getPosition())
			{
				case 1:
					loadSlot(holder.slot1,tre);
					break;
				case 2:
					loadSlot(holder.slot2,tre);
					break;
				case 3:
					loadSlot(holder.slot3,tre);
					break;
				case 4:
					loadSlot(holder.slot4,tre);
					break;
				case 5:
					loadSlot(holder.slot5,tre);
					break;
				case 6:
					loadSlot(holder.slot6,tre);
					break;
				case 7:
					loadSlot(holder.slot7,tre);
					break;
			}
		}
		return convertView;
	}

	/**
	 * Marks the slot visible, tags it with treasure_big_ plus the item id (item 12 gives
	 * treasure_big_12) and shows whatever the loader returns now. The callback replaces the
	 * background only if the view's tag still equals that key, so a late image for a slot that has
	 * since been reset or reused is ignored.
	 */
	private void loadSlot(final View view,final Treasure treasure)
	{
		view.setVisibility(View.VISIBLE);
		final String key = "treasure_big_"+treasure.getItemid();
		view.setTag(key);
		view.setBackgroundDrawable(this.imageLoader.loadDrawable(key, new AsyncImageLoader.ImageCallback()
		{
			@Override
			public void imageLoaded(Drawable drawable, String imageUrl)
			{
				if(view != null && key.equals(view.getTag()))
				{
					view.setBackgroundDrawable(drawable);
				}
			}
		}));
	}

	static class Holder
	{
		TextView title;
		View slot1,slot2,slot3,slot4,slot5,slot6,slot7;
		TextView label1,label2,label3,label4,label5,label6,label7;
	}
	View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
		}
	};
}
