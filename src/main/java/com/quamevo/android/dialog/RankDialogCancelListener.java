/*
 * When the rank dialog is cancelled, recycles its background and close-button bitmaps, detaches
 * the close listener and calls closeAll() on the list's ArenaRankListViewAdapter.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.quamevo.android.R;
import com.quamevo.android.adapter.ArenaRankListViewAdapter;
import com.quamevo.utils.ViewUtils;

class RankDialogCancelListener implements DialogInterface.OnCancelListener{

	private final View view;
	
	RankDialogCancelListener(View view) {
		this.view = view;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_rank_layout_1_layout));
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.arena_rank_closebtn));
		view.findViewById(R.id.arena_rank_closebtn).setOnClickListener(null);
		// The adapter is set only once the rank list arrives, so it may still be missing if the
		// dialog is closed before that.
		if(((ListView)view.findViewById(R.id.arena_rank_listview)).getAdapter()!=null && ((ListView)view.findViewById(R.id.arena_rank_listview)).getAdapter() instanceof ArenaRankListViewAdapter){
			((ArenaRankListViewAdapter)((ListView)view.findViewById(R.id.arena_rank_listview)).getAdapter()).closeAll();
		}
	}

}
