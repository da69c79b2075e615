/*
 * Applies the power-up reply to the versus dialog while it is still open. -1 offers a recharge
 * dialog that quotes the user's current tickets, -2 toasts that the user does not exist, and 0
 * marks the daily limit as reached. 1 plays the count-up from the old attack to the new one and
 * updates info, the dialog and the arena screen. Any other code, a null reply, or a versus dialog
 * that is no longer showing leaves everything unchanged.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPowerUpReturnedValue;

class PowerUpResultCallback implements Callback{

	final PowerUpCallback outer;
	private final Dialog dialog;
	private final ArenaActivity activity;
	private final View view;
	private final ArenaMyInfo info;
	
	PowerUpResultCallback(final PowerUpCallback outer, final Dialog dialog,
			final ArenaActivity activity, final View view,
			final ArenaMyInfo info) {
		this.outer = outer;
		this.dialog = dialog;
		this.activity = activity;
		this.view = view;
		this.info = info;
	}

	public void onCallback(ArenaPowerUpReturnedValue value){
		// The isShowing() check drops replies that arrive after the versus dialog was cancelled,
		// when VsDialogCancelListener has already recycled its bitmaps and cleared its listeners.
		if(value!=null && dialog.isShowing()){
			switch (value.getResult()) {
			case -1:
				Callback callback = new PowerUpRechargeCallback(this, activity);
				Dialog d = ArenaDialogFactory.createCommonBigDialog(activity,"您的点券不足(剩余"+((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getTicket()+"点券)\n点击确定立即充值",callback);
				d.show();
				break;
			case -2:
				Toast.makeText(activity, "对不起,该用户不存在", Toast.LENGTH_SHORT).show();
				break;
			case 0:
				// Limit reached: puts the button into the same hidden, listener-free state the
				// factory uses when attackplus equals canplus.
				ArenaDialogFactory.createCommonBigWithoutCancelBottonDialog(activity,"您今天的鼓舞次数已满",null).show();
				((TextView)view.findViewById(R.id.arena_vsplayer_info_powerup_tip)).setText("今日鼓舞次数已达上限,无法继续使用鼓舞了");
				view.findViewById(R.id.arena_vsplayer_info_powerup_btn).setOnClickListener(null);
				view.findViewById(R.id.arena_vsplayer_info_powerup_btn).setVisibility(View.GONE);
				break;
			case 1:
				view.findViewById(R.id.arena_vsplayer_info_powerup).setVisibility(View.VISIBLE);
				// The animation must be built before setAttackplus, because info.getAttackplus()
				// still holds the old value here; e.g. old 100 and new 112 counts from 100 to 112.
				ArenaDialogFactory.createAttackPlusAnimDialog(activity, info.getAttackplus(), value.getAttackplus()).show();
				info.setAttackplus(value.getAttackplus());
				info.setCanplus(value.getCanplus());
				// When the new attack equals the new cap, no power-up remains, so the button is
				// removed exactly as it is when the dialog is created.
				if(value.getAttackplus() == value.getCanplus()){
					((TextView)view.findViewById(R.id.arena_vsplayer_info_powerup_tip)).setText("今日鼓舞次数已达上限,无法继续使用鼓舞了");
					view.findViewById(R.id.arena_vsplayer_info_powerup_btn).setOnClickListener(null);
					view.findViewById(R.id.arena_vsplayer_info_powerup_btn).setVisibility(View.GONE);
				}
				else{
					((TextView)view.findViewById(R.id.arena_vsplayer_info_powerup_tip)).setText(Html.fromHtml("点击鼓舞可提升攻击力至:<font color='yellow'>"+value.getCanplus()+"</font>"));
				}
				// Mirrors the new attack onto the arena screen's power-up mark and attack line.
				if(activity instanceof ArenaActivity){
					activity.findViewById(R.id.arena_merc_img).setVisibility(View.VISIBLE);
					((TextView)activity.findViewById(R.id.arena_atk_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>攻击力:</font><font color='#ffe931'> "+value.getAttackplus()+"</font>"+"&nbsp;&nbsp;"));
				}
				((TextView)view.findViewById(R.id.arena_vsplayer_info_playerattack)).setText(Html.fromHtml("攻击力:<font color='yellow'> "+value.getAttackplus()+"</font>"+"&nbsp;&nbsp;"));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCallback(Object origin) {
		onCallback((ArenaPowerUpReturnedValue)origin);
	}
	
}
