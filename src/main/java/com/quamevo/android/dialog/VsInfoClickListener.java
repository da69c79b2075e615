/*
 * Click handler shared by the versus dialog's three buttons, dispatching on the clicked view's id.
 * OK detaches every button listener and cancels the dialog. View-player cancels and broadcasts
 * info and the opponent with Constant.ArenaPKActivity as the target. Power-up opens the power-up
 * confirm dialog unless the cap is already reached.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPlayer;
import com.quamevo.constants.Constant;

class VsInfoClickListener implements View.OnClickListener {

	private final View view;
	private final Dialog dialog;
	private final ArenaMyInfo info;
	private final ArenaPlayer player;
	private final ArenaActivity activity;
	
	VsInfoClickListener(View view,Dialog dialog,ArenaMyInfo info,ArenaPlayer player,ArenaActivity activity){
		this.view=view;
		this.dialog=dialog;
		this.info=info;
		this.player=player;
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.arena_vsplayer_info_btn_ok:
			{
				// Listeners are removed before cancel(), so a repeated tap cannot act on a dialog
				// that is being torn down.
				view.findViewById(R.id.arena_vsplayer_info_2_player_view).setOnClickListener(null);
				view.findViewById(R.id.arena_vsplayer_info_btn_ok).setOnClickListener(null);
				view.findViewById(R.id.arena_vsplayer_info_powerup_btn).setOnClickListener(null);
				dialog.cancel();
			}
			break;
		case R.id.arena_vsplayer_info_2_player_view:
			{
				// Only this button's listener is cleared here; cancel() then lets
				// VsDialogCancelListener clear the rest.
				view.findViewById(R.id.arena_vsplayer_info_2_player_view).setOnClickListener(null);
				dialog.cancel();
				Intent intent = new Intent("I Love You");
				intent.putExtra("arena_my_info", info);
				intent.putExtra("pkplayer", player);
				intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ArenaPKActivity);
				activity.sendBroadcast(intent);
			}
			break;
		case R.id.arena_vsplayer_info_powerup_btn:
			{
				// Equal canplus and attackplus means no power-up is left, so only a toast is
				// shown; the factory normally hides the button already in that state.
				if(info.getCanplus()== info.getAttackplus()){
					Toast.makeText(activity, "次数已满", Toast.LENGTH_SHORT).show();
				}
				else{
					Callback callback = new PowerUpCallback(this, activity, dialog, view, info);
					Dialog d = ArenaDialogFactory.createArenaPowerUpConfirmDialog(activity,callback,info);
					d.show();
				}
			}
			break;
		}
	}

}
