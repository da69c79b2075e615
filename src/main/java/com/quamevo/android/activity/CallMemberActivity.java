/*
 * Shows a paged list of team members for one vocation, fetched through TeamInfoAPI.callTeamer with
 * the current user's session ID and user ID. onCreate loads page 1 and builds the adapter.
 * Clicking the footer row loads the next page and appends it to that adapter. pageIndex, adapter
 * and footerView are shared by both load paths. The back key, and an empty first load, send a
 * refresh broadcast that names MissionBossPrepareActivity.
 */
package com.quamevo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.adapter.MissionCallMemberListLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.api.TeamInfoAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.constants.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class CallMemberActivity extends BaseActivity{

	MissionCallMemberListLayoutListViewAdapter adapter;
	ListView listView;
	View footerView;
	
	int vocationId;
	/**
	 * Holds the last page requested. It starts at 1 because onCreate fetches page 1 directly.
	 */
	int pageIndex = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mission_call_member_layout);
		listView = (ListView) findViewById(R.id.missionCallMemberListView);
		
		// Falls back to 0 when the launching intent has no "callMemberVocationId" extra.
		vocationId = getIntent().getIntExtra("callMemberVocationId", 0);
		
		// The footer is inflated without a parent and serves as the "load more" row; each load's
		// result size decides whether it is shown.
		footerView = getLayoutInflater().inflate(R.layout.list_view_more_layout, null);
		footerView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Incremented before the request so call() reads the new page; both failure paths
				// undo it, so the next click asks for the same page again.
				pageIndex+=1;
				doWeakAsync(CallMemberActivity.this, false, R.string.pleaseWait, R.string.connecting, R.string.readingData, new Callable<ArrayList>() {

					@Override
					public ArrayList call() throws IOException, JSONException {
						return new TeamInfoAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).callTeamer(((DefaultApplication) getApplication()).getCurrentUser().getId(), vocationId, pageIndex);
					}
				}, new Callback() {

					@Override
					public void onCallback(Object result) {
						ArrayList list = (ArrayList) result;
						if (list != null) {
							// a full page of 10 means more entries may follow
							if(list.size()%10 != 0)
								footerView.setVisibility(View.GONE);
							else
								footerView.setVisibility(View.VISIBLE);
							// Appends to the adapter's existing data, so rows from earlier pages
							// stay in the list.
							adapter.getmData().addAll(list);
							adapter.notifyDataSetChanged();
						}else {
							// A null result means no page came back, so the counter returns to the
							// last loaded page and the footer is hidden.
							pageIndex-=1;
							footerView.setVisibility(View.GONE);
						}
					}
				}, new Callback() {

					@Override
					public void onCallback(Object result) {
						((Exception) result).printStackTrace();
						pageIndex-=1;
						Toast.makeText(CallMemberActivity.this, "获取更多数据时网络出错", Toast.LENGTH_LONG).show();
					}
				});
			}
		});
		// Added here, before setAdapter runs in the first-load callback, since older ListView
		// versions accept footers only before an adapter is set.
		listView.addFooterView(footerView, null, true);
		
		doWeakAsync(this, false, R.string.pleaseWait, R.string.connecting, R.string.readingData, new Callable<ArrayList>() {

			@Override
			public ArrayList call() throws IOException, JSONException {
				// The first load always asks for page 1 and does not read pageIndex.
				return new TeamInfoAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).callTeamer(((DefaultApplication) getApplication()).getCurrentUser().getId(), vocationId, 1);
			}
		}, new Callback() {

			@Override
			public void onCallback(Object result) {
				
				ArrayList list = (ArrayList) result;
				// With no first page, a dialog without a cancel button is shown instead; its
				// callback sends the same refresh broadcast as the back key.
				if (list == null) {
					Callback callback = new Callback() {
						
						@Override
						public void onCallback(Object result) {
							Intent refreshIntent = new Intent("I Love You");
							
							refreshIntent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MissionBossPrepareActivity);
							
							sendBroadcast(refreshIntent);
						}
					};
					DialogFactory.createCommonBigWithoutCancelBottonDialog(CallMemberActivity.this, "你目前还没有该职业的好友,朋友少了可不是什么好事啊!", callback).show();
				} else {
					// The footer stays only after a multiple of 10 rows: 20 rows keep it, 15 rows
					// hide it, and an empty non-null list also keeps it.
					if(list.size()%10 != 0)
						footerView.setVisibility(View.GONE);
					else
						footerView.setVisibility(View.VISIBLE);
					// The adapter is created only here, and the footer's append path uses this
					// instance.
					adapter = new MissionCallMemberListLayoutListViewAdapter(CallMemberActivity.this,
							list);
					if (listView == null) {
						listView = (ListView) findViewById(R.id.missionCallMemberListView);
					}
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			}
		}, new Callback() {

			@Override
			public void onCallback(Object result) {
				((Exception) result).printStackTrace();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// closeAll is called before the reference is dropped, and the scroll listener is cleared
		// as well.
		if (adapter != null) {
			adapter.closeAll();
			adapter = null;
		}
		adapter = null;
		if (listView != null)
			listView.setOnScrollListener(null);
		listView = null;
		footerView = null;
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key this returns true after broadcasting, so the default back handling
		// never runs; all other keys go to super.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			Intent refreshIntent = new Intent("I Love You");
			
			refreshIntent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MissionBossPrepareActivity);
			
			sendBroadcast(refreshIntent);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
