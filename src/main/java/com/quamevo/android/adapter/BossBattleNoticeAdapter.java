/*
 * Shows boss battle notices as plain left-aligned TextViews. Each row's text comes from the
 * notice's HTML source parsed by Html.fromHtml. Rows are bare text views, so recycling needs no
 * holder.
 */
package com.quamevo.android.adapter;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.BossBattleNotice;

import java.util.ArrayList;

public class BossBattleNoticeAdapter extends BaseAdapterWrapper {

	/**
	 * Only the data and activity are stored. The shared options from the base class stay unused
	 * here.
	 */
	public BossBattleNoticeAdapter(BaseActivity mActivity,ArrayList mData){
		this.mData=mData;
		this.mActivity=mActivity;
	}
	/**
	 * Clears and nulls the list before notifying, so observers see zero rows. The activity is
	 * dropped last.
	 */
	@Override
	public void closeAll() {
		if(this.mData!=null)
			this.mData.clear();
		this.mData=null;
		this.options=null;
		this.notifyDataSetChanged();
		this.mActivity=null;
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
		// Every row this adapter creates is a TextView, so a recycled view casts safely.
		TextView noticeText=(TextView)convertView;
		if(noticeText==null){
			noticeText=new TextView(mActivity);
			noticeText.setGravity(Gravity.LEFT);
			// A new full-width, content-height params object is made for each created row.
			noticeText.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		}

		// The notice's HTML is parsed again on every bind.
		noticeText.setText(Html.fromHtml(((BossBattleNotice)this.mData.get(position)).getInfoHtmlSource()));
		return noticeText;
	}

}
