/*
 * Confirm action of the out-of-attempts dialog: starts a one-attempt purchase through the
 * activity's doWeakAsync, pairing BuyTimesTask with ChallengeBuyTimesResultCallback and
 * ChallengeBuyTimesErrorCallback. It keeps player so the versus dialog against that opponent can
 * be reopened after a successful purchase.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.TextViewTextChangedListener;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPlayer;

class ChallengeTimesNotEnoughCallback implements Callback {

	private final ArenaActivity activity;
	private final ArenaMyInfo info;
	private final TextViewTextChangedListener listener;
	private final ArenaPlayer player;
	
	ChallengeTimesNotEnoughCallback(final ArenaActivity activity,
			final ArenaMyInfo info, final TextViewTextChangedListener listener,
			final ArenaPlayer player) {
		this.activity = activity;
		this.info = info;
		this.listener = listener;
		this.player = player;
	}

	@Override
	public void onCallback(Object origin) {
		// origin is not used.
		activity.doWeakAsync(activity, false, 1, 2, 3, new BuyTimesTask(this, activity), new ChallengeBuyTimesResultCallback(this, activity, info, listener, player), new ChallengeBuyTimesErrorCallback(this, activity));
	}

}
