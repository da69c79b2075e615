package com.quamevo.android.adapter;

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

/**
 * Each item is a map. Its first key is the group title and its value is that group's treasures,
 * drawn into seven slots by position.
 */
public class ProfileMyTreasureLayoutListViewAdapter extends BaseAdapterWrapper {

	private Drawable placeholderDrawable;
	private BitmapFactory.Options decodeOptions;
	private AsyncImageLoader imageLoader;
	/**
	 * Closed and released by closeAll when it is set.
	 */
	private PKQieCuoRandomLayoutListViewAdapter pkAdapter;
	
	public ProfileMyTreasureLayoutListViewAdapter(ProfileActivity mActivity, ArrayList mData){
		
		this.mActivity = mActivity;
		this.mData = mData;
		this.imageLoader = new AsyncImageLoader(this.mActivity);
        this.placeholderDrawable = BitmapUtil.getBitmapDrawableFromResourceId(this.mActivity, 
        		2130837755, 
        		decodeOptions);
	}
	
	/**
	 * Makes the slot visible and requests "treasure_big_" plus the item id, so item 105 gives
	 * "treasure_big_105".
	 */
	private void loadTreasure(final View treasuerParent, Treasure treasure){
		
		treasuerParent.setVisibility(View.VISIBLE);
		treasuerParent.setTag("treasure_big_" + treasure.getItemid());
		treasuerParent.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_" + treasure.getItemid() ,
				new ProfileMyTreasureLayoutListViewAdapter$2(this, treasuerParent)));
	}
	
	@Override
	public void closeAll() {
		
		mActivity = null;
		if(this.mData != null){
			mData.clear();
		}
		// Clearing the callback stops the placeholder drawable from keeping a reference to the
		// view it was last drawn on.
		placeholderDrawable.setCallback(null);
		placeholderDrawable = null;
		decodeOptions = null;
		imageLoader.releaseCache();
		imageLoader = null;
		mData = null;
		notifyDataSetChanged();
		
		notifyDataSetChanged();
		// The nested adapter's data is cleared and then closed before the reference is dropped.
		if(pkAdapter != null){
			pkAdapter.getmData().clear();
			pkAdapter.closeAll();
			pkAdapter = null;
		}
	}

	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	View.OnClickListener clickListener = new ProfileMyTreasureLayoutListViewAdapter$1(this);

	public View getView(int position, View convertView, ViewGroup parent) {
		
		ProfileMyTreasureLayoutListViewAdapter$Holder holder = null;
		if(convertView == null){
			convertView = ((ProfileActivity) mActivity).getLayoutInflater().inflate(2130903137, parent, false);
			// The placeholder is set only at inflation, so recycled rows keep it.
			convertView.setBackgroundDrawable(placeholderDrawable);
			holder = new ProfileMyTreasureLayoutListViewAdapter$Holder();
			
			holder.title = (TextView) convertView.findViewById(2131165610);
			holder.slot1 = convertView.findViewById(2131165531);
			holder.slot2 = convertView.findViewById(2131165532);
			holder.slot3 = convertView.findViewById(2131165533);
			holder.slot4 = convertView.findViewById(2131165534);
			holder.slot5 = convertView.findViewById(2131165535);
			holder.slot6 = convertView.findViewById(2131165536);
			holder.slot7 = convertView.findViewById(2131165537);
			holder.text1 = ((TextView) convertView.findViewById(2131165780));
			holder.text2 = ((TextView) convertView.findViewById(2131165781));
			holder.text3 = ((TextView) convertView.findViewById(2131165782));
			holder.text4 = ((TextView) convertView.findViewById(2131165783));
			holder.text5 = ((TextView) convertView.findViewById(2131165784));
			holder.text6 = ((TextView) convertView.findViewById(2131165785));
			holder.text7 = ((TextView) convertView.findViewById(2131165786));
			
			convertView.setTag(holder);
		}else{
			holder = (ProfileMyTreasureLayoutListViewAdapter$Holder) convertView.getTag();
		}
		
		// Only the first key is used, for both the title and the list. An empty map throws
		// NoSuchElementException. With several keys, HashMap does not define which one comes
		// first.
		HashMap<String,ArrayList<Treasure>> map = (HashMap<String,ArrayList<Treasure>>) mData.get(position);
		holder.title.setText(map.keySet().iterator().next());
		ArrayList al = map.get(map.keySet().iterator().next());
		// This sorts the model list in place, and the elements must be Comparable. When two
		// treasures share a position, the later one in sorted order takes the slot.
		Collections.sort(al);
		// Recycled rows still carry the previous row's images, so every slot is cleared first.
		holder.slot1.setBackgroundDrawable(null);
		holder.slot2.setBackgroundDrawable(null);
		holder.slot3.setBackgroundDrawable(null);
		holder.slot4.setBackgroundDrawable(null);
		holder.slot5.setBackgroundDrawable(null);
		holder.slot6.setBackgroundDrawable(null);
		holder.slot7.setBackgroundDrawable(null);
		
		for(Treasure treasure : (ArrayList<Treasure>)al){
			// Only positions 1 to 7 are drawn. Any other value is ignored.
			switch(treasure.getPosition()){
			case 1:
				loadTreasure(holder.slot1, treasure);
				break;
			case 2:
				loadTreasure(holder.slot2, treasure);
				break;
			case 3:
				loadTreasure(holder.slot3, treasure);
				break;
			case 4:
				loadTreasure(holder.slot4, treasure);
				break;
			case 5:
				loadTreasure(holder.slot5, treasure);
				break;
			case 6:
				loadTreasure(holder.slot6, treasure);
				break;
			case 7:
				loadTreasure(holder.slot7, treasure);
				break;
			}
		}
		
		return convertView;
	}

}
