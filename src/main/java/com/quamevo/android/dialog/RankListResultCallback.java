/*
 * Receives the rank list and shows it in the dialog's ListView through a new
 * ArenaRankListViewAdapter. The Object overload casts to a raw ArrayList, whose element type is
 * whatever ArenaAPI.getRankList returns.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.quamevo.android.R;
import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.adapter.ArenaRankListViewAdapter;
import com.quamevo.android.base.Callback;

import java.util.ArrayList;

class RankListResultCallback implements Callback{

	final RankLoadUiRunnable outer;
	private final Dialog dialog;
	private final ArenaActivity activity;
	private final View view;
	
	RankListResultCallback(final RankLoadUiRunnable outer, final Dialog dialog,
			final ArenaActivity activity, final View view) {
		this.outer = outer;
		this.dialog = dialog;
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onCallback(Object origin) {
		onCallback((ArrayList)origin);
	}
	public void onCallback(ArrayList list){
		// A null list is ignored, and the isShowing() check skips a list that arrives after the
		// dialog was cancelled and its bitmaps recycled.
		if(list!=null && dialog.isShowing()){
			ArenaRankListViewAdapter adapter = new ArenaRankListViewAdapter(activity, list);
			((ListView)view.findViewById(R.id.arena_rank_listview)).setAdapter(adapter);
		}
	}
	
}
