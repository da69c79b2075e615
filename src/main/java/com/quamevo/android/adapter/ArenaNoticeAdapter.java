/*
 * Renders each arena notice as a single left-aligned TextView whose HTML message is parsed with
 * Html.fromHtml. The whole row is the text view, and one layout-params object is shared by every
 * row it creates.
 */
package com.quamevo.android.adapter;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.ArenaNotice;

import java.util.ArrayList;

public class ArenaNoticeAdapter extends BaseAdapterWrapper{

	/**
	 * Full width and content height, shared by every created row and nulled by closeAll.
	 */
	private LayoutParams layoutParams;
	
	public ArenaNoticeAdapter(BaseActivity mActivity,ArrayList mData){
		this.mData=mData;
		this.mActivity=mActivity;
		this.layoutParams=new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public void closeAll() {
		if(this.mData!=null)
			this.mData.clear();
		this.mData=null;
		this.options=null;
		this.notifyDataSetChanged();
		this.mActivity=null;
		this.layoutParams=null;
	}

	@Override
	public int getCount() {
		return this.mData==null?0:this.mData.size();
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are not exposed. Rows are read from mData only inside getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The recycled view can be cast directly because every row this adapter creates is a bare
		// TextView.
		TextView noticeText=(TextView)convertView;
		
		if(noticeText==null){
			noticeText=new TextView(mActivity);
			noticeText.setGravity(Gravity.LEFT);
			noticeText.setLayoutParams(this.layoutParams);
		}
		// The message is parsed as HTML on every bind, so markup in it controls the styling. The
		// call fails once closeAll has nulled the list.
		noticeText.setText(Html.fromHtml(((ArenaNotice)this.mData.get(position)).getMessage()));
		return noticeText;
	}
}
