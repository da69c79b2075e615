/*
 * Shows teamers as rows with a frame and avatar image chosen by vocation, plus the teamer's level,
 * name, attack value and an invite button. Images come from the AsyncImageLoader by string key.
 * Each view's tag holds its current key so that a late load cannot paint a recycled row. Pressing
 * invite hands a chooseTeamer call to the activity's doWeakAsync, with separate callbacks for the
 * result and for an exception. Result 1 opens the boss-prepare screen and tears the adapter down
 * through closeAll.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.activity.MissionBossPrepareActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;
import com.quamevo.api.TeamInfoAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Teamer;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class MissionCallMemberListLayoutListViewAdapter extends
		BaseAdapterWrapper {

	public MissionCallMemberListLayoutListViewAdapter(
			BaseActivity mActivity, ArrayList mData) {
		this.mActivity = mActivity;
		this.mData = mData;
		asyncImageLoader = new AsyncImageLoader(this.mActivity);
	}

	/**
	 * Releases the loader's cache but keeps the loader itself. The null data then makes getCount
	 * return 0 after the refresh.
	 */
	@Override
	public void closeAll() {
		mActivity = null;
		if (mData != null)
			mData.clear();
		mData = null;
		options = null;
		asyncImageLoader.releaseCache();
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.mData == null ? 0 : this.mData.size();
	}

	public Object getItem(int position) {
		// Returns the Teamer at that position. The index is not checked, so an out-of-range
		// position fails in the list itself.
		return mData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(
					R.layout.mission_call_member_list_layout_listview_item,
					parent, false);
			holder = new Holder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.icon);
			holder.levelText = (TextView) convertView.findViewById(R.id.level);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.attackText = (TextView) convertView
					.findViewById(R.id.attackvalue);
			holder.defenseText = (TextView) convertView
					.findViewById(R.id.defensevalue);
			holder.inviteButton = (TextView) convertView
					.findViewById(R.id.invitefriends);
			holder.friendText = (TextView) convertView
					.findViewById(R.id.friendtext);
			holder.frame = (View) convertView.findViewById(R.id.frame);

			// Set only when inflating, because every row uses the same button background and
			// recycled rows keep it.
			holder.inviteButton.setBackgroundDrawable(BitmapUtil
					.getStateListDrawableFromResourceId(mActivity,
							R.drawable.default_button_background, options));
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Both image keys are a prefix name plus the teamer's vocation, set on every bind so a
		// recycled row shows its current teamer. The returned drawable
		// is applied now, and imageLoaded applies the loaded one when the loader calls back.
		holder.frame.setTag(Constant.Prefix.rolebg_.name() + ((Teamer) mData.get(position)).getVocation());
		holder.frame.setBackgroundDrawable(asyncImageLoader.loadDrawable(
				Constant.Prefix.rolebg_.name() + ((Teamer) mData.get(position)).getVocation(),
				new ImageCallback() {
					@Override
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						// Drops a late load for a key the row no longer holds. For example, a row
						// rebound from one vocation to another now has a tag with the new
						// vocation, so a callback for the old key does not match and is ignored.
						if (imageUrl.equals(holder.frame.getTag()))
							holder.frame.setBackgroundDrawable(imageDrawable);
					}

				}));
		// Same tag-then-load scheme as the frame, using the roleavatar_ prefix.
		holder.avatar.setTag(Constant.Prefix.roleavatar_.name() + ((Teamer) mData.get(position)).getVocation());
		holder.avatar
				.setBackgroundDrawable(asyncImageLoader.loadDrawable(
						Constant.Prefix.roleavatar_.name() + ((Teamer) mData.get(position)).getVocation(),
						new ImageCallback() {
							@Override
							public void imageLoaded(
									Drawable imageDrawable, String imageUrl) {
								if (imageUrl.equals(holder.avatar.getTag()))
									holder.avatar
											.setBackgroundDrawable(imageDrawable);
							}
						}));
		// Prefixes the level, so level 7 shows as "Lv.7".
		holder.levelText.setText("Lv." + ((Teamer) mData.get(position)).getLevel());
		holder.nameText.setText(new StringBuilder().append(
				((Teamer) mData.get(position)).getName()).toString());
		// The attack number is wrapped in a yellow font tag, and Html.fromHtml turns that tag into
		// styled text.
		holder.attackText.setText(Html.fromHtml("攻击力:"
				+ "<font color='yellow'>" + ((Teamer) mData.get(position)).getAttack()
				+ "</font>"));
		// Defense is never read from the teamer; every row shows a yellow "?".
		holder.defenseText.setText(Html.fromHtml("防御力:"
				+ "<font color='yellow'>?"  + "</font>"));
		holder.friendText.setText("朋友");
		// Replaced on every bind so the listener captures this row's current position rather than
		// one from a previous use of the view.
		holder.inviteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity
						.doWeakAsync(
								mActivity,
								false,
								R.string.notice,
								R.string.loading,
								R.string.loading_failed,
								new Callable<Integer>() {
									@Override
									public Integer call() throws IOException {
										// The request is built with the current user's session id.
										// It sends the user's id together with the teamer's uid
										// and vocation, and returns an Integer result code.
										return new TeamInfoAPI(
												((DefaultApplication) mActivity
														.getApplication())
														.getCurrentUser()
														.getUserNetInfo()
														.getSessionID())
												.chooseTeamer(
														((DefaultApplication) mActivity
																.getApplication())
																.getCurrentUser()
																.getUserNetInfo()
																.getId(),
														((Teamer) mData.get(position))
																.getUid(),
														((Teamer) mData.get(position))
																.getVocation());
									}
								},
								new Callback<Integer>() {
									@Override
									public void onCallback(Integer callback) {
										// Only 0 and 1 are handled; any other result does nothing.
										switch (callback) {
										case 0:
											Toast.makeText(
													mActivity,
													"邀请好友时服务器出错啦",
													Toast.LENGTH_LONG).show();
											break;
										case 1:
											Intent intent = new Intent(
													mActivity,
													MissionBossPrepareActivity.class);
											// FLAG_ACTIVITY_CLEAR_TOP makes an existing instance
											// of the target activity come forward with the
											// activities above it cleared.
											intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											BaseActivity.abstractActivityInstance
													.startGroupActivity(
															Constant.ACTIVITY.MissionBossPrepareActivity,
															intent);
											holder.inviteButton.setOnClickListener(null);
											// Must come last because it nulls mActivity, which the
											// intent construction above still needed. It also
											// empties the list.
											closeAll();
											break;
										}

									}
								}, new Callback<Exception>() {

									@Override
									public void onCallback(Exception callback) {
										// Any exception from the request lands here. It is printed
										// and reported as a network error, while server errors go
										// through the result path instead.
										callback.printStackTrace();
										Toast.makeText(mActivity,
												"邀请好友时网络出错啦",
												Toast.LENGTH_LONG).show();
									}
								});

			}
		});
		return convertView;
	}

	static class Holder {
		ImageView avatar;
		TextView levelText;
		TextView nameText;
		TextView attackText;
		TextView defenseText;
		TextView inviteButton;
		TextView friendText;
		View frame;
	}
}
