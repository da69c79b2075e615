/*
 * Lists game notices in a mail screen and opens a detail popup for whichever notice the user taps.
 * getView binds each Notice row: a sender title worded by notice type, an icon loaded by type, an
 * unread dot and the time. Tapping a row's button marks the notice read and fetches its detail
 * through the activity's doWeakAsync with a NoticeAPI request. The result callback then inflates a
 * layout chosen by the detail's type, fills it through fillPopupHeader and type-specific views,
 * and shows it in the one shared progressDialog. Some popups start a fight, a shop screen, a reply
 * dialog or a friend accept/refuse request; closeAll drops every reference once the screen is
 * done.
 */
package com.quamevo.android.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.activity.MailActivity;
import com.quamevo.android.activity.PKGroundActivity;
import com.quamevo.android.activity.ShopActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.notice.impl.NoticeServiceImpl;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.PKDialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.FriendsAPI;
import com.quamevo.api.NoticeAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Notice;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Relies on mActivity, mData and options held by BaseAdapterWrapper; mActivity is cast to
 * MailActivity throughout, so it must be one.
 */
public class NoticeLayoutListViewAdapter extends BaseAdapterWrapper {

	/**
	 * One dialog shared by every row and every popup type: created on the first tap, given new
	 * content for each detail, and cancelled by the popup buttons.
	 */
	Dialog                     progressDialog;
	/**
	 * Loads row icons and reward images by string key; closeAll releases its cache and drops it,
	 * so no row may bind after that call.
	 */
	AsyncImageLoader           imageLoader;
	/**
	 * Holds a popup only while it is being built; each case nulls it right after handing it to
	 * progressDialog, so the field never keeps an old layout alive.
	 */
	View                       popupView;
	
	/**
	 * The image loader is built from the activity passed here, so the activity must be non-null at
	 * construction.
	 */
	public NoticeLayoutListViewAdapter(MailActivity mActivity, ArrayList mData) {
		super();
		this.mActivity = mActivity;
		this.imageLoader = new AsyncImageLoader(this.mActivity);
		this.mData = mData;
	}
	
	// 填充弹出框中发送者的公共信息
	private void fillPopupHeader(View view, final Notice notice) {
		// Sets up the close button and the sender header (worth, nickname, avatar, level, time,
		// message) that every popup layout shares; each layout it is given must contain all of
		// these ids.
		view.findViewById(R.id.button_close).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_colse_common, options));
		// Cancels the shared dialog directly, so this listener assumes the popup is shown inside
		// progressDialog.
		view.findViewById(R.id.button_close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				progressDialog.cancel();
			}
		});
		((TextView) view.findViewById(R.id.member_value))
				.setText("身价：" + notice.getFromPlayer().getValue() + "万");
		((TextView) view.findViewById(R.id.member_nickname)).setText(notice.getFromPlayer().getName() + "");
		// Only a sender with both vocation and level above zero gets a real avatar and a profile
		// link; for example vocation 2 builds the drawable name from the roleavatar_ prefix plus
		// "2".
		if (notice.getFromPlayer().getVocation() > 0 && notice.getFromPlayer().getLevel() > 0) {
			view.findViewById(R.id.member_avatar).setBackgroundResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
					Constant.Prefix.roleavatar_.name() + notice.getFromPlayer().getVocation()));
			view.findViewById(R.id.member_avatar).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Broadcasts the profile request, carrying the target screen constant and the
					// sender's uid, rather than starting an activity here; the popup is then
					// cancelled so the profile is not covered.
					Intent intent = new Intent("I Love You")
							.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ProfileActivity)
							.putExtra("uid", notice.getFromPlayer().getUid());
					((MailActivity) mActivity).sendBroadcast(intent);
					// Unlike the close button, this listener checks for null before cancelling the
					// dialog.
					if (progressDialog != null) {
						progressDialog.cancel();
					}
				}
			});
		} else {
			// Senders without vocation or level get the app icon and no click action, so tapping
			// the avatar does nothing.
			view.findViewById(R.id.member_avatar).setBackgroundResource(R.drawable.icon);
			view.findViewById(R.id.member_avatar).setOnClickListener(null);
		}
		((TextView) view.findViewById(R.id.member_lv)).setText("Lv." + notice.getFromPlayer().getLevel());
		((TextView) view.findViewById(R.id.dateline)).setText(notice.getTime() + "");
		((TextView) view.findViewById(R.id.message)).setText(notice.getMessage() + "");
	}
	
	@Override
	public void closeAll() {
		// Tears the adapter down: cancels and forgets the dialog, releases the image cache and
		// nulls the activity, data, loader, popup and options.
		this.mActivity = null;
		this.mData = null;
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
		imageLoader.releaseCache();
		imageLoader = null;
		popupView = null;
		if(mData!=null){
			mData.clear();
			mData = null;
		}
		options = null;
		// With mData now null, getCount returns 0, so this refresh makes the list drop all rows.
		notifyDataSetChanged();
		popupView = null;
	}
	
	/**
	 * View holder kept in each row's tag so a recycled row skips the findViewById lookups.
	 */
	static class Holder {
		
		ImageView iconView;
		ImageView unreadDot;
		TextView  nameView;
		TextView  timeView;
		TextView  actionButton;
	}
	
	@Override
	public int getCount() {
		// A null list, as after closeAll, counts as empty rather than failing.
		return mData == null ? 0 : mData.size();
	}
	
	@Override
	public Object getItem(final int i) {
		// Returns the position itself as a boxed Integer, not the Notice; callers wanting the
		// notice must read mData.
		return i;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		
		// When the activity is gone or finishing, nothing is inflated or bound and the passed
		// view, possibly null, is returned unchanged.
		if (mActivity != null && !((MailActivity) mActivity).isFinishing()) {
			final Holder holder;
			// A fresh row is inflated and its holder built once; a recycled row reuses the holder
			// stored in its tag.
			if (view == null) {
				view = ((MailActivity) mActivity).getLayoutInflater().inflate(
						R.layout.notice_layout_listview_item, viewGroup, false);
				holder = new Holder();
				holder.timeView = (TextView) view.findViewById(R.id.notice_time);
				holder.nameView = (TextView) view.findViewById(R.id.notice_title);
				holder.iconView = (ImageView) view.findViewById(R.id.notice_ico);
				holder.unreadDot = (ImageView) view.findViewById(R.id.notice_new);
				holder.actionButton = (TextView) view.findViewById(R.id.notice_view_btn);
				// Fill-and-stroke with a thin stroke width thickens the button's text slightly;
				// the same style is applied to every popup button below.
				holder.actionButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
				holder.actionButton.getPaint().setStrokeWidth(0.2F);
				holder.actionButton.setBackgroundDrawable(BitmapUtil
						.getStateListDrawableFromResourceId(mActivity,
								R.drawable.btn_mid, options));
				view.setTag(holder);
			} else {
				
				holder = (Holder) view.getTag();
			}
			
			// Sets the bare sender name first; the type switch below overwrites it only for the
			// types it lists.
			holder.nameView.setText(((Notice) mData.get(i)).getFromname());
			// The row's icon key is stored as the view tag so a late image load can tell whether
			// the row still shows this notice.
			holder.iconView.setTag("notice_img_" + ((Notice) mData.get(i)).getType());
			holder.iconView.setImageDrawable(imageLoader.loadDrawable(
					"notice_img_" + ((Notice) mData.get(i)).getType(),
					new AsyncImageLoader.ImageCallback() {
						
						@Override
						public void imageLoaded(Drawable imageDrawable, String imageUrl) {
							// Rows are recycled, so an image finishing after the row was rebound
							// for another type is dropped unless its key still matches the tag.
							if (imageUrl.equals(holder.iconView.getTag()))
								holder.iconView.setImageDrawable(imageDrawable);
						}
					}));
			// The dot follows the in-memory read flag, which the action button sets on tap.
			if (!((Notice) mData.get(i)).isRead()) {
				holder.unreadDot.setVisibility(View.VISIBLE);
			} else {
				holder.unreadDot.setVisibility(View.GONE);
			}
			holder.timeView.setText(((Notice) mData.get(i)).getTime());
			// Types 3 and 4 read "attacked you!", 5 "sent a new letter", 6 "requests friendship",
			// 14 and 15 "challenged you"; every other type keeps the plain name set above.
			switch (((Notice) mData.get(i)).getType()) {
				case 3:
					holder.nameView.setText(((Notice) mData.get(i)).getFromname() + "攻击了你！");
					break;
				case 4:
					holder.nameView.setText(((Notice) mData.get(i)).getFromname() + "攻击了你！");
					break;
				case 5:
					holder.nameView.setText(((Notice) mData.get(i)).getFromname() + "发来新信件");
					break;
				case 6:
					holder.nameView.setText(((Notice) mData.get(i)).getFromname() + "申请好友");
					break;
				case 14:
					holder.nameView.setText(((Notice) mData.get(i)).getFromname() + "挑战了你");
					break;
				case 15:
					holder.nameView.setText(((Notice) mData.get(i)).getFromname() + "挑战了你");
					break;
				default:
					break;
			}
			// A new listener is attached on every bind so that the captured position i and holder
			// match the row's current notice.
			holder.actionButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					((Notice) mData.get(i)).setRead(true);
					// The dot is hidden at once, before the detail request, so the row reads as
					// opened even if the request later fails.
					holder.unreadDot.setVisibility(View.GONE);
					
					// Captured for the nested callbacks: the friend-request case looks up and
					// saves this list copy, not the fetched detail.
					final Notice listNotice = (Notice) mData.get(i);
					
					// Created lazily once and kept across taps; later taps reuse the same dialog
					// and only replace its content.
					if (progressDialog == null) {
						progressDialog = DialogFactory.createDialogWithoutBounds(mActivity);
					}
					
					((MailActivity) mActivity)
							.doWeakAsync(
									mActivity,
									false,
									R.string.notice,
									R.string.loading,
									R.string.loading_failed,
									new Callable<Notice>() {
										@Override
										public Notice call() throws IOException, JSONException {
											// Fetches the full notice from the session bound to
											// the current user, passing the user's id and this
											// notice's id.
											return new NoticeAPI(
													((DefaultApplication) ((MailActivity) mActivity).getApplication())
															.getCurrentUser().getUserNetInfo().getSessionID())
													.getNoticeDetail(
															((DefaultApplication) ((MailActivity) mActivity).getApplication())
																	.getCurrentUser().getUserNetInfo().getId(),
															listNotice.getId());
										}
									}, new Callback<Notice>() {
										
										@Override
										public void onCallback(final Notice notice) {
											// An empty detail shows a "data is empty" toast and no
											// popup.
											if (notice == null) {
												
												Toast.makeText(mActivity,"数据为空",Toast.LENGTH_LONG).show();
											} else {
												// 新建并显示弹出框
												RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
														((DefaultApplication) (((MailActivity)mActivity).getApplication())).getDisplayMetrics().widthPixels,
														((DefaultApplication) (((MailActivity)mActivity).getApplication())).getDisplayMetrics().heightPixels);
												// The popup layout and its actions depend on the
												// fetched detail's type, which may differ from the
												// list copy's; every branch ends by setting the
												// dialog content, and progressDialog.show below
												// displays it.
												switch (notice.getType()) {
													case 1:
														// Type 1 uses the add-friend-lost layout; its OK
														// button only closes the dialog.
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_addfriend_lose_new, null);
														fillPopupHeader(popupView, notice);
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														popupView.findViewById(R.id.ok_btn).setBackgroundDrawable(
																BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
														popupView.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
															
															@Override
															public void onClick(View arg0) {
																progressDialog.cancel();
															}
														});
														// The full-screen params built above size the popup
														// to the whole display.
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													// Type 2 mirrors type 1 with the add-friend-accepted
													// layout.
													case 2:
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_addfriend_ok_new, null);
														fillPopupHeader(popupView, notice);
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														popupView.findViewById(R.id.ok_btn).setBackgroundDrawable(
																BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
														popupView.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
															
															@Override
															public void onClick(View arg0) {
																progressDialog.cancel();
															}
														});
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													case 3:
														// A pk player uid other than "0" means a
														// call-for-help defence with attacker and helper
														// avatars; uid "0" falls to the plain defence layout
														// below.
														if (!"0".equals(notice.getPkPlayer().getUid())) {
															popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_call_defence, null);
															fillPopupHeader(popupView, notice);
															((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
															((ImageView) popupView.findViewById(R.id.result_pic)).setImageResource(R.drawable.notice_defence_lose);
															popupView.findViewById(R.id.notice_item_layout).setBackgroundResource(R.drawable.notice_view_item_lost);
															// The value line shows only when a reward item
															// exists; a value of 3 reads "-3万" and a value of 0
															// or below reads "no change".
															if (notice.getItemid() > 0) {
																((TextView) popupView.findViewById(R.id.notice_value)).setVisibility(View.VISIBLE);
																if (notice.getValue() > 0) {
																	((TextView) popupView.findViewById(R.id.notice_value))
																			.setText("-" + notice.getValue() + "万");
																} else {
																	((TextView) popupView.findViewById(R.id.notice_value)).setText("无变化");
																}
															}
															final ImageView rewardView = (ImageView) popupView.findViewById(R.id.notice_item_imageview);
															// The reward image key is the treasure_small_ prefix
															// plus the item id, for example item 7 gives
															// treasure_small_7; the callback fills the image if
															// it arrives later.
															rewardView.setImageDrawable(imageLoader.loadDrawable(
																	"treasure_small_" + notice.getItemid(),
																	new AsyncImageLoader.ImageCallback() {
																		
																		@Override
																		public void imageLoaded(Drawable imageDrawable, String imageUrl) {
																			rewardView.setImageDrawable(imageDrawable);
																		}
																	}));
															((ImageView) popupView.findViewById(R.id.call_aker_avatar))
																	.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																			Constant.Prefix.roleavatar_.name() + notice.getPkPlayer().getVocation()));
															((ImageView) popupView.findViewById(R.id.call_helper_avatar))
																	.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																			Constant.Prefix.roleavatar_.name() + notice.getHelpPlayer().getVocation()));
															((TextView) popupView.findViewById(R.id.notice_money)).setText("-" + notice.getCoin());
															((TextView) popupView.findViewById(R.id.fight_btn)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
															((TextView) popupView.findViewById(R.id.fight_btn)).getPaint().setStrokeWidth(0.2F);
															popupView.findViewById(R.id.fight_btn).setBackgroundDrawable(
																	BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
															popupView.findViewById(R.id.fight_btn).setOnClickListener(new View.OnClickListener() {
																
																@Override
																public void onClick(View arg0) {
																	// Reads the attack count from the shared attack
																	// label's text before the slash: "5/10" gives 5 and
																	// starts the fight, "0/10" shows the
																	// not-enough-attacks dialog; the text must contain a
																	// slash and a number before it.
																	if (Integer.valueOf(BaseActivity.attack_txt.getText().toString().trim()
																			.substring(0, BaseActivity.attack_txt.getText().toString().trim().indexOf("/"))
																			.trim()).intValue() <= 0) {
																		PKDialogFactory.createAknumNotEnoughDialog(mActivity).show();
																	} else {
																		if (progressDialog != null) {
																			progressDialog.cancel();
																		}
																		Intent intent = new Intent(mActivity, PKGroundActivity.class);
																		// The fight starts against the notice's sender,
																		// carrying the item id, and is opened as a group
																		// activity through MailActivity's static instance.
																		intent.putExtra("pkplayer", notice.getFromPlayer());
																		intent.putExtra("itemid", notice.getItemid());
																		MailActivity.abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.PKGroundActivity, intent);
																	}
																}
															});
															progressDialog.setContentView(popupView, params);
														} else {
															// Plain defence loss: the fight button is shown
															// explicitly and the item block is hidden when there
															// is no item.
															popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_defence_new, null);
															fillPopupHeader(popupView, notice);
															((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
															((TextView) popupView.findViewById(R.id.notice_money)).setText("-" + notice.getCoin());
															((ImageView) popupView.findViewById(R.id.result_pic)).setImageResource(R.drawable.notice_defence_lose);
															popupView.findViewById(R.id.notice_item_layout).setBackgroundResource(R.drawable.notice_view_item_lost);
															popupView.findViewById(R.id.fight_btn).setVisibility(View.VISIBLE);
															((TextView) popupView.findViewById(R.id.fight_btn)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
															((TextView) popupView.findViewById(R.id.fight_btn)).getPaint().setStrokeWidth(0.2F);
															popupView.findViewById(R.id.fight_btn).setBackgroundDrawable(
																	BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
															// Here any non-zero item id shows the value and
															// reward, whereas the call-for-help branch above
															// tests for an id greater than zero.
															if (notice.getItemid() != 0) {
																((TextView) popupView.findViewById(R.id.notice_value)).setVisibility(View.VISIBLE);
																if (notice.getValue() > 0) {
																	((TextView) popupView.findViewById(R.id.notice_value))
																			.setText("-" + notice.getValue() + "万");
																} else {
																	((TextView) popupView.findViewById(R.id.notice_value)).setText("无变化");
																}
																final ImageView rewardView = (ImageView) popupView.findViewById(R.id.notice_item_imageview);
																rewardView.setImageDrawable(imageLoader.loadDrawable(
																		"treasure_small_" + notice.getItemid(),
																		new AsyncImageLoader.ImageCallback() {
																			
																			@Override
																			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
																				rewardView.setImageDrawable(imageDrawable);
																			}
																		}));
															} else {
																// Without an item the whole item block is hidden,
																// not just left empty.
																popupView.findViewById(R.id.notice_item_layout).setVisibility(View.GONE);
															}
															popupView.findViewById(R.id.fight_btn).setOnClickListener(new View.OnClickListener() {
																
																@Override
																public void onClick(View arg0) {
																	if (Integer.valueOf(BaseActivity.attack_txt.getText().toString().trim()
																			.substring(0, BaseActivity.attack_txt.getText().toString().trim().indexOf("/"))
																			.trim()).intValue() <= 0) {
																		PKDialogFactory.createAknumNotEnoughDialog(mActivity).show();
																	} else {
																		if (progressDialog != null) {
																			progressDialog.cancel();
																		}
																		Intent intent = new Intent(mActivity, PKGroundActivity.class);
																		intent.putExtra("pkplayer", notice.getFromPlayer());
																		intent.putExtra("itemid", notice.getItemid());
																		MailActivity.abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.PKGroundActivity, intent);
																	}
																}
															});
															progressDialog.setContentView(popupView, params);
														}
														popupView=null;
														break;
													case 4:
														// Type 4 is the defence-won counterpart of type 3:
														// win picture, coins shown with "+", and no fight
														// button.
														if (!"0".equals(notice.getPkPlayer().getUid())) {
															popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_call_defence, null);
															fillPopupHeader(popupView, notice);
															((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
															((ImageView) popupView.findViewById(R.id.result_pic)).setImageResource(R.drawable.notice_defence_win);
															popupView.findViewById(R.id.notice_item_layout).setBackgroundResource(R.drawable.notice_view_item_remain);
															final ImageView rewardView = (ImageView) popupView.findViewById(R.id.notice_item_imageview);
															Drawable drawable = imageLoader.loadDrawable(
																	"treasure_small_" + notice.getItemid(),
																	new AsyncImageLoader.ImageCallback() {
																		
																		@Override
																		public void imageLoaded(Drawable imageDrawable, String imageUrl) {
																			rewardView.setImageDrawable(imageDrawable);
																		}
																	});
															// An image returned at once is shown directly; a
															// null return leaves the view to the loader
															// callback.
															if (drawable != null) {
																rewardView.setImageDrawable(drawable);
															}
															((ImageView) popupView.findViewById(R.id.call_aker_avatar))
																	.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																			Constant.Prefix.roleavatar_.name() + notice.getPkPlayer().getVocation()));
															((ImageView) popupView.findViewById(R.id.call_helper_avatar))
																	.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																			Constant.Prefix.roleavatar_.name() + notice.getHelpPlayer().getVocation()));
															((TextView) popupView.findViewById(R.id.notice_money)).setText("+" + notice.getCoin());
															// No fight button for a won defence.
															popupView.findViewById(R.id.fight_btn).setVisibility(View.GONE);
															progressDialog.setContentView(popupView, params);
														} else {
															// The plain defence layout is reused for a win; the
															// fight button is hidden and the item block is
															// hidden when the item id is 0.
															popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_defence_new, null);
															fillPopupHeader(popupView, notice);
															popupView.findViewById(R.id.fight_btn).setVisibility(View.GONE);
															((TextView) popupView.findViewById(R.id.notice_money)).setText("+" + notice.getCoin());
															if (notice.getItemid() != 0) {
																final ImageView rewardView = (ImageView) popupView.findViewById(R.id.notice_item_imageview);
																Drawable drawable = imageLoader.loadDrawable(
																		"treasure_small_" + notice.getItemid(),
																		new AsyncImageLoader.ImageCallback() {
																			
																			@Override
																			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
																				rewardView.setImageDrawable(imageDrawable);
																			}
																		});
																if (drawable != null) {
																	rewardView.setImageDrawable(drawable);
																}
															} else {
																popupView.findViewById(R.id.notice_item_layout).setVisibility(View.GONE);
															}
															((ImageView) popupView.findViewById(R.id.result_pic)).setImageResource(R.drawable.notice_defence_win);
															((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
															progressDialog.setContentView(popupView, params);
														}
														popupView=null;
														break;
													case 5:
														// Type 5 is a letter: the message scrolls inside its
														// view and the reply button opens a send-message
														// dialog to the sender.
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_view_new, null);
														fillPopupHeader(popupView, notice);
														((TextView) popupView.findViewById(R.id.reply_btn)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
														((TextView) popupView.findViewById(R.id.reply_btn)).getPaint().setStrokeWidth(0.2F);
														popupView.findViewById(R.id.reply_btn).setBackgroundDrawable(
																BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
														popupView.findViewById(R.id.reply_btn).setOnClickListener(new View.OnClickListener() {
															
															@Override
															public void onClick(View arg0) {
																
																// The reply dialog is shown before the popup is
																// cancelled, so the user moves straight from the
																// letter to the reply.
																DialogFactory
																		.createSendMsgDialog(mActivity,notice.getFromPlayer())
																		.show();
																
																progressDialog.cancel();
																
															}
														});
														((TextView) popupView.findViewById(R.id.message))
																.setMovementMethod(ScrollingMovementMethod.getInstance());
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													case 6: {
														// 申请好友
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_friendapply_new, null);
														fillPopupHeader(popupView, notice);
														// Local notice store; a stored notice marked read
														// means this friend request was already answered.
														final NoticeServiceImpl impl = new NoticeServiceImpl(mActivity);
														// When the request was already handled, the accept
														// and refuse buttons are made invisible but keep
														// their space, so the layout does not shift.
														if (impl.getNotice(listNotice.getId()) != null
																&& impl.getNotice(listNotice.getId()).isRead()) {
															popupView.findViewById(R.id.pass_btn).setVisibility(View.INVISIBLE);
															popupView.findViewById(R.id.refuse_btn).setVisibility(View.INVISIBLE);
														} else {
															((TextView) popupView.findViewById(R.id.pass_btn)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
															((TextView) popupView.findViewById(R.id.pass_btn)).getPaint().setStrokeWidth(0.2F);
															popupView.findViewById(R.id.pass_btn).setBackgroundDrawable(
																	BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
															popupView.findViewById(R.id.pass_btn).setOnClickListener(new View.OnClickListener() {
																
																@Override
																public void onClick(View arg0) {
																	((MailActivity) mActivity)
																			.doWeakAsync(
																					mActivity,
																					false,
																					R.string.notice,
																					R.string.loading,
																					R.string.loading_failed,
																					new Callable<Integer>() {
																						@Override
																						public Integer call()
																								throws IOException {
																							// Accepts the request from the sender's uid and
																							// returns a status code.
																							return new FriendsAPI(
																									((DefaultApplication) ((MailActivity) mActivity)
																											.getApplication())
																											.getCurrentUser()
																											.getUserNetInfo()
																											.getSessionID())
																									.acceptApplyFriend(notice
																											.getFromPlayer()
																											.getUid());
																						}
																					},
																					new Callback<Integer>() {
																						
																						@Override
																						public void onCallback(
																								Integer returnVal) {
																							// 1 means accepted: the notice is saved locally, the
																							// point count rises by 3 (for example 7 becomes 10),
																							// checkAdd is called, and the dialog closes; -1
																							// means the sender withdrew the request, and the
																							// dialog also closes.
																							if (returnVal == 1) {
																								// Saving the list copy is what later makes the local
																								// read check above hide the buttons for this
																								// request.
																								impl.save(listNotice);
																								((DefaultApplication) ((MailActivity) mActivity)
																										.getApplication())
																										.getCurrentUser()
																										.getUserNetInfo()
																										.setPoint(
																												((DefaultApplication) ((MailActivity) mActivity)
																														.getApplication())
																														.getCurrentUser()
																														.getUserNetInfo()
																														.getPoint()
																														+ 3);
																								((MailActivity) mActivity)
																										.checkAdd();
																								Toast.makeText(mActivity, "已接受对方好友请求，获得3名可分配人员", Toast.LENGTH_LONG).show();
																								progressDialog.cancel();
																								
																							} else if (returnVal == -1) {
																								Toast.makeText(mActivity,"对方已取消好友申请", Toast.LENGTH_LONG).show();
																								progressDialog.cancel();
																							} else {
																								
																								// On any other code the dialog stays open so the
																								// user can try again.
																								Toast.makeText(mActivity, "接受好友请求失败", Toast.LENGTH_LONG).show();
																								
																							}
																						}
																					},
																					new Callback<Exception>() {
																						@Override
																						public void onCallback(Exception returnVal) {
																							// A request failure leaves the dialog open and shows
																							// a network-error toast.
																							returnVal.printStackTrace();
																							Toast.makeText(mActivity,"网络错误,接受好友请求失败", Toast.LENGTH_LONG).show();
																						}
																					});
																}
															});
															((TextView) popupView.findViewById(R.id.refuse_btn)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
															((TextView) popupView.findViewById(R.id.refuse_btn)).getPaint().setStrokeWidth(0.2F);
															popupView.findViewById(R.id.refuse_btn).setBackgroundDrawable(
																	BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
															popupView.findViewById(R.id.refuse_btn).setOnClickListener(new View.OnClickListener() {
																
																@Override
																public void onClick(View arg0) {
																	((MailActivity) mActivity)
																			.doWeakAsync(
																					mActivity,
																					false,
																					R.string.notice,
																					R.string.loading,
																					R.string.loading_failed,
																					new Callable<Integer>() {
																						@Override
																						public Integer call()
																								throws IOException {
																							// Refuses the request from the sender's uid.
																							return new FriendsAPI(
																									((DefaultApplication) ((MailActivity) mActivity)
																											.getApplication())
																											.getCurrentUser()
																											.getUserNetInfo()
																											.getSessionID())
																									.RefuseApplyFriend(notice.getFromPlayer()
																											.getUid());
																						}
																					},
																					new Callback<Integer>() {
																						
																						@Override
																						public void onCallback(
																								Integer returnVal) {
																							// The notice is saved and the dialog closed whatever
																							// code the refusal returns.
																							impl.save(listNotice);
																							progressDialog.cancel();
																						}
																					},
																					new Callback<Exception>() {
																						@Override
																						public void onCallback(Exception returnVal) {
																							returnVal.printStackTrace();
																							Toast.makeText(mActivity,"网络错误,不是吗？", Toast.LENGTH_LONG).show();
																						}
																					});
																}
															});
														}
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													}
													case 7:
														// Type 7 uses the unlink-friend layout and only
														// fills the header and message.
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_unlinkfriend_new, null);
														fillPopupHeader(popupView, notice);
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													case 10: {
														// Type 10 shows a call-for-help win: win picture,
														// reward image, and attacker and helper avatars
														// taken from the pk and help players.
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_call_fetch, null);
														fillPopupHeader(popupView, notice);
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														((ImageView) popupView.findViewById(R.id.result_pic)).setImageResource(R.drawable.notice_call_fetch_win);
														final ImageView rewardView = (ImageView) popupView.findViewById(R.id.notice_item_imageview);
														rewardView.setImageDrawable(imageLoader.loadDrawable(
																"treasure_small_" + notice.getItemid(),
																new AsyncImageLoader.ImageCallback() {
																	
																	@Override
																	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
																		rewardView.setImageDrawable(imageDrawable);
																	}
																}));
														((ImageView) popupView.findViewById(R.id.call_aker_avatar))
																.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																		Constant.Prefix.roleavatar_.name() + notice.getPkPlayer().getVocation()));
														((ImageView) popupView.findViewById(R.id.call_helper_avatar))
																.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																		Constant.Prefix.roleavatar_.name() + notice.getHelpPlayer().getVocation()));
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													}
													case 11: {
														// Type 11 is the same layout as type 10 with the
														// lose picture.
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_call_fetch, null);
														fillPopupHeader(popupView, notice);
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														((ImageView) popupView.findViewById(R.id.result_pic)).setImageResource(R.drawable.notice_call_fetch_lose);
														final ImageView rewardView = (ImageView) popupView.findViewById(R.id.notice_item_imageview);
														Drawable drawable = imageLoader.loadDrawable(
																"treasure_small_" + notice.getItemid(),
																new AsyncImageLoader.ImageCallback() {
																	
																	@Override
																	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
																		rewardView.setImageDrawable(imageDrawable);
																	}
																});
														if (drawable != null) {
															rewardView.setImageDrawable(drawable);
														}
														((ImageView) popupView.findViewById(R.id.call_aker_avatar))
																.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																		Constant.Prefix.roleavatar_.name() + notice.getPkPlayer().getVocation()));
														((ImageView) popupView.findViewById(R.id.call_helper_avatar))
																.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																		Constant.Prefix.roleavatar_.name() + notice.getHelpPlayer().getVocation()));
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													}
													case 12: {
														// Type 12 is an invitation to help: it shows the pk
														// player's level, name, attack and defence, and the
														// help button starts a fight against that player.
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_call_beinvited, null);
														fillPopupHeader(popupView, notice);
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														final ImageView rewardView = (ImageView) popupView.findViewById(R.id.notice_item_imageview);
														rewardView.setImageDrawable(imageLoader.loadDrawable(
																"treasure_small_" + notice.getItemid(),
																new AsyncImageLoader.ImageCallback() {
																	
																	@Override
																	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
																		rewardView.setImageDrawable(imageDrawable);
																	}
																}));
														((ImageView) popupView.findViewById(R.id.call_aker_avatar))
																.setImageResource(AndroidUtil.getDrawableResourceIdFromName(mActivity,
																		Constant.Prefix.roleavatar_.name() + notice.getPkPlayer().getVocation()));
														((TextView) popupView.findViewById(R.id.call_aker_lv)).setText("Lv." + notice.getPkPlayer().getLevel());
														((TextView) popupView.findViewById(R.id.call_aker_nickname)).setText("" + notice.getPkPlayer().getName());
														((TextView) popupView.findViewById(R.id.call_aker_ak))
																.setText("攻击力:" + notice.getPkPlayer().getAttack());
														((TextView) popupView.findViewById(R.id.call_aker_df))
																.setText("防御人员:" + notice.getPkPlayer().getDefensep());
														((TextView) popupView.findViewById(R.id.help_btn)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
														((TextView) popupView.findViewById(R.id.help_btn)).getPaint().setStrokeWidth(0.2F);
														popupView.findViewById(R.id.help_btn).setBackgroundDrawable(
																BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
														popupView.findViewById(R.id.help_btn).setOnClickListener(new View.OnClickListener() {
															
															@Override
															public void onClick(View arg0) {
																if (Integer.valueOf(BaseActivity.attack_txt.getText().toString().trim()
																		.substring(0, BaseActivity.attack_txt.getText().toString().trim().indexOf("/"))
																		.trim()).intValue() <= 0) {
																	PKDialogFactory.createAknumNotEnoughDialog(mActivity).show();
																} else {
																	if (progressDialog != null) {
																		progressDialog.cancel();
																	}
																	Intent intent = new Intent(mActivity, PKGroundActivity.class);
																	// Unlike the defence fights, the opponent here is
																	// the pk player, and the sender's uid travels along
																	// as the inviter.
																	intent.putExtra("pkplayer", notice.getPkPlayer());
																	intent.putExtra("itemid", notice.getItemid());
																	intent.putExtra("inviter", notice.getFromPlayer().getUid());
																	MailActivity.abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.PKGroundActivity, intent);
																}
															}
														});
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													}
													case 13:
														// Type 13 uses the common layout with a shop button
														// that closes the popup and opens the shop with the
														// isticket flag set.
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_common, null);
														fillPopupHeader(popupView, notice);
														popupView.findViewById(R.id.shop_btn).setVisibility(View.VISIBLE);
														((TextView) popupView.findViewById(R.id.shop_btn)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
														((TextView) popupView.findViewById(R.id.shop_btn)).getPaint().setStrokeWidth(0.2F);
														popupView.findViewById(R.id.shop_btn).setBackgroundDrawable(
																BitmapUtil.getStateListDrawableFromResourceId(mActivity, R.drawable.btn_mid, options));
														popupView.findViewById(R.id.shop_btn).setOnClickListener(new View.OnClickListener() {
															
															@Override
															public void onClick(View arg0) {
																progressDialog.cancel();
																Intent intent = new Intent(mActivity,ShopActivity.class);
																intent.putExtra("isticket", true);
																MailActivity.abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.ShopActivity,intent);
																
															}
														});
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
													default:
														// Any unlisted type gets the common layout with just
														// the header and message.
														popupView = LayoutInflater.from(mActivity).inflate(R.layout.base_layout_notice_common, null);
														fillPopupHeader(popupView, notice);
														((TextView) popupView.findViewById(R.id.message)).setText(notice.getMessage());
														progressDialog.setContentView(popupView, params);
														popupView=null;
														break;
												}
												// Shown once after whichever branch set the content;
												// repeated taps reuse the same dialog with new
												// content.
												progressDialog.show();
											}
										}
									}, new Callback<Exception>() {
										@Override
										public void onCallback(Exception returnVal) {
											// A failed detail request only prints the stack trace:
											// no toast and no popup.
											returnVal.printStackTrace();
											
										}
									});
				}
			});
		}
		
		// Also returned untouched when the activity guard above skipped binding.
		return view;
	}
	
}
