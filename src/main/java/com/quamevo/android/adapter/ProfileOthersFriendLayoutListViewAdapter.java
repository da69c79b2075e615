/*
 * Feeds a ListView with another user's friends using the own-friends row layout, but read-only:
 * the send button is hidden and no delete action is bound. getView recycles rows through its
 * Holder and loads vocation-based background and avatar images whose callbacks, $1 and $2, check
 * the holder keys. It binds $3 so tapping an avatar opens that friend's profile. closeAll releases
 * the activity and list, after which getCount reports 0.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Friend;
import com.quamevo.constants.Constant;

import java.util.ArrayList;

/**
 * 好友列表View
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ProfileOthersFriendLayoutListViewAdapter extends
		BaseAdapterWrapper {

	// Package-private so $3 can read it as adapter.activity when building its Intent.
	BaseActivity activity;

	private AsyncImageLoader imageLoader;

	private ImageView avatarView;

	private View backgroundView;

	// The list is kept by reference, so the clear in closeAll empties the caller's list too.
	public ProfileOthersFriendLayoutListViewAdapter(BaseActivity activity,
			ArrayList data) {
		this.activity = activity;
		this.mData = data;
		this.imageLoader = new AsyncImageLoader(this.activity);
	}

	@Override
	public void closeAll() {
		this.activity = null;
		if (this.mData != null) {
			this.mData.clear();
		}
		this.mData = null;
		// Notification follows the nulling of mData, so the list sees getCount 0.
		this.notifyDataSetChanged();
		this.options = null;

		if (this.backgroundView != null) {
			this.backgroundView.setOnClickListener(null);
		}
		this.backgroundView = null;

		if (this.avatarView != null) {
			this.avatarView.setOnClickListener(null);
		}
		this.avatarView = null;

	}

	@Override
	public int getCount() {
		return this.mData == null ? 0 : this.mData.size();
	}

	@Override
	public Object getItem(int position) {
		// Valid only while mData is set and position is below getCount().
		return this.mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProfileOthersFriendLayoutListViewAdapter$Holder holder;
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.layout_profile_friend_list_item, parent, false);
			holder = new ProfileOthersFriendLayoutListViewAdapter$Holder();
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.layout_profile_friend_avatar_img);
			holder.backgroundView = convertView
					.findViewById(R.id.layout_profile_friend_list_item_background_img);
			holder.attackText = (TextView) convertView
					.findViewById(R.id.layout_profile_friend_list_item_attack_text);
			holder.defenseText = (TextView) convertView
					.findViewById(R.id.layout_profile_friend_list_item_defense_text);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.layout_profile_friend_list_item_level_text);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.layout_profile_friend_list_item_name_text);
			holder.hiddenButton = (TextView) convertView
					.findViewById(R.id.layout_profile_friend_list_item_send_btn);
			// The send button is hidden at creation and again on every bind, so a recycled row
			// never shows it.
			holder.hiddenButton.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ProfileOthersFriendLayoutListViewAdapter$Holder) convertView.getTag();
		}

		holder.hiddenButton.setVisibility(View.GONE);

		// Set before loadDrawable so $1 checks against this binding; vocation 2, for example,
		// gives the key rolebg_2.
		holder.backgroundKey = Constant.Prefix.rolebg_.name() + ((Friend) this.mData.get(position)).getVocation();
		holder.backgroundView
				.setBackgroundDrawable(this.imageLoader.loadDrawable(
						Constant.Prefix.rolebg_.name()
								+ ((Friend) this.mData.get(position))
										.getVocation(),
						new ProfileOthersFriendLayoutListViewAdapter$1(this, holder)));

		holder.nameText.setText(((Friend) this.mData.get(position)).getName()
				+ "");
		holder.levelText.setText("Lv."
				+ ((Friend) this.mData.get(position)).getLevel());
		holder.attackText.setText(Html.fromHtml("攻击力:<font color='yellow'>"
				+ ((Friend) this.mData.get(position)).getAttack() + "</font>"));
		holder.defenseText.setText(Html
				.fromHtml("防御人员:<font color='yellow'>"
						+ ((Friend) this.mData.get(position)).getDefensep()
						+ "</font>"));

		// Same guard for the avatar: the key, such as roleavatar_2, is recorded before the load so
		// $2 can reject images meant for an earlier binding.
		holder.avatarKey = Constant.Prefix.roleavatar_.name() + ((Friend) this.mData.get(position)).getVocation();
		holder.avatarView.setBackgroundDrawable(this.imageLoader.loadDrawable(
				Constant.Prefix.roleavatar_.name()
						+ ((Friend) this.mData.get(position)).getVocation(),
				new ProfileOthersFriendLayoutListViewAdapter$2(this, holder)));

		// A fresh listener replaces the one from the row's previous binding and carries this row's
		// position.
		holder.avatarView.setOnClickListener(new ProfileOthersFriendLayoutListViewAdapter$3(this, position));

		return convertView;
	}

}
