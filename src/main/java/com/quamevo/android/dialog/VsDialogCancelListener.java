/*
 * Cleans up the versus dialog when it is cancelled. It recycles the bitmaps the factory set on
 * three buttons, two panel backgrounds and two avatars, then detaches all three button listeners
 * so no click can reach VsInfoClickListener after cleanup.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.utils.ViewUtils;

class VsDialogCancelListener implements DialogInterface.OnCancelListener{

	private final View view;

	VsDialogCancelListener(View view) {
		this.view = view;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_vsplayer_info_btn_ok));
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_vsplayer_info_2_player_view));
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_vsplayer_info_powerup_btn));
		
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_vsplayer_info_dialog_1_layout));
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_vsplayer_info_avatar));
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_vsplayer_info_dialog_2_layout));
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_vsplayer_info_player_2_avatar));
		
		view.findViewById(R.id.arena_vsplayer_info_powerup_btn).setOnClickListener(null);
		view.findViewById(R.id.arena_vsplayer_info_btn_ok).setOnClickListener(null);
		view.findViewById(R.id.arena_vsplayer_info_2_player_view).setOnClickListener(null);
	}

}
