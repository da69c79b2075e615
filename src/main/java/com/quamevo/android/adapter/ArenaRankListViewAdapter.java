/*
 * Builds the arena ranking rows from a layout, filling in rank, name, level and reward text. It
 * also sets a background chosen by the player's vocation. Child views are cached in a Holder
 * stored on each inflated row's tag.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.ArenaRankItem;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

public class ArenaRankListViewAdapter extends BaseAdapterWrapper {

	public ArenaRankListViewAdapter(BaseActivity mActivity,ArrayList mData){
		this.mData=mData;
		this.mActivity=mActivity;
	}
	
	/**
	 * Empty, so the list, activity and options stay referenced after it is called.
	 */
	@Override
	public void closeAll() {

	}

	@Override
	public int getCount() {
		return this.mData==null?0:this.mData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are inflated and their text views cached in the tag; recycled rows reuse the
		// cached Holder.
		Holder holder=null;
		if(convertView==null){
			holder=new Holder();
			convertView=this.mActivity.getLayoutInflater().inflate(
					R.layout.arena_layout_rank_listview_item, parent, false);
			holder.rankText=(TextView)convertView.findViewById(R.id.arena_layout_player_rank);
			holder.usernameText=(TextView)convertView.findViewById(R.id.player_name);
			holder.levelText=(TextView)convertView.findViewById(R.id.player_lv);
			holder.rewardText=(TextView)convertView.findViewById(R.id.arena_layout_player_coin);
			convertView.setTag(holder);
		}else{
			holder=(Holder)convertView.getTag();
		}
		// A rank of 5 reads "第5名", and a reward of 200 reads "$200".
		holder.rankText.setText("第"+((ArenaRankItem)this.mData.get(position)).getRank()+"名");
		holder.usernameText.setText(((ArenaRankItem)this.mData.get(position)).getUsername());
		holder.levelText.setText("Lv."+((ArenaRankItem)this.mData.get(position)).getLevel());
		holder.rewardText.setText("$"+((ArenaRankItem)this.mData.get(position)).getReward());
		// The background resource name is "rank_listbg" followed by the vocation, for example
		// "rank_listbg2". It is decoded with the shared options on every bind, not cached per row.
		convertView.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(
				this.mActivity,
				AndroidUtil.getDrawableOrRawResourceIdFromName(
						this.mActivity, 
						"rank_listbg"+((ArenaRankItem)this.mData.get(position)).getVocation()), this.options));
		return convertView;
	}

	/**
	 * Holds a row's four text views so binding skips repeated findViewById lookups.
	 */
	private class Holder{
		TextView rankText;
		TextView usernameText;
		TextView levelText;
		TextView rewardText;
	}
}
