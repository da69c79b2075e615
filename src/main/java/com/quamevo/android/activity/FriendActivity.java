/*
 * Shows the current user's friend lists in one ListView and switches between four request modes
 * held in comeFrom: 1 for all friends, 2 for the application list, 3 for the not-passed list and 0
 * for a search by level. A tab click or a search resets page to 1 and replaces the list's rows.
 * The footer view asks for the next page in whatever mode comeFrom last named and appends those
 * rows to the current adapter. Each request goes to doWeakAsync as a Callable that builds a
 * FriendsAPI from the session ID, plus a result callback and an error callback. Background bitmaps
 * are decoded with shared Options and recycled in onStop and onDestroy.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.adapter.FriendLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.FriendsAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the three tabs and the search button, and as the list's scroll
 * listener. It keeps the current mode, page and adapter in fields that the async callbacks read
 * and write.
 */
public class FriendActivity extends BaseActivity implements OnClickListener,OnScrollListener{
	private TextView friendTab;
	private TextView applyingTab;
	private TextView notPassedTab;
	private View searchButton;
	EditText levelInput;
	private TextView friendLimitText;
	private TextView leftFriendsText;
	
	/**
	 * Last level parsed from the search box; the search Callable and the "no player found" toast
	 * both read it.
	 */
	Long friendSearchLevel;
	/**
	 * Page counter starting at 1. Tab clicks and searches reset it, and the footer increments it
	 * before each request and decrements it again when that request fails or returns null.
	 */
	int page = 1;
	/**
	 * Request mode used by the footer's load-more switch; it starts at 1, the same mode as the
	 * list that onCreate loads.
	 */
	int comeFrom=1;
	
	ListView friendListView;	
	FriendLayoutListViewAdapter adapter;
	View loadMoreView;
	private BitmapDrawable normalTabDrawable;
	private BitmapDrawable selectedTabDrawable;

	/**
	 * Decode options shared by every background bitmap this screen loads; they are built in
	 * onCreate and reused in onResume.
	 */
	private Options options;
	
	/**
	 * Returns the view showing how many friends can still be added; it is null after onDestroy.
	 */
	public TextView getLeft_friends_num() {
		return leftFriendsText;
	}

	@Override
	public void onClick(View v) {
		// Every tab or search starts again from the first page, so a later load-more continues
		// from page 2 of the new mode.
		page = 1;
		switch (v.getId()) {
		case R.id.friend://好友tab
			// All three tabs get the same text colour, so only the background drawable shows which
			// tab is selected.
			friendTab.setTextColor(0xff490303);
			applyingTab.setTextColor(0xff490303);
			notPassedTab.setTextColor(0xff490303);
			friendTab.setBackgroundDrawable(selectedTabDrawable);
			applyingTab.setBackgroundDrawable(normalTabDrawable);
			notPassedTab.setBackgroundDrawable(normalTabDrawable);
			comeFrom = 1;
			loadFriendList("list", page, comeFrom);
			break;
		case R.id.applyingButton://申请列表tab
			friendTab.setTextColor(0xff490303);
			applyingTab.setTextColor(0xff490303);
			notPassedTab.setTextColor(0xff490303);
			friendTab.setBackgroundDrawable(normalTabDrawable);
			applyingTab.setBackgroundDrawable(selectedTabDrawable);
			notPassedTab.setBackgroundDrawable(normalTabDrawable);
			comeFrom = 2;
			loadFriendList("list", page, comeFrom);
			break;
		case R.id.notPassedButton://未通过tab
			friendTab.setTextColor(0xff490303);
			applyingTab.setTextColor(0xff490303);
			notPassedTab.setTextColor(0xff490303);
			friendTab.setBackgroundDrawable(normalTabDrawable);
			applyingTab.setBackgroundDrawable(normalTabDrawable);
			notPassedTab.setBackgroundDrawable(selectedTabDrawable);
			comeFrom = 3;
			loadFriendList("list", page, comeFrom);
			break;
		case R.id.friendSearchButton:
			// The search clears the tab highlight and sets comeFrom to 0 before it checks the
			// input, so even empty or bad input leaves no tab selected and switches load-more to
			// search mode.
			friendTab.setBackgroundDrawable(normalTabDrawable);
			applyingTab.setBackgroundDrawable(normalTabDrawable);
			notPassedTab.setBackgroundDrawable(normalTabDrawable);
			comeFrom = 0;
			String levelStr = levelInput.getText().toString().trim();
			// Blank or whitespace-only input shows a prompt and sends no request.
			if(levelStr.equals("")){
				Toast.makeText(this, R.string.input_firend_level, Toast.LENGTH_LONG).show();
				return;
			} else {
				try {
					// Input such as "12a" throws NumberFormatException; that path shows a toast
					// and returns without searching.
					friendSearchLevel = Long.valueOf(levelStr.trim());
				} catch (NumberFormatException e) {
					e.printStackTrace();
					Toast.makeText(this, "请输入正确的等级", Toast.LENGTH_LONG).show();
					return;
				}
			}
			doWeakAsync(this, false, R.string.loading_msg, R.string.search_timeout_error, R.string.search_url_error,
					new Callable<ArrayList<JSONObject>>() {

				@Override
				public ArrayList<JSONObject> call() throws IOException,
						JSONException {
					// The Callable reads friendSearchLevel and the page field when it runs, not
					// when the request is queued.
					FriendsAPI friendsAPI = new FriendsAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
					return friendsAPI.searchFriendList(
							((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), 
							friendSearchLevel, 
							page);
				}
			}, new Callback<ArrayList<JSONObject>>() {

				@Override
				public void onCallback(ArrayList<JSONObject> json) {
					if (json != null) {
						// Treats a result whose size is a multiple of ten as possibly having more
						// rows. For example, 10 or 20 rows keep the footer visible, while 7 rows
						// hide it.
						if(json.size()%10!=0){
							loadMoreView.setVisibility(View.GONE);
						}else{
							loadMoreView.setVisibility(View.VISIBLE);
						}
						// The search result replaces the list with a new adapter in mode 0 and
						// does not append to the old rows.
						adapter = new FriendLayoutListViewAdapter(FriendActivity.this,json, 0);
						friendListView.setAdapter(adapter);
					} else {
						// On a null result the toast names the searched level, the footer is
						// hidden and any existing rows are cleared in place.
						Toast.makeText(FriendActivity.this, "没有搜索到等级为["+
								String.valueOf(friendSearchLevel)
								+"]的玩家", Toast.LENGTH_LONG).show();
						loadMoreView.setVisibility(View.GONE);
						if (adapter == null) return ;
						if(adapter.getmData()!=null){
							adapter.getmData().clear();
						}
						adapter.notifyDataSetChanged();
					}
					System.gc();				
				}

			}, new Callback<Exception>() {
				public void onCallback(Exception exception) {
					exception.printStackTrace();
					Toast.makeText(FriendActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_LONG).show();
				}
			});
			break;
		}

	}
	

    /**
     * The page and comeFrom parameters shadow the fields, so the Callable uses the values passed
     * in.
     */
    private void loadFriendList(final String method,final int page,final int comeFrom){
		doWeakAsync(this, false, R.string.loading, R.string.httptimeout_error, R.string.httpurlerror_error,
				new Callable<ArrayList<JSONObject>>() {

			@Override
			public ArrayList<JSONObject> call() throws IOException,
					JSONException {
				FriendsAPI friendsAPI = new FriendsAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
				// Passes the method string "list" together with the mode, page and the fixed "0"
				// argument.
				return friendsAPI.getFriends(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), 
						method, comeFrom, page, "0");
			}
		}, new Callback<ArrayList<JSONObject>>() {

			@Override
			public void onCallback(ArrayList<JSONObject> result) {
				if(result!=null){
					if(result.size()%10!=0){
						loadMoreView.setVisibility(View.GONE);
					}else{
						loadMoreView.setVisibility(View.VISIBLE);
					}
					// The old adapter is closed with closeAll and dropped, and the ListView
					// reference is looked up again. A fresh adapter built with this mode then
					// replaces the list contents.
					if(adapter!=null){
						adapter.closeAll();
						if(friendListView!=null){
							friendListView=null;
						}
						
						adapter = null;						
					}
					if(friendListView==null){
						friendListView = (ListView) findViewById(R.id.friendsListView);
					}
					if(adapter == null) {
						adapter = new FriendLayoutListViewAdapter(FriendActivity.this,result, comeFrom);
						friendListView.setAdapter(adapter);
					}else{
						adapter.setmData(result);
						adapter.notifyDataSetChanged();
					}
				}else{
					// On a null result the footer is hidden, and if an adapter exists its data is
					// set to null and the list refreshed.
					loadMoreView.setVisibility(View.GONE);
					if (adapter == null) return ;
					adapter.setmData(result);
					adapter.notifyDataSetChanged();
				}
				System.gc();
			}

		}, new Callback<Exception>() {
			public void onCallback(Exception exception) {
				exception.printStackTrace();
				Toast.makeText(FriendActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_LONG).show();
				loadMoreView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends);
		
		options = new Options();
		// RGB_565 stores two bytes per pixel instead of the four used by ARGB_8888, and the
		// purgeable and shareable flags let the decoder free and reuse pixel memory.
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		
		friendTab = (TextView)findViewById(R.id.friend);
		applyingTab = (TextView)findViewById(R.id.applyingButton);
		notPassedTab = (TextView)findViewById(R.id.notPassedButton);
		searchButton = findViewById(R.id.friendSearchButton);
		levelInput = (EditText)findViewById(R.id.friendSearchLevel);
		// Pre-fills the search box with the user's own level.
		levelInput.setText(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getLevel()+"");
		friendLimitText = (TextView)findViewById(R.id.friend_limit);
		leftFriendsText = (TextView)findViewById(R.id.left_friends_num);
		// Friend limit is level / 10 * 5 + 5; with whole-number division a level of 23 gives 2 * 5
		// + 5 = 15.
		friendLimitText.setText(Html.fromHtml("好友上限：<font color='yellow'>"
				+ (((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getLevel() / 10 * 5 + 5)
				+"</font>"));
		// Remaining slots are that same limit minus getFriendNum; for level 23 with 9 friends this
		// shows 6.
		leftFriendsText.setText(Html.fromHtml("还可添加：<font color='yellow'>"
				+ (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLevel() / 10 * 5 + 5 
						- ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getFriendNum())+"</font>"));
		
        // Find the ListView resource.
		friendListView = (ListView 	) findViewById(R.id.friendsListView);
		friendListView.setOnScrollListener(this);

		friendTab.setOnClickListener(this);
		applyingTab.setOnClickListener(this);
		notPassedTab.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// Both tab backgrounds come from the one tabs_bg resource and differ only in the boolean
		// flag: true gives the normal look and false the selected one.
		normalTabDrawable = getDesPartBitmapDrawableFromVertical(this, R.drawable.tabs_bg, true, options);
		selectedTabDrawable = getDesPartBitmapDrawableFromVertical(this, R.drawable.tabs_bg, false, options);
		friendTab.setBackgroundDrawable(selectedTabDrawable);
		applyingTab.setBackgroundDrawable(normalTabDrawable);
		notPassedTab.setBackgroundDrawable(normalTabDrawable);
		friendTab.setTextColor(0xff490303);
		applyingTab.setTextColor(0xff490303);
		notPassedTab.setTextColor(0xff490303);
	    /**
		 * 获取第一次载入数据，并且初始化ListView的适配器
		 */
		// Use a custom layout file
		loadMoreView = getLayoutInflater().inflate(R.layout.listview_more, null);
		// The footer loads the next page for the current comeFrom and appends it to the existing
		// adapter.
		loadMoreView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				// The page is advanced before the request; the null-result and error callbacks
				// step it back, so a failed load can be retried for the same page.
				page++;
				doWeakAsync(FriendActivity.this, false, R.string.loading_msg, R.string.search_timeout_error, R.string.search_url_error,
						new Callable<ArrayList<JSONObject>>() {

					@Override
					public ArrayList<JSONObject> call() throws IOException,
							JSONException {
						ArrayList<JSONObject> result = null;
						// The mode is read when the Callable runs. In search mode the level is
						// parsed again from the current input text as an int rather than taken
						// from friendSearchLevel.
						switch (comeFrom) {
						case 0://好友搜索
							FriendsAPI friendsAPI = new FriendsAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
							return friendsAPI.searchFriendList(
									((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), 
									Integer.valueOf(levelInput.getText().toString().trim()).intValue(), 
									page);
						case 1://查看全部好友
							FriendsAPI friendsAPI2 = new FriendsAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
							return friendsAPI2.getFriendList(
									((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), 
									page, 
									"0");
						case 2://查看申请好友的列表
							FriendsAPI friendsAPI3 = new FriendsAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
							return friendsAPI3.getApplingFriendList(
									((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), 
									page);
						case 3://查看 被申请的好友的列表
							FriendsAPI friendsAPI4 = new FriendsAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
							return friendsAPI4.getNotPassFriendList(
									((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), 
									page);
						}
						// A comeFrom outside 0 to 3 returns null, which the result callback treats
						// as no more data.
						return result;
					}

				}, new Callback<ArrayList<JSONObject>>() {

					@Override
					public void onCallback(ArrayList<JSONObject> result) {
						if(result!=null){
							if(result.size()%10!=0){
								loadMoreView.setVisibility(View.GONE);
							}else{							
								loadMoreView.setVisibility(View.VISIBLE);
							}
							// New rows are added to the adapter's own list, so the footer relies
							// on an adapter already being set by an earlier load.
							adapter.getmData().addAll(result);
							adapter.notifyDataSetChanged();
						}else{
							// A null page undoes the increment and hides the footer.
							page--;
							loadMoreView.setVisibility(View.GONE);
						}						
					}

				}, new Callback<Exception>() {
					public void onCallback(Exception exception) {
						exception.printStackTrace();
						page--;
						Toast.makeText(FriendActivity.this, "获取更多数据时网络出错", Toast.LENGTH_LONG).show();
					}
				});
			}
		});
		// The footer is added here, before any adapter is set, because ListView on older Android
		// versions accepts footers only before setAdapter.
		friendListView.addFooterView(loadMoreView, null, true);
		doWeakAsync(this, false, R.string.loading, R.string.httptimeout_error, R.string.httpurlerror_error,
				new Callable<ArrayList<JSONObject>>() {

			@Override
			public ArrayList<JSONObject> call() throws IOException,
					JSONException {
				FriendsAPI friendsAPI = new FriendsAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
				return friendsAPI.getFriendList(
						((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), 
						page, 
						"0");
			}
		}, new Callback<ArrayList<JSONObject>>() {

			@Override
			public void onCallback(ArrayList<JSONObject> result) {
				// The first load needs at least one row; if the result is null or empty, the
				// footer is hidden and no adapter is set.
				if (result != null && result.size() > 0) {
					if(result.size()%10!=0){
						loadMoreView.setVisibility(View.GONE);
					}else{
						loadMoreView.setVisibility(View.VISIBLE);
					}
					// Mode 1 matches the friends tab, which onCreate shows as selected.
					adapter = new FriendLayoutListViewAdapter(FriendActivity.this,
							result, 1);
					if(friendListView==null){
						friendListView = (ListView) findViewById(R.id.friendsListView);
					}
					friendListView.setAdapter(adapter);
				}else{
					loadMoreView.setVisibility(View.GONE);
				}
			}

		}, new Callback<Exception>() {
			// A failed first load is only printed; no toast is shown.
			public void onCallback(Exception exception) {
				exception.printStackTrace();
			}
		});
	}

	/**
	 * Recycles the tab bitmaps, detaches the listeners, closes the adapter and clears the view
	 * fields, so callbacks that arrive later find null references.
	 */
	protected void onDestroy() {
		super.onDestroy();
		ViewUtils.recycleViewBitmap(friendTab);
		ViewUtils.recycleViewBitmap(applyingTab);
		ViewUtils.recycleViewBitmap(notPassedTab);
		if (friendTab != null) friendTab.setOnClickListener(null);
		friendTab = null;
		if (applyingTab != null) applyingTab.setOnClickListener(null);
		applyingTab = null;
		if (notPassedTab != null) notPassedTab.setOnClickListener(null);
		notPassedTab = null;
		if (searchButton != null) searchButton.setOnClickListener(null);
		searchButton = null;
		levelInput = null;
		if (loadMoreView != null) loadMoreView.setOnClickListener(null);
		loadMoreView = null;
		if (adapter != null) { adapter.closeAll(); adapter = null; }
		friendLimitText = null;
		leftFriendsText = null;
		friendListView = null;	
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		// Backgrounds are decoded again on every resume. This covers the search button, whose
		// bitmap onStop recycles.
		findViewById(R.id.friends_top).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.friends_bg, options));
		findViewById(R.id.friendSearchButton).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.button, options));
		super.onResume();
		System.gc();
	}	

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {	
		int lastItem = view.getLastVisiblePosition();
		int count = view.getCount();
	}
	@SuppressWarnings("unchecked")
	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Reads the private mActivities map of the LocalActivityManager held by
			// abstractActivityInstance through reflection, and removes the "FriendActivity" entry
			// from it. Any failure in the lookup, access or cast is caught and printed.
			Field field = abstractActivityInstance.getLocalActivityManager()
					.getClass().getDeclaredField("mActivities");
			field.setAccessible(true);
			Object obj = field.get(abstractActivityInstance
					.getLocalActivityManager());
			Map<String, Object> activities = (Map<String, Object>) obj;
			activities.remove("FriendActivity");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Frees the search button's bitmap while the screen is stopped; onResume sets a new
		// drawable before the screen is shown again.
		ViewUtils.recycleViewBitmap(findViewById(R.id.friendSearchButton));
	}
}
