/*
 * List adapter showing friends who can be called to help in a PK. Each row shows the friend's
 * vocation-based background and avatar, level, name and attack, plus a placeholder defense and a
 * fixed friend label. Its button starts the help call with the adapter's actionId and
 * actionMessage. Images here are set directly from drawable resources looked up by name, with no
 * async loader. closeAll drops the activity and data, so getCount returns 0.
 */
package com.quamevo.android.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.Friend;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

public class PkHelpListLayoutListViewAdapter extends BaseAdapterWrapper{

	/**
	 * actionId and actionMessage are fixed for the adapter's lifetime and read by every help-call
	 * task, through the click listener's reference to the adapter.
	 */
	String actionMessage;
	int actionId;

	/**
	 * mData must hold Friend objects, because getView and the call task cast each element.
	 */
	public PkHelpListLayoutListViewAdapter(BaseActivity mActivity, ArrayList mData, int actionId, String actionMessage){
		this.mActivity = mActivity;
		this.mData = mData;
		this.actionId = actionId;
		this.actionMessage = actionMessage;
	}

	@Override
	public void closeAll() {

		this.mActivity = null;
		if(this.mData != null){
			this.mData.clear();
		}
		this.mData = null;
		options = null;
		// The refresh makes the list see a count of 0 and drop its rows, so getView is not asked
		// to inflate with the nulled activity.
		notifyDataSetChanged();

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

	public View getView(final int position, View convertView, ViewGroup parent) {

		PkHelpListLayoutListViewAdapter$Holder holder = null;
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(R.layout.mission_callmember_list_layout_new_listview_item, parent, false);

			holder = new PkHelpListLayoutListViewAdapter$Holder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.member_avatar);
			holder.level = (TextView) convertView.findViewById(R.id.member_lv);
			holder.name = (TextView) convertView.findViewById(R.id.member_nickname);
			holder.attack = (TextView) convertView.findViewById(R.id.member_ak);
			holder.defense = (TextView) convertView.findViewById(R.id.member_df);
			holder.button = (TextView) convertView.findViewById(R.id.callmember_btn);
			// The state-list button background is built once per inflated row and kept when the
			// row is recycled.
			holder.button.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
			holder.friendLabel = (TextView) convertView.findViewById(R.id.friend_level_degree);
			holder.background = convertView.findViewById(R.id.mission_callmember_list_layout_new_listview_item);

			convertView.setTag(holder);
		} else {
			holder = (PkHelpListLayoutListViewAdapter$Holder) convertView.getTag();
		}
		// The resource name is the prefix enum name plus the vocation; for example, a vocation of
		// 2 looks up rolebg_2.
		holder.background.setBackgroundResource(AndroidUtil.getDrawableResourceIdFromName(mActivity, Constant.Prefix.rolebg_
				.name()
				+ ((Friend) mData.get(position)).getVocation()));
		holder.avatar.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity, Constant.Prefix.roleavatar_
				.name()
				+ ((Friend) mData.get(position)).getVocation()));
		holder.level.setText("Lv." + ((Friend) mData.get(position)).getLevel());
		// Appending "" turns a null name into the text "null" instead of passing null to setText.
		holder.name.setText(((Friend) mData.get(position)).getName() + "");
		holder.attack.setText(Html.fromHtml("攻击力:<font color='yellow'>" + ((Friend) mData.get(position)).getAttack() + "</font>"));
		// Friend defense is not shown, so this field always displays a yellow question mark.
		holder.defense.setText(Html.fromHtml("防御力:<font color='yellow'>?</font>"));
		holder.friendLabel.setText("朋友");
		// A new listener is created on each bind so it captures this row's position and holder.
		holder.button.setOnClickListener(new PkHelpListLayoutListViewAdapter$1(this, position, holder));

		return convertView;
	}

}
