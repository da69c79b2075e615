/*
 * Builds the arena dialogs: confirmations for buying challenge attempts and for a power-up, a
 * versus screen that compares the current user with an opponent, a count-up animation of the
 * attack gain, and a ranking list. Confirm dialogs pass a Callback to createCommonBigDialog, and
 * that Callback starts the server request; the result and error callbacks then update the shared
 * ArenaMyInfo and the views. The power-up button on the versus dialog chains into the power-up
 * confirm dialog and, on success, into the count-up animation. Dialogs that decode bitmaps here
 * install a cancel listener that recycles them, so the code closes these dialogs with cancel(),
 * since dismiss() alone would not run those listeners.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.TextViewTextChangedListener;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPlayer;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

public class ArenaDialogFactory extends DialogFactory {
	/**
	 * On confirm, BuyTimesConfirmCallback buys exactly buyTimes attempts and reports the new count
	 * through listener; with a null info the shown price is 0.
	 */
	public static Dialog createArenaBuyTimesConfirmDialog(final BaseActivity activity,final ArenaMyInfo info,final int buyTimes,final TextViewTextContentChangedListener listener){
		Callback callback = new BuyTimesConfirmCallback(activity, buyTimes, info, listener);
		// Price shown is buyTimes times the per-attempt ticket cost, e.g. 3 attempts at 20 each
		// shows 60.
		return createCommonBigDialog(activity, Html.fromHtml("花费:<font color='#ffdf3e'>"+((info==null)?0:buyTimes*info.getTimesticket())+"点券</font>,增加<font color='#ffdf3e'>"+buyTimes+"</font>次挑战机会"), callback);
	}
	
	/**
	 * 创建竞技场增加挑战次数 的提示窗(当挑战次数用完时弹出)
	 */
	public static Dialog createArenaChallengeTimesNotEnoughDialog(final ArenaActivity activity,final ArenaMyInfo info,final ArenaPlayer player,final TextViewTextChangedListener listener){
		// The confirm always buys a single attempt, because BuyTimesTask hard-codes 1, so the
		// shown price is one getTimesticket(); player is kept so the versus dialog can be reopened
		// after a successful purchase.
		Callback callback = new ChallengeTimesNotEnoughCallback(activity, info, listener, player);
		return createCommonBigDialog(activity, Html.fromHtml("挑战次数已用完,增加一次挑战机会<br/>花费: <font color='#ffdf3e'>"+((info==null)?0:info.getTimesticket())+"点券<font>"), callback);
	}
	
	/**
	 * powerUp的提示对话框
	 */
	public static Dialog createArenaPowerUpConfirmDialog(final ArenaActivity activity,final Callback callback,final ArenaMyInfo info){
		// The target attack shown is getCanplus() and the price is getAttackticket(); in
		// VsInfoClickListener the callback passed here is a PowerUpCallback.
		return createCommonBigDialog(activity, Html.fromHtml("是否将攻击力提升至:<font color='#ffdf3e'>"+((info==null)?0:info.getCanplus())+"</font><br/>花费:<font color='#ffdf3e'>"+((info==null)?0:info.getAttackticket())+"点券</font>"), callback);
	}
	

	/**
	 * Arena powerup 动画
	 */
	static Dialog createAttackPlusAnimDialog(final ArenaActivity activity,int startPoint,int endPoint){
		// Package-private so PowerUpResultCallback can play it: the label starts at startPoint,
		// and after 500 ms DelayedCountRunnable starts a thread that raises it in steps of 5 to
		// endPoint and then cancels the dialog.
		View v = LayoutInflater.from(activity).inflate(R.layout.message_arena_powerup_result, null);
		Dialog d = createDialog(activity,false,true,v,((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels ,((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		// RGB_565 uses half the memory per pixel of ARGB_8888 and drops alpha, and the purgeable
		// and input-shareable flags let the system release pixel memory; the same options object
		// is reused for every bitmap decoded below.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		
		v.findViewById(R.id.message_arena_powerup_result_bg_img).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.message_arena_powerup_result_bg, options));
		((TextView)v.findViewById(R.id.arena_vsplayer_anim_1)).setText(startPoint+"");
		// new Handler() binds to the calling thread's Looper, so this method must be called on the
		// UI thread for the delayed start to run there.
		new Handler().postDelayed(new DelayedCountRunnable(v, endPoint, activity, d), 500);
		
		// Recycles the background bitmap once the count-up thread cancels the dialog.
		d.setOnCancelListener(new RecycleOnCancelListener(v));
		return d;
	}
	
	/**
	 * 弹出竞技场击败或放弃后的确认对话框(有查看玩家数据按钮)
	 */
	public static Dialog createArenaVSInfoDialog(final ArenaActivity activity,final ArenaMyInfo info,final ArenaPlayer player){
		// info and player are dereferenced without null checks here, unlike the confirm dialogs,
		// so both must be non-null.
		View v = LayoutInflater.from(activity).inflate(R.layout.message_arena_vs, null);
		Dialog d = createDialog(activity,false,true,v,((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels ,((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		
		
		//set yourInfo.
		v.findViewById(R.id.arena_vsplayer_info_dialog_1_layout).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, AndroidUtil.getDrawableResourceIdFromName(activity, Constant.Prefix.rolebg_.name()+((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getVocation()), options));
		v.findViewById(R.id.arena_vsplayer_info_avatar).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, AndroidUtil.getDrawableResourceIdFromName(activity, Constant.Prefix.roleavatar_.name()+((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getVocation()), options));
		((TextView)v.findViewById(R.id.arena_vsplayer_info_avatar_vocationlevel)).setText("Lv."+((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getLevel());
		((TextView)v.findViewById(R.id.arena_vsplayer_info_playername)).setText(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getNickName());
		((TextView)v.findViewById(R.id.arena_vsplayer_info_playerattack)).setText(Html.fromHtml("攻击力: <font color='yellow'>"+info.getAttackplus()+"</font>"+"&nbsp;&nbsp;"));
		
		//set opptInfo.
		v.findViewById(R.id.arena_vsplayer_info_dialog_2_layout).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, AndroidUtil.getDrawableResourceIdFromName(activity, Constant.Prefix.rolebg_.name()+player.getVocation()), options));
		v.findViewById(R.id.arena_vsplayer_info_player_2_avatar).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, AndroidUtil.getDrawableResourceIdFromName(activity, Constant.Prefix.roleavatar_.name()+player.getVocation()), options));
		((TextView)v.findViewById(R.id.arena_vsplayer_info_2_vocationlevel)).setText("Lv."+player.getLevel());
		((TextView)v.findViewById(R.id.arena_vsplayer_info_2_player_name)).setText(player.getName());
		((TextView)v.findViewById(R.id.arena_vsplayer_info_2_player_attack)).setText(Html.fromHtml("攻击力: <font color='yellow'>"+player.getAttack()+"</font>"));
		((TextView)v.findViewById(R.id.arena_vsplayer_info_2_player_defense)).setText(Html.fromHtml("防御人员:<font color='yellow'>"+player.getDefensep()+"</font>"));
		((TextView)v.findViewById(R.id.arena_vsplayer_info_2_rank)).setText("第 "+player.getRank()+" 名");
		
		// One listener serves the OK, view-player and power-up buttons and tells them apart by
		// view id.
		View.OnClickListener listener = new VsInfoClickListener(v, d, info, player, activity);
		
		//--------------------------设置描边-------------------------
		((TextView)v.findViewById(R.id.arena_vsplayer_info_btn_ok)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		((TextView)v.findViewById(R.id.arena_vsplayer_info_btn_ok)).getPaint().setStrokeWidth(0.2f);
		
		v.findViewById(R.id.arena_vsplayer_info_btn_ok).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_big, options));
		
		((TextView)v.findViewById(R.id.arena_vsplayer_info_2_player_view)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		((TextView)v.findViewById(R.id.arena_vsplayer_info_2_player_view)).getPaint().setStrokeWidth(0.2f);
		
		v.findViewById(R.id.arena_vsplayer_info_2_player_view).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_big, options));

		((TextView)v.findViewById(R.id.arena_vsplayer_info_powerup_btn)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		((TextView)v.findViewById(R.id.arena_vsplayer_info_powerup_btn)).getPaint().setStrokeWidth(0.2f);
		
		v.findViewById(R.id.arena_vsplayer_info_powerup_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_mid, options));

		v.findViewById(R.id.arena_vsplayer_info_2_player_view).setOnClickListener(listener);
		v.findViewById(R.id.arena_vsplayer_info_btn_ok).setOnClickListener(listener);
		
		// The power-up marker is shown only while the purchased attack, getAttackplus(), exceeds
		// the user's base attack.
		if(((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getAttack()<info.getAttackplus()){
			v.findViewById(R.id.arena_vsplayer_info_powerup).setVisibility(View.VISIBLE);
		}
		
		
		// Equal attackplus and canplus means no power-up is left for the day, so the button is
		// hidden and its listener removed; otherwise the tip names the attack that the next
		// power-up reaches.
		if(info.getAttackplus() == info.getCanplus()){
			((TextView)v.findViewById(R.id.arena_vsplayer_info_powerup_tip)).setText("今日鼓舞次数已达上限,无法继续使用鼓舞了");
			v.findViewById(R.id.arena_vsplayer_info_powerup_btn).setOnClickListener(null);
			v.findViewById(R.id.arena_vsplayer_info_powerup_btn).setVisibility(View.GONE);
		}else{
			v.findViewById(R.id.arena_vsplayer_info_powerup_btn).setOnClickListener(listener);
			((TextView)v.findViewById(R.id.arena_vsplayer_info_powerup_tip)).setText(Html.fromHtml("点击鼓舞可提升攻击力至:<font color='yellow'>"+info.getCanplus()+"</font>"));
		}
		
		// Recycles the seven decoded bitmaps and detaches the three button listeners when the
		// dialog is cancelled.
		d.setOnCancelListener(new VsDialogCancelListener(v));
		return d;
	}

	/**
	 * 排行榜dialog
	 */
	public static Dialog createArenaRankDialog(final ArenaActivity activity){
		View v = LayoutInflater.from(activity).inflate(R.layout.arena_rank_layout, null);
		Dialog d = createDialog(activity,false,true,v,((DefaultApplication)activity.getApplication()).getDisplayMetrics().widthPixels ,((DefaultApplication)activity.getApplication()).getDisplayMetrics().heightPixels);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		v.findViewById(R.id.arena_rank_layout_1_layout).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.arena_rank_bg, options));
		
		//closebtn
		v.findViewById(R.id.arena_rank_closebtn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_big, options));
		// Closes with cancel() so RankDialogCancelListener runs and frees the bitmaps.
		v.findViewById(R.id.arena_rank_closebtn).setOnClickListener(new DismissDialogClickListener(d));
		
		d.setOnCancelListener(new RankDialogCancelListener(v));
		
		// The list is requested from a separate thread after a 200 ms pause and then posted back
		// to the UI thread; the dialog is returned without data, and RankListResultCallback fills
		// it only if it is still showing.
		new Thread(new RankLoadRunnable(activity, d, v)).start();
		return d;
	}
}
