/*
 * List adapter for the profile treasure screen, where each element of mData is a map whose first
 * key is a title and whose value lists that title's treasures. getView shows the key as the row
 * title, sorts the treasures and clears all seven slots. Then, for each treasure with a position
 * from 1 to 7, it makes that slot visible and loads its image asynchronously. Each slot is tagged
 * with its image key, so a late callback applies only to a slot that still expects it. closeAll
 * releases the placeholder, loader, data and activity, plus any PK adapter held in pkAdapter.
 */
package com.quamevo.android.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.ProfileActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Treasure;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ProfileMyTreasureLayoutListViewAdapter extends BaseAdapterWrapper {

	/**
	 * One drawable, loaded in the constructor, is shared as the background of every inflated row.
	 */
	private Drawable placeholderDrawable;
	private BitmapFactory.Options decodeOptions;
	private AsyncImageLoader imageLoader;
	private PKQieCuoRandomLayoutListViewAdapter pkAdapter;
	
	public ProfileMyTreasureLayoutListViewAdapter(ProfileActivity mActivity, ArrayList mData){
		
		this.mActivity = mActivity;
		this.mData = mData;
		this.imageLoader = new AsyncImageLoader(this.mActivity);
        // decodeOptions has not been assigned at this point, so BitmapUtil receives null options.
        this.placeholderDrawable = BitmapUtil.getBitmapDrawableFromResourceId(this.mActivity, 
        		R.drawable.pk_treasure_listview_item_layout_bg, 
        		decodeOptions);
	}
	
	/**
	 * The image key is "treasure_big_" plus the item id, so item 105 gives treasure_big_105. The
	 * tag is set before the load starts, because the callback compares the loaded key with the
	 * slot's current tag and skips the image if they differ.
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
		// Clearing the callback first detaches the drawable from the view it was last set on
		// before the reference is dropped.
		placeholderDrawable.setCallback(null);
		placeholderDrawable = null;
		decodeOptions = null;
		// closeAll must run only once: a second call dereferences the already-nulled placeholder
		// and loader.
		imageLoader.releaseCache();
		imageLoader = null;
		mData = null;
		notifyDataSetChanged();
		
		notifyDataSetChanged();
		// A PK adapter held in pkAdapter has its data cleared and is then closed along with this
		// adapter.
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
			// The cast relies on mActivity being a ProfileActivity, which the constructor's
			// parameter type ensures.
			convertView = ((ProfileActivity) mActivity).getLayoutInflater().inflate(R.layout.pk_treasure_listview_item, parent, false);
			convertView.setBackgroundDrawable(placeholderDrawable);
			holder = new ProfileMyTreasureLayoutListViewAdapter$Holder();
			
			holder.title = (TextView) convertView.findViewById(R.id.treasure_name);
			holder.slot1 = convertView.findViewById(R.id.item1);
			holder.slot2 = convertView.findViewById(R.id.item2);
			holder.slot3 = convertView.findViewById(R.id.item3);
			holder.slot4 = convertView.findViewById(R.id.item4);
			holder.slot5 = convertView.findViewById(R.id.item5);
			holder.slot6 = convertView.findViewById(R.id.item6);
			holder.slot7 = convertView.findViewById(R.id.item7);
			holder.text1 = ((TextView) convertView.findViewById(R.id.item1_cover));
			holder.text2 = ((TextView) convertView.findViewById(R.id.item2_cover));
			holder.text3 = ((TextView) convertView.findViewById(R.id.item3_cover));
			holder.text4 = ((TextView) convertView.findViewById(R.id.item4_cover));
			holder.text5 = ((TextView) convertView.findViewById(R.id.item5_cover));
			holder.text6 = ((TextView) convertView.findViewById(R.id.item6_cover));
			holder.text7 = ((TextView) convertView.findViewById(R.id.item7_cover));
			
			convertView.setTag(holder);
		}else{
			holder = (ProfileMyTreasureLayoutListViewAdapter$Holder) convertView.getTag();
		}
		
		// The first key from the map's iterator becomes the title. With several keys, HashMap
		// order picks which one is shown, and an empty map throws NoSuchElementException.
		HashMap<String,ArrayList<Treasure>> map = (HashMap<String,ArrayList<Treasure>>) mData.get(position);
		holder.title.setText(map.keySet().iterator().next());
		// The first key is read again rather than stored; for an unchanged map the iterator yields
		// the same key.
		ArrayList al = map.get(map.keySet().iterator().next());
		// The list is sorted in place inside mData, so every Treasure must be Comparable, and the
		// new order persists for later binds.
		Collections.sort(al);
		// Recycled rows still carry the previous row's images and keys, so every slot is cleared first.
		holder.slot1.setBackgroundDrawable(null);
		// Clearing the tag also makes any pending callback for the previous treasure fail its key
		// check.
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
		
		for(Treasure treasure : (ArrayList<Treasure>)al){
			// Positions outside 1 to 7 match no case and are skipped. If two treasures share a
			// position, both load into one slot and the later one's key wins the tag, so only its
			// image can be applied.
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
