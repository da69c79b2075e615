/*
 * Static builders for the dialogs used by the mission screen. Each one inflates a layout and
 * passes it with the display width and height to the inherited createDialog, or delegates to
 * createCommonBigDialog. It fills the views from an Action, an item list or a merchandise fetch,
 * and wires the MissionDialogFactory$ helper classes as click, cancel, image and async callbacks.
 * Network work goes through BaseActivity.doWeakAsync. Every builder returns its dialog without
 * calling show(), so the caller decides when it appears.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.Action;
import com.quamevo.bean.Item;
import com.quamevo.bean.Mission;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;

public class MissionDialogFactory extends DialogFactory {

	/**
	 * 创建任务物品前往框
	 * @param mission 欲前往的任务ID
	 * @param name 欲前往的任务名称
	 * @param item 需要获得的道具名称
	 */
	public static Dialog createMissionGotoDialog(final MissionActivity aty , final int mission ,final String name , final String item){
		// $9 becomes the dialog's callback and reloads the mission list for this mission id.
		// Html.fromHtml turns the font tags into yellow spans and each <br> into a line break, so
		// item and name appear highlighted on separate lines.
		Callback callback = new MissionDialogFactory$9(aty, mission);
		return createCommonBigDialog(aty,Html.fromHtml("<font color='yellow'>"+item+"</font>需要在任务中获得 <br>执行任务<font color='yellow'>"+name+"</font>有机会获得该道具<br>点击【确定】立即前往该任务"),callback);
	}
	
	
	/**
	 * 任务奖励道具详情框
	 * @param mission 商品ID
	 */
	public static Dialog createMissionRewardDetailDialog(final MissionActivity aty , final int mission ,TextViewTextContentChangedListener listener , Mission m,int i){
		LayoutInflater inflater = LayoutInflater.from(aty);
		final View middleView = inflater.inflate(R.layout.mission_reward_detail_layout, null);
		final Dialog dialog = createDialog(aty, false, true, middleView, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().heightPixels);
		// new Handler() binds to the calling thread's Looper, so this builder must be called on a
		// thread that has one, such as the UI thread; $4 then runs on that thread.
		Handler handler = new Handler();
		// The int named mission is handed to $4 as the merchandise id. The fetch starts 200 ms
		// later, so the dialog can be shown first with the bare layout, and $4$2 fills it once the
		// data arrives, only if the dialog is still showing.
		handler.postDelayed(new MissionDialogFactory$4(aty, mission, dialog, middleView, listener, m, i), 200);
		
		// $5 recycles the root view's bitmap when the dialog is cancelled.
		dialog.setOnCancelListener(new MissionDialogFactory$5(middleView));
		// $6 clears the cancel, goto and chooser listeners, including the ones $4$2 attaches
		// later, before cancelling.
		middleView.findViewById(R.id.mission_reward_item_detail_cancel_button).setOnClickListener(new MissionDialogFactory$6(middleView, dialog));
		return dialog;
	}
	
	
	/**
	 * 创建多个道具的获取框,包含被点击事件
	 */
	public static Dialog createMultiItemDialog(BaseActivity aty , ArrayList itemList , final Callback callback){
		LayoutInflater inflater = aty.getLayoutInflater();
		final View middleView = inflater.inflate(R.layout.mission_reward_layout, null);
		final DefaultDialog dialog = createDialog(aty, true, true, middleView, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().heightPixels);
		
		// One loader serves the image request of every row.
		AsyncImageLoader asyncImageLoader = new AsyncImageLoader(aty);
		// Only lists of size 1, 2 or 3 fill rows; an empty or longer list leaves every row as the
		// layout defines it, and only the title and buttons are set. Elements are cast to Item, so
		// a list holding other types throws ClassCastException.
		if(itemList.size()==1){
			// Each row label shows name x number with the total of number times price in yellow;
			// for example, 3 units priced 50 display as the name, x3 and $150.
			middleView.findViewById(R.id.mission_reward_laout_first_row_bg).setVisibility(View.VISIBLE);
			((TextView)middleView.findViewById(R.id.mission_reward_laout_first_name)).setText(Html.fromHtml(((Item)itemList.get(0)).getName()+"x"+((Item)itemList.get(0)).getNumber()+"  (<font color='yellow'>$"+((Item)itemList.get(0)).getNumber()*((Item)itemList.get(0)).getPrice()+"</font>)"));
			// The key is the item_small_ enum constant's name plus the item id, so id 7 gives
			// item_small_7. The drawable loadDrawable returns is set now, and $16 sets it again
			// when the image arrives.
			middleView.findViewById(R.id.mission_reward_laout_first_item).setBackgroundDrawable(asyncImageLoader.loadDrawable(Constant.Prefix.item_small_.name()+((Item)itemList.get(0)).getId(), new MissionDialogFactory$16(middleView)));
		}else if(itemList.size()==2){
			// With two items, $17 and $18 update rows one and two as their images load.
			middleView.findViewById(R.id.mission_reward_laout_first_row_bg).setVisibility(View.VISIBLE);
			middleView.findViewById(R.id.mission_reward_laout_first_item).setBackgroundDrawable(asyncImageLoader.loadDrawable(Constant.Prefix.item_small_.name()+((Item)itemList.get(0)).getId(), new MissionDialogFactory$17(middleView)));
			
			middleView.findViewById(R.id.mission_reward_laout_second_row_bg).setVisibility(View.VISIBLE);
			middleView.findViewById(R.id.mission_reward_laout_second_item).setBackgroundDrawable(asyncImageLoader.loadDrawable(Constant.Prefix.item_small_.name()+((Item)itemList.get(1)).getId(), new MissionDialogFactory$18(middleView)));
			
			((TextView)middleView.findViewById(R.id.mission_reward_laout_first_name)).setText(Html.fromHtml(((Item)itemList.get(0)).getName()+"x"+((Item)itemList.get(0)).getNumber()+"  (<font color='yellow'>$"+((Item)itemList.get(0)).getNumber()*((Item)itemList.get(0)).getPrice()+"</font>)"));
			((TextView)middleView.findViewById(R.id.mission_reward_laout_second_name)).setText(Html.fromHtml(((Item)itemList.get(1)).getName()+"x"+((Item)itemList.get(1)).getNumber()+"  (<font color='yellow'>$"+((Item)itemList.get(1)).getNumber()*((Item)itemList.get(1)).getPrice()+"</font>)"));
		}else if(itemList.size()==3){
			// With three items, $19, $20 and $21 update the three rows.
			middleView.findViewById(R.id.mission_reward_laout_first_row_bg).setVisibility(View.VISIBLE);
			middleView.findViewById(R.id.mission_reward_laout_first_item).setBackgroundDrawable(asyncImageLoader.loadDrawable(Constant.Prefix.item_small_.name()+((Item)itemList.get(0)).getId(), new MissionDialogFactory$19(middleView)));
			
			middleView.findViewById(R.id.mission_reward_laout_second_row_bg).setVisibility(View.VISIBLE);
			middleView.findViewById(R.id.mission_reward_laout_second_item).setBackgroundDrawable(asyncImageLoader.loadDrawable(Constant.Prefix.item_small_.name()+((Item)itemList.get(1)).getId(), new MissionDialogFactory$20(middleView)));
			
			
			middleView.findViewById(R.id.mission_reward_laout_third_row_bg).setVisibility(View.VISIBLE);
			middleView.findViewById(R.id.mission_reward_laout_third_item).setBackgroundDrawable(asyncImageLoader.loadDrawable(Constant.Prefix.item_small_.name()+((Item)itemList.get(2)).getId(), new MissionDialogFactory$21(middleView)));
			
			((TextView)middleView.findViewById(R.id.mission_reward_laout_first_name)).setText(Html.fromHtml(((Item)itemList.get(0)).getName()+"x"+((Item)itemList.get(0)).getNumber()+"  (<font color='yellow'>$"+((Item)itemList.get(0)).getNumber()*((Item)itemList.get(0)).getPrice()+"</font>)"));
			((TextView)middleView.findViewById(R.id.mission_reward_laout_second_name)).setText(Html.fromHtml(((Item)itemList.get(1)).getName()+"x"+((Item)itemList.get(1)).getNumber()+"  (<font color='yellow'>$"+((Item)itemList.get(1)).getNumber()*((Item)itemList.get(1)).getPrice()+"</font>)"));
			((TextView)middleView.findViewById(R.id.mission_reward_laout_third_name)).setText(Html.fromHtml(((Item)itemList.get(2)).getName()+"x"+((Item)itemList.get(2)).getNumber()+"  (<font color='yellow'>$"+((Item)itemList.get(2)).getNumber()*((Item)itemList.get(2)).getPrice()+"</font>)"));
		}
		((TextView)middleView.findViewById(R.id.collect_btn)).setText("购买");
		((TextView)middleView.findViewById(R.id.title)).setText("一键购买");
		// R.id.collect_btn is the raw view id that $22 handles as the buy action. The other button,
		// mask_common_button_2, only closes the dialog.
		middleView.findViewById(R.id.collect_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(aty, R.drawable.button_big_orange_states, null));
		middleView.findViewById(R.id.mask_common_button_2).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(aty, R.drawable.button_middle_blue_states, null));
		
		// A null callback makes the buy button only close the dialog, since $22 checks for null
		// before calling it.
		OnClickListener listener = new MissionDialogFactory$22(dialog, callback);
		middleView.findViewById(R.id.collect_btn).setOnClickListener(listener);
		middleView.findViewById(R.id.mask_common_button_2).setOnClickListener(listener);
		return dialog;
	}
	
	/**
	 * 获取珍品的触发框
	 */
	public static Dialog createGetTreasureDialog(final BaseActivity aty , Action action){
		LayoutInflater inflater = LayoutInflater.from(aty);
		final View middleView = inflater.inflate(R.layout.get_treasure_layout, null);
		final Dialog dialog = createDialog(aty, false, true, middleView, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().heightPixels);
		// The loader is kept so that $11 can release its cache when the dialog is cancelled.
		final AsyncImageLoader imageLoader = new AsyncImageLoader(aty);
		// The key is treasure_big_ plus the item id. loadDrawable's return value is not assigned,
		// so get_treasure_item gets its image only through $10, and only while the dialog shows.
		imageLoader.loadDrawable("treasure_big_"+action.getGetitemid(), new MissionDialogFactory$10(dialog, middleView));
		((TextView)middleView.findViewById(R.id.get_item_name)).setText(Html.fromHtml("<font color='#000"+"'>"+action.getGetitemname()+"</font>"));
		// Star levels 1 to 5 become that many ★ characters, and any other value leaves the text
		// empty; for example, 3 gives ★★★, while 0 or 6 give nothing.
		StringBuffer star = new StringBuffer();
		switch (action.getGetitemstar()) {
		case 1:
			star.append("★");
			break;
		case 2:
			star.append("★★");
			break;
		case 3:
			star.append("★★★");
			break;
		case 4:
			star.append("★★★★");
			break;
		case 5:
			star.append("★★★★★");
			break;
		default:
			break;
		}
		((TextView)middleView.findViewById(R.id.star_level)).setText(Html.fromHtml("<font color='yellow'>"+star.toString()+"</font>"));
		// A value of zero or less hides the lowest-price row; a positive value shows it, with the
		// value in yellow followed by a suffix.
		if(action.getGetitemvalue()<=0){
			middleView.findViewById(R.id.get_treasure_item_lowest_price_row).setVisibility(View.GONE);
		}else{
			middleView.findViewById(R.id.get_treasure_item_lowest_price_row).setVisibility(View.VISIBLE);
			((TextView)middleView.findViewById(R.id.get_treasure_item_lowest_price)).setText(Html.fromHtml("<font color='yellow'>"+action.getGetitemvalue()+"万</font>"));
		}
		
		// The sound at key 10 is played only if the library holds one; createGetItemDialog plays
		// the same key.
		Sound sound = (Sound) ((DefaultApplication) aty.getApplication()).getSoundLibrary().get(10);
		if (sound != null) {
			sound.play();
		}
		
		// Y runs from -3 to 0 times the view's own height while X stays put, so the image drops
		// from three of its heights above into place and bounces at the end.
		TranslateAnimation alphaAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,  
                Animation.RELATIVE_TO_SELF, -3f,Animation.RELATIVE_TO_SELF, 0f); 
		alphaAnimation.setDuration(1000);//设置动画持续时间 
		alphaAnimation.setRepeatCount(0);//设置重复次数 
		alphaAnimation.setInterpolator(new BounceInterpolator());
		
		middleView.findViewById(R.id.get_treasure_item).startAnimation(alphaAnimation);
		// On cancel, $11 frees the treasure bitmap and the loader cache; the close branch of $12
		// triggers it through cancel().
		dialog.setOnCancelListener(new MissionDialogFactory$11(middleView, imageLoader, dialog));
		
		// One listener handles both the trap setter and the close button (raw id R.id.ok_btn).
		OnClickListener listener = new MissionDialogFactory$12(aty, dialog, action, middleView);
		
		// Users below level 10 get no trap row, and the setter gets no listener; level 10 or above
		// shows the row and wires the setter, so level 9 hides it and level 10 shows it.
		if(((DefaultApplication)aty.getApplication()).getCurrentUser().getUserNetInfo().getLevel()<10){
			middleView.findViewById(R.id.set_trap_row).setVisibility(View.GONE);
		}else{
			middleView.findViewById(R.id.set_trap_row).setVisibility(View.VISIBLE);
			middleView.findViewById(R.id.set_trap_row_setter).setOnClickListener(listener);
		}
		
		middleView.findViewById(R.id.set_trap_row_setter).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(aty, R.drawable.button_big_yellow_states, null));
		// R.id.ok_btn is the close button here and in createGetItemDialog. $12 and $15 match the
		// same raw id.
		middleView.findViewById(R.id.ok_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(aty, R.drawable.button_big_yellow_states, null));
		middleView.findViewById(R.id.ok_btn).setOnClickListener(listener);
		return dialog;
	}
	
	
	/**
	 * 获取战利品的触发框
	 */
	public static Dialog createGetItemDialog(BaseActivity aty , Action action){
		LayoutInflater inflater = LayoutInflater.from(aty);
		final View middleView = inflater.inflate(R.layout.get_item_layout, null);
		final DefaultDialog dialog = createDialog(aty, false, true, middleView, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().heightPixels);
		// An ARGB colour with alpha 0xAA over black dims the area behind the item; $14 later
		// passes this root view to recycleViewBitmap.
		middleView.setBackgroundDrawable(new ColorDrawable(0xAA000000));
		View iv = middleView.findViewById(R.id.get_item_icon);
		TextView name = (TextView)middleView.findViewById(R.id.get_item_name);
		// Unlike in the treasure dialog, the loader cache is released by $15 on the ok button, not
		// by the cancel listener $14.
		final AsyncImageLoader imageLoader = new AsyncImageLoader(aty);
		// The key is item_big_ plus the item id, so id 42 gives item_big_42; only $13 puts the
		// image on the icon, and only while the dialog shows.
		imageLoader.loadDrawable(Constant.Prefix.item_big_.name() + action.getGetitemid(), new MissionDialogFactory$13(dialog, iv));
		name.setText(Html.fromHtml("您获得了\"<font color='yellow'>"+action.getGetitemname()+"</font>\""));
		// Same drop-in bounce as in the treasure dialog, applied to the item icon.
		TranslateAnimation alphaAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,  
                Animation.RELATIVE_TO_SELF, -3f,Animation.RELATIVE_TO_SELF, 0f); 
		alphaAnimation.setDuration(1000);//设置动画持续时间 
		alphaAnimation.setRepeatCount(0);//设置重复次数 
		alphaAnimation.setInterpolator(new BounceInterpolator());
		
		middleView.findViewById(R.id.get_item_icon).startAnimation(alphaAnimation);		
		Sound sound = (Sound) ((DefaultApplication) aty.getApplication()).getSoundLibrary().get(10);
		if (sound != null) {
			sound.play();
		}
		dialog.setOnCancelListener(new MissionDialogFactory$14(middleView, dialog));
		middleView.findViewById(R.id.ok_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(aty, R.drawable.button_big_yellow_states, null));
		middleView.findViewById(R.id.ok_btn).setOnClickListener(new MissionDialogFactory$15(middleView, imageLoader, dialog));
		return dialog;
	}
	
	/**
	 * 探险人员不足时的提示框
	 */
	public static Dialog createPeopleNotEnoughDialog(final BaseActivity aty , final Action action){
		LayoutInflater inflater = LayoutInflater.from(aty);
		final View middleView = inflater.inflate(R.layout.people_not_enough, null);
		final Dialog dialog = createDialog(aty, false, true, middleView, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication)aty.getApplication()).getDisplayMetrics().heightPixels);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		dialog.setOnCancelListener(new MissionDialogFactory$1());
		
		// $2 handles both buttons and reads the owned count from the Action at click time, not
		// from the value shown here.
		OnClickListener listener = new MissionDialogFactory$2(action, dialog, aty, middleView);
		middleView.findViewById(R.id.mask_common_button_2).setOnClickListener(listener);
		middleView.findViewById(R.id.mask_common_button_2).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(aty, R.drawable.button_middle_blue_states, null));
		((TextView)middleView.findViewById(R.id.hasnumber)).setText("已拥有:"+action.getValue());
		// This listener is provisional: a view keeps only one OnClickListener, and the branch
		// below replaces it with $3 or sets $2 again.
		middleView.findViewById(R.id.mask_common_button_1).setOnClickListener(listener);
		// A count of zero or less relabels button 1 for buying and gives it $3, which opens the
		// item detail dialog; a positive count keeps $2, which uses the item through doWeakAsync.
		if(action.getValue()<=0){
			((TextView)middleView.findViewById(R.id.mask_common_button_1)).setText("购 买");
			((TextView)middleView.findViewById(R.id.mask_common_button_1)).setOnClickListener(new MissionDialogFactory$3(dialog, aty, action, middleView));
		}else{
			((TextView)middleView.findViewById(R.id.mask_common_button_1)).setOnClickListener(listener);
		}
		middleView.findViewById(R.id.mask_common_button_1).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(aty, R.drawable.button_big_orange_states, null));
		
		
		return dialog;
	}


}
