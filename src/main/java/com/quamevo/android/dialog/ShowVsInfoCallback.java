/*
 * Reopens the versus dialog after a successful single-attempt purchase: when invoked, it builds a
 * fresh dialog with createArenaVSInfoDialog from the stored info and player and shows it. The
 * origin argument is ignored.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPlayer;

class ShowVsInfoCallback implements Callback{

	final ChallengeBuyTimesResultCallback outer;
	private final ArenaActivity activity;
	private final ArenaMyInfo info;
	private final ArenaPlayer player;
	
	ShowVsInfoCallback(final ChallengeBuyTimesResultCallback outer,
			final ArenaActivity activity, final ArenaMyInfo info,
			final ArenaPlayer player) {
		this.outer = outer;
		this.activity = activity;
		this.info = info;
		this.player = player;
	}

	@Override
	public void onCallback(Object origin) {
		ArenaDialogFactory.createArenaVSInfoDialog(activity, info, player).show();
	}
	
}
