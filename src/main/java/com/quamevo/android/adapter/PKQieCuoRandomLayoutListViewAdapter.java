/*
 * List adapter that shows PK opponents, one row per Player in mData. getView inflates or recycles
 * a row and loads its avatar and background through the async image loader, keyed by the player's
 * vocation. It then fills in level, name, attack and defense text and attaches two handlers: the
 * avatar handler broadcasts a profile request and the button handler starts a PK. The caller sets
 * itemId, which both handlers forward in their intents. closeAll releases data, loader and
 * activity, after which getCount returns 0.
 */
package com.quamevo.android.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Player;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

public class PKQieCuoRandomLayoutListViewAdapter extends BaseAdapterWrapper{

	/**
	 * Forwarded in the intents of the avatar and attack handlers. It stays 0 unless setItemId is
	 * called before a row is clicked.
	 */
	int itemId;
	private AsyncImageLoader imageLoader;

	/**
	 * mData must hold Player objects, because getView and both click handlers cast each element.
	 */
	public PKQieCuoRandomLayoutListViewAdapter(BaseActivity mActivity, ArrayList mData){
		this.mActivity = mActivity;
		this.mData = mData;
		this.imageLoader = new AsyncImageLoader(this.mActivity);
	}

	@Override
	public void closeAll() {

		this.mActivity = null;
		if(this.mData != null){
			this.mData.clear();
		}
		this.mData = null;
		// closeAll must run only once: a second call reaches releaseCache on the loader that was
		// nulled the first time.
		this.imageLoader.releaseCache();
		this.imageLoader = null;
		options = null;
		// The refresh makes the list re-query getCount, which is now 0, so it stops requesting
		// rows that would need the nulled activity or loader.
		notifyDataSetChanged();

	}

	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	/**
	 * This no-argument overload returns the id forwarded in intents. It is unrelated to
	 * getItemId(int), which returns the row position.
	 */
	public int getItemId() {
		return itemId;
	}

	public long getItemId(int position) {
		return position;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		PKQieCuoRandomLayoutListViewAdapter$Holder holder = null;
		// Child lookups happen only for newly inflated rows, and so does the button's stroke and
		// state-list background. Recycled rows keep these settings through the tag.
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(R.layout.pk_layout_new_listview_item, parent, false);
			holder = new PKQieCuoRandomLayoutListViewAdapter$Holder();

			holder.button = (TextView) convertView.findViewById(R.id.attack_button);
			holder.button.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			holder.button.getPaint().setStrokeWidth(0.2f);
			holder.button.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
			holder.background = convertView.findViewById(R.id.pk_layout_new_listview_item);
			holder.avatar = (ImageView) convertView.findViewById(R.id.member_avatar);
			holder.level = (TextView) convertView.findViewById(R.id.member_lv);
			holder.name = (TextView) convertView.findViewById(R.id.member_nickname);
			holder.attack = (TextView) convertView.findViewById(R.id.member_ak);
			holder.defense = (TextView) convertView.findViewById(R.id.member_dfnum);

			convertView.setTag(holder);
		} else {
			holder = (PKQieCuoRandomLayoutListViewAdapter$Holder) convertView.getTag();
		}

		// Keys join the prefix enum name with the player's vocation, so players of the same
		// vocation share one cached image. Each key is stored in the holder before its load
		// starts, so a late result for the row's previous player fails the key comparison.
		holder.avatarKey = Constant.Prefix.roleavatar_.name() + ((Player) mData.get(position)).getVocation();
		holder.avatar.setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.roleavatar_.name() + ((Player) mData.get(position)).getVocation(),
				new PKQieCuoRandomLayoutListViewAdapter$1(this, holder)));
		// New listeners are created on every bind so that they capture the current position,
		// replacing those left by the row's previous player.
		holder.avatar.setOnClickListener(new PKQieCuoRandomLayoutListViewAdapter$2(this, position));

		holder.backgroundKey = Constant.Prefix.rolebg_.name() + ((Player) mData.get(position)).getVocation();
		// The drawable returned by loadDrawable is applied immediately. The callback applies the
		// loaded image later, but only if backgroundKey is unchanged by then.
		holder.background.setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.rolebg_.name() + ((Player) mData.get(position)).getVocation(),
				new PKQieCuoRandomLayoutListViewAdapter$3(this, holder)));

		holder.level.setText("Lv." + ((Player) mData.get(position)).getLevel());
		holder.name.setText(((Player) mData.get(position)).getName());
		// Html.fromHtml renders the attack number in yellow after the label.
		holder.attack.setText(Html.fromHtml("攻击力:<font color='yellow'>" + ((Player) mData.get(position)).getAttack() + "</font>"));
		holder.defense.setText(Html.fromHtml("防御人数:<font color='yellow'>" + ((Player) mData.get(position)).getDefensep() + "</font>"));
		holder.button.setOnClickListener(new PKQieCuoRandomLayoutListViewAdapter$4(this, position));

		return convertView;
	}
}
