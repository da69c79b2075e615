/*
 * Binds a list of Mission objects to list rows; each row shows rewards, progress, up to three
 * required items with owned/needed counts and prices, and a check button. getView inflates or
 * recycles a row and fills it from the mission and from the current user's net info held by
 * DefaultApplication. It attaches one click listener to the row's parts and registers a per-row
 * observer with the adapter's observable. The "owned/needed" text written into each row is the
 * state that checkItemsEnough and collectMissingItems read back, and onActionResult and
 * showActionResult update a row after an action. closeAll tears everything down, after which rows
 * can no longer be bound.
 */
package com.quamevo.android.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.MissionDialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.ActionAPI;
import com.quamevo.api.ItemAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.Action;
import com.quamevo.bean.Item;
import com.quamevo.bean.Mission;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MissionLayoutListViewAdapter extends BaseAdapterWrapper {
	/**
	 * Created on first use by checkItemsEnough and shared by every shortage icon of every row;
	 * closeAll cancels it and drops it.
	 */
	AlphaAnimation blinkAnimation;
	/**
	 * Results of the last collectMissingItems call: the id and missing count of each item slot,
	 * left at 0 when that slot has nothing missing.
	 */
	int itemId1;
	int itemId2;
	int itemId3;
	int itemNum1;
	int itemNum2;
	int itemNum3;
	/**
	 * Sum of count times price over the missing items that can be bought, as computed by the last
	 * collectMissingItems call.
	 */
	int totalPrice;
	/**
	 * Items to buy from the last collectMissingItems call; the list is created once and cleared on
	 * each later call.
	 */
	ArrayList itemsToBuy;
	private AsyncImageLoader imageLoader;
	ActionAPI actionApi;
	ItemAPI itemApi;

	MissionLayoutListViewAdapter$MyObservable observable;

	/**
	 * Remembers the observer last registered for each recycled holder, so a rebind can unregister
	 * it and the observable does not pile up observers for rows that now show other positions.
	 */
	private final HashMap<MissionLayoutListViewAdapter$ViewHolder, MissionLayoutListViewAdapter$1> holderObservers = new HashMap<>();

	/**
	 * The activity must be a MissionActivity whose application is a DefaultApplication with a
	 * current user, because both API clients are built with that user's session ID here.
	 */
	public MissionLayoutListViewAdapter(MissionActivity mActivity,
			ArrayList mData) {
		this.mData = mData;
		this.mActivity = mActivity;
		this.imageLoader = new AsyncImageLoader(this.mActivity);
		this.actionApi = new ActionAPI(
				((DefaultApplication) ((MissionActivity) this.mActivity)
						.getApplication()).getCurrentUser().getUserNetInfo()
						.getSessionID());

		this.itemApi = new ItemAPI(
				((DefaultApplication) ((MissionActivity) this.mActivity)
						.getApplication()).getCurrentUser().getUserNetInfo()
						.getSessionID());

		this.observable = new MissionLayoutListViewAdapter$MyObservable(this, (byte) 0);
	}

	/**
	 * Builds a dialog whose text is the HTML message below and whose button listener gets this
	 * adapter and the activity. setCancelable(false) keeps the back key from closing it, so it
	 * closes only through that listener.
	 */
	static Dialog createTreasureRobbedDialog(MissionLayoutListViewAdapter adapter,
			BaseActivity activity) {
		MissionLayoutListViewAdapter$9 listener = new MissionLayoutListViewAdapter$9(
				adapter, activity);
		Dialog dialog = DialogFactory
				.createCommonBigWithoutCancelBottonDialog(
						activity,
						Html.fromHtml("\u4f60\u7684\u5b9d\u7269 <font color='yellow'>\"\u864e\u7eb9\u4e4b\u6012\"</font>\u521a\u521a\u88ab\u5176\u4ed6\u730e\u4eba\u62a2\u8d70\u4e86,\u8d76\u7d27\u53bb\u62a2\u56de\u6765\u5427\u3002"),
						listener);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * Synchronized on the adapter, like refreshMissionAsync, which it calls while still holding
	 * the lock; Java locks are reentrant, so this does not block.
	 */
	final synchronized void onActionResult(final MissionLayoutListViewAdapter$ViewHolder holder,
			Action action, final Mission mission) {
		try {
			// Plays the sound stored at index 2 of the application's sound library; a missing
			// sound is skipped.
			Sound sound = (Sound) ((DefaultApplication) ((MissionActivity) this.mActivity)
					.getApplication()).getSoundLibrary().get(2);
			if (sound != null) {
				sound.play();
			}
			// Only the slot whose item id equals the action's broken item id is rewritten, as
			// "left/needed". For example, with 2 left of 5 needed it shows "2/5", which
			// checkItemsEnough will then flag. If no slot matches, no text changes.
			if (action.getBrokeitemid() == mission.getItemid1()) {
				holder.ownedText1.setText(action.getLeftItemNum() + "/"
						+ mission.getItemnum1());
			} else if (action.getBrokeitemid() == mission.getItemid2()) {
				holder.ownedText2.setText(action.getLeftItemNum() + "/"
						+ mission.getItemnum2());
			} else if (action.getBrokeitemid() == mission.getItemid3()) {
				holder.ownedText3.setText(action.getLeftItemNum() + "/"
						+ mission.getItemnum3());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so the row is refreshed from the server even when the sound or text
		// update throws.
		refreshMissionAsync(holder, mission);
	}

	/**
	 * Runs the refresh through the activity's weak async helper: the first callback is built with
	 * the mission, the second with the holder to update, and the third with only the adapter.
	 */
	final synchronized void refreshMissionAsync(final MissionLayoutListViewAdapter$ViewHolder holder,
			Mission mission) {

		((MissionActivity) mActivity).doWeakAsync(
				this.mActivity,
				false,
				1,
				1,
				1,
				new MissionLayoutListViewAdapter$6(this, mission),
				new MissionLayoutListViewAdapter$7(this, holder),
				new MissionLayoutListViewAdapter$8(this));
	}

	/**
	 * Writes an action's result into one row: progress, reward texts and a floating coin label,
	 * then asks the activity to refresh its top user info.
	 */
	static void showActionResult(MissionLayoutListViewAdapter adapter,
			MissionLayoutListViewAdapter$ViewHolder holder, Action action) {
		holder.progressBar.setProgress(action.getComplete());
		// A completion of 100 is not stored in the user's net info, so the stored value stays at
		// the last partial completion.
		if (action.getComplete() != 100) {
			((DefaultApplication) ((MissionActivity) adapter.mActivity)
					.getApplication()).getCurrentUser().getUserNetInfo()
					.setMissioncomplete(action.getComplete());
		}
		holder.percentText.setText(action.getComplete() + "%");
		holder.expText.setText(Html.fromHtml("+" + action.getExp()));
		holder.taskpText.setText(Html.fromHtml("-" + action.getTaskp()));
		holder.minCoinText.setText(Html.fromHtml("+" + action.getCoin()));
		holder.coinText.setText(Html.fromHtml("+" + action.getCoin()));
		// the coin text floats up while fading out
		TranslateAnimation ta = new TranslateAnimation(1, 0.0F, 1, 0.0F,
				1, 0.0F, 2, -0.1F);
		ta.setDuration(800L);
		ta.setInterpolator(new LinearInterpolator());
		AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
		fade.setDuration(800L);
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(ta);
		set.addAnimation(fade);
		holder.coinText.startAnimation(set);
		((MissionActivity) adapter.mActivity).changeTopUserInfo();
	}

	/**
	 * Marks every visible item row whose owned count ("owned/needed") is below
	 * the needed count; returns true when no item is missing.
	 */
	static boolean checkItemsEnough(MissionLayoutListViewAdapter adapter,
			MissionLayoutListViewAdapter$ViewHolder holder) {
		// Alpha goes from 0 to 1 in 300 ms, then reverses. A repeat count of 6 gives 7 runs in
		// all, about 2.1 s of blinking per start.
		if (adapter.blinkAnimation == null) {
			adapter.blinkAnimation = new AlphaAnimation(0.0F, 1.0F);
			adapter.blinkAnimation.setDuration(300L);
			adapter.blinkAnimation.setRepeatMode(Animation.REVERSE);
			adapter.blinkAnimation.setRepeatCount(6);
		}
		boolean enough = true;
		// Only rows made visible by getView (item id above 0) are checked. Their text, for example
		// "3/5", is split at the slash; 3 < 5 turns the count red and blinks the icon. A text
		// without a slash or with non-numbers throws rather than returning false.
		if (holder.itemRow1.getVisibility() == View.VISIBLE) {
			String text = holder.ownedText1.getText().toString().trim();
			if (Integer.valueOf(text.substring(0, text.indexOf("/"))) < Integer
					.valueOf(text.substring(text.indexOf("/") + 1))) {
				holder.ownedText1.setTextColor(Color.RED);
				holder.shortageIcon1.setVisibility(View.VISIBLE);
				holder.shortageIcon1.startAnimation(adapter.blinkAnimation);
				enough = false;
			} else {
				// INVISIBLE rather than GONE keeps the icon's space in the row once a check has
				// run; getView resets the icons to GONE on each bind.
				holder.shortageIcon1.setVisibility(View.INVISIBLE);
				holder.ownedText1.setTextColor(Color.WHITE);
			}
		}
		if (holder.itemRow2.getVisibility() == View.VISIBLE) {
			String text = holder.ownedText2.getText().toString().trim();
			if (Integer.valueOf(text.substring(0, text.indexOf("/"))) < Integer
					.valueOf(text.substring(text.indexOf("/") + 1))) {
				holder.ownedText2.setTextColor(Color.RED);
				holder.shortageIcon2.setVisibility(View.VISIBLE);
				holder.shortageIcon2.startAnimation(adapter.blinkAnimation);
				enough = false;
			} else {
				holder.shortageIcon2.setVisibility(View.INVISIBLE);
				holder.ownedText2.setTextColor(Color.WHITE);
			}
		}
		if (holder.itemRow3.getVisibility() == View.VISIBLE) {
			String text = holder.ownedText3.getText().toString().trim();
			if (Integer.valueOf(text.substring(0, text.indexOf("/"))) < Integer
					.valueOf(text.substring(text.indexOf("/") + 1))) {
				holder.ownedText3.setTextColor(Color.RED);
				holder.shortageIcon3.setVisibility(View.VISIBLE);
				holder.shortageIcon3.startAnimation(adapter.blinkAnimation);
				enough = false;
			} else {
				holder.shortageIcon3.setVisibility(View.INVISIBLE);
				holder.ownedText3.setTextColor(Color.WHITE);
			}
		}
		return enough;
	}

	/**
	 * Collects the missing items of the mission and their total price; returns
	 * false when a missing item cannot be bought and the dialog leading to the
	 * mission that drops it was shown instead.
	 */
	static boolean collectMissingItems(MissionLayoutListViewAdapter adapter,
			MissionLayoutListViewAdapter$ViewHolder holder, Mission mission) {
		// All outputs are reset first, so slots that are hidden or fully owned report id 0 and
		// count 0 from this call.
		boolean canBuy = true;
		adapter.itemId1 = 0;
		adapter.itemId2 = 0;
		adapter.itemId3 = 0;
		adapter.itemNum1 = 0;
		adapter.itemNum2 = 0;
		adapter.itemNum3 = 0;
		if (adapter.itemsToBuy == null) {
			adapter.itemsToBuy = new ArrayList<>();
		} else {
			adapter.itemsToBuy.clear();
		}
		adapter.totalPrice = 0;
		if (holder.itemRow1.getVisibility() == View.VISIBLE) {
			String text = holder.ownedText1.getText().toString().trim();
			// Reads the count back from the row text rather than the mission, so it reflects
			// updates made by onActionResult after binding.
			int owned = Integer.valueOf(text.substring(0, text.indexOf("/")));
			int needed = Integer.valueOf(text.substring(text.indexOf("/") + 1));
			if (owned < needed) {
				adapter.itemId1 = mission.getItemid1();
				adapter.itemNum1 = needed - owned;
				// A price of 0 or less means the item cannot be bought. The slot's id and count
				// are still recorded, but nothing is added to itemsToBuy or totalPrice. Instead a
				// dialog is shown that leads to the mission named by this slot, and checking
				// carries on with the other slots.
				if (mission.getItemprice1() <= 0) {
					MissionDialogFactory.createMissionGotoDialog(
							(MissionActivity) adapter.mActivity,
							mission.getItemmissionid1(),
							mission.getItemmissionname1(),
							mission.getItemName1()).show();
					canBuy = false;
				} else {
					adapter.itemsToBuy.add(new Item(adapter.itemNum1, mission
							.getItemprice1(), adapter.itemId1, mission
							.getItemName1()));
					// Plain assignment is fine because totalPrice was just set to 0. For example,
					// "1/4" at price 10 gives itemNum1 = 3 and a total of 30; a second slot "0/2"
					// at price 5 then adds 10, for 40.
					adapter.totalPrice = adapter.itemNum1 * mission.getItemprice1();
				}
			}
		}
		if (holder.itemRow2.getVisibility() == View.VISIBLE) {
			String text = holder.ownedText2.getText().toString().trim();
			int owned = Integer.valueOf(text.substring(0, text.indexOf("/")));
			int needed = Integer.valueOf(text.substring(text.indexOf("/") + 1));
			if (owned < needed) {
				adapter.itemId2 = mission.getItemid2();
				adapter.itemNum2 = needed - owned;
				if (mission.getItemprice2() <= 0) {
					MissionDialogFactory.createMissionGotoDialog(
							(MissionActivity) adapter.mActivity,
							mission.getItemmissionid2(),
							mission.getItemmissionname2(),
							mission.getItemName2()).show();
					canBuy = false;
				} else {
					adapter.itemsToBuy.add(new Item(adapter.itemNum2, mission
							.getItemprice2(), adapter.itemId2, mission
							.getItemName2()));
					adapter.totalPrice += adapter.itemNum2 * mission.getItemprice2();
				}
			}
		}
		if (holder.itemRow3.getVisibility() == View.VISIBLE) {
			String text = holder.ownedText3.getText().toString().trim();
			int owned = Integer.valueOf(text.substring(0, text.indexOf("/")));
			int needed = Integer.valueOf(text.substring(text.indexOf("/") + 1));
			if (owned < needed) {
				adapter.itemId3 = mission.getItemid3();
				adapter.itemNum3 = needed - owned;
				if (mission.getItemprice3() <= 0) {
					MissionDialogFactory.createMissionGotoDialog(
							(MissionActivity) adapter.mActivity,
							mission.getItemmissionid3(),
							mission.getItemmissionname3(),
							mission.getItemName3()).show();
					canBuy = false;
				} else {
					adapter.itemsToBuy.add(new Item(adapter.itemNum3, mission
							.getItemprice3(), adapter.itemId3, mission
							.getItemName3()));
					adapter.totalPrice += adapter.itemNum3 * mission.getItemprice3();
				}
			}
		}
		// False if any slot needed a dialog, and each such slot shows its own dialog, so two
		// unbuyable slots open two dialogs in one call.
		return canBuy;
	}

	@Override
	public void closeAll() {
		// The throwable is swallowed, which covers the case where no blink ever ran and
		// blinkAnimation is still null.
		try {
			this.blinkAnimation.cancel();
		} catch (Throwable ex) {
		}
		this.blinkAnimation = null;
		// The shared data list is emptied, not just dropped. Notifying after mData is null makes
		// getCount report 0, so the list shows no rows.
		if (this.mData != null) {
			this.mData.clear();
		}
		this.mData = null;
		notifyDataSetChanged();
		if (this.imageLoader != null) {
			this.imageLoader.releaseCache();
		}
		this.imageLoader = null;
		this.options = null;
		this.mActivity = null;
		this.itemApi = null;
		this.actionApi = null;
		// Removes every observer from the observable and forgets the holder map, so no row is
		// updated after teardown; getView must not be called afterwards, because it uses the
		// nulled activity and observable.
		if (this.observable != null) {
			this.observable.deleteObservers();
		}
		this.holderObservers.clear();
		this.observable = null;
	}

	@Override
	public int getCount() {
		return this.mData == null ? 0 : this.mData.size();
	}

	/**
	 * Rows are looked up by position only; no item object or stable id is exposed.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MissionLayoutListViewAdapter$ViewHolder holder;

		// A new row is inflated, all of its views are looked up once, and backgrounds that do not
		// depend on the mission are set here; recycled rows get the holder back from the view tag.
		if (convertView == null) {
			holder = new MissionLayoutListViewAdapter$ViewHolder();
			convertView = ((MissionActivity) this.mActivity)
					.getLayoutInflater().inflate(
							R.layout.mission_listview_row_new, parent, false);

			holder.shortageIcon1 = (TextView) convertView
					.findViewById(R.id.shortage_icon1);

			holder.shortageIcon2 = (TextView) convertView
					.findViewById(R.id.shortage_icon2);

			holder.shortageIcon3 = (TextView) convertView
					.findViewById(R.id.shortage_icon3);

			holder.percentText = (TextView) convertView
					.findViewById(R.id.mission_percent_text);
			holder.checkButton = convertView
					.findViewById(R.id.mission_check_btn);

			holder.expText = (TextView) convertView
					.findViewById(R.id.mission_exp_text);
			holder.taskpText = (TextView) convertView
					.findViewById(R.id.mission_taskp_text);
			holder.minCoinText = (TextView) convertView
					.findViewById(R.id.mission_percent_mincoin_text);
			holder.coinText = (TextView) convertView
					.findViewById(R.id.mission_percent_coin_text);

			holder.itemSlot1 = (View) convertView
					.findViewById(R.id.mission_slot1);
			holder.ownedText1 = (TextView) convertView
					.findViewById(R.id.mission_owned_text1);
			holder.itemIcon1 = (View) convertView
					.findViewById(R.id.mission_item_icon1);

			holder.priceText1 = (TextView) convertView
					.findViewById(R.id.mission_price_text1);
			holder.itemSlot2 = (View) convertView
					.findViewById(R.id.mission_slot2);
			holder.ownedText2 = (TextView) convertView
					.findViewById(R.id.mission_owned_text2);
			holder.itemIcon2 = (View) convertView
					.findViewById(R.id.mission_item_icon2);
			holder.priceText2 = (TextView) convertView
					.findViewById(R.id.mission_price_text2);
			holder.itemSlot3 = (View) convertView
					.findViewById(R.id.mission_slot3);
			holder.ownedText3 = (TextView) convertView
					.findViewById(R.id.mission_owned_text3);
			holder.itemIcon3 = (View) convertView
					.findViewById(R.id.mission_item_icon3);
			holder.priceText3 = (TextView) convertView
					.findViewById(R.id.mission_price_text3);

			holder.titleText = (TextView) convertView
					.findViewById(R.id.mission_title_text);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.mission_percent_text_progressbar);

			holder.itemRow1 = convertView.findViewById(R.id.missionRowItem1);
			holder.itemRow2 = convertView.findViewById(R.id.missionRowItem2);
			holder.itemRow3 = convertView.findViewById(R.id.missionRowItem3);

			holder.descriptionRow = convertView
					.findViewById(R.id.missionRowDescription);

			holder.markerTop = convertView.findViewById(R.id.slot1);
			holder.markerBottom = convertView.findViewById(R.id.bottomBorder);

			holder.background = convertView.findViewById(R.id.background);
			holder.background.setBackgroundDrawable(BitmapUtil
					.getBitmapDrawableFromResourceId(this.mActivity,
							R.drawable.food_background, this.options));

			holder.checkButton.setBackgroundDrawable(BitmapUtil
					.getStateListDrawableFromResourceId(this.mActivity,
							R.drawable.checkmark_btn, this.options));
			holder.descriptionRow.setBackgroundDrawable(BitmapUtil
					.getStateListDrawableFromResourceId(this.mActivity,
							R.drawable.selector_button, this.options));
			// Each reward label gets a part of the same background image, chosen by the third
			// argument.
			holder.coinText.setBackgroundDrawable(BitmapUtil
					.getDesPartBitmapDrawable(this.mActivity,
							R.drawable.mission_percent_text_bg, 1, null));
			holder.minCoinText.setBackgroundDrawable(BitmapUtil
					.getDesPartBitmapDrawable(this.mActivity,
							R.drawable.mission_percent_text_bg, 1, null));
			holder.taskpText.setBackgroundDrawable(BitmapUtil
					.getDesPartBitmapDrawable(this.mActivity,
							R.drawable.mission_percent_text_bg, 3, null));
			holder.expText.setBackgroundDrawable(BitmapUtil
					.getDesPartBitmapDrawable(this.mActivity,
							R.drawable.mission_percent_text_bg, 2, null));

			convertView.setTag(holder);
		} else {

			holder = (MissionLayoutListViewAdapter$ViewHolder) convertView.getTag();
		}

		try {

			// The observer is built for this position and holder, and registered in place of the
			// one from the holder's previous bind.
			MissionLayoutListViewAdapter$1 observer = new MissionLayoutListViewAdapter$1(
					this, position, holder);
			// Each bind replaces the observer registered earlier for this holder.
			MissionLayoutListViewAdapter$1 previous = this.holderObservers.put(holder, observer);
			if (previous != null) {
				this.observable.deleteObserver(previous);
			}
			this.observable.addObserver(observer);

			// Reset on every bind because a recycled row may still show icons that
			// checkItemsEnough made visible for another mission.
			holder.shortageIcon1.setVisibility(View.GONE);
			holder.shortageIcon2.setVisibility(View.GONE);
			holder.shortageIcon3.setVisibility(View.GONE);

			holder.expText.setText(Html.fromHtml("+"
					+ ((Mission) this.mData.get(position)).getExp()));
			holder.taskpText.setText(Html.fromHtml("-"
					+ ((Mission) this.mData.get(position)).getTaskp()));
			holder.minCoinText.setText(Html.fromHtml("+"
					+ ((Mission) this.mData.get(position)).getMincoin()));
			holder.coinText.setText(Html.fromHtml("+"
					+ ((Mission) this.mData.get(position)).getMincoin()));

			// The price is blank for prices of 0 or less, matching the rule by which
			// collectMissingItems treats an item as unbuyable.
			holder.priceText1
					.setText(((Mission) this.mData.get(position)).getItemprice1() <= 0 ? ""
							: "$" + ((Mission) this.mData.get(position)).getItemprice1());
			// This "owned/needed" format is what checkItemsEnough and collectMissingItems parse,
			// so a change here must keep one slash between two integers.
			holder.ownedText1.setText(((Mission) this.mData.get(position))
					.getOwnedItemnum1()
					+ "/" + ((Mission) this.mData.get(position)).getItemnum1());

			holder.priceText2
					.setText(((Mission) this.mData.get(position)).getItemprice2() <= 0 ? ""
							: "$" + ((Mission) this.mData.get(position)).getItemprice2());
			holder.ownedText2.setText(((Mission) this.mData.get(position))
					.getOwnedItemnum2()
					+ "/" + ((Mission) this.mData.get(position)).getItemnum2());

			// The description travels in the row's tag.
			holder.descriptionRow.setTag(((Mission) this.mData.get(position))
					.getDescription());

			holder.priceText3
					.setText(((Mission) this.mData.get(position)).getItemprice3() <= 0 ? ""
							: "$" + ((Mission) this.mData.get(position)).getItemprice3());
			holder.ownedText3.setText(((Mission) this.mData.get(position))
					.getOwnedItemnum3()
					+ "/" + ((Mission) this.mData.get(position)).getItemnum3());

			// The prefix depends on the user's mission stage, 1 to 3. Any other stage leaves the
			// title as it was, which on a recycled row is the previous mission's title.
			switch (((DefaultApplication) ((MissionActivity) this.mActivity)
					.getApplication()).getCurrentUser().getUserNetInfo()
					.getMissionstage()) {
			case 1:
				holder.titleText.setText("(初级)剧情"
						+ ((Mission) this.mData.get(position)).getNumber() + ":"
						+ ((Mission) this.mData.get(position)).getTitle());
				break;
			case 2:
				holder.titleText.setText("(中级)剧情"
						+ ((Mission) this.mData.get(position)).getNumber() + ":"
						+ ((Mission) this.mData.get(position)).getTitle());
				break;
			case 3:
				holder.titleText.setText("(高级)剧情"
						+ ((Mission) this.mData.get(position)).getNumber() + ":"
						+ ((Mission) this.mData.get(position)).getTitle());
				break;
			}

			// A mission whose level is below the user's mission level always gets the stage-3
			// prefix, overriding the switch.
			if (((Mission) this.mData.get(position)).getLevel() < ((DefaultApplication) ((MissionActivity) this.mActivity)
					.getApplication()).getCurrentUser().getUserNetInfo()
					.getMissionlevel()) {
				holder.titleText.setText("(高级)剧情"
						+ ((Mission) this.mData.get(position)).getNumber() + ":"
						+ ((Mission) this.mData.get(position)).getTitle());
			}

			// The three comparisons against the user's current mission id cover every case.
			// Earlier missions show 100%, later ones 0%, and the current one shows the completion
			// stored by showActionResult.
			if (((Mission) this.mData.get(position)).getMissionId() < ((DefaultApplication) ((MissionActivity) this.mActivity)
					.getApplication()).getCurrentUser().getUserNetInfo()
					.getMissionid()) {
				holder.percentText.setText("100%");
				holder.progressBar.setProgress(100);
			} else if (((Mission) this.mData.get(position)).getMissionId() == ((DefaultApplication) ((MissionActivity) this.mActivity)
					.getApplication()).getCurrentUser().getUserNetInfo()
					.getMissionid()) {
				holder.percentText.setText(((DefaultApplication) ((MissionActivity) this.mActivity)
						.getApplication()).getCurrentUser().getUserNetInfo()
						.getMissioncomplete()
						+ "%");
				holder.progressBar
						.setProgress(((DefaultApplication) ((MissionActivity) this.mActivity)
								.getApplication()).getCurrentUser()
								.getUserNetInfo().getMissioncomplete());
			} else if (((Mission) this.mData.get(position)).getMissionId() > ((DefaultApplication) ((MissionActivity) this.mActivity)
					.getApplication()).getCurrentUser().getUserNetInfo()
					.getMissionid()) {
				holder.percentText.setText("0%");
				holder.progressBar.setProgress(0);
			}

			// One listener for this position is shared by the description row, the item rows and
			// slots, and the check button.
			MissionLayoutListViewAdapter$2 l = new MissionLayoutListViewAdapter$2(
					this, holder, position);

			holder.descriptionRow.setOnClickListener(l);

			// An item id of 0 or less means the slot is unused: the row is hidden and its
			// listeners are removed so a recycled row does not react to clicks for another
			// mission.
			if (((Mission) this.mData.get(position)).getItemid1() <= 0) {
				holder.itemSlot1.setOnClickListener(null);
				holder.itemRow1.setOnClickListener(null);
				holder.itemRow1.setVisibility(View.GONE);
			} else {
				holder.itemRow1.setVisibility(View.VISIBLE);
				holder.itemRow1.setOnClickListener(l);
				holder.itemSlot1.setOnClickListener(l);

				// The icon's tag records the image key requested for it. The loader returns a
				// drawable at once when it can, and otherwise the callback built with this holder
				// receives it later.
				holder.itemIcon1.setTag("item_small_" + ((Mission) this.mData.get(position)).getItemid1());
				Drawable drawable = this.imageLoader
						.loadDrawable("item_small_"
								+ ((Mission) this.mData.get(position)).getItemid1(),
								new MissionLayoutListViewAdapter$3(this, holder));
				if (drawable != null) {
					holder.itemIcon1.setBackgroundDrawable(drawable);
				}
			}

			if (((Mission) this.mData.get(position)).getItemid2() <= 0) {
				holder.itemSlot2.setOnClickListener(null);
				holder.itemRow2.setOnClickListener(null);
				holder.itemRow2.setVisibility(View.GONE);
			} else {
				holder.itemRow2.setVisibility(View.VISIBLE);
				holder.itemRow2.setOnClickListener(l);
				holder.itemSlot2.setOnClickListener(l);
				holder.itemIcon2.setTag("item_small_" + ((Mission) this.mData.get(position)).getItemid2());
				Drawable drawable = this.imageLoader
						.loadDrawable("item_small_"
								+ ((Mission) this.mData.get(position)).getItemid2(),
								new MissionLayoutListViewAdapter$4(this, holder));
				if (drawable != null) {
					holder.itemIcon2.setBackgroundDrawable(drawable);
				}
			}

			if (((Mission) this.mData.get(position)).getItemid3() <= 0) {
				holder.itemSlot3.setOnClickListener(null);
				holder.itemRow3.setOnClickListener(null);
				holder.itemRow3.setVisibility(View.GONE);
			} else {
				holder.itemRow3.setVisibility(View.VISIBLE);
				holder.itemRow3.setOnClickListener(l);
				holder.itemSlot3.setOnClickListener(l);

				holder.itemIcon3.setTag("item_small_" + ((Mission) this.mData.get(position)).getItemid3());
				Drawable drawable3 = this.imageLoader.loadDrawable(
						"item_small_" + ((Mission) this.mData.get(position)).getItemid3(),
						new MissionLayoutListViewAdapter$5(this, holder));
				// Unlike slots 1 and 2, a null drawable is applied here too, which clears the icon
				// left on a recycled row.
				holder.itemIcon3.setBackgroundDrawable(drawable3);
			}

			// Missions up to and including the user's current one get the check button with the
			// shared listener; later ones hide it and drop its listener and background.
			if (((Mission) this.mData.get(position)).getMissionId() <= ((DefaultApplication) ((MissionActivity) this.mActivity)
					.getApplication()).getCurrentUser().getUserNetInfo()
					.getMissionid()) {// 已经打过
				holder.checkButton.setVisibility(View.VISIBLE);
				holder.checkButton.setOnClickListener(l);
				holder.checkButton
						.setBackgroundDrawable(BitmapUtil
								.getStateListDrawableFromResourceId(
										this.mActivity,
										R.drawable.checkmark_btn,
										this.options));
			} else {
				holder.checkButton.setOnClickListener(null);
				holder.checkButton.setVisibility(View.GONE);
				holder.checkButton.setBackgroundDrawable(null);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// Runs outside the try. The marker is shown only on the user's current mission while the
		// mission level is below 2 and completion is not 100.
		if ((((DefaultApplication) ((MissionActivity) this.mActivity)
				.getApplication()).getCurrentUser().getUserNetInfo()
				.getMissionid() == ((Mission) this.mData.get(position)).getMissionId())
				&& (((DefaultApplication) ((MissionActivity) this.mActivity)
						.getApplication()).getCurrentUser().getUserNetInfo()
						.getMissionlevel() < 2)
				&& (((DefaultApplication) ((MissionActivity) this.mActivity)
						.getApplication()).getCurrentUser().getUserNetInfo()
						.getMissioncomplete() != 100)) {
			holder.markerTop.setVisibility(View.VISIBLE);
			// Moves the bottom marker between -10% and +10% of its own height every 200 ms; a
			// repeat count of -1 is INFINITE and mode 2 is REVERSE, so it bounces until cleared.
			TranslateAnimation ta = new TranslateAnimation(1, 0.0F, 1, 0.0F,
					1, -0.1F, 1, 0.1F);
			ta.setDuration(200L);
			ta.setRepeatCount(-1);
			ta.setRepeatMode(2);
			holder.markerBottom.startAnimation(ta);
		} else {

			holder.markerTop.setVisibility(View.GONE);
			// Clearing the animation here stops a recycled row from still bouncing for a mission
			// that is no longer the current one.
			holder.markerBottom.clearAnimation();
		}
		return convertView;
	}

}
