/*
 * Adapts a list of exchangeable items into list rows, with the list sorted once when the adapter
 * is built. For each row, getView fills a recycled Holder with the item's name, owned count,
 * attack, defense and fragment count, and starts an asynchronous image load keyed by the item id.
 * One click listener serves both the exchange button and the whole row: the button sends an
 * exchange request whose result updates the activity's three fragment counters and the item's
 * owned count, and the row opens a detail dialog that reports a new count back. closeAll releases
 * the image cache and drops the data, after which getCount returns 0.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.TreasureHuntAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;
import com.quamevo.bean.TreasureHuntExchangeListItem;
import com.quamevo.bean.TreasureHuntExchangeReturnedValue;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class TreasureHuntLayoutListViewAdapter extends BaseAdapterWrapper {

	private AsyncImageLoader imageLoader;
	/**
	 * Passed to the detail dialog; the row click branch sets it to 1 right before every use.
	 */
	int detailMode = 1;
	
	public TreasureHuntLayoutListViewAdapter(BaseActivity mActivity, ArrayList<TreasureHuntExchangeListItem> mData) {
		this.mActivity = mActivity;
		this.mData = mData;
		imageLoader = new AsyncImageLoader(this.mActivity);
		// Sorting relies on the item type's natural ordering; a null list is left unsorted and
		// getCount then reports 0 rows.
		if(this.mData != null)
			Collections.sort(this.mData);
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated, not
	 * each time a recycled row is rebound.
	 */
	static class Holder {
		ImageView itemImage;
		TextView nameView;
		TextView attackView;
		TextView defenseView;
		TextView fragmentCount;
		TextView ownedCountView;
		TextView exchangeButton;
		View fragmentBackground;
	}

	@Override
	public void closeAll() {
		// The cache is released before the loader reference is dropped; notifyDataSetChanged then
		// runs with mData null, so the list sees a count of 0.
		imageLoader.releaseCache();
		imageLoader = null;
		mActivity = null;
		if(mData != null)
			mData.clear();
		mData = null;
		notifyDataSetChanged();
		options = null;
		if(dialog != null){
			dialog.setOnCancelListener(null);
		}
		dialog = null;
	}
	
	@Override
	public int getCount() {
		return (mData == null)?0:mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	private Dialog dialog;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		// A new row is inflated only when the list offers no recycled view; otherwise the Holder
		// stored in the view's tag is reused.
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(
					R.layout.treasurehunt_layout_list_cell_item, parent, false);
			holder = new Holder();
			holder.itemImage = (ImageView)convertView.findViewById(R.id.icon);
			holder.fragmentCount = (TextView)convertView.findViewById(R.id.text_total_fragment);
			holder.nameView = (TextView)convertView.findViewById(R.id.cardname);
			holder.ownedCountView = (TextView)convertView.findViewById(R.id.text_cardnum);
			holder.attackView = (TextView)convertView.findViewById(R.id.text_attack);
			holder.defenseView = (TextView)convertView.findViewById(R.id.text_defense);
			holder.fragmentBackground = (View)convertView.findViewById(R.id.fragment_show);
			holder.exchangeButton = (TextView)convertView.findViewById(R.id.btn_change);
			// Filling and stroking the glyphs with a thin 0.2 stroke makes the button text look
			// slightly bolder.
			holder.exchangeButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			holder.exchangeButton.getPaint().setStrokeWidth(0.2f);
			holder.exchangeButton.setBackgroundDrawable(
					BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_normal, options));
			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
		}
		
		//Set the cell first before loading anything
		holder.itemImage.setImageDrawable(null);
		final String imageKey = "item_big_" + ((TreasureHuntExchangeListItem)mData.get(position)).getId();
		// The tag records which image this ImageView currently wants: if row item 5 is recycled
		// for item 9, the tag becomes "item_big_9" and a late callback for "item_big_5" fails the
		// check below and is ignored.
		holder.itemImage.setTag(imageKey);
		// Whatever loadDrawable returns straight away is shown now; an image delivered later
		// arrives through the callback.
		holder.itemImage.setImageDrawable(imageLoader
				.loadDrawable(imageKey,
						new AsyncImageLoader.ImageCallback() {
					
					@Override
					public void imageLoaded(Drawable imageDrawable,
							String parameter) {
						if(imageKey.equals(holder.itemImage.getTag()))
							holder.itemImage.setImageDrawable(imageDrawable);
					}
				}));
		
		holder.nameView.setText(((TreasureHuntExchangeListItem)mData.get(position)).getName());
		holder.ownedCountView.setText("拥有数:"+((TreasureHuntExchangeListItem)mData.get(position)).getNumber());
		holder.attackView.setText("攻击力:"+((TreasureHuntExchangeListItem)mData.get(position)).getAttack());
		holder.defenseView.setText("防御力:"+((TreasureHuntExchangeListItem)mData.get(position)).getDefense());
		holder.fragmentCount.setText(""+((TreasureHuntExchangeListItem)mData.get(position)).getFragmentnum());
		holder.exchangeButton.setVisibility(View.VISIBLE);
		// The background resource is looked up by name, so a fragment type of 2 selects the
		// drawable or raw resource named "fragment2".
		holder.fragmentBackground.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(mActivity, 
				AndroidUtil.getDrawableOrRawResourceIdFromName(mActivity, "fragment"+((TreasureHuntExchangeListItem)mData.get(position)).getFragmenttype()), options));
				
		// The view id tells the two clicked views apart: the exchange button takes the first
		// branch, and the row itself falls to default.
		View.OnClickListener clickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.btn_change:
						// The Callable performs the request, the first Callback receives its
						// result and the second receives any exception it throws.
						mActivity.doWeakAsync(mActivity, false, R.string.dialog_title, R.string.dialog_content, R.string.dialog_requesting, new Callable<TreasureHuntExchangeReturnedValue>() {

									@Override
									public TreasureHuntExchangeReturnedValue call()
											throws IOException, JSONException {
										// The API is built from the current user's session id for
										// every request.
										TreasureHuntAPI api = new TreasureHuntAPI(((DefaultApplication)mActivity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
										return api.exchange(((TreasureHuntExchangeListItem)mData.get(position)).getId());
									}
								}, new Callback<TreasureHuntExchangeReturnedValue>() {

									@Override
									public void onCallback(
											TreasureHuntExchangeReturnedValue value) {
										if(value != null){
											// A status of -1 means there were not enough
											// fragments, so only a notice dialog is shown and no
											// counts change.
											if(value.getStatus() == -1){
												DialogFactory.createCommonBigWithoutCancelBottonDialog(mActivity, "你的碎片不够了", null).show();
											}else{
												((TextView)mActivity.findViewById(R.id.treasure_hunt_ensure_fragment1)).setText(value.getFragment1()+"");
												((TextView)mActivity.findViewById(R.id.treasure_hunt_ensure_fragment2)).setText(value.getFragment2()+"");
												((TextView)mActivity.findViewById(R.id.treasure_hunt_ensure_fragment3)).setText(value.getFragment3()+"");
												((TreasureHuntExchangeListItem)mData.get(position)).setNumber(value.getItemnum());
												// The model was updated on the line above, so later
												// redraws of this position read the new count from
												// mData as well.
												holder.ownedCountView.setText("拥有数:"+value.getItemnum());
												Toast.makeText(mActivity, "兑换成功", Toast.LENGTH_SHORT).show();
											}
										}
									}
								},
								new Callback<Exception>() {

									@Override
									public void onCallback(Exception value) {
										value.printStackTrace();
										Toast.makeText(mActivity, "服务器繁忙，请稍后再试", Toast.LENGTH_LONG).show();
									}
								});
						break;
					default:
						detailMode = 1;
						// Updates both the model and the visible row, so the count stays right
						// when the row is rebound later.
						Callback<Merchandise> timeOutCallback = new Callback<Merchandise>() {
							
							@Override
							public void onCallback(Merchandise value) {
								((TreasureHuntExchangeListItem)mData.get(position)).setNumber(value.getNumber());
								holder.ownedCountView.setText("拥有数:"+value.getNumber());
							}
						};
						
						DialogFactory.createItemDetailDialog(mActivity, detailMode, ((TreasureHuntExchangeListItem)mData.get(position)).getId(), timeOutCallback).show();
						break;
				}
			}
		};
			
		holder.exchangeButton.setOnClickListener(clickListener);
		convertView.setOnClickListener(clickListener);
		return convertView;
	}

}
