/*
 * Shows a ranking as rows of RankItem, each with rank, name, level and one score column over a
 * background chosen by the item's vocation. The name in the row whose rank equals highlightRank is
 * drawn yellow and all other names white. displayMode decides whether the score column shows
 * attack or value. Rows cache their views in a Holder set as the tag, and closeAll drops the
 * activity and the list so getCount falls to zero.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.RankItem;
import com.quamevo.utils.AndroidUtil;

import java.util.ArrayList;

public class RankListViewAdapter extends BaseAdapterWrapper
{
	/**
	 * The rank number to highlight; -1 turns highlighting off.
	 */
	private int highlightRank;
	private int displayMode;

	public RankListViewAdapter(BaseActivity mActivity, ArrayList mData, int highlightRank, final int displayMode)
	{
		super();
		this.mActivity = mActivity;
		this.mData = mData;		
		this.highlightRank = highlightRank;
		this.displayMode = displayMode;
	}

	@Override
	public void closeAll()
	{
		mActivity = null;
		if(mData != null)
		{
			mData.clear();
		}
		mData = null;
		notifyDataSetChanged();
		options = null;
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
			convertView = mActivity.getLayoutInflater().inflate(R.layout.item_rank_listview, parent, false);
			holder = new Holder();
			holder.rankText = (TextView)convertView.findViewById(R.id.RankRanking);
			holder.nameText = (TextView)convertView.findViewById(R.id.ProfileName);
			holder.levelText = (TextView)convertView.findViewById(R.id.ProfileLevel);
			holder.valueText = (TextView)convertView.findViewById(R.id.RankForce);
			holder.vocationBackground = convertView.findViewById(R.id.RankListBg);
			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder)convertView.getTag();
		}
		// The resource is looked up by name, so vocation 3 selects rank_listbg3.
		holder.vocationBackground.setBackgroundResource(AndroidUtil.getDrawableResourceIdFromName(mActivity, "rank_listbg"+((RankItem)mData.get(position)).getVocation()));
		holder.rankText.setText("No."+((RankItem)mData.get(position)).getRanknum());
		holder.nameText.setText(""+((RankItem)mData.get(position)).getUsername());
		holder.levelText.setText("Lv."+((RankItem)mData.get(position)).getLevel());
		// Both branches set a colour because a recycled row would otherwise keep the yellow from
		// an earlier highlighted rank.
		if(highlightRank != -1 && highlightRank == ((RankItem)mData.get(position)).getRanknum())
		{
			holder.nameText.setTextColor(Color.YELLOW);
		}
		else
		{
			holder.nameText.setTextColor(Color.WHITE);
		}
		// Mode 1 shows attack; any other mode shows value followed by a fixed suffix character.
		if (displayMode == 1)
		{
			holder.valueText.setText(""+((RankItem)mData.get(position)).getAttack());
		}
		else
		{
			holder.valueText.setText(""+((RankItem)mData.get(position)).getValue()+"\u4e07");
		}		
		return convertView;
	}

	static class Holder
	{
		TextView rankText;
		TextView nameText;
		TextView levelText;
		TextView valueText;
		View vocationBackground;
	}

}
