/*
 * Builds chat rows whose title and body depend on the message type: 1 is world, 2 is private and 3
 * is a loudspeaker. Private and loudspeaker lines are colored through Html.fromHtml. chatTab picks
 * the mode: tab 1 shows every message, and tab 2 shows only private traffic involving the
 * signed-in user. Tab 2 hides other messages by collapsing their rows rather than removing them,
 * so getCount still counts every message.
 */
package com.quamevo.android.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ChatInfo;

import java.util.ArrayList;

public class ChatListViewAdapter extends BaseAdapterWrapper{
	/**
	 * 1 renders all messages; 2 keeps only those sent to or by the current user. Other values
	 * leave rows blank.
	 */
	private int chatTab;

	public ChatListViewAdapter(BaseActivity mActivity,ArrayList mData,int chatTab){
		this.mActivity=mActivity;
		this.mData=mData;
		this.chatTab=chatTab;
	}
	
	/**
	 * The list is cleared and nulled before notifying, so the list view redraws with zero rows
	 * before the activity reference goes.
	 */
	@Override
	public void closeAll() {
		if(this.mData!=null)
			this.mData.clear();
		this.mData=null;
		this.notifyDataSetChanged();
		this.mActivity=null;
		this.options=null;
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
		ViewHolder viewHolder;
		if(convertView==null){
			convertView=LayoutInflater.from(this.mActivity).inflate(R.layout.chat_listview_item, parent,false);
			viewHolder=new ViewHolder();
			viewHolder.titleText=(TextView)convertView.findViewById(R.id.chat_listview_item_title);
			viewHolder.messageText=(TextView)convertView.findViewById(R.id.chat_listview_item_text);
			viewHolder.container=convertView.findViewById(R.id.chat_listview_item_container);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}

		// A recycled row may hold text from another message. Clearing first leaves unknown types,
		// or any other tab value, blank.
		viewHolder.titleText.setText(null);
		viewHolder.messageText.setText(null);
		// A row collapsed by tab 2 may be reused, so full height and visibility are restored
		// before each bind.
		convertView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		convertView.setVisibility(View.VISIBLE);
		if(this.chatTab==1){
		
			switch(((ChatInfo)this.mData.get(position)).getType()){
			case 1:
				// With no recipient name the title reads "[世界]name说：(date)"; otherwise it reads
				// "[世界]name 对  toName说：(date)".
				if(((ChatInfo)this.mData.get(position)).getToName()==null||"".equals(((ChatInfo)this.mData.get(position)).getToName())){
					viewHolder.titleText.setText("[世界]"+((ChatInfo)this.mData.get(position)).getName()+"说："+"("+((ChatInfo)this.mData.get(position)).getDate()+")");
				}else{
					viewHolder.titleText.setText("[世界]"+((ChatInfo)this.mData.get(position)).getName()+" 对  "+((ChatInfo)this.mData.get(position)).getToName()+"说："+"("+((ChatInfo)this.mData.get(position)).getDate()+")");
				}
				viewHolder.messageText.setText(((ChatInfo)this.mData.get(position)).getMessage());
				break;
			case 2:
				viewHolder.titleText.setText(Html.fromHtml("<font color='yellow'>[私聊]</font>"+"<font color='yellow'>"+((ChatInfo)this.mData.get(position)).getName()+"</font>"+"对"+"<font color='yellow'>"+((ChatInfo)this.mData.get(position)).getToName()+"</font>"+"说："+"("+((ChatInfo)this.mData.get(position)).getDate()+")"));
				viewHolder.messageText.setText(Html.fromHtml("<font color='yellow'>"+((ChatInfo)this.mData.get(position)).getMessage()+"</font>"));
				break;
			case 3:
				viewHolder.titleText.setText(Html.fromHtml("<font color='yellow'>[喇叭]</font>"+"<font color='yellow'>"+((ChatInfo)this.mData.get(position)).getName()+"</font>"+"说："+"("+((ChatInfo)this.mData.get(position)).getDate()+")"));
				viewHolder.messageText.setText(((ChatInfo)this.mData.get(position)).getMessage());
				break;
				default:
					break;
			}
	
		}
		else if(this.chatTab==2){
			// A row is shown when the recipient uid equals the user's id, or when the user sent it
			// to a non-empty uid with type 1 or 2. With user "u1": uid "u1", toUid "u7", type 2 is
			// shown; uid "u1", toUid "", type 3 is hidden.
			if((((ChatInfo)this.mData.get(position)).getToUid()!=null&&((ChatInfo)this.mData.get(position)).getToUid().equals(((DefaultApplication)this.mActivity.getApplication()).getCurrentUser().getUserNetInfo().getId()))||(((ChatInfo)this.mData.get(position)).getUid().equals(((DefaultApplication)this.mActivity.getApplication()).getCurrentUser().getUserNetInfo().getId())&&!"".equals(((ChatInfo)this.mData.get(position)).getToUid())&&((ChatInfo)this.mData.get(position)).getType()<=2)){
				convertView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
				convertView.setVisibility(View.VISIBLE);
			switch(((ChatInfo)this.mData.get(position)).getType()){
			case 1:
				// In this tab world messages always use the addressed form, because only messages
				// with a recipient reach here.
				viewHolder.titleText.setText("[世界]"+((ChatInfo)this.mData.get(position)).getName()+" 对 "+((ChatInfo)this.mData.get(position)).getToName()+"说："+"("+((ChatInfo)this.mData.get(position)).getDate()+")");
				viewHolder.messageText.setText(((ChatInfo)this.mData.get(position)).getMessage());
				break;
			case 2:
				viewHolder.titleText.setText(Html.fromHtml("<font color='yellow'>[私聊]</font>"+"<font color='yellow'>"+((ChatInfo)this.mData.get(position)).getName()+"</font>"+"对"+"<font color='yellow'>"+((ChatInfo)this.mData.get(position)).getToName()+"</font>"+"说："+"("+((ChatInfo)this.mData.get(position)).getDate()+")"));
				viewHolder.messageText.setText(Html.fromHtml("<font color='yellow'>"+((ChatInfo)this.mData.get(position)).getMessage()+"</font>"));
				break;
			case 3:
				viewHolder.titleText.setText(Html.fromHtml("<font color='yellow'>[喇叭]</font>"+"<font color='yellow'>"+((ChatInfo)this.mData.get(position)).getName()+"</font>"+"说："+"("+((ChatInfo)this.mData.get(position)).getDate()+")"));
				viewHolder.messageText.setText(((ChatInfo)this.mData.get(position)).getMessage());
				break;
				default:
					break;
			}
			}else{
				// A one-pixel height together with GONE keeps the filtered message in the adapter
				// while it takes no visible space.
				convertView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,1));
				convertView.setVisibility(View.GONE);
			}
		
		}
		return convertView;
	}

	/**
	 * Caches the title, body and container views so rebinding skips findViewById.
	 */
	private class ViewHolder{
		TextView titleText;
		TextView messageText;
		View container;
	}

	public ArrayList getmData() {
		return mData;
	}

	public void setmData(ArrayList mData) {
		this.mData = mData;
	}

	/**
	 * Takes effect only on rows bound afterwards, so the list must be refreshed to re-render
	 * existing rows.
	 */
	public void setChat_tab(int chatTab) {
		this.chatTab = chatTab;
	}

}
