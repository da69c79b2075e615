/*
 * Adapts a list of treasure rooms into rows that show the name with an owned-out-of-7 count, an
 * optional highlighted value, a frame that marks complete rooms, and a cover image loaded
 * asynchronously. The two frame backgrounds are built once in the constructor from one resource
 * and shared by all rows. Each row's action button opens the room's detail screen through the
 * treasure activity's static group-activity instance, passing the room's csid. closeAll drops the
 * data and releases the image cache, leaving getCount at 0.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.activity.TreasureActivity;
import com.quamevo.android.activity.TreasureDetailActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Treasureroom_item;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

public class TreasurelistLayoutListViewAdapter extends BaseAdapterWrapper {

	private AsyncImageLoader imageLoader;
	private BitmapDrawable completeBackground;
	private BitmapDrawable incompleteBackground;
	
	public TreasurelistLayoutListViewAdapter(TreasureActivity mActivity, ArrayList<Treasureroom_item> mData) {
		this.mActivity = mActivity;
		this.mData = mData;
		imageLoader = new AsyncImageLoader(this.mActivity);
		// Both drawables come from the same resource, with the boolean picking the variant, and
		// they are reused for every row rather than decoded per getView call.
		completeBackground = BitmapUtil.getDesPartBitmapDrawableFromVertical(this.mActivity, R.drawable.treasure_page_card_background, true, options);
		incompleteBackground = BitmapUtil.getDesPartBitmapDrawableFromVertical(this.mActivity, R.drawable.treasure_page_card_background, false, options);
	}

	static class Holder {
		TextView nameView;
		TextView valueView;
		TextView actionButton;
		View coverView;
		View frameView;
		View completeMark;
	}

	@Override
	public void closeAll() {
		// After the fields are cleared, notifyDataSetChanged makes the list see 0 rows.
		mActivity = null;
		if(mData != null)
			mData.clear();
		mData = null;
		options = null;
		imageLoader.releaseCache();
		imageLoader = null;
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		if (convertView == null) {
			convertView = ((TreasureActivity) mActivity).getLayoutInflater().inflate(
					R.layout.treasure_layout_list_item, parent, false);
			holder = new Holder();
			holder.nameView = (TextView)convertView.findViewById(R.id.title);
			holder.valueView = (TextView)convertView.findViewById(R.id.descriptionprice);
			holder.actionButton = (TextView)convertView.findViewById(R.id.btnAction);
			holder.coverView = (View)convertView.findViewById(R.id.cover);
			holder.frameView = (View)convertView.findViewById(R.id.frame);
			holder.completeMark = (View)convertView.findViewById(R.id.complete);
			holder.actionButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			holder.actionButton.getPaint().setStrokeWidth(0.2f);
			holder.actionButton.setBackgroundDrawable(
					BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_normal, options));
			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
		}
		// For example, a room owning 3 pieces reads "name 3/7".
		holder.nameView.setText(((Treasureroom_item)mData.get(position)).getTreasureroom_name() + " " + ((Treasureroom_item)mData.get(position)).getOwn() + "/7");
		// Only a positive value is shown, in yellow through HTML markup; otherwise the text is
		// cleared so a recycled row keeps no old value.
		if(((Treasureroom_item)mData.get(position)).getValue()>0)
			holder.valueView.setText(Html.fromHtml("<font color='yellow'>价值 " + ((Treasureroom_item)mData.get(position)).getValue() +" 万</font>"));
		else
			holder.valueView.setText(null);
		// Seven or more owned counts as complete; both branches set the mark and the frame so a
		// recycled row never keeps its previous state.
		if(((Treasureroom_item)mData.get(position)).getOwn()>=7){
			holder.completeMark.setVisibility(View.VISIBLE);
			holder.frameView.setBackgroundDrawable(completeBackground);
		}else{
			holder.frameView.setBackgroundDrawable(incompleteBackground);
			holder.completeMark.setVisibility(View.GONE);
		}
		holder.coverView.setBackgroundDrawable(null);
		final String coverKey = "collectioncover_" + ((Treasureroom_item)mData.get(position)).getCsid();
		// As in the list's image handling, the tag lets the callback discard a cover that arrives
		// after this view was rebound to another room.
		holder.coverView.setTag(coverKey);
		holder.coverView.setBackgroundDrawable(imageLoader
				.loadDrawable(coverKey,
						new AsyncImageLoader.ImageCallback() {
					
					@Override
					public void imageLoaded(Drawable imageDrawable,
							String parameter) {
						if (!coverKey.equals(holder.coverView.getTag()))
							return;
						holder.coverView.setBackgroundDrawable(imageDrawable);
						// Forces a redraw with the newly delivered background.
						holder.coverView.invalidate();
					}
				}));
		
		holder.actionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, TreasureDetailActivity.class);
				// CLEAR_TOP is set and the extras carry the room's csid plus the TreasureActivity
				// constant as the source screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("csid", ((Treasureroom_item)mData.get(position)).getCsid());
				intent.putExtra("from_activity_id", Constant.TreasureActivity);
				TreasureActivity.abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.TreasureDetailActivity, intent);
			}
		});
		return convertView;
	}

}
