/*
 * Shows treasure series as list rows of seven treasure slots, and turns the same ListView into a
 * list of a treasure's owners when a slot is clicked. Each row item maps a series title to its
 * treasures; getView sorts them, tags each slot with one and attaches the shared click listener.
 * Clicks lead through showTreasureMembers to a PKPlayerAPI request, and
 * PKTreasureLayoutListViewAdapter$10 turns the result into a PKQieCuoRandomLayoutListViewAdapter
 * on listView. closeAll releases the activity, data, image cache and any player adapter.
 */
package com.quamevo.android.adapter;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Treasure;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class PKTreasureLayoutListViewAdapter extends BaseAdapterWrapper {
	/**
	 * Shared by getView and PKTreasureLayoutListViewAdapter$10 to load slot and detail images by
	 * string key; its cache is released in closeAll.
	 */
	AsyncImageLoader imageLoader;
	ListView listView;
	/**
	 * Built by PKTreasureLayoutListViewAdapter$10 for the last clicked treasure; null until then,
	 * and its data is cleared before each replacement.
	 */
	PKQieCuoRandomLayoutListViewAdapter pkSelectPlayerAdapter;
	/**
	 * Decoded once in the constructor and set on each inflated row, so all rows share one
	 * drawable.
	 */
	private Drawable backgroundDrawable;
	private BitmapFactory.Options decodeOptions;
	/**
	 * Panel for the selected treasure's image; may be null, which
	 * PKTreasureLayoutListViewAdapter$10 checks before showing it.
	 */
	View detailView;

	public PKTreasureLayoutListViewAdapter(PKActivity mActivity, ArrayList mData, ListView listView, View detailView) {
		super();
		this.mActivity = mActivity;
		this.mData = mData;
		this.listView = listView;
		this.detailView = detailView;
		// The image loader and row background are created here, once per adapter, not once per
		// row.
		imageLoader = new AsyncImageLoader(this.mActivity);
		backgroundDrawable = BitmapUtil.getBitmapDrawableFromResourceId(mActivity, R.drawable.pk_treasure_listview_item_layout_bg,
				decodeOptions);
	}

	// Loads the players owning the given treasure and shows them in the list
	static void showTreasureMembers(PKTreasureLayoutListViewAdapter adapter, Treasure treasure) {
		((PKActivity) adapter.mActivity).doWeakAsync(adapter.mActivity, false, R.string.notice,
				R.string.loading, R.string.loading_failed, new PKTreasureLayoutListViewAdapter$9(adapter, treasure),
				new PKTreasureLayoutListViewAdapter$10(adapter, treasure),
				new PKTreasureLayoutListViewAdapter$11(adapter));
	}

	/**
	 * One listener instance serves all slots of all rows; it tells slots apart by the Treasure
	 * stored as each view's tag.
	 */
	View.OnClickListener itemClickListener = new PKTreasureLayoutListViewAdapter$1(this);

	/**
	 * After this runs, getCount reports 0 because mData is null, while getView and
	 * showTreasureMembers need mActivity and mData, so it belongs at the end of the adapter's use.
	 */
	@Override
	public void closeAll() {
		this.mActivity = null;
		if (mData != null) {
			mData.clear();
		}

		// Clearing the drawable's callback before dropping it detaches it from the rows it was set
		// on.
		this.backgroundDrawable.setCallback(null);
		this.backgroundDrawable = null;
		this.decodeOptions = null;
		imageLoader.releaseCache();
		this.imageLoader = null;
		this.mData = null;
		this.notifyDataSetChanged();
		detailView = null;
		listView = null;

		this.notifyDataSetChanged();
		// The player adapter's data is cleared before its own closeAll runs.
		if (pkSelectPlayerAdapter != null) {
			pkSelectPlayerAdapter.getmData().clear();
			pkSelectPlayerAdapter.closeAll();
			pkSelectPlayerAdapter = null;
		}
	}

	@Override
	public int getCount() {
		// The null check lets a list still bound after closeAll report no rows.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the adapter PKTreasureLayoutListViewAdapter$10 installed, or null when no treasure's
	 * owners have been shown.
	 */
	public PKQieCuoRandomLayoutListViewAdapter getPKDuobaoSelectPlayerLayoutListViewAdapter() {
		return pkSelectPlayerAdapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PKTreasureLayoutListViewAdapter$Holder holder;
		// New rows are inflated, given the shared background and a Holder filled once; recycled
		// rows reuse the Holder kept in their tag.
		if (convertView == null) {
			convertView = ((PKActivity) mActivity).getLayoutInflater().inflate(R.layout.pk_treasure_listview_item, parent, false);

			convertView.setBackgroundDrawable(backgroundDrawable);

			holder = new PKTreasureLayoutListViewAdapter$Holder();
			holder.titleText = (TextView) convertView.findViewById(R.id.treasure_name);

			holder.itemView1 = convertView.findViewById(R.id.item1);
			holder.itemView2 = convertView.findViewById(R.id.item2);
			holder.itemView3 = convertView.findViewById(R.id.item3);
			holder.itemView4 = convertView.findViewById(R.id.item4);
			holder.itemView5 = convertView.findViewById(R.id.item5);
			holder.itemView6 = convertView.findViewById(R.id.item6);
			holder.itemView7 = convertView.findViewById(R.id.item7);

			holder.countLabel1 = (TextView) convertView.findViewById(R.id.item1_cover);
			holder.countLabel2 = (TextView) convertView.findViewById(R.id.item2_cover);
			holder.countLabel3 = (TextView) convertView.findViewById(R.id.item3_cover);
			holder.countLabel4 = (TextView) convertView.findViewById(R.id.item4_cover);
			holder.countLabel5 = (TextView) convertView.findViewById(R.id.item5_cover);
			holder.countLabel6 = (TextView) convertView.findViewById(R.id.item6_cover);
			holder.countLabel7 = (TextView) convertView.findViewById(R.id.item7_cover);

			holder.activityLabel = (TextView) convertView.findViewById(R.id.activity_title);
			holder.robCountLabel = (TextView) convertView.findViewById(R.id.activity_pk_times);

			convertView.setTag(holder);

		} else {
			holder = (PKTreasureLayoutListViewAdapter$Holder) convertView.getTag();
		}
		// The title is the first key the map's iterator yields, and its list fills the row; a map
		// with several keys shows only that entry.
		HashMap<String, ArrayList<Treasure>> itemMap = (HashMap<String, ArrayList<Treasure>>) mData.get(position);
		holder.titleText.setText(itemMap.keySet().iterator().next());
		final ArrayList<Treasure> tempList = itemMap.get(itemMap.keySet().iterator().next());

		// Sorting is in place, by Treasure's natural order, so the list held in mData is reordered
		// too; slots read indices 0 to 6, so each list needs at least seven treasures or get
		// throws IndexOutOfBoundsException.
		Collections.sort(tempList);

		holder.itemView1.setTag(tempList.get(0));
		holder.itemView1.setOnClickListener(itemClickListener);
		holder.itemView2.setTag(tempList.get(1));
		holder.itemView2.setOnClickListener(itemClickListener);
		holder.itemView3.setTag(tempList.get(2));
		holder.itemView3.setOnClickListener(itemClickListener);
		holder.itemView4.setTag(tempList.get(3));
		holder.itemView4.setOnClickListener(itemClickListener);
		holder.itemView5.setTag(tempList.get(4));
		holder.itemView5.setOnClickListener(itemClickListener);
		holder.itemView6.setTag(tempList.get(5));
		holder.itemView6.setOnClickListener(itemClickListener);
		holder.itemView7.setTag(tempList.get(6));
		holder.itemView7.setOnClickListener(itemClickListener);

		// Clearing all seven backgrounds keeps a recycled row from showing the previous treasures'
		// images.
		holder.itemView1.setBackgroundDrawable(null);
		holder.itemView2.setBackgroundDrawable(null);
		holder.itemView3.setBackgroundDrawable(null);
		holder.itemView4.setBackgroundDrawable(null);
		holder.itemView5.setBackgroundDrawable(null);
		holder.itemView6.setBackgroundDrawable(null);
		holder.itemView7.setBackgroundDrawable(null);

		// The first treasure's series id sets the row's mode: above 1000 shows the activity label
		// and the remaining rob count, e.g. "还可抢夺2次"; otherwise both labels are hidden and any
		// tilt left on a recycled row is cleared.
		if (((Treasure) tempList.get(0)).getSeriesId() > 1000) {
			// Pivot type 1 is Animation.RELATIVE_TO_SELF, so the label turns -35 degrees about its
			// own centre; a 1 ms duration with fillAfter holds it at that angle.
			RotateAnimation animation = new RotateAnimation(0, -35, 1, 0.5f, 1, 0.5f);
			animation.setDuration(1);
			animation.setFillAfter(true);
			holder.activityLabel.setVisibility(View.VISIBLE);
			holder.robCountLabel.setVisibility(View.VISIBLE);
			holder.activityLabel.startAnimation(animation);
			holder.robCountLabel.setText("还可抢夺"
					+ ((DefaultApplication) ((PKActivity) mActivity).getApplication()).getCurrentUser().getUserNetInfo()
							.getRobnum()
					+ "次");
			// The end time is appended only when activity info exists and its status is 1.
			if (((DefaultApplication) ((PKActivity) mActivity).getApplication()).getCurrentUser().getUserNetInfo()
					.getActivityInfo() != null
					&& ((DefaultApplication) ((PKActivity) mActivity).getApplication()).getCurrentUser()
							.getUserNetInfo().getActivityInfo().getActivityStatus() == 1) {
				holder.activityLabel.setText("活动宝物\n"
						+ ((DefaultApplication) ((PKActivity) mActivity).getApplication()).getCurrentUser()
								.getUserNetInfo().getActivityInfo().getEndTime()
						+ "结束");
			} else {
				holder.activityLabel.setText("活动宝物");
			}
		} else {
			holder.activityLabel.clearAnimation();
			holder.activityLabel.setVisibility(View.GONE);
			holder.robCountLabel.setVisibility(View.GONE);
		}

		// A cover label shows over a slot whose count is zero or less, e.g. num 0 shows it and num
		// 2 hides it; INVISIBLE keeps its layout space.
		if (tempList.get(0).getNum() <= 0) {
			holder.countLabel1.setVisibility(View.VISIBLE);
		} else {
			holder.countLabel1.setVisibility(View.INVISIBLE);
		}
		// Black is set first, then replaced by whatever loadDrawable returns;
		// PKTreasureLayoutListViewAdapter$2 checks the slot's tag before applying a later image.
		holder.itemView1.setBackgroundColor(Color.BLACK);
		holder.itemView1.setBackgroundDrawable(imageLoader.loadDrawable(
				Constant.Prefix.treasure_big_.name() + tempList.get(0).getItemid(),
				new PKTreasureLayoutListViewAdapter$2(this, holder)));

		// Slots 2 to 7 repeat these steps with their own cover labels and callbacks
		// PKTreasureLayoutListViewAdapter$3 to PKTreasureLayoutListViewAdapter$8.
		if (tempList.get(1).getNum() <= 0) {
			holder.countLabel2.setVisibility(View.VISIBLE);
		} else {
			holder.countLabel2.setVisibility(View.INVISIBLE);
		}
		holder.itemView2.setBackgroundColor(Color.BLACK);
		holder.itemView2.setBackgroundDrawable(imageLoader.loadDrawable(
				Constant.Prefix.treasure_big_.name() + tempList.get(1).getItemid(),
				new PKTreasureLayoutListViewAdapter$3(this, holder)));

		if (tempList.get(2).getNum() <= 0) {
			holder.countLabel3.setVisibility(View.VISIBLE);
		} else {
			holder.countLabel3.setVisibility(View.INVISIBLE);
		}
		holder.itemView3.setBackgroundColor(Color.BLACK);
		// The literal is the same key that Constant.Prefix.treasure_big_.name() gives for the
		// first two slots.
		holder.itemView3.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_" + tempList.get(2).getItemid(),
				new PKTreasureLayoutListViewAdapter$4(this, holder)));

		if (tempList.get(3).getNum() <= 0) {
			holder.countLabel4.setVisibility(View.VISIBLE);
		} else {
			holder.countLabel4.setVisibility(View.INVISIBLE);
		}
		holder.itemView4.setBackgroundColor(Color.BLACK);
		holder.itemView4.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_" + tempList.get(3).getItemid(),
				new PKTreasureLayoutListViewAdapter$5(this, holder)));

		if (tempList.get(4).getNum() <= 0) {
			holder.countLabel5.setVisibility(View.VISIBLE);
		} else {
			holder.countLabel5.setVisibility(View.INVISIBLE);
		}
		holder.itemView5.setBackgroundColor(Color.BLACK);
		holder.itemView5.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_" + tempList.get(4).getItemid(),
				new PKTreasureLayoutListViewAdapter$6(this, holder)));

		if (tempList.get(5).getNum() <= 0) {
			holder.countLabel6.setVisibility(View.VISIBLE);
		} else {
			holder.countLabel6.setVisibility(View.INVISIBLE);
		}
		holder.itemView6.setBackgroundColor(Color.BLACK);
		holder.itemView6.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_" + tempList.get(5).getItemid(),
				new PKTreasureLayoutListViewAdapter$7(this, holder)));

		if (tempList.get(6).getNum() <= 0) {
			holder.countLabel7.setVisibility(View.VISIBLE);
		} else {
			holder.countLabel7.setVisibility(View.INVISIBLE);
		}
		holder.itemView7.setBackgroundColor(Color.BLACK);
		holder.itemView7.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_" + tempList.get(6).getItemid(),
				new PKTreasureLayoutListViewAdapter$8(this, holder)));

		return convertView;
	}
}
