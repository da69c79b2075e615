/*
 * Shows a ranking list with three tabs, a my-rank button, and level and name searches. These set
 * the query fields and, on accepted input, call loadRank. loadRank fetches page 1 through RankAPI
 * and replaces the adapter, while the footer set up in onCreate fetches the next page with the
 * same fields and appends to that adapter. Both read the shared page field and pick what to show
 * from the reply's status code. onStop and onDestroy hand the background container to ViewUtils,
 * and onResume sets a new background each time.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.adapter.RankListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.RankAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Rank;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.json.JSONException;

public class RankActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Looked up again on every updateTabs call; only their top padding and the buttons'
	 * backgrounds change.
	 */
	private View tabLayout1;
	private View tabLayout2;
	private View tabLayout3;
	private Button tabButton1;
	private Button tabButton2;
	private Button tabButton3;
	private TextView myRankView;
	private TextView levelSearchView;
	private TextView nameSearchView;
	/**
	 * Shared by loadRank and the load-more listener: shown only after a status-0 page whose item
	 * count is a non-zero multiple of ten.
	 */
	View footerView;
	RankListViewAdapter adapter;
	ListView listView;
	/**
	 * Reset to 1 by loadRank and raised by the footer; both callables read it when they run.
	 */
	int page = 1;
	/**
	 * 1, 2 or 3 picks the tab; starting at 2 means the second tab is selected and loaded on
	 * create.
	 */
	int rankType = 2;
	/**
	 * Empty for a plain ranking, otherwise "my", "rank" or "name" as set in onClick; queryValue
	 * holds the typed level or name for the last two.
	 */
	String queryType = "";
	String queryValue = "";
	/**
	 * Heading over the value column: one text for rankType 1, another for 2 and 3.
	 */
	TextView rankTypeLabel; 

	  /**
	   * Builds a new adapter from page 1 of the current queryType, rankType and queryValue,
	   * replacing any list already shown. The fields are read when the call runs, not when
	   * loadRank is entered.
	   */
	  final void loadRank() {
	        page = 1;
	        doWeakAsync(
	                RankActivity.this,
	                false,
	                R.string.dialog_info,
	                R.string.dialog_loading,
	                R.string.dialog_title_network_error,
	                new Callable<Rank>() {

	                    @Override
	                    public Rank call() throws IOException, JSONException {
	                    return new RankAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
							.getRankList(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), queryType, rankType, queryValue,page);  	
	                    }
	                },
	                new Callback<Rank>() {

		                @Override
		               public void onCallback(final Rank result) {
		                	// A "-1" reply or an empty ranking parses to null.
		                	if (result == null) {
		                		Toast.makeText(RankActivity.this, "暂时没有玩家", Toast.LENGTH_LONG).show();
		                		footerView.setVisibility(View.GONE);
		                		return;
		                	}
		                	// Sorts the reply's items in place by their own ordering before any
		                	// status check, so every adapter branch gets the sorted list.
		                	Collections.sort(result.getRankItem());
		                	if (rankType == 1) {
		            			 rankTypeLabel.setText("攻击力");
		            		 } else {
		            			 rankTypeLabel.setText("身价");
		            		 }
		                	 // Status 0 is a plain page given to the adapter with position -1;
		                	 // status 1 passes the reply's position instead; the negative codes
		                	 // only show a message.
		                	 if (result.getStatus() == 0) {	
		                		 if (result != null && result.getRankItem().size() > 0) {
										if (result.getRankItem().size() % 10 != 0) {
											footerView.setVisibility(View.GONE);
										} else {
											footerView.setVisibility(View.VISIBLE);
										}
										adapter = new RankListViewAdapter(RankActivity.this, result.getRankItem(), -1, rankType);
										// If onDestroy has already cleared listView when the reply
										// comes back, the view is looked up again.
										if (listView == null) {
											listView = (ListView) RankActivity.this.findViewById(R.id.RankListView);
										}
										listView.setAdapter(adapter);
										adapter.notifyDataSetChanged();
									} else {
										Toast.makeText(RankActivity.this, "暂时没有玩家", Toast.LENGTH_LONG).show();
										footerView.setVisibility(View.GONE);
									}
		                	 } else {
		                		 // Every non-zero status hides the footer first, so a status-1
		                		 // list never offers a next page, and a code not listed below
		                		 // leaves the old list as it was.
		                		 footerView.setVisibility(View.GONE);
		                		 switch (result.getStatus()) {
								 case -1:
									 Toast.makeText(RankActivity.this, "玩家还未列入排行榜", Toast.LENGTH_LONG).show();
									 break;
								 case -2:
									 Toast.makeText(RankActivity.this, "玩家未进入排行榜前5000名", Toast.LENGTH_LONG).show();
									 break;
								 case -3:
									 Toast.makeText(RankActivity.this, "搜索的玩家不存在", Toast.LENGTH_LONG).show();
									 break;
								 case 1: 
									 if (result != null && result.getRankItem().size() > 0) {
											adapter = new RankListViewAdapter(RankActivity.this, result.getRankItem(), result.getPosition(), rankType);
											if (listView == null) {
												listView = (ListView) RankActivity.this.findViewById(R.id.RankListView);
											}
											listView.setAdapter(adapter);
											adapter.notifyDataSetChanged();
									 } else {
										 Toast.makeText(RankActivity.this, "暂时没有玩家", Toast.LENGTH_LONG).show();
									 } 
									 break;			 
		                		 }
		                	 }			
		                }
	            },
	                new Callback<Exception>() {

	                    @Override
	                    public void onCallback(Exception result) {
	                    	result.printStackTrace();
	                    	Toast.makeText(RankActivity.this, "网络错误，请重试！", Toast.LENGTH_LONG).show();
	                    }
	                });
	    }
	 
	 /**
	  * The selected tab gets zero top padding and its selected background, and the other two are
	  * dropped 17 pixels and given this activity as click listener. The selected button's listener
	  * is not touched here, so it keeps whatever an earlier call gave it. A rankType outside 1 to
	  * 3 changes no view.
	  */
	 private void updateTabs(){
		 tabLayout1 = (View) findViewById(R.id.fragment_tabLayout1);
		 tabLayout2 = (View) findViewById(R.id.fragment_tabLayout2);
		 tabLayout3 = (View) findViewById(R.id.fragment_tabLayout3);
		 tabButton1 = (Button) findViewById(R.id.fragment_tabbtn1);
		 tabButton2 = (Button) findViewById(R.id.fragment_tabbtn2);
		 tabButton3 = (Button) findViewById(R.id.fragment_tabbtn3);
		 
		 if (rankType == 2) {
				tabLayout2.setPadding(0, 0, 0, 0);
				tabButton2.setBackgroundResource(R.drawable.tabbar2_selected);

				tabLayout1.setPadding(0, 17, 0, 0);
				tabButton1.setBackgroundResource(R.drawable.tabbar1);
				tabButton1.setOnClickListener(this);
				
				tabLayout3.setPadding(0, 17, 0, 0);
				tabButton3.setBackgroundResource(R.drawable.tabbar3);
				tabButton3.setOnClickListener(this);
			} else if (rankType == 1) {

				tabLayout1.setPadding(0, 0, 0, 0);
				tabButton1.setBackgroundResource(R.drawable.tabbar1_selected);

				tabLayout2.setPadding(0, 17, 0, 0);
				tabButton2.setBackgroundResource(R.drawable.tabbar2);
				tabButton2.setOnClickListener(this);
				
				tabLayout3.setPadding(0, 17, 0, 0);
				tabButton3.setBackgroundResource(R.drawable.tabbar3);
				tabButton3.setOnClickListener(this);
			} else if (rankType == 3) {
				tabLayout3.setPadding(0, 0, 0, 0);
				tabButton3.setBackgroundResource(R.drawable.tabbar3_selected);
				
				tabLayout1.setPadding(0, 17, 0, 0);
				tabButton1.setBackgroundResource(R.drawable.tabbar1);
				tabButton1.setOnClickListener(this);
				
				tabLayout2.setPadding(0, 17, 0, 0);
				tabButton2.setBackgroundResource(R.drawable.tabbar2);
				tabButton2.setOnClickListener(this);
			}
			 
	 }


	@Override
	public void onClick(View v) {
		// A list loaded here restarts at page 1; a search dialog that sends nothing leaves the
		// page of the list shown.
		switch (v.getId()) {
		case R.id.fragment_tabbtn1:
	        // Switching tab clears any search, so the new list is the plain ranking for that type.
	        rankType = 1;
	        queryType = "";
	        queryValue = "";
	        updateTabs();
	        loadRank();
			break;
		case R.id.fragment_tabbtn2:
			rankType = 2;
			queryType = "";
	        queryValue = "";
			updateTabs();
			loadRank();
			break;
		case R.id.fragment_tabbtn3:
			rankType = 3;
			queryType = "";
	        queryValue = "";
			updateTabs();
			loadRank();
			break;
		case R.id.myRank:
			// Keeps the current rankType, so the player's own rank is looked up in the tab now
			// shown.
			queryType = "my";
	        queryValue = "";
	        loadRank();
			break;
		case R.id.levelSearch:
			final AlertDialog.Builder alert = new AlertDialog.Builder(this); 
		    final EditText text = new EditText(this);  
		    text.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
		    alert.setView(text);  
		    alert.setTitle("请输入等级(数字)").setNegativeButton(R.string.alert_dialog_cancel, null);  
		    
		    alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
		        public void onClick(DialogInterface dialog, int whichButton) {
		            queryType = "rank";
		            queryValue = text.getText().toString();
		            // The pattern also matches an empty string, hence the separate empty check;
		            // "12a" fails it.
		            Pattern pattern = Pattern.compile("[0-9]*"); 
		            
		            if ("".equals(queryValue) || ! pattern.matcher(queryValue).matches() ) {
		            	 Toast.makeText(RankActivity.this, "请输入正确的等级数字", Toast.LENGTH_LONG).show();
		            	 // Rejected input clears both fields, so a later footer fetch sends a
		            	 // plain query rather than the bad value.
		            	 queryType = "";
		            	 queryValue = "";
		            } else if (Double.parseDouble(queryValue) > 5000) {
		            	Toast.makeText(RankActivity.this, "排行榜最多允许查询前5000名的玩家", Toast.LENGTH_LONG).show();
		            	queryType = "";
		            	queryValue = "";
		            } else {
		            	loadRank();
		            }	
		        }  
		    }).show(); 
			break;
		case R.id.nameSearch:
			 final AlertDialog.Builder nameAlert = new AlertDialog.Builder(this); 
			    final EditText nameText = new EditText(this);  
			    nameAlert.setView(nameText);  
			    nameAlert.setTitle("请输入玩家名字").setNegativeButton(R.string.alert_dialog_cancel, null);  
			    nameAlert.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
			        public void onClick(DialogInterface dialog, int whichButton) {
			            queryType = "name";
			            queryValue = nameText.getText().toString();
			            
			            // Only an empty name is refused; spaces or any other text are sent as
			            // typed.
			            if ("".equals(queryValue)) {
			            	 Toast.makeText(RankActivity.this, "请输入玩家的名字！", Toast.LENGTH_LONG).show();
			            	 queryType = "";
			            	 queryValue = "";
			            } else {
			            	loadRank();
			            }	
			        }  
			    }).show(); 
			break;
		default:
			break;
		}	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rank_layout);

		// Runs before the list exists: sets the tab look for the starting rankType and wires the
		// two unselected tabs.
		updateTabs();	
		myRankView = (TextView) findViewById(R.id.myRank);
		myRankView.setOnClickListener(this);
		levelSearchView = (TextView) findViewById(R.id.levelSearch);
		levelSearchView.setOnClickListener(this);
		nameSearchView = (TextView) findViewById(R.id.nameSearch);
		nameSearchView.setOnClickListener(this);
		
		// Each of the three text buttons gets a state-list background that BitmapUtil builds from
		// the same resource.
		findViewById(R.id.myRank).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.btn_default_background, null));
		findViewById(R.id.levelSearch).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.btn_default_background, null));
		findViewById(R.id.nameSearch).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.btn_default_background, null));		
		rankTypeLabel = (TextView) findViewById(R.id.rank_type_label);
		
		listView = (ListView) findViewById(R.id.RankListView);
		footerView = getLayoutInflater().inflate(R.layout.list_footer, null);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Raised before the request so the callable asks for the next page; each failure
				// path below steps it back.
				page++;
				doWeakAsync(
			            RankActivity.this,
			            false,
			            R.string.dialog_info,
			            R.string.dialog_loading,
			            R.string.dialog_title_network_error,
			            new Callable<Rank>() {

			                @Override
			                public Rank call() throws IOException, JSONException {
			                return new RankAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
									.getRankList(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), queryType, rankType, queryValue, page);
			                }
			            },
			            new Callback<Rank>() {

			                @Override
			                public void onCallback(final Rank result) {
			                	if (result == null) {
			                		Toast.makeText(RankActivity.this, "暂时没有玩家", Toast.LENGTH_LONG).show();
			                		footerView.setVisibility(View.GONE);
			                		page--;
			                		return;
			                	}
			                	// Only the new page is sorted before it is appended, so the list
			                	// is ordered within each page, not across pages.
			                	Collections.sort(result.getRankItem());
			                	if (rankType == 1) {
			            			 rankTypeLabel.setText("攻击力");
			            		} else {
			            			rankTypeLabel.setText("身价");
			            		}
			                	if (result.getStatus() == 0) {
			                		if (result != null && result.getRankItem().size() > 0) {
										if (result.getRankItem().size() % 10 != 0) {
											footerView.setVisibility(View.GONE);
										} else {
											footerView.setVisibility(View.VISIBLE);
										}
										// Appends to the list held by the adapter loadRank
										// created, then refreshes the view.
										adapter.getmData().addAll(result.getRankItem());
										adapter.notifyDataSetChanged();
									} else {
										Toast.makeText(RankActivity.this, "暂时没有玩家", Toast.LENGTH_LONG).show();
										footerView.setVisibility(View.GONE);
										// roll back so the footer can load this page again
										page--;
									}
			                	} else {
			                		footerView.setVisibility(View.GONE);
			                		 switch (result.getStatus()) {
									 case -1:
										 Toast.makeText(RankActivity.this, "玩家还未列入排行榜", Toast.LENGTH_LONG).show();
										 break;
									 case -2:
										 Toast.makeText(RankActivity.this, "玩家未进入排行榜前5000名", Toast.LENGTH_LONG).show();
										 break;
									 case -3:
										 Toast.makeText(RankActivity.this, "搜索的玩家不存在", Toast.LENGTH_LONG).show();
										 break;
									 case 1:
									 // A status-1 page is appended like a status-0 one; the footer
									 // was already hidden above.
									 if (result != null && result.getRankItem().size() > 0) {
										adapter.getmData().addAll(result.getRankItem());
										adapter.notifyDataSetChanged();
									 } else {
										 Toast.makeText(RankActivity.this, "暂时没有玩家", Toast.LENGTH_LONG).show();
										 page--;
									 } 
									 break;
			                		 }
			                	 }					
			                }
		            },
			            new Callback<Exception>() {

			                @Override
			                public void onCallback(Exception result) {
			                	result.printStackTrace();
			                	// Undoes the click's increment so the same page is asked for
			                	// again.
			                	page--;
			                	Toast.makeText(RankActivity.this, "网络错误，请重试！", Toast.LENGTH_LONG).show();
			                }
			            });
			}
		});
		// Added before loadRank sets an adapter, which older ListView versions require.
		listView.addFooterView(footerView, null, true);
		
		// The first load runs only after the footer exists, since its callbacks change the
		// footer's visibility.
		loadRank();
	}


	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hands the container to ViewUtils.recycleViewBitmap, then unhooks every click listener
		// before dropping each view reference.
		ViewUtils.recycleViewBitmap(findViewById(R.id.rank_container));
		tabLayout1 = null;
		tabLayout2 = null;
		tabLayout3 = null;
		if (tabButton1 != null) {
			tabButton1.setOnClickListener(null);
		}
		tabButton1 = null;
		if (tabButton2 != null) {
			tabButton2.setOnClickListener(null);
		}
		tabButton2 = null;
		if (tabButton3 != null) {
			tabButton3.setOnClickListener(null);
		}
		tabButton3 = null;
		if (myRankView != null) {
			myRankView.setOnClickListener(null);
		}
		myRankView = null;
		if (levelSearchView != null) {
			levelSearchView.setOnClickListener(null);
		}
		levelSearchView = null;
		if (nameSearchView != null) {
			nameSearchView.setOnClickListener(null);
		}
		nameSearchView = null;
		if (adapter != null) {
			// Calls the adapter's closeAll before the reference is dropped.
			adapter.closeAll();
		}
		adapter = null;
		footerView = null;
		listView = null;
		System.gc();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Builds a new background on every resume, since onStop hands the container to
		// recycleViewBitmap; it is set before super.onResume, and checkNewPm runs last.
		Drawable drawable = BitmapUtil.getBitmapDrawableFromResourceId(RankActivity.this, R.drawable.main_background, null);
		findViewById(R.id.rank_container).setBackgroundDrawable(drawable);
		super.onResume();
		checkNewPm();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ViewUtils.recycleViewBitmap(findViewById(R.id.rank_container));
	} 
}
