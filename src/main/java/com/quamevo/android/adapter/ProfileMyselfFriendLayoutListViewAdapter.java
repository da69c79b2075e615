/*
 * Feeds a ListView with the current user's own friends; each row shows vocation-based images,
 * name, level, attack and defense, plus send and delete actions. getView recycles rows through the
 * Holder and starts image loads whose callbacks $1 and $3 draw only while the holder keys match.
 * It binds $2 to open a message dialog, $4 to broadcast the friend's uid and $5 to begin the
 * confirm-then-delete chain. That chain ends in $5$1$2, which removes the friend from the shared
 * mData and notifies the list.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevo.android.activity.ProfileActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Friend;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

/**
 * 好友列表View
 *
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ProfileMyselfFriendLayoutListViewAdapter extends BaseAdapterWrapper {
	
	// Package-private so the listener and callback classes can reach it as adapter.activity for
	// dialogs, broadcasts, toasts and the application object.
	ProfileActivity activity;
	
	private AsyncImageLoader imageLoader;
	
	 // The list is kept by reference, so removals in $5$1$2 and the clear in closeAll also change
	 // the caller's list.
	 public ProfileMyselfFriendLayoutListViewAdapter(ProfileActivity activity, ArrayList data) {
		 this.activity = activity;
		 this.mData = data;
		 this.imageLoader = new AsyncImageLoader(this.activity);
	 }
	 
	 // mData is nulled before notifyDataSetChanged, so the list sees getCount 0 and stops asking
	 // for rows from an adapter whose activity is gone.
	 @Override
	 public void closeAll() {
		 this.activity = null;
		 if (this.mData != null) {
		 	this.mData.clear();
		 }
		 this.mData = null;
		 this.options = null;
		 this.notifyDataSetChanged();
	} 
	
	@Override
	public int getCount() {
		return this.mData == null ? 0 : this.mData.size();
	}

	// Valid only while mData is set and position is below getCount().
	@Override
	public Object getItem(int position) {
		return this.mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they shift when a friend is deleted.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 ProfileMyselfFriendLayoutListViewAdapter$Holder holder;
	     // A new row is inflated once; its views are looked up and the send button is styled here.
	     // The Holder is then stored as the tag so reused rows skip this work.
	     if (convertView == null) {
	    	 convertView = this.activity.getLayoutInflater().inflate(R.layout.layout_profile_friend_list_item, parent, false);
	    	 holder = new ProfileMyselfFriendLayoutListViewAdapter$Holder();
	    	 holder.avatarView = (ImageView)convertView.findViewById(R.id.layout_profile_friend_avatar_img);
	    	 holder.backgroundView = convertView.findViewById(R.id.layout_profile_friend_list_item_background_img);
	    	 holder.attackText = (TextView)convertView.findViewById(R.id.layout_profile_friend_list_item_attack_text);
	    	 holder.defenseText = (TextView)convertView.findViewById(R.id.layout_profile_friend_list_item_defense_text);
	    	 holder.levelText = (TextView)convertView.findViewById(R.id.layout_profile_friend_list_item_level_text);
	    	 holder.nameText = (TextView)convertView.findViewById(R.id.layout_profile_friend_list_item_name_text);
	    	 holder.sendButton = (TextView)convertView.findViewById(R.id.layout_profile_friend_list_item_send_btn);
	    	 // Filling and stroking the glyphs with stroke width 0.2 thickens the button text.
	    	 holder.sendButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
	    	 holder.sendButton.getPaint().setStrokeWidth(0.2f);
	    	 holder.deleteText = (TextView)convertView.findViewById(R.id.layout_profile_friend_list_item_delete_text);
	    	 holder.sendButton.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.btn_bg_orange_common, this.options));
	    	 convertView.setTag(holder);
	     }else {
	    	 holder = (ProfileMyselfFriendLayoutListViewAdapter$Holder)convertView.getTag();
	     }
	     holder.deleteText.setVisibility(View.VISIBLE);
	     // Set before loadDrawable so the callback checks against this binding.
	     // Constant.Prefix.rolebg_.name() is "rolebg_", so vocation 2 gives the key rolebg_2.
	     holder.backgroundKey = Constant.Prefix.rolebg_.name() + ((Friend)this.mData.get(position)).getVocation();
	     // Whatever loadDrawable returns is applied at once; an image delivered later through $1
	     // is applied only while the key still matches.
	     holder.backgroundView.setBackgroundDrawable(this.imageLoader.loadDrawable(Constant.Prefix.rolebg_.name() + ((Friend)this.mData.get(position)).getVocation(), new ProfileMyselfFriendLayoutListViewAdapter$1(this, holder)));
	     // Listeners left from the row's previous position are dropped before new ones for this
	     // position are bound.
	     holder.avatarView.setOnClickListener(null);
   	     holder.sendButton.setOnClickListener(null);
     	 holder.sendButton.setText("发  信");
     	 holder.sendButton.setOnClickListener(new ProfileMyselfFriendLayoutListViewAdapter$2(this, position));
     	 // Concatenating with "" turns a null name into the text null.
     	 holder.nameText.setText(((Friend)this.mData.get(position)).getName() + "");
         holder.levelText.setText("Lv." + ((Friend)this.mData.get(position)).getLevel());
         holder.attackText.setText(Html.fromHtml("攻击力:<font color='yellow'>" + ((Friend)this.mData.get(position)).getAttack() + "</font>"));
         holder.defenseText.setText(Html.fromHtml("防御人员:<font color='yellow'>" + ((Friend)this.mData.get(position)).getDefensep() + "</font>"));
     	 holder.avatarKey = Constant.Prefix.roleavatar_.name() + ((Friend)this.mData.get(position)).getVocation();
     	 holder.avatarView.setBackgroundDrawable(this.imageLoader.loadDrawable(Constant.Prefix.roleavatar_.name() + ((Friend)this.mData.get(position)).getVocation(), new ProfileMyselfFriendLayoutListViewAdapter$3(this, holder)));
         // Besides the loaded background, the avatar gets a foreground image from the drawable
         // resource resolved for the same roleavatar_ name.
         holder.avatarView.setImageResource(AndroidUtil.getDrawableResourceIdFromName(this.activity, Constant.Prefix.roleavatar_.name() + ((Friend)this.mData.get(position)).getVocation()));
         holder.avatarView.setOnClickListener(new ProfileMyselfFriendLayoutListViewAdapter$4(this, position));
         holder.deleteText.setText(Html.fromHtml("<u>删   除</u>"));
         holder.deleteText.setVisibility(View.VISIBLE);
         holder.deleteText.setOnClickListener(new ProfileMyselfFriendLayoutListViewAdapter$5(this, position));

         return convertView;
	}

	
}
