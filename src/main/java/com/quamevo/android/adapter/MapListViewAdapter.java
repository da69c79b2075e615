/*
 * Shows mission levels as list rows. A level whose complete status is 0 or more gets the available
 * background and a button that broadcasts a request carrying the mission activity constant and the
 * level id. Any other level gets the unavailable background and a button with no listener. Both
 * backgrounds are built once in the constructor and shared by every row. closeAll drops the
 * activity, loader, data and drawable callbacks, then refreshes so the list reports zero rows.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.MissionLevel;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

public class MapListViewAdapter extends BaseAdapterWrapper {

	/**
	 * Taken from the part of the background image chosen by passing true; one instance is shared
	 * by all unlocked rows.
	 */
	private BitmapDrawable availableBackground;
	/**
	 * Same image as availableBackground, with false choosing the other part; shared by all locked
	 * rows.
	 */
	private BitmapDrawable unavailableBackground;

	public MapListViewAdapter(BaseActivity mActivity, ArrayList mData) {
		this.mActivity = mActivity;
		this.mData = mData;
		asyncImageLoader = new AsyncImageLoader(this.mActivity);
		availableBackground = BitmapUtil.getDesPartBitmapDrawableFromVertical(
				this.mActivity, R.drawable.map_layout_listview_item_layout_bg, true, options);
		unavailableBackground = BitmapUtil
				.getDesPartBitmapDrawableFromVertical(this.mActivity, R.drawable.map_layout_listview_item_layout_bg,
						false, options);
	}

	@Override
	public void closeAll() {
		mActivity = null;
		asyncImageLoader.releaseCache();
		asyncImageLoader = null;
		if (mData != null)
			mData.clear();
		mData = null;
		options = null;
		// Detaches the shared drawables from the last views they were drawn in, since they outlive
		// any single row.
		availableBackground.setCallback(null);
		unavailableBackground.setCallback(null);
		// mData is already null here, so getCount returns 0 and the list asks for no more rows.
		notifyDataSetChanged();

	}

	public int getCount() {
		return this.mData == null ? 0 : this.mData.size();
	}

	/**
	 * Rows read levels straight from mData, so nothing uses this lookup.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = mActivity.getLayoutInflater().inflate(
					R.layout.map_gridview_item_layout, parent, false);
			holder.background = convertView.findViewById(R.id.map_item_background);
			holder.levelName = (TextView) convertView
					.findViewById(R.id.map_item_level_name);
			holder.completeMark = convertView.findViewById(R.id.map_item_complete_mark);
			holder.actionButton = (TextView) convertView
					.findViewById(R.id.map_item_run_to_do_button);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Reset on every bind because a recycled row may still show the mark from a completed
		// level; only status 1 turns it back on.
		holder.completeMark.setVisibility(View.GONE);
		// Status picks the branch: 1 is unlocked with the mark, 0 is unlocked without it, and -1
		// goes to the locked branch.
		if (((MissionLevel) mData.get(position)).getCompleteStatus() >= 0) {

			holder.background.setBackgroundDrawable(availableBackground);
			holder.actionButton.setBackgroundDrawable(BitmapUtil
					.getStateListDrawableFromResourceId(mActivity,
							R.drawable.default_button_background, options));
			if (((MissionLevel) mData.get(position)).getCompleteStatus() == 1)
				holder.completeMark.setVisibility(View.VISIBLE);
			holder.actionButton
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The level id is read from mData at click time using the position
							// captured when the row was bound.
							Intent intent = new Intent("I Love You");
							intent.putExtra(
									"CURRENT_ACTIVITY_CLASS",
									Constant.MissionActivity);
							intent.putExtra("missionlevelfromintent",
									((MissionLevel) mData
											.get(position)).getLevelId());
							mActivity.sendBroadcast(intent);

						}
					});
			holder.actionButton.setText("前往");
		} else {
			// 未解锁
			holder.actionButton.setOnClickListener(null);
			holder.background.setBackgroundDrawable(unavailableBackground);
			holder.actionButton.setText("未解锁");
			holder.actionButton.setTextColor(Color.BLACK);

			holder.actionButton.setBackgroundDrawable(null);
		}

		// Set in both branches, so every row shows its level name whether locked or not.
		holder.levelName.setText(((MissionLevel) mData.get(position))
				.getLevelName());
		return convertView;
	}

	/**
	 * Stored in the row's tag so the child views are looked up only when the row is first
	 * inflated.
	 */
	private static class Holder {
		View background;
		TextView levelName;
		View completeMark;
		TextView actionButton;
	}

}
