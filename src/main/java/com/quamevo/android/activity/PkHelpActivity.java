/*
 * Shows a paged list of friends for the treasure and target uid passed in the launching intent.
 * onCreate first wires a list footer that fetches the next page and appends it to the adapter. It
 * then fetches page 1 and builds the adapter from it. Both requests go through doWeakAsync, using
 * a FriendsAPI built from the current user's session. The page field is shared by the footer
 * request and its callbacks, and onDestroy drops the adapter and views.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.quamevo.api.FriendsAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.android.adapter.PkHelpListLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class PkHelpActivity extends BaseActivity {
	/**
	 * Read from the "treasureid" extra and 0 when the intent lacks it; only passed on to the
	 * adapter.
	 */
	int treasureId; // 宝藏ID
	/**
	 * From the "pkuid" extra, so null when absent; sent with every friend-list request and given
	 * to the adapter.
	 */
	String pkUid;
	PkHelpListLayoutListViewAdapter adapter;
	ListView listView;
	View footerView;
	/**
	 * Last page asked for by the footer; starts at 1 because the first load requests page 1 by
	 * literal, not through this field.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		treasureId = getIntent().getIntExtra("treasureid", 0);
		pkUid = getIntent().getStringExtra("pkuid");
		setContentView(R.layout.pk_help_layout);
		listView = (ListView) findViewById(R.id.pkHelpListView);
		footerView = getLayoutInflater().inflate(R.layout.list_footer, null);
		footerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Raised before the request so the callable, which reads the field when it runs,
				// asks for the next page; both failure paths step it back.
				page++;
				doWeakAsync(
	                    PkHelpActivity.this,
	                    false,
	                    R.string.dialog_info,
	                    R.string.dialog_loading,
	                    R.string.dialog_title_network_error,
	                    new Callable<ArrayList>() {

	                        @Override
	                        public ArrayList call() throws IOException, JSONException {
	                        	return new FriendsAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
								.getFriendList(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), page,pkUid);
	                        }
	                    },
	                    new Callback<ArrayList>() {

	                        @Override
	                        public void onCallback(ArrayList result) {
	                        	if (result != null ) {
									// A page whose size is a multiple of ten keeps the footer for
									// another fetch: 10 or 20 items show it, 7 hides it.
									if (result.size() % 10 != 0) {
										footerView.setVisibility(View.GONE);
									} else {
										footerView.setVisibility(View.VISIBLE);
									}
									// Appends in place to the list held by the adapter the first
									// load created.
									adapter.getmData().addAll(result);
									adapter.notifyDataSetChanged();
	                        	} else { 
	                        		// roll back so the footer can load this page again
	                        		page--;
	                        		footerView.setVisibility(View.GONE);
	                        	}
	                        }
	                    },
	                    new Callback<Exception>() {

	                        @Override
	                        public void onCallback(Exception result) {
	                        	result.printStackTrace();
	                        	// Undoes the click's increment so a later click asks for the same
	                        	// page again.
	                        	page--;
	                        	Toast.makeText(PkHelpActivity.this, "获取更多数据时网络出错", Toast.LENGTH_LONG).show();
	                        }
	                    });
			}
		});
		// Added before any adapter is set, which ListView on older platform versions requires;
		// afterwards it is only shown or hidden.
		listView.addFooterView(footerView, null, true);
		doWeakAsync(
                PkHelpActivity.this,
                false,
                R.string.dialog_info,
                R.string.dialog_loading,
                R.string.dialog_title_network_error,
                new Callable<ArrayList>() {

                    @Override
                    public ArrayList call() throws IOException, JSONException {
                    	return new FriendsAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
                    	.getFriendList(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), 1,pkUid);
                    }
                },
                new Callback<ArrayList>() {

                    @Override
                    public void onCallback(ArrayList result) {
                   		// A null or empty first page shows a toast and hides the footer, leaving
                   		// adapter null.
                   		if (result != null && result.size() > 0) {
							if (result.size() % 10 != 0) {
								footerView.setVisibility(View.GONE);
							} else {
								footerView.setVisibility(View.VISIBLE);
							}
							adapter = new PkHelpListLayoutListViewAdapter(PkHelpActivity.this, result, treasureId, pkUid);
							// onDestroy clears listView; if the reply arrives after that, the view
							// is looked up again before use.
							if (listView == null) {
								listView = (ListView) PkHelpActivity.this.findViewById(R.id.pkHelpListView);
							}
							listView.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(PkHelpActivity.this, "您还没有好友！", Toast.LENGTH_LONG).show();
							footerView.setVisibility(View.GONE);
						}
              
                    }
                },
                new Callback<Exception>() {

                    @Override
                    public void onCallback(Exception result) {
                		result.printStackTrace();
                		Toast.makeText(PkHelpActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }
                });
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calls the adapter's closeAll before dropping it, then clears the scroll listener and
		// view references.
		if (adapter != null) {
			adapter.closeAll();
			adapter = null;
		}
		adapter = null;
		if (listView != null) {
			listView.setOnScrollListener(null);
		}
		listView = null;
		footerView = null;
		System.gc();
	}
}
