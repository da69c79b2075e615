/*
 * Binds a list of friend records to rows of a FriendActivity list, with one of four button layouts
 * picked by the listMode given at construction. getView reuses rows through a cached holder. It
 * fills the avatar, background, name, level, attack and defense from the Friend at that position,
 * and wires buttons that either open dialogs or run a FriendsAPI call through the activity's
 * doWeakAsync. Result callbacks edit the shared data list, the current user's counters reached
 * through DefaultApplication and the activity's remaining-friends label, then call
 * notifyDataSetChanged so rows are rebound. closeAll releases the activity, list and options and
 * empties the view.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.activity.FriendActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.FriendDialogFactory;
import com.quamevo.api.FriendsAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Friend;
import com.quamevo.bean.Player;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * 好友Activity View Adapter
 */

@SuppressWarnings("rawtypes")
public class FriendLayoutListViewAdapter extends BaseAdapterWrapper {
	/**
	 * Selects the row layout and actions: 0 calls ApplyFriend, 1 offers messaging and
	 * deleteFriend, 2 offers messaging and CancelApplyFriend, 3 offers acceptApplyFriend and
	 * RefuseApplyFriend; any other value leaves the buttons unwired except for the defaults reset
	 * in getView.
	 */
	private int listMode;

	/**
	 * mActivity, mData and options are inherited fields; the list is stored by reference, so every
	 * removal made by the callbacks below also changes the caller's list. Elements are cast to
	 * Friend, and also to Player when a message dialog opens.
	 */
	public FriendLayoutListViewAdapter(FriendActivity mActivity,
									   ArrayList mData, int listMode) {
		this.mActivity = mActivity;
		this.mData = mData;
		this.listMode = listMode;
	}

	/**
	 * Order matters: the list is cleared and nulled before notifyDataSetChanged, so getCount then
	 * reports 0 and the list view asks for no rows that would touch the nulled activity.
	 */
	@Override
	public void closeAll() {
		mActivity = null;
		if (mData != null) {
			mData.clear();
		}
		mData = null;
		options = null;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, which is the state closeAll leaves behind.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		// Has no null guard and relies on the list view asking only for positions below getCount.
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so an id refers to a different friend once a row above it
		// is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FriendLayoutListViewAdapter$Holder holder;
		// Inflates and looks up the child views only for a new row; a recycled convertView already
		// carries its holder as its tag.
		if (convertView == null) {
			convertView = ((FriendActivity) mActivity).getLayoutInflater()
					.inflate(R.layout.listview_item_friend, parent, false);
			holder = new FriendLayoutListViewAdapter$Holder();
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.layout_friend_list_avatar);
			holder.background = convertView
					.findViewById(R.id.layout_friend_list_item_background);
			holder.attackText = (TextView) convertView
					.findViewById(R.id.layout_friend_list_attackText);
			holder.defenseText = (TextView) convertView
					.findViewById(R.id.layout_friend_list_defenseText);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.layout_friend_list_levelText);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.layout_friend_list_nameText);
			holder.primaryButton = (TextView) convertView
					.findViewById(R.id.layout_friend_list_primary_button);
			holder.secondaryButton = (TextView) convertView
					.findViewById(R.id.layout_friend_list_secondary_button);

			// The fill-and-stroke paint with a thin stroke and the state-list background are set
			// once at inflation, because a recycled row keeps them and every mode uses the same
			// primary button look.
			holder.primaryButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			holder.primaryButton.getPaint().setStrokeWidth(0.2f);
			holder.primaryButton.setBackgroundDrawable(BitmapUtil
					.getStateListDrawableFromResourceId(mActivity,
							R.drawable.forget_btn, options));

			convertView.setTag(holder);
		} else {
			holder = (FriendLayoutListViewAdapter$Holder) convertView.getTag();
		}

		// The background drawable is resolved by name as the rolebg_ prefix plus the friend's
		// vocation, e.g. vocation 2 looks up the resource named rolebg_2.
		holder.background
				.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(mActivity,AndroidUtil.getDrawableResourceIdFromName(mActivity,
						Constant.Prefix.rolebg_.name()
							+ ((Friend) mData.get(position)).getVocation()), options));

		// Drops click handlers a recycled row may still carry from its earlier position before the
		// mode-specific ones are attached.
		holder.avatar.setOnClickListener(null);
		holder.primaryButton.setOnClickListener(null);
		// Resets the secondary label on every bind because modes 2 and 3 overwrite it, and a
		// recycled row would otherwise show their text in mode 1.
		holder.secondaryButton
				.setText(Html.fromHtml("<u>删   除</u>"));
		switch (listMode) {
			case 0:
				// The secondary button is hidden here and gets no new listener in this mode.
				holder.secondaryButton.setVisibility(View.INVISIBLE);
				holder.primaryButton.setText("加好友");
				holder.primaryButton.setOnClickListener(new View.OnClickListener() {

					// position is the final value captured at bind time; after a removal,
					// notifyDataSetChanged rebinds the rows so the listeners capture the new
					// positions.
					public void onClick(View v) {
						((FriendActivity) mActivity).doWeakAsync(mActivity,
								false, R.string.general_please_wait,
								R.string.loading,
								R.string.network_unavailable,
								new Callable<Integer>() {

									@Override
									public Integer call() throws IOException {
										// Runs the request with the current user's session ID; the
										// Integer result code goes to the callback below.
										return new FriendsAPI(
												((DefaultApplication) ((FriendActivity) mActivity).getApplication()).getCurrentUser().getUserNetInfo()
														.getSessionID())
												.ApplyFriend(((Friend) mData
														.get(position)).getUid());
									}

								}, new Callback<Integer>() {

									@SuppressWarnings("unchecked")
									@Override
									public void onCallback(Integer data) {
										// Result codes: 1 success, 0 no change, -1 own limit
										// dialog, -2 and -3 drop the row with a toast, -4 toast
										// only; any other code does nothing.
										switch (data) {
											case 1:
												// With a raw list, get returns Object, so this calls
												// remove(Object) and deletes the first equal
												// element, not remove(int).
												mData
														.remove(mData.get(position));
												((DefaultApplication) ((FriendActivity) mActivity)
														.getApplication())
														.getCurrentUser()
														.getUserNetInfo()
														.setFriendNum(
																((DefaultApplication) ((FriendActivity) mActivity)
																		.getApplication())
																		.getCurrentUser()
																		.getUserNetInfo()
																		.getFriendNum() + 1);
												// Allowed friends grow by 5 every 10 levels from a
												// base of 5, e.g. level 23 gives 23/10*5+5 = 15;
												// with 12 friends the label shows 3, and a negative
												// result is shown as 0.
												int left_friend_num = (((DefaultApplication) ((FriendActivity) mActivity)
														.getApplication())
														.getCurrentUser()
														.getUserNetInfo()
														.getLevel()
														/ 10 * 5 + 5)
														- ((DefaultApplication) ((FriendActivity) mActivity)
																.getApplication())
																.getCurrentUser()
																.getUserNetInfo()
																.getFriendNum();
												((FriendActivity) mActivity)
														.getLeft_friends_num()
														.setText(
																Html
																		.fromHtml("还可添加："
																				+ "<font color='yellow'>"
																				+ (left_friend_num < 0 ? 0
																				: left_friend_num)
																				+ "</font>"));
												// Redraws the list after the row removal so the
												// remaining rows are rebound with their shifted
												// positions.
												notifyDataSetChanged();
												break;
											// A zero result deliberately leaves the row and
											// counters unchanged.
											case 0:
												break;
											case -1:
												FriendDialogFactory
														.createFriendLimitDialog(
																mActivity).show();
												break;
											case -2:
												mData
														.remove(mData.get(position));
												notifyDataSetChanged();
												Toast.makeText(mActivity, "你们已经是好友了",
														Toast.LENGTH_LONG).show();
												break;
											case -3:
												mData
														.remove(mData.get(position));
												notifyDataSetChanged();
												Toast
														.makeText(mActivity, "您已经申请过了",
																Toast.LENGTH_LONG)
														.show();
												break;
											case -4:
												Toast
														.makeText(mActivity,
																"对方已经达到好友上限，无法添加",
																Toast.LENGTH_LONG)
														.show();
												break;

										}
									}
								}, new Callback<Exception>() {

									@Override
									public void onCallback(Exception data) {
										// A failed request is only logged in this mode; no toast
										// is shown.
										data.printStackTrace();
									}
								});
					}
				});
				break;
			case 1:
				holder.secondaryButton.setVisibility(View.VISIBLE);
				holder.primaryButton.setText("发 信");
				holder.primaryButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// The same element is cast to Player here, so the list items must also be
						// Player instances for this dialog.
						DialogFactory
								.createSendMsgDialog(mActivity,
										(Player) mData.get(position)).show();
					}
				});
				holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

					@SuppressWarnings("unchecked")
					public void onClick(View v) {
						Spanned mMsg = Html
								.fromHtml("删除该好友将损失5名探险人员,对方损失3名探险人员,你确定要删除该好友吗?");
						// A safedel value of 1 switches to the milder warning, and the same flag
						// later picks the 3 instead of 5 personnel deducted.
						if (((Friend) mData.get(position)).getSafedel() == 1) {
							mMsg = Html
									.fromHtml("对方一周未登陆,删除该好友只损失3名探险人员,确定要删除该好友吗?。");
						}
						// The network delete starts only from the dialog's callback, so cancelling
						// the dialog makes no request.
						DialogFactory.createCommonBigDialog(mActivity, mMsg,
								new Callback() {

									@Override
									public void onCallback(Object data) {
										((FriendActivity) mActivity).doWeakAsync(
												mActivity,
												false,
												R.string.general_please_wait,
												R.string.loading,
												R.string.network_unavailable,
												new Callable<Integer>() {

													@Override
													public Integer call()
															throws IOException {
														return new FriendsAPI(
																((DefaultApplication) ((FriendActivity) mActivity)
																		.getApplication()).getCurrentUser()
																		.getUserNetInfo()
																		.getSessionID())
																.deleteFriend(((Friend) mData
																		.get(position))
																		.getUid());
													}

												}, new Callback<Integer>() {

													@SuppressWarnings("unchecked")
													@Override
													public void onCallback(
															Integer data) {
														// Only result 1 changes local state; any other code
														// shows the failure toast and keeps the row.
														if (data == 1) {
															((DefaultApplication) ((FriendActivity) mActivity)
																	.getApplication())
																	.getCurrentUser()
																	.getUserNetInfo()
																	.setFriendNum(
																			((DefaultApplication) ((FriendActivity) mActivity)
																					.getApplication())
																					.getCurrentUser()
																					.getUserNetInfo()
																					.getFriendNum() - 1);
															// Recomputed with the friend count already
															// decremented, e.g. level 15 and 7 friends after the
															// delete gives 15/10*5+5-7 = 3.
															int left_friend_num = (((DefaultApplication) ((FriendActivity) mActivity)
																	.getApplication())
																	.getCurrentUser()
																	.getUserNetInfo()
																	.getLevel()
																	/ 10
																	* 5 + 5)
																	- ((DefaultApplication) ((FriendActivity) mActivity)
																			.getApplication())
																			.getCurrentUser()
																			.getUserNetInfo()
																			.getFriendNum();
															((FriendActivity) mActivity)
																	.getLeft_friends_num()
																	.setText(
																			Html
																					.fromHtml("还可添加："
																							+ "<font color='yellow'>"
																							+ (left_friend_num < 0 ? 0
																							: left_friend_num)
																							+ "</font>"));
															// This reads safedel from the row before the removal
															// further down, because afterwards the same position
															// points at a different friend.
															int del_emply_num = 5;
															if (((Friend) mData
																	.get(position))
																	.getSafedel() == 1) {
																del_emply_num = 3;
															}
															((DefaultApplication) ((FriendActivity) mActivity)
																	.getApplication())
																	.getCurrentUser()
																	.getUserNetInfo()
																	.setTaskp(
																			((DefaultApplication) ((FriendActivity) mActivity)
																					.getApplication())
																					.getCurrentUser()
																					.getUserNetInfo()
																					.getTaskp()
																					- del_emply_num >= 0 ? ((DefaultApplication) ((FriendActivity) mActivity)
																					.getApplication())
																					.getCurrentUser()
																					.getUserNetInfo()
																					.getTaskp()
																					- del_emply_num
																					: 0);
															((DefaultApplication) ((FriendActivity) mActivity)
																	.getApplication())
																	.getCurrentUser()
																	.getUserNetInfo()
																	.setAlltaskp(
																			((DefaultApplication) ((FriendActivity) mActivity)
																					.getApplication())
																					.getCurrentUser()
																					.getUserNetInfo()
																					.getAlltaskp()
																					- del_emply_num >= 0 ? ((DefaultApplication) ((FriendActivity) mActivity)
																					.getApplication())
																					.getCurrentUser()
																					.getUserNetInfo()
																					.getAlltaskp()
																					- del_emply_num
																					: 0);
															((FriendActivity) mActivity)
																	.changeTopUserInfo();
															mData
																	.remove(mData
																			.get(position));
															notifyDataSetChanged();
														} else {
															Toast
																	.makeText(
																			mActivity,
																			"删除失败",
																			Toast.LENGTH_LONG)
																	.show();
														}
													}
												},
												new Callback<Exception>() {

													@Override
													public void onCallback(
															Exception data) {
														// The exception is logged and the user gets a
														// network-error toast.
														data.printStackTrace();
														Toast
																.makeText(
																		mActivity,
																		"网络错误",
																		Toast.LENGTH_LONG)
																.show();
													}
												});
									}
								}).show();
					}
				});
				break;
			case 2:
				holder.primaryButton.setText("发 信");
				// Replaces the secondary label; the reset in getView restores it when this row is
				// later bound in mode 1.
				holder.secondaryButton.setText(Html
						.fromHtml("<u>取   消</u>"));
				holder.secondaryButton.setVisibility(View.VISIBLE);
				holder.primaryButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						DialogFactory
								.createSendMsgDialog(mActivity,
										(Player) mData.get(position)).show();
					}
				});
				holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						((FriendActivity) mActivity).doWeakAsync(mActivity,
								false, R.string.general_please_wait,
								R.string.loading,
								R.string.network_unavailable,
								new Callable<Integer>() {

									public Integer call() throws IOException {
										return new FriendsAPI(
												((DefaultApplication) ((FriendActivity) mActivity).getApplication()).getCurrentUser().getUserNetInfo()
														.getSessionID())
												.CancelApplyFriend(((Friend) mData
														.get(position)).getUid());
									}

								}, new Callback<Integer>() {

									@SuppressWarnings("unchecked")
									public void onCallback(Integer data) {
										// The row is removed and the friend count decremented
										// whatever result code is returned; only an exception
										// skips this.
										mData.remove(mData.get(position));
										notifyDataSetChanged();
										((DefaultApplication) ((FriendActivity) mActivity)
												.getApplication()).getCurrentUser()
												.getUserNetInfo().setFriendNum(
												((DefaultApplication) ((FriendActivity) mActivity)
														.getApplication()).getCurrentUser()
														.getUserNetInfo().getFriendNum() - 1);
										((FriendActivity) mActivity)
												.getLeft_friends_num().setText(
												Html.fromHtml(
														"还可添加："
																+ "<font color='yellow'>"
																+ ((((DefaultApplication) ((FriendActivity) mActivity)
																.getApplication())
																.getCurrentUser()
																.getUserNetInfo()
																.getLevel() / 10) * 5 + 5 - ((DefaultApplication) ((FriendActivity) mActivity)
																.getApplication())
																.getCurrentUser()
																.getUserNetInfo()
																.getFriendNum())
																+ "</font>"));
										Toast.makeText(mActivity, "已取消申请",
												Toast.LENGTH_LONG).show();
									}

								}, new Callback<Exception>() {

									@Override
									public void onCallback(Exception data) {
										data.printStackTrace();
										Toast.makeText(mActivity, "网络错误",
												Toast.LENGTH_LONG).show();
									}
								});
					}
				});
				break;
			case 3:
				holder.secondaryButton.setVisibility(View.VISIBLE);
				holder.primaryButton.setText("通 过");
				holder.secondaryButton.setText(Html
						.fromHtml("<u>拒   绝</u>"));
				holder.primaryButton.setOnClickListener(new View.OnClickListener() {

					@SuppressWarnings("unchecked")
					public void onClick(View v) {

						((FriendActivity) mActivity).doWeakAsync(mActivity,
								false, R.string.general_please_wait,
								R.string.loading,
								R.string.network_unavailable,
								new Callable<Integer>() {

									public Integer call() throws IOException {
										return new FriendsAPI(
												((DefaultApplication) ((FriendActivity) mActivity).getApplication()).getCurrentUser().getUserNetInfo()
														.getSessionID())
												.acceptApplyFriend(((Friend) mData
														.get(position)).getUid());
									}

								}, new Callback<Integer>() {
									public void onCallback(Integer data) {
										// On success the row goes and the user's point value rises
										// by 3, matching the number shown in the toast; checkAdd
										// is then left to the activity.
										if (data == 1) {
											mData
													.remove(mData.get(position));
											notifyDataSetChanged();
											int minusEmployNum = 3;
											Toast
													.makeText(
															mActivity,
															"已接受对方好友请求，获得"
																	+ minusEmployNum
																	+ "名可分配人员",
															Toast.LENGTH_LONG)
													.show();
											((DefaultApplication) ((FriendActivity) mActivity)
													.getApplication())
													.getCurrentUser()
													.getUserNetInfo()
													.setPoint(
															((DefaultApplication) ((FriendActivity) mActivity)
																	.getApplication())
																	.getCurrentUser()
																	.getUserNetInfo()
																	.getPoint()
																	+ minusEmployNum);

											((FriendActivity) mActivity).checkAdd();
										} else if (data == -1) {
											// A -1 code drops the row without changing any
											// counters.
											mData
													.remove(mData.get(position));
											notifyDataSetChanged();
											Toast.makeText(mActivity,
													"对方已取消好友申请",
													Toast.LENGTH_LONG).show();
										} else {
											// Any other code leaves the row in place.
											Toast.makeText(mActivity, "接受好友请求失败",
													Toast.LENGTH_LONG).show();
										}
									}
								}, new Callback<Exception>() {
									@Override
									public void onCallback(Exception data) {
										data.printStackTrace();
										Toast.makeText(mActivity,
												"网络错误,接受好友请求失败",
												Toast.LENGTH_LONG).show();
									}
								});
					}
				});
				// The refusal handler treats every returned code alike, like the cancel handler in
				// mode 2.
				holder.secondaryButton.setOnClickListener(new View.OnClickListener() {

					@SuppressWarnings("unchecked")
					public void onClick(View v) {
						((FriendActivity) mActivity).doWeakAsync(mActivity,
								false, R.string.general_please_wait,
								R.string.loading,
								R.string.network_unavailable,
								new Callable<Integer>() {

									public Integer call() throws IOException {
										return new FriendsAPI(
												((DefaultApplication) ((FriendActivity) mActivity).getApplication()).getCurrentUser().getUserNetInfo()
														.getSessionID())
												.RefuseApplyFriend(((Friend) mData
														.get(position)).getUid());
									}

								}, new Callback<Integer>() {

									@SuppressWarnings("unchecked")
									public void onCallback(Integer data) {
										// Removal happens before the label update, and
										// notifyDataSetChanged follows once the counters are
										// written.
										mData.remove(mData.get(position));
										((DefaultApplication) ((FriendActivity) mActivity)
												.getApplication()).getCurrentUser()
												.getUserNetInfo().setFriendNum(
												((DefaultApplication) ((FriendActivity) mActivity)
														.getApplication()).getCurrentUser()
														.getUserNetInfo().getFriendNum() - 1);
										// Same allowance formula as the other handlers, shown as 0
										// when negative.
										int left_friend_num = (((DefaultApplication) ((FriendActivity) mActivity)
												.getApplication())
												.getCurrentUser()
												.getUserNetInfo().getLevel()
												/ 10 * 5 + 5)
												- ((DefaultApplication) ((FriendActivity) mActivity)
												.getApplication())
												.getCurrentUser()
												.getUserNetInfo()
												.getFriendNum();

										((FriendActivity) mActivity)
												.getLeft_friends_num().setText(
												Html.fromHtml("还可添加："
														+ "<font color='yellow'>"
														+ (left_friend_num < 0 ? 0
														: left_friend_num)
														+ "</font>"));

										notifyDataSetChanged();
										Toast.makeText(mActivity, "已拒绝对方请求",
												Toast.LENGTH_LONG).show();
									}
								}, new Callback<Exception>() {
									@Override
									public void onCallback(Exception data) {
										data.printStackTrace();
										Toast.makeText(mActivity, "网络错误,不是吗？",
												Toast.LENGTH_LONG).show();
									}
								});
					}
				});
				break;
		}

		// These fields are filled after the switch, so every mode shows the same stats for the
		// friend at this position.
		holder.nameText.setText(String.valueOf(((Friend) mData.get(position)).getName()));
		holder.levelText
				.setText("Lv." + ((Friend) mData.get(position)).getLevel());
		// Html.fromHtml renders the font tag so only the number appears in yellow.
		holder.attackText.setText(Html.fromHtml("攻击力:"
				+ "<font color='yellow'>"
				+ ((Friend) mData.get(position)).getAttack() + "</font>"));
		holder.defenseText.setText(Html.fromHtml("防御人员:"
				+ "<font color='yellow'>"
				+ ((Friend) mData.get(position)).getDefensep() + "</font>"));

		// The avatar resource is resolved by name from the roleavatar_ prefix plus the vocation,
		// in parallel with the background lookup above.
		holder.avatar.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
				Constant.Prefix.roleavatar_.name()
					+ ((Friend) mData.get(position)).getVocation()));
		holder.avatar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Sends a broadcast with this action string and no explicit target, carrying
				// Constant.ProfileActivity and the friend's uid for whichever receiver is
				// registered for the action.
				Intent intent = new Intent("I Love You");
				intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ProfileActivity);
				intent.putExtra("uid", ((Friend) mData.get(position)).getUid());
				((FriendActivity) mActivity).sendBroadcast(intent);
			}
		});
		// The returned view is either the newly inflated row or the recycled one, now fully
		// rebound.
		return convertView;
	}

}
