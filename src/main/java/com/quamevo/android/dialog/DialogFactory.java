/*
 * Builds the game's modal dialogs: generic prompt boxes, item details, collection and level-up
 * rewards, daily check-in, newbie pack, announcement, app update and private-message dialogs.
 * Nearly every builder inflates a layout with no parent and passes it to createDialog along with
 * the full screen width and height read from the DefaultApplication display metrics. It then fills
 * the text views, gives the buttons state-list backgrounds built by BitmapUtil, and attaches
 * listener objects that are handed the dialog, the view or the caller's Callback. Images come from
 * AsyncImageLoader.loadDrawable, whose immediate result is set as a background; each load also
 * gets its own listener object. No builder calls show(), so the caller decides when the returned
 * dialog appears.
 */
package com.quamevo.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.interpolator.ElasticInterpolator;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.AnnouncementInfo;
import com.quamevo.bean.CheckIn;
import com.quamevo.bean.CollectionObject;
import com.quamevo.bean.Merchandise;
import com.quamevo.bean.NewbiePacks;
import com.quamevo.bean.Player;
import com.quamevo.bean.Reward;
import com.quamevo.bean.UpdateInfo;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Every member is static, and declaring the class abstract keeps callers from creating instances
 * of it.
 */
public abstract class DialogFactory {
	
	/** 
	 * 创建通用提示框(与大型通用提示框相同)
	 * @param text 要显示的文字
	 * @return Dialog
	 */
	public static Dialog createCommonSmallDialog(BaseActivity activity, CharSequence text, Callback onSubmit) {
		// The small and big generic prompts are one dialog: both inflate message_common_big
		// through createCommonBigDialog.
		return createCommonBigDialog(activity, text, onSubmit);
	}
	
	/**
	 * 创建道具不足的提示框
	 * @param text 要显示的文字
	 * @param itemId 道具id
	 * @return Dialog
	 */
	public static Dialog createItemNotEnoughDialog(BaseActivity activity, CharSequence text, int itemId, final Callback onSubmit) {
		// The dialog is not given onSubmit directly. It gets a wrapper listener built from the
		// activity, the item id and onSubmit, and that wrapper is what the common dialog's buttons
		// reach.
		return DialogFactory.createCommonBigDialog(activity, text, new DialogFactory$38(activity, itemId, onSubmit));
	}
	
	/** 
	 * 创建不带取消按钮的通用提示框
	 * @param text 要显示的文字
	 * @return Dialog
	 */
	public static Dialog createCommonSmallWithoutCancelBottonDialog(BaseActivity activity, CharSequence text, Callback onSubmit) {
		// The layout is inflated with a null root, so its XML root layout params are dropped;
		// createDialog supplies the full-screen size instead.
		final View view = LayoutInflater.from(activity).inflate(R.layout.message_common_big, null);
		// Passing false only stops an outside touch from cancelling. The back key still cancels,
		// because createDialogWithoutBounds (chosen by hasBackground=true) calls
		// setCancelable(true).
		final DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		TextView message = (TextView)view.findViewById(R.id.word);
		message.setText(text);
		
		TextView notify = (TextView)view.findViewById(R.id.cancel_btn);
		// FILL_AND_STROKE with a 0.2 stroke thickens each glyph slightly, giving a mild bold look
		// without a bold typeface; the same two lines are applied to the ok button.
		notify.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		notify.getPaint().setStrokeWidth(0.2f);
		
		TextView ok = (TextView)view.findViewById(R.id.ok_btn);
		ok.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		ok.getPaint().setStrokeWidth(0.2f);
		
		View cancel = view.findViewById(R.id.close_btn);
		// BitmapUtil builds a state-list drawable from the one close-button resource; the same
		// helper gives the two mid buttons their btn_mid background.
		cancel.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		
		notify.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		ok.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		
		// notify is made visible here and then set to GONE further down, after its listener is
		// attached. In the end only close and ok show, and notify still carries the shared
		// listener if it is ever shown again.
		notify.setVisibility(View.VISIBLE);
		
		// All three buttons share one listener built from the dialog and onSubmit. onSubmit may be
		// null, as createMoneyNotEnoughDialog passes it.
		DialogFactory$3 listener = new DialogFactory$3(dialog, onSubmit);
		cancel.setOnClickListener(listener);
		ok.setOnClickListener(listener);
		notify.setOnClickListener(listener);
		
		//不显示notify按钮
		notify.setVisibility(View.GONE);
		
		// A Dialog holds a single cancel listener, so this replaces the one createDialog
		// installed. The dismiss listener from createDialog stays in place.
		dialog.setOnCancelListener(new DialogFactory$4(view));
		return dialog;
	}
	
	/** 
	 * 创建不带取消按钮的通用提示框
	 * @param text 要显示的文字
	 * @return Dialog
	 */
	public static Dialog createCommonBigWithoutCancelBottonDialog(BaseActivity activity, CharSequence text, Callback onSubmit) {
		// The big and small versions without a cancel button are the same dialog; this only
		// forwards its arguments.
		return createCommonSmallWithoutCancelBottonDialog(activity, text, onSubmit);
	}
	
	/** 
	 * 创建大型的通用提示框
	 * @param text 要显示的文字
	 * @return Dialog
	 */
	public static Dialog createCommonBigDialog(final Activity activity, CharSequence text, final Callback onSubmit) {
		// Same construction as createCommonSmallWithoutCancelBottonDialog, except that the notify
		// button stays visible, so close, notify and ok are all live.
		final View view = LayoutInflater.from(activity).inflate(R.layout.message_common_big, null);
		final DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		TextView message = (TextView)view.findViewById(R.id.word);
		message.setText(text);
		
		TextView notify = (TextView)view.findViewById(R.id.cancel_btn);
		notify.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		notify.getPaint().setStrokeWidth(0.2f);
		
		TextView ok = (TextView)view.findViewById(R.id.ok_btn);
		ok.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		ok.getPaint().setStrokeWidth(0.2f);
		
		View cancel = view.findViewById(R.id.close_btn);
		cancel.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		
		notify.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		ok.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		
		notify.setVisibility(View.VISIBLE);
		
		// One listener serves all three buttons. It is built only from the dialog and onSubmit, so
		// there is no separate callback for the notify button.
		DialogFactory$5 listener = new DialogFactory$5(dialog, onSubmit);
		cancel.setOnClickListener(listener);
		notify.setOnClickListener(listener);
		ok.setOnClickListener(listener);
		
		// This replaces the cancel listener set in createDialog, as in the other common builders.
		dialog.setOnCancelListener(new DialogFactory$6(view));
		return dialog;
	}
	
	/** 
	 * 创建大型的通用提示框
	 * @param activity Activity
	 * @param text 要显示的文字
	 * @param okText 确定按钮的文字
	 * @return Dialog
	 */
	public static Dialog createCommonBigDialog(final Activity activity, CharSequence text, final Callback onSubmit, final CharSequence notifyText, final CharSequence okText) {
		// This overload also relabels the two buttons with notifyText and okText. The labels are
		// set before the paint styling, which changes only stroke, not text.
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View view = inflater.inflate(R.layout.message_common_big, null);
		final DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		TextView message = (TextView)view.findViewById(R.id.word);
		message.setText(text);
		
		TextView notify = (TextView)view.findViewById(R.id.cancel_btn);
		notify.setText(notifyText);
		
		TextView ok = (TextView)view.findViewById(R.id.ok_btn);
		ok.setText(okText);
		
		notify.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		notify.getPaint().setStrokeWidth(0.2f);
		ok.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		ok.getPaint().setStrokeWidth(0.2f);
		
		View cancel = view.findViewById(R.id.close_btn);
		cancel.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		
		notify.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		ok.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		
		notify.setVisibility(View.VISIBLE);
		
		// As in the two-text-free overload, one listener covers close, notify and ok, built from
		// the dialog and onSubmit only.
		DialogFactory$7 listener = new DialogFactory$7(dialog, onSubmit);
		cancel.setOnClickListener(listener);
		notify.setOnClickListener(listener);
		ok.setOnClickListener(listener);
		
		dialog.setOnCancelListener(new DialogFactory$8(view));
		return dialog;
	}
	
	/** 
	 * 创建大型的通用提示框
	 * @param activity Activity
	 * @param text 要显示的文字
	 * @param okText 确定按钮的文字
	 * @return Dialog
	 */
	public static Dialog createCommonBigDialog(final Activity activity, CharSequence text, final Callback onSubmit, final Callback onCancel, final CharSequence notifyText, final CharSequence okText) {
		// The fullest overload: besides the custom labels it takes an onCancel Callback, handed
		// with onSubmit to the shared button listener.
		final View view = LayoutInflater.from(activity).inflate(R.layout.message_common_big, null);
		final DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		TextView message = (TextView)view.findViewById(R.id.word);
		message.setText(text);
		
		TextView notify = (TextView)view.findViewById(R.id.cancel_btn);
		notify.setText(notifyText);
		
		TextView ok = (TextView)view.findViewById(R.id.ok_btn);
		ok.setText(okText);
		
		notify.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		notify.getPaint().setStrokeWidth(0.2f);
		ok.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		ok.getPaint().setStrokeWidth(0.2f);
		
		View cancel = view.findViewById(R.id.close_btn);
		cancel.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		
		notify.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		ok.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		
		notify.setVisibility(View.VISIBLE);
		
		// This is the only common builder whose listener receives a second Callback, so a caller
		// wanting distinct handling for the notify or close path must use this overload.
		DialogFactory$9 listener = new DialogFactory$9(dialog, onSubmit, onCancel);
		cancel.setOnClickListener(listener);
		notify.setOnClickListener(listener);
		ok.setOnClickListener(listener);
		
		// This replaces createDialog's cancel listener; onCancel goes to the button listener only,
		// not to this one.
		dialog.setOnCancelListener(new DialogFactory$10(view));
		return dialog;
	}
	
	/** 
	 * 创建活动信息提示框
	 * @param activity Activity
	 * @param text 要显示的文字
	 * @param okText 确定按钮的文字，为null时显示默认文字
	 * @return Dialog
	 */
	public static Dialog createActivityInfoDialog(Activity activity, CharSequence text, Callback onSubmit, CharSequence okText) {
		// Uses the message_activity_info layout, which has only a close and an ok button; there is
		// no notify button to style or hide.
		final View view = LayoutInflater.from(activity).inflate(R.layout.message_activity_info, null);
		final DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		TextView message = (TextView)view.findViewById(R.id.word);
		message.setText(text);
		
		TextView ok = (TextView)view.findViewById(R.id.ok_btn);
		// A null okText falls back to the fixed default label; any non-null value, even an empty
		// one, is used as given.
		ok.setText(okText == null ? "确 定" : okText);
		ok.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		ok.getPaint().setStrokeWidth(0.2f);
		
		View cancel = view.findViewById(R.id.close_btn);
		cancel.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		ok.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		
		// Close and ok share one listener built from the dialog and onSubmit.
		DialogFactory$11 listener = new DialogFactory$11(dialog, onSubmit);
		cancel.setOnClickListener(listener);
		ok.setOnClickListener(listener);
		
		// This replaces the cancel listener installed by createDialog.
		dialog.setOnCancelListener(new DialogFactory$12(view));
		return dialog;
	}
	
	/** 
	 * 创建不带阴影背景的对话框
	 * @return Dialog 对话框实例
	 */
	public static DefaultDialog createDialogWithoutDimBackground(Context context) {
		// Uses the dialog_not_dim_bg style. Outside touches do not cancel, but the back key does,
		// since cancelable is true.
		DefaultDialog dialog = new DefaultDialog(context, R.style.dialog_not_dim_bg);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		return dialog;
	}
	
	/** 
	 * 创建无边框的对话框
	 * @return Dialog 对话框实例
	 */
	public static DefaultDialog createDialogWithoutBounds(Context context) {
		// Uses the plain dialog style, then sets the window's dim settings by hand below.
		DefaultDialog dialog = new DefaultDialog(context, R.style.dialog);
		
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // FLAG_DIM_BEHIND is switched on, but dimAmount 0.0 on the next line means the window
        // behind is not visibly darkened.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.dimAmount = 0.0f;  
        // The changed attributes take effect only once they are written back with setAttributes.
        dialog.getWindow().setAttributes(params);
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		return dialog;
	}
	
	/** 
	 * 创建带阴影背景的对话框
	 * @return Dialog 对话框实例
	 */
	public static DefaultDialog createDialog(Context context, boolean cancelable, boolean hasBackground, View view, int width, int height) {
		// hasBackground=true picks the R.style.dialog builder with its zero-amount dim flag; false
		// picks the dialog_not_dim_bg style.
		DefaultDialog dialog = hasBackground ? createDialogWithoutBounds(context) : createDialogWithoutDimBackground(context);
		// With a non-zero width or height the content gets the explicit size. Otherwise it keeps the
		// layout's own parameters. Callers here pass the full screen width and height.
		if(width != 0 || height != 0) {
			dialog.setContentView(view, new RelativeLayout.LayoutParams(width, height));
		} else {
			dialog.setContentView(view);
		}
		// This overrides the false set by the helper, so cancelable here controls only
		// outside-touch cancel; back-key cancel stays on either way.
		dialog.setCanceledOnTouchOutside(cancelable);
		// Default cancel and dismiss listeners, both built with the dialog. Most builders call
		// setOnCancelListener afterwards, which replaces this one. None of them replaces the
		// dismiss listener.
		dialog.setOnCancelListener(new DialogFactory$1(dialog));
		dialog.setOnDismissListener(new DialogFactory$2(dialog));
		return dialog;
	}
	
	/**
	 * 创建【套装奖励】提示框
	 * @param activity BaseActivity
	 * @param collections 需要显示的收集物品
	 * @param reward 奖励
	 * @return Dialog
	 */
	public static Dialog createCollectionCompleteDialog(BaseActivity activity, ArrayList<CollectionObject> collections, Reward reward) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View view = inflater.inflate(R.layout.message_collection_complete_new, null);
		
		// Outside touches do not cancel this reward dialog; only the continue button or the back
		// key closes it.
		DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		Drawable draw = BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.message_collection_bg, null);
		view.findViewById(R.id.message_collection_complete_layout).setBackgroundDrawable(draw);
		
		// Index 7 of the application's sound library is played when the dialog is built, not when
		// it is shown. If the library has no entry there, it is skipped silently.
		Sound sound = (Sound)((DefaultApplication)activity.getApplication()).getSoundLibrary().get(7);
		if(sound != null) {
			sound.play();
		}
		
		AsyncImageLoader imageLoader = new AsyncImageLoader(activity);
		// Each collection's position 1..7 picks the slot item1..item7; any other position is
		// ignored. Two entries with the same position both write the same slot, so the later one
		// wins. The key is the prefix plus the item id, e.g. itemid 12 gives "treasure_small_12".
		for(CollectionObject collection : collections) {
			switch(collection.getPosition()) {
				case 1: {
					view.findViewById(R.id.item1).setBackgroundDrawable(imageLoader.loadDrawable("treasure_small_"+collection.getItemid(), new DialogFactory$21(dialog, view)));
					break;
				}
				case 2: {
					view.findViewById(R.id.item2).setBackgroundDrawable(imageLoader.loadDrawable("treasure_small_"+collection.getItemid(), new DialogFactory$22(dialog, view)));
					break;
				}
				case 3: {
					view.findViewById(R.id.item3).setBackgroundDrawable(imageLoader.loadDrawable("treasure_small_"+collection.getItemid(), new DialogFactory$23(dialog, view)));
					break;
				}
				case 4: {
					view.findViewById(R.id.item4).setBackgroundDrawable(imageLoader.loadDrawable("treasure_small_"+collection.getItemid(), new DialogFactory$24(dialog, view)));
					break;
				}
				case 5: {
					view.findViewById(R.id.item5).setBackgroundDrawable(imageLoader.loadDrawable("treasure_small_"+collection.getItemid(), new DialogFactory$25(dialog, view)));
					break;
				}
				case 6: {
					view.findViewById(R.id.item6).setBackgroundDrawable(imageLoader.loadDrawable("treasure_small_"+collection.getItemid(), new DialogFactory$26(dialog, view)));
					break;
				}
				case 7: {
					view.findViewById(R.id.item7).setBackgroundDrawable(imageLoader.loadDrawable("treasure_small_"+collection.getItemid(), new DialogFactory$27(dialog, view)));
					break;
				}
				default:
					break;
			}
		}
		
		// The caller's list is emptied once the slots are filled, so a caller must not rely on its
		// contents after this call.
		collections.clear();
		
		((ImageView)view.findViewById(R.id.reward_imageview)).setImageDrawable(imageLoader.loadDrawable("item_small_"+reward.getId(), new DialogFactory$28(dialog, view)));
		((TextView)view.findViewById(R.id.getitem_value)).setText(Html.fromHtml("<font color='yellow'>+"+reward.getValue()+"万</font>"));
		((TextView)view.findViewById(R.id.reward_name)).setText(reward.getName()+ "");
		((TextView)view.findViewById(R.id.reward_ak)).setText(reward.getAttack()+ "");
		((TextView)view.findViewById(R.id.reward_df)).setText(reward.getDefense()+ "");
		
		View button = view.findViewById(R.id.button_continue);
		button.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.message_levelup_missiondone_ok_btn, null));
		// The continue button's listener receives the view and the dialog.
		button.setOnClickListener(new DialogFactory$29(view, dialog));
		
		// This replaces createDialog's cancel listener with one holding the view and the image
		// loader created above.
		dialog.setOnCancelListener(new DialogFactory$30(view, imageLoader));
		return dialog;
	}
	
	/** 
	 * 创建道具详细信息的对话框
	 * @param activity BaseActivity
	 * @return DefaultDialog
	 */
	public static Dialog createItemDetailDialog(BaseActivity activity, int itemType, int itemId, Callback requestCallback) {
		// The view starts out empty: the merchandise data is filled in later by the delayed task
		// below.
		final View view = LayoutInflater.from(activity).inflate(R.layout.base_layout_shop_view_new, null);
		final DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);

		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread. After 200 ms the posted task receives the item type and
		// id, the dialog, the view and requestCallback.
		new Handler().postDelayed(new DialogFactory$16(activity, itemType, itemId, dialog, view, requestCallback), 200);
		// This close listener is replaced if showMerchandiseDetail runs, because it sets a new
		// listener on button_close.
		view.findViewById(R.id.button_close).setOnClickListener(new DialogFactory$17(view, dialog));
		return dialog;
	}
	
	/**
	 * 将道具信息填充到道具详情对话框的视图中
	 * @param dialog 道具详情对话框
	 * @param activity BaseActivity
	 * @param merchandise 道具信息
	 * @param view 对话框的视图
	 */
	static void showMerchandiseDetail(Dialog dialog, BaseActivity activity, Merchandise merchandise, View view, Callback callback) {
		// gettype decides the price text and whether buying is possible. For gettype 1 and 2,
		// buying needs a positive price and a balance at least that large: price 100 with 80 coins
		// disables the button. A price of 0 also disables it, whatever the balance.
		if(merchandise.getGettype() == 1) {//金钱购买
			((TextView)view.findViewById(R.id.item_price)).setText("$" + merchandise.getPrice());
			// Coin balance is read from the current user's net info on each call, not cached, so
			// it reflects the value at fill time.
			if(merchandise.getPrice() > 0 && ((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getCoin() >= merchandise.getPrice()) {
				view.findViewById(R.id.buy_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
			} else {
				// When buying is not possible, the quantity control is hidden and the buy button
				// is disabled and given the unable background. A click listener is still attached
				// below, but a disabled view does not deliver clicks.
				view.findViewById(R.id.item_buy_num).setVisibility(View.GONE);
				view.findViewById(R.id.buy_btn).setEnabled(false);
				view.findViewById(R.id.buy_btn).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.btn_mid_unable, null));
			}
		} else if(merchandise.getGettype() == 2) {//点券购买
			((TextView)view.findViewById(R.id.item_price)).setText(merchandise.getPrice() + "点");
			// Same rule as gettype 1 but against the ticket balance: price 50 with 50 tickets is
			// allowed, because the test is >=.
			if(merchandise.getPrice() > 0 && ((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getTicket() >= merchandise.getPrice()) {
				view.findViewById(R.id.buy_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
			} else {
				view.findViewById(R.id.item_buy_num).setVisibility(View.GONE);
				view.findViewById(R.id.buy_btn).setEnabled(false);
				view.findViewById(R.id.buy_btn).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.btn_mid_unable, null));
			}
		} else if(merchandise.getGettype() == 3) {//战利品，不可购买
			((TextView)view.findViewById(R.id.item_price)).setText("战利品");
			// Gettype 3 can never be bought. Any gettype other than 1, 2 or 3 leaves the price
			// text and buy button exactly as the layout defines them.
			view.findViewById(R.id.item_buy_num).setVisibility(View.GONE);
			view.findViewById(R.id.buy_btn).setEnabled(false);
			view.findViewById(R.id.buy_btn).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.btn_mid_unable, null));
		}
		
		AsyncImageLoader imageLoader = new AsyncImageLoader(activity);
		// Big and small images use keys "item_big_" and "item_small_" plus the merchandise id;
		// each load has its own listener holding the view.
		view.findViewById(R.id.item_image).setBackgroundDrawable(imageLoader.loadDrawable("item_big_" + merchandise.getId(), new DialogFactory$18(view)));
		view.findViewById(R.id.item_image_small).setBackgroundDrawable(imageLoader.loadDrawable("item_small_" + merchandise.getId(), new DialogFactory$19(view)));
		
		// One listener serves buy, use, quantity and close. It replaces the close listener set in
		// createItemDetailDialog and carries the activity, dialog, merchandise, view and callback.
		DialogFactory$20 listener = new DialogFactory$20(activity, dialog, merchandise, view, callback);
		view.findViewById(R.id.buy_btn).setOnClickListener(listener);
		view.findViewById(R.id.use_btn).setOnClickListener(listener);
		view.findViewById(R.id.item_buy_num).setOnClickListener(listener);
		view.findViewById(R.id.button_close).setOnClickListener(listener);
		
		((TextView)view.findViewById(R.id.item_name)).setText(merchandise.getName());
		((TextView)view.findViewById(R.id.differ_attack_num)).setText(String.valueOf(merchandise.getAttack()));
		((TextView)view.findViewById(R.id.differ_defense_num)).setText(String.valueOf(merchandise.getDenfence()));
		((TextView)view.findViewById(R.id.ticket_num)).setText(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getTicket() + "点");
		((TextView)view.findViewById(R.id.money_num)).setText(String.valueOf(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getCoin()));
		((TextView)view.findViewById(R.id.item_ownnum)).setText("x" + merchandise.getNumber());
		((TextView)view.findViewById(R.id.currentAttack_num)).setText(Html.fromHtml(merchandise.getNowattack() + "<font color='yellow'>+" + (merchandise.getNewattack() - merchandise.getNowattack()) + "</font>"));
		((TextView)view.findViewById(R.id.newAttack_num)).setText(String.valueOf(merchandise.getNewattack()));
		((TextView)view.findViewById(R.id.currentDefense_num)).setText(Html.fromHtml(merchandise.getNowdefense() + "<font color='yellow'>+" + (merchandise.getNewdefense() - merchandise.getNowdefense()) + "</font>"));
		((TextView)view.findViewById(R.id.newDefense_num)).setText(String.valueOf(merchandise.getNewdefense()));
		((TextView)view.findViewById(R.id.item_info)).setText("\t\t" + merchandise.getDescription());
		
		// The use button always gets the enabled background; nothing here disables it, unlike the
		// buy button.
		view.findViewById(R.id.use_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		view.findViewById(R.id.button_close).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		
		((TextView)view.findViewById(R.id.item_name_small)).setText(merchandise.getName());
		((TextView)view.findViewById(R.id.item_own_num_small)).setText("已拥有:" + merchandise.getNumber());
		
		// Ids 3, 4 and 446 show the bottom info block, but only when the player owns at least one.
		// The code only ever makes it visible, so for any other item the layout's own visibility
		// applies.
		if((merchandise.getId() == 3 || merchandise.getId() == 4 || merchandise.getId() == 446) && merchandise.getNumber() > 0) {
			view.findViewById(R.id.item_detail_bottom_info_layout).setVisibility(View.VISIBLE);
		}
	}
	
	/** 
	 * 创建发消息的对话框
	 * @param activity BaseActivity
	 * @param player 发消息的接收方
	 * @return DefaultDialog
	 */
	public static Dialog createSendMsgDialog(final BaseActivity activity, Player player) {
		// Outside touches do not cancel the message dialog; close, send or the back key end it.
		final View view = LayoutInflater.from(activity).inflate(R.layout.base_layout_sendpm_new, null);
		final DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		View close = view.findViewById(R.id.button_close);
		close.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		
		// The avatar is looked up by name as the enum name "roleavatar_" plus the vocation, e.g.
		// vocation 2 gives the resource named roleavatar_2.
		view.findViewById(R.id.member_avatar).setBackgroundResource(AndroidUtil.getDrawableResourceIdFromName(activity, Constant.Prefix.roleavatar_.name()+player.getVocation()));
		((TextView)view.findViewById(R.id.member_lv)).setText(Html.fromHtml("Lv.<font color='yellow'>"+player.getLevel()+"</font>"));
		((TextView)view.findViewById(R.id.member_nickname)).setText(""+player.getName());
		
		((TextView)view.findViewById(R.id.dateline)).setText(""+ DateUtil.parseDate(new Date()));
		
		// A click listener on the root view itself, built with the activity, catches taps on empty
		// parts of the dialog.
		view.setOnClickListener(new DialogFactory$35(activity));
		
		// The close listener receives the view and the dialog.
		close.setOnClickListener(new DialogFactory$36(view, dialog));
		
		TextView send = (TextView)view.findViewById(R.id.send_btn);
		send.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		send.getPaint().setStrokeWidth(0.2f);
		send.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		// The send listener gets the view, activity, recipient and dialog, so it can read the
		// typed text and close the dialog.
		send.setOnClickListener(new DialogFactory$37(view, activity, player, dialog));
		return dialog;
	}
	
	/**
	 * 创建【充值】提示框
	 * @param activity BaseActivity
	 * @return Dialog
	 */
	public static Dialog createTicketNotEnoughDialog(final BaseActivity activity) {
		// The cast is valid because createCommonBigDialog always returns the DefaultDialog made by
		// createDialog. The ticket count is read once at build time: 30 tickets gives
		// "您的点券不足(剩余30点券)" followed by the recharge line.
		DefaultDialog dialog = (DefaultDialog)DialogFactory.createCommonBigDialog(activity,
				"您的点券不足(剩余"+((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getTicket()+"点券)\n" +
						"点击确定立即充值",
				new DialogFactory$13(activity));
		return dialog;
	}
	
	/** 
	 * 创建金钱不足提示框
	 * @return Dialog
	 */
	public static Dialog createMoneyNotEnoughDialog(BaseActivity activity) {
		// onSubmit is null here, so the shared button listener receives no callback to run.
		return DialogFactory.createCommonSmallWithoutCancelBottonDialog(activity, "你的金钱不足,探险以前做过的任务可以获得金钱!", null);
	}
	
	/** 
	 * 新手大礼包信息提示框
	 * @param activity BaseActivity
	 * @param newbiePacks 新手礼包数据
	 * @param callback 回调方法
	 * @return DefaultDialog
	 */
	public static Dialog createNewbiePacksDialog(BaseActivity activity, NewbiePacks newbiePacks, Callback callback) {
		final View view = activity.getLayoutInflater().inflate(R.layout.newbie_packs_layout, null);
		// cancelable=true, so unlike most dialogs here an outside touch also cancels this one.
		final DefaultDialog dialog = createDialog(activity, true, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		int point = newbiePacks.getPoint();
		int ticket = newbiePacks.getTicket();
		int exp = newbiePacks.getExp();
		int coin = newbiePacks.getCoin();
		int itemId = newbiePacks.getItemId();
		
		// Coin and ticket rows use bundled resources through BitmapUtil. Only experience, item and
		// point rows go through this loader.
		AsyncImageLoader imageLoader = new AsyncImageLoader(activity);
		
		// Rewards fill at most three slots in a fixed order: coin, experience, item, ticket,
		// point. The visibility of item1_layout and item2_layout is the record of which slots are
		// taken. Coin can only land in slot 1.
		if(coin > 0) {
			view.findViewById(R.id.item1_layout).setVisibility(View.VISIBLE);
			
			view.findViewById(R.id.item1_img).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.item_small_0, null));
			((TextView)view.findViewById(R.id.item1_txt)).setText("+"+coin);
		}
		
		// Experience takes slot 2 if coin already took slot 1, otherwise slot 1.
		if(exp > 0) {
			if(view.findViewById(R.id.item1_layout).getVisibility() == View.VISIBLE) {
				view.findViewById(R.id.item2_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item2_img).setBackgroundDrawable(imageLoader.loadDrawable("exp", new DialogFactory$45(view)));
				((TextView)view.findViewById(R.id.item2_txt)).setText("经验+"+exp);
			} else {
				view.findViewById(R.id.item1_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item1_img).setBackgroundDrawable(imageLoader.loadDrawable("exp", new DialogFactory$46(view)));
				((TextView)view.findViewById(R.id.item1_txt)).setText("经验+"+exp);
			}
		}
		
		// Each later reward checks slot 2 first, then slot 1, and takes the next free one. Once
		// slot 2 is taken every further reward goes to slot 3. Example: exp 100, item 5, ticket
		// 10, point 2 puts exp in slot 1 and the item in slot 2; ticket and then point both write
		// slot 3, so point's text and image are the ones left.
		if(itemId > 0) {
			if(view.findViewById(R.id.item2_layout).getVisibility() == View.VISIBLE) {
				view.findViewById(R.id.item3_layout).setVisibility(View.VISIBLE);
				
				// The enum name gives the key prefix, e.g. itemId 5 gives "item_small_5".
				view.findViewById(R.id.item3_img).setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.item_small_.name() + itemId, new DialogFactory$47(view)));
				((TextView)view.findViewById(R.id.item3_txt)).setText(newbiePacks.getItemName()+ "x" +newbiePacks.getItemNum());
			} else if(view.findViewById(R.id.item1_layout).getVisibility() == View.VISIBLE) {
				view.findViewById(R.id.item2_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item2_img).setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.item_small_.name() + itemId, new DialogFactory$48(view)));
				((TextView)view.findViewById(R.id.item2_txt)).setText(newbiePacks.getItemName()+ "x" +newbiePacks.getItemNum());
			} else {
				view.findViewById(R.id.item1_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item1_img).setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.item_small_.name() + itemId, new DialogFactory$49(view)));
				((TextView)view.findViewById(R.id.item1_txt)).setText(newbiePacks.getItemName() + "x" + newbiePacks.getItemNum());
			}
		}
		
		// A positive ticket amount uses the bundled item_small_01 drawable and the same slot
		// rules.
		if(ticket > 0) {
			if(view.findViewById(R.id.item2_layout).getVisibility() == View.VISIBLE) {
				view.findViewById(R.id.item3_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item3_img).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.item_small_01, null));
				((TextView)view.findViewById(R.id.item3_txt)).setText("点券+" + ticket);
			} else if(view.findViewById(R.id.item1_layout).getVisibility() == View.VISIBLE) {
				view.findViewById(R.id.item2_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item2_img).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.item_small_01, null));
				((TextView)view.findViewById(R.id.item2_txt)).setText("点券+" + ticket);
			} else {
				view.findViewById(R.id.item1_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item1_img).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.item_small_01, null));
				((TextView)view.findViewById(R.id.item1_txt)).setText("点券+" + ticket);
			}
		}
		
		// Points use the "memberp" image key and the same slot rules.
		if(point > 0) {
			if(view.findViewById(R.id.item2_layout).getVisibility() == View.VISIBLE) {
				view.findViewById(R.id.item3_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item3_img).setBackgroundDrawable(imageLoader.loadDrawable("memberp", new DialogFactory$50(view)));
				((TextView)view.findViewById(R.id.item3_txt)).setText("人员+" + point);
			} else if(view.findViewById(R.id.item1_layout).getVisibility() == View.VISIBLE) {
				view.findViewById(R.id.item2_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item2_img).setBackgroundDrawable(imageLoader.loadDrawable("memberp", new DialogFactory$51(view)));
				((TextView)view.findViewById(R.id.item2_txt)).setText("人员+" + point);
			} else {
				view.findViewById(R.id.item1_layout).setVisibility(View.VISIBLE);
				
				view.findViewById(R.id.item1_img).setBackgroundDrawable(imageLoader.loadDrawable("memberp", new DialogFactory$52(view)));
				((TextView)view.findViewById(R.id.item1_txt)).setText("人员+" + point);
			}
		}
		
		view.findViewById(R.id.collect_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		view.findViewById(R.id.close_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		
		// Collect and close share one listener built with the dialog, activity and callback.
		DialogFactory$53 listener = new DialogFactory$53(dialog, activity, callback);
		view.findViewById(R.id.collect_btn).setOnClickListener(listener);
		view.findViewById(R.id.close_btn).setOnClickListener(listener);
		
		// The level requirement is read from the current user's own newbie-pack record, not from
		// the newbiePacks argument. Below that level the collect button only gets the unable
		// background; it stays enabled with its listener attached.
		if(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getLevel() < ((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getNewbiePacks().getLevel()) {
			view.findViewById(R.id.collect_btn).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.btn_mid_unable, null));
		}
		return dialog;
	}
	
	/**
	 * 创建忘记密码提示框
	 * @param activity BaseActivity
	 * @return Dialog
	 */
	public static Dialog createFindpwOkDialog(BaseActivity activity) {
		// Reuses the single-button prompt; its submit callback is a listener built with the
		// activity.
		return DialogFactory.createCommonSmallWithoutCancelBottonDialog(activity, "找回密码的短信稍候将发送到您的手机，请查收", new DialogFactory$39(activity));
	}
	
	/**
	 * 创建升级对话框
	 * @param activity BaseActivity
	 * @param info 升级信息
	 * @return Dialog
	 */
	public static Dialog createUpdateVersionDialog(final BaseActivity activity, final UpdateInfo info) {
		// A standard AlertDialog rather than DefaultDialog. Status 2 makes it non-cancelable, so
		// the back key cannot dismiss it; any other status allows it.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
		.setTitle("更新")
		.setMessage(info.getDescription())
		.setCancelable(info.getStatus() != 2);
		// A URL counts as present only if it is non-null and not blank after trim. In that case
		// the negative slot carries the "更新" label and the positive slot the "取消" label, each with
		// a listener holding the activity and info.
		if(info.getUrl()!=null&&!"".equals(info.getUrl().trim())){
			builder.setNegativeButton("更新",new DialogFactory$40(activity,info)).setPositiveButton("取消",new DialogFactory$41(info,activity));
		}else{
			// Without a URL there is a single close button with a null listener; AlertDialog
			// buttons dismiss the dialog on their own.
			builder.setNegativeButton("关闭", null);
		}
		return builder.create();
	}
	
	/**
	 * 创建公告框
	 * @param activity BaseActivity
	 * @param info 公告信息
	 * @return Dialog
	 */
	public static Dialog createAnnouncementDialog(BaseActivity activity, AnnouncementInfo info) {
		final View view = activity.getLayoutInflater().inflate(R.layout.announcement_layout, null);
		// cancelable=true, so an outside touch closes the announcement as well.
		final DefaultDialog dialog = createDialog(activity, true, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		AsyncImageLoader imageLoader = new AsyncImageLoader(activity);
		// The image key is the announcement's own image name, used as given.
		view.findViewById(R.id.image).setBackgroundDrawable(imageLoader.loadDrawable(info.getImgName(), new DialogFactory$42(view)));
		
		((TextView)view.findViewById(R.id.title_txt)).setText(Html.fromHtml(info.getTitle()));
		((TextView)view.findViewById(R.id.content)).setText(Html.fromHtml(info.getMessage()));
		((TextView)view.findViewById(R.id.content)).setMovementMethod(ScrollingMovementMethod.getInstance());
		
		view.findViewById(R.id.close_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_colse_common, null));
		// Close and ok each get their own listener built only from the dialog.
		view.findViewById(R.id.close_btn).setOnClickListener(new DialogFactory$43(dialog));
		
		view.findViewById(R.id.ok_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		view.findViewById(R.id.ok_btn).setOnClickListener(new DialogFactory$44(dialog));
		return dialog;
	}
	
	/**
	 * 创建升级提示框
	 * @param activity BaseActivity
	 * @return DefaultDialog
	 */
	public static Dialog createLevelUpDialog(BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View view = inflater.inflate(R.layout.message_levelup_new, null);
		
		// Outside touches do not cancel; the continue button or the back key closes it.
		DefaultDialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		Drawable draw = BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.message_levelup_bg_new, null);
		view.findViewById(R.id.message_levelup_new_layout).setBackgroundDrawable(draw);
		
		// The view scales from half size to full size around its centre (pivot 0.5, 0.5 relative
		// to itself), over 500 ms, once, with the elastic interpolator.
		ScaleAnimation mHideAnim = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mHideAnim.setDuration(500);
		mHideAnim.setRepeatCount(0);
		mHideAnim.setInterpolator(new ElasticInterpolator(1, 1.0f, 0.0f));
		// The animation is started on the view while it is being built, before the caller shows
		// the dialog.
		view.startAnimation(mHideAnim);
		
		// Index 8 of the sound library plays at build time if present; a missing entry is skipped.
		Sound sound = (Sound)((DefaultApplication)activity.getApplication()).getSoundLibrary().get(8);
		if(sound != null) {
			sound.play();
		}
		
		View button = view.findViewById(R.id.button_continue);
		button.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.message_levelup_missiondone_ok_btn, null));
		// The continue listener receives the view and the dialog.
		button.setOnClickListener(new DialogFactory$14(view, dialog));
		
		// This replaces createDialog's cancel listener with one holding the view.
		dialog.setOnCancelListener(new DialogFactory$15(view));
		return dialog;
	}
	
	/**
	 * 创建签到提示框
	 * @param activity BaseActivity
	 * @param checkIn 签到信息
	 * @return DefaultDialog
	 */
	public static Dialog createCheckInDialog(final BaseActivity activity, CheckIn checkIn) {
		final View view = activity.getLayoutInflater().inflate(R.layout.check_in_new_layout, null);
		// cancelable=true, so an outside touch also cancels the check-in dialog.
		final DefaultDialog dialog = createDialog(activity, true, true, view,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels,
				((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		
		view.findViewById(R.id.check_in_new_layout).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.check_in_new_layout_bg, null));
		
		AsyncImageLoader imageLoader = new AsyncImageLoader(activity);
		int viewId = 0;
		// Day n (1 to 4) makes the first n day layouts visible. Earlier days are drawn with the
		// true variant of check_in_btn and the current day with the false variant. viewId records
		// the current day's slot. Any other day shows no slot here and leaves viewId at 0.
		if(checkIn.getDay() == 1) {
			view.findViewById(R.id.one_layout).setVisibility(View.VISIBLE);
			
			view.findViewById(R.id.one_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, false, null));
			viewId = R.id.one;
		} else if(checkIn.getDay() == 2) {
			view.findViewById(R.id.one_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.two_layout).setVisibility(View.VISIBLE);
			
			view.findViewById(R.id.one_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, true, null));
			view.findViewById(R.id.two_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, false, null));
			viewId = R.id.two;
		} else if(checkIn.getDay() == 3) {
			view.findViewById(R.id.one_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.two_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.three_layout).setVisibility(View.VISIBLE);
			
			view.findViewById(R.id.one_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, true, null));
			view.findViewById(R.id.two_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, true, null));
			view.findViewById(R.id.three_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, false, null));
			viewId = R.id.three;
		} else if(checkIn.getDay() == 4) {
			view.findViewById(R.id.one_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.two_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.three_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.four_layout).setVisibility(View.VISIBLE);
			
			view.findViewById(R.id.one_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, true, null));
			view.findViewById(R.id.two_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, true, null));
			view.findViewById(R.id.three_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, true, null));
			view.findViewById(R.id.four_layout).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(activity, R.drawable.check_in_btn, false, null));
			viewId = R.id.four;
		}
		
		// The boxed id is unboxed again by findViewById, and the same object is handed to the
		// image listeners.
		Integer image = new Integer(viewId);
		// Only one reward is shown, in priority order coin, then ticket, then item. A check-in
		// that has both coin and ticket displays only the coin.
		if(checkIn.getCoin() > 0) {//给金钱
			((TextView)view.findViewById(image)).setBackgroundDrawable(imageLoader.loadDrawable("item_small_"+0, new DialogFactory$31(dialog, view, image)));
			((TextView)view.findViewById(R.id.title)).setText("你获得了金钱:$"+checkIn.getCoin());
		} else if(checkIn.getTicket() > 0) {//给点券
			((TextView)view.findViewById(image)).setBackgroundDrawable(imageLoader.loadDrawable("item_small_01", new DialogFactory$32(dialog, view, image)));
			((TextView)view.findViewById(R.id.title)).setText("你获得了 "+checkIn.getTicket()+" 点券");
		} else if(checkIn.getItemid() > 0) {//给道具
			((TextView)view.findViewById(image)).setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.item_small_.name() + checkIn.getItemid(), new DialogFactory$33(dialog, view, image)));
			// The item count is appended only when it is above 1: itemnum 3 gives "name x3", while
			// 1 shows just the name.
			String name = checkIn.getItemname()+ "";
			if(checkIn.getItemnum() > 1) {
				name += " x"+checkIn.getItemnum();
			}
			((TextView)view.findViewById(R.id.title)).setText("你获得了"+name);
		}
		
		view.findViewById(R.id.collect_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, null));
		// The collect listener receives the activity, dialog, check-in data and view.
		view.findViewById(R.id.collect_btn).setOnClickListener(new DialogFactory$34(activity, dialog, checkIn, view));
		return dialog;
	}
}
