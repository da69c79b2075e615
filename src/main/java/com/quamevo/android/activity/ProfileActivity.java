/*
 * Shows a player's profile screen. On create it fetches the profile for the intent's uid and fills
 * either the editable own-profile layout or a read-only layout with message, PK and friend-request
 * actions. Four top tabs switch between the info panel, a friends list, a collection list and a
 * shop grid. Each list tab fetches page 1; when the response arrives it highlights its tab,
 * records tabId and listMode, and lets releaseAdapters close the adapters the other tabs hold. The
 * shared counters pageIndex, friendPage and subTabIndex drive the load-more handlers, which append
 * further pages and step the counter back on failure.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.adapter.ProfileMyTreasureLayoutListViewAdapter;
import com.quamevo.android.adapter.ProfileMyselfFriendLayoutListViewAdapter;
import com.quamevo.android.adapter.ProfileOthersFriendLayoutListViewAdapter;
import com.quamevo.android.adapter.ProfileOthersShopLayoutListViewAdapter;
import com.quamevo.android.adapter.ProfileOthersTreasureLayoutListViewAdapter;
import com.quamevo.android.adapter.ProfileShopGridViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.pkrecord.impl.PKRecordServiceImpl;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.PKDialogFactory;
import com.quamevo.api.FriendsAPI;
import com.quamevo.api.ShopAPI;
import com.quamevo.api.TreasureAPI;
import com.quamevo.api.UserMoodAPI;
import com.quamevo.api.UserProfileAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Player;
import com.quamevo.bean.UserProfile;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * The activity is its own click listener, so one onClick serves the four top tabs, the four shop
 * sub-tabs, the list footer and the shop load-more button, branching on the view id.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Decode settings shared by every bitmap this screen builds; they are set once in onCreate
	 * before any drawable is made from them.
	 */
	private BitmapFactory.Options decodeOptions;
	/**
	 * Selected and normal backgrounds for the four top tabs, built once and reused on every tab
	 * switch; onDestroy detaches their callbacks.
	 */
	BitmapDrawable selectedTabBackground;
	BitmapDrawable normalTabBackground;
	/**
	 * Selected and normal backgrounds for the four shop sub-tabs, swapped by the sub-tab branches
	 * of onClick.
	 */
	private BitmapDrawable selectedSubTabBackground;
	private BitmapDrawable normalSubTabBackground;
	/**
	 * Adapters for the signed-in user's own lists. Before a replacement is built, the current one
	 * is closed with closeAll and the field is nulled, either by releaseAdapters or by the load
	 * callbacks; onDestroy does the same.
	 */
	ProfileMyselfFriendLayoutListViewAdapter myFriendAdapter;
	ProfileShopGridViewAdapter myShopAdapter;
	ProfileMyTreasureLayoutListViewAdapter myTreasureAdapter;

	/**
	 * The four shop category buttons; clicking them sets subTabIndex to 1, 2, 3 and 4 in that
	 * order.
	 */
	private View subTabOne;
	private View subTabTwo;
	private View subTabThree;
	private View subTabFour;
	
	/**
	 * Used in place of the my* adapters when userId is not the signed-in user's id; each load
	 * callback makes that choice again.
	 */
	ProfileOthersFriendLayoutListViewAdapter othersFriendAdapter;
	ProfileOthersTreasureLayoutListViewAdapter othersTreasureAdapter;
	ProfileOthersShopLayoutListViewAdapter othersShopAdapter;
	
	/**好友列表页码*/
	int friendPage = 1;
	
	/**
	 * Shop load-more button, kept apart from footerView; its visibility follows the page-size
	 * check in loadShopList and in the R.id.loadmore branch.
	 */
	View loadMoreButton;
	/**
	 * The statusEdit view, acting as both edit and confirm button by swapping between
	 * editClickListener and confirmClickListener.
	 */
	TextView editButton;
	EditText moodEdit;
	View.OnClickListener editClickListener = null;
	View.OnClickListener confirmClickListener = null;
	/**
	 * Last mood text taken from moodEdit; it is put back into the field when editing starts and is
	 * what updateMood sends.
	 */
	String moodText;
	/**
	 * Owner of the shown profile, from the uid extra; comparing it with the signed-in id decides
	 * own versus other layout and adapters throughout.
	 */
	String userId;
	/**
	 * Load-more row at the end of lv for the friends and collection lists; it is given id 1 so
	 * onClick can recognise it.
	 */
	View footerView;
	ListView lv;
	GridView shopGridView;
	/**
	 * Screen this profile was opened from, read by onKeyDown to pick the broadcast target; it is
	 * null when the extra is absent.
	 */
	private Constant.ACTIVITY fromActivity;
	/**
	 * Item id from the intent, 0 by default, passed on with PK back broadcasts and with PK
	 * requests.
	 */
	int itemId;

	public View attackp_hidden;

	public View taskp_hidden;
	
	/**
	 * Page counter shared by the collection and shop lists. Tab clicks and sub-tab clicks reset it
	 * to 1. Load-more raises it before the request and lowers it if the request fails.
	 */
	int pageIndex = 1;
	/**
	 * Shop category, 1 to 4, sent with every merchandise request.
	 */
	int subTabIndex = 1;
	/**
	 * Shop sort mode; it stays 1 within this class and is sent with every merchandise request.
	 */
	int sortMode = 1;
	
	/**
	 * 当前分页列表模式，1好友，2收集品，3商品
	 * */
	int listMode = 1;
	
	/** 最近一次载入数据的tab按钮id */
	int tabId;

	/**
	 * Order matters here: decodeOptions must exist before any drawable is built, and footerView is
	 * attached to lv before the profile request starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_layout_new);
		// RGB_565 stores two bytes per pixel instead of the four of ARGB_8888. The purgeable and
		// input-shareable flags let the system drop decoded pixels and decode them again when
		// needed.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = false;
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
		// Normal and selected variants come from the same resource and differ only in the boolean
		// passed to the helper; the shop sub-tab pair below works the same way.
		normalTabBackground = getDesPartBitmapDrawableFromVertical(this, R.drawable.btn_tab, true, decodeOptions);
		selectedTabBackground = getDesPartBitmapDrawableFromVertical(this, R.drawable.btn_tab, false, decodeOptions);
		selectedSubTabBackground = getDesPartBitmapDrawableFromVertical(this, R.drawable.btn_shop_category, false, decodeOptions);
		normalSubTabBackground = getDesPartBitmapDrawableFromVertical(this, R.drawable.btn_shop_category, true, decodeOptions);
		loadMoreButton = findViewById(R.id.loadmore);
		loadMoreButton.setOnClickListener(this);

		// The info tab starts highlighted, matching the initial layout; no list has been loaded
		// yet, and tabId is still 0.
		findViewById(R.id.myrecordBt).setBackgroundDrawable(selectedTabBackground);
		findViewById(R.id.attackBt).setBackgroundDrawable(normalTabBackground);
		findViewById(R.id.treasureBt).setBackgroundDrawable(normalTabBackground);
		findViewById(R.id.shopBt).setBackgroundDrawable(normalTabBackground);
		((TextView)findViewById(R.id.myrecordBt)).setTextColor(0xff490303);
		((TextView)findViewById(R.id.attackBt)).setTextColor(0xff490303);
		((TextView)findViewById(R.id.treasureBt)).setTextColor(0xff490303);
		((TextView)findViewById(R.id.shopBt)).setTextColor(0xff490303);
		findViewById(R.id.myrecordBt).setOnClickListener(this);
		findViewById(R.id.attackBt).setOnClickListener(this);
		findViewById(R.id.treasureBt).setOnClickListener(this);
		findViewById(R.id.shopBt).setOnClickListener(this);

		findViewById(R.id.statusEdit).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.btn_mood_modify, decodeOptions));

		lv = (ListView) findViewById(R.id.profileListView);
		shopGridView = (GridView)findViewById(R.id.profileShopListView);
		lv.setDividerHeight(5);
		
		subTabOne = findViewById(R.id.recordOneBt);
		subTabTwo = findViewById(R.id.recordTwoBt);
		subTabThree = findViewById(R.id.recordThreeBt);
		subTabFour = findViewById(R.id.recordFourBt);
		subTabOne.setOnClickListener(this);
		subTabTwo.setOnClickListener(this);
		subTabThree.setOnClickListener(this);
		subTabFour.setOnClickListener(this);
		
		// The mood field stays disabled until editClickListener enables it, so it cannot be typed
		// into on first display.
		moodEdit = (EditText) findViewById(R.id.status);
		moodEdit.setEnabled(false);
		
		// Switches into edit mode. The field is enabled, refilled with moodText, made visible and
		// focused. The soft keyboard is toggled, and the button's label and listener change to
		// confirm.
		editClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moodEdit.setEnabled(true);
				moodEdit.setText(moodText);
				moodEdit.setVisibility(View.VISIBLE);
				moodEdit.requestFocus();
				editButton.setText("确定");
				editButton.setOnClickListener(confirmClickListener);
				InputMethodManager imm = (InputMethodManager) moodEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		};
		
		// Both listeners are kept in fields so updateMood's callback can hand the button back to
		// editClickListener.
		confirmClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				updateMood();

			}
		};
		
		editButton = (TextView) findViewById(R.id.statusEdit);
		editButton.setOnClickListener(editClickListener);

		// uid selects whose profile is shown; from_activity_id and itemid are only used later, by
		// onKeyDown and the PK button.
		userId = getIntent().getStringExtra("uid");
		fromActivity = (Constant.ACTIVITY) getIntent().getSerializableExtra("from_activity_id");
		itemId = Integer.valueOf(getIntent().getIntExtra("itemid", 0));
		// Inflated with a null parent, so it joins the screen only through addFooterView below.
		footerView = getLayoutInflater().inflate(R.layout.base_layout_morebutton, null);
		// 列表底部的加载更多，在onClick中以id 1区分
		footerView.setId(1);
		footerView.setOnClickListener(this);
		lv.addFooterView(footerView, null, true);
		// Fetches the profile with the signed-in session. A null result shows the failure toast.
		// Otherwise the owner id is compared with the signed-in id: a uid equal to one's own id
		// goes to updateMyInfo, and any other uid to updateOtherInfo. An exception prints its
		// trace and shows the same toast.
		doWeakAsync(ProfileActivity.this, false, R.string.get_user_info_notice, R.string.get_user_info, R.string.get_user_info_failed, new Callable<UserProfile>() {
			@Override
			public UserProfile call() throws IOException, JSONException {
				return new UserProfileAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getInfo(userId);
			}
		}, new Callback<UserProfile>() {
			@Override
			public void onCallback(UserProfile result) {
				if (null == result) {
					Toast.makeText(ProfileActivity.this, R.string.get_user_info_failed, Toast.LENGTH_LONG).show();
				} else {
					if (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId().equals(userId)) {
						updateMyInfo(result);
					} else {
						updateOtherInfo(result);
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception result) {
				result.printStackTrace();
				Toast.makeText(ProfileActivity.this, R.string.get_user_info_failed, Toast.LENGTH_LONG).show();
			}
		});
		// The watcher only warns. The LengthFilter on the next line is what keeps the text at 50
		// characters or fewer.
		moodEdit.addTextChangedListener(this.lengthLimitWatcher);
		moodEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });

	}

	@Override
	protected void onDestroy() {
		// Detaches the shared tab drawables and recycles the tab bitmaps. It then closes whichever
		// friend, shop and collection adapters still exist and drops view and listener references.
		super.onDestroy();
		normalTabBackground.setCallback(null);
		selectedTabBackground.setCallback(null);
		ViewUtils.recycleViewBitmap(findViewById(R.id.myrecordBt));
		ViewUtils.recycleViewBitmap(findViewById(R.id.attackBt));
		ViewUtils.recycleViewBitmap(findViewById(R.id.treasureBt));
		ViewUtils.recycleViewBitmap(findViewById(R.id.shopBt));
		lengthLimitWatcher = null;
		// The listener is cleared before the field is dropped, so the view no longer holds the
		// anonymous listener.
		if (editButton != null) {
			editButton.setOnClickListener(null);
		}
		editButton = null;
		moodText = null;
		moodEdit = null;
		lv = null;
		editClickListener = null;
		if (null != myFriendAdapter) {
			myFriendAdapter.closeAll();
			myFriendAdapter = null;
		}
		if (null != myShopAdapter) {
			myShopAdapter.closeAll();
			myShopAdapter = null;
		}
		if (null != othersFriendAdapter) {
			othersFriendAdapter.closeAll();
			othersFriendAdapter = null;
		}
		if (null != myTreasureAdapter) {
			myTreasureAdapter.closeAll();
			myTreasureAdapter = null;
		}
		if (null != othersTreasureAdapter) {
			othersTreasureAdapter.closeAll();
			othersTreasureAdapter = null;
		}
		shopGridView = null;
		lv = null;
		if (null != myFriendAdapter) {
			myFriendAdapter.closeAll();
			myFriendAdapter = null;
		}
		editClickListener = null;
		confirmClickListener = null;
	}

	/**
	 * Back is consumed and turned into a broadcast naming the screen to return to, and PK returns
	 * also carry itemid. With no origin, the broadcast names the main screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Switches on the event's key code; any key other than back falls through to the framework
		// handler at the end.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			if (fromActivity == null) {
				Intent intent = new Intent("I Love You");
				intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MainActivity);
				sendBroadcast(intent);
				return true;
			}
			// Only PK returns add itemid. Chat returns send just the target, and any other origin
			// goes to the main screen, like a null origin.
			switch (fromActivity) {
			case PKActivity:
				Intent intent = new Intent("I Love You");
				intent.putExtra("itemid", itemId);
				intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.PKActivity);
				sendBroadcast(intent);
				return true;
			case ChatActivity:
				Intent intent4 = new Intent("I Love You");
				intent4.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ChatActivity);
				sendBroadcast(intent4);
				return true;
			default:
				Intent intent1 = new Intent("I Love You");
				intent1.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MainActivity);
				sendBroadcast(intent1);
				return true;
			}
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// System.gc is only a hint to the runtime; it is requested before checkNewPm runs.
		System.gc();
		checkNewPm();
	}

	@Override
	public void onClick(View v) {
		// Every click hides the footer first. The list-loading branches show it again only when a
		// full page arrives.
		footerView.setVisibility(View.GONE);
		// releaseAdapters can null lv and shopGridView, so both are looked up again before any
		// branch uses them.
		lv = (ListView) findViewById(R.id.profileListView);
		shopGridView = (GridView) findViewById(R.id.profileShopListView);
		switch (v.getId()) {
		// Footer row with id 1: appends the next page of whichever list listMode says is showing.
		case 1:
			// 列表底部的加载更多
			switch (listMode) {
			case 1:
				// The page is advanced before the request, and a null result or an exception steps
				// it back. For example, a failed request for page 3 leaves friendPage at 2, so the
				// next tap asks for page 3 again.
				friendPage++;
				doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, new Callable<ArrayList>() {
					public ArrayList call() throws IOException, JSONException {
						return new FriendsAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getIdentityUserFriendsList(userId, friendPage);
					};
				}, new Callback<ArrayList>() {
					@Override
					public void onCallback(ArrayList result) {
						if (null == result) {
							friendPage--;
							footerView.setVisibility(View.GONE);
						} else {
							// A page whose size is a multiple of 10 keeps the footer, since more
							// may follow; any other size, for example 7, is taken as the last
							// page. An empty list counts as a multiple of 10. Every paged list in
							// this class uses the same rule.
							if (result.size() % 10 != 0) {
								footerView.setVisibility(View.GONE);
							} else {
								footerView.setVisibility(View.VISIBLE);
							}
							// Stops before touching adapters once the activity is finishing,
							// because onDestroy closes and nulls them.
							if (isFinishing()) {
								return;
							}
							// Appends to the adapter that the tab load created for this owner,
							// then notifies it so the new rows appear at the end.
							if (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId().equals(userId)) {
								myFriendAdapter.getmData().addAll(result);
								myFriendAdapter.notifyDataSetChanged();
							} else {
								othersFriendAdapter.getmData().addAll(result);
								othersFriendAdapter.notifyDataSetChanged();
							}
						}
					}
				}, new Callback<Exception>() {

					@Override
					public void onCallback(Exception result) {
						result.printStackTrace();
						friendPage--;
						footerView.setVisibility(View.GONE);
						Toast.makeText(ProfileActivity.this, "网络错误", Toast.LENGTH_LONG).show();
					}
				});
				break;
			case 2:
				// pageIndex is shared with the shop list; it was reset to 1 when the collection
				// tab was chosen.
				pageIndex++;
				doWeakAsync(this, false, R.string.get_treasure_info_notice, R.string.get_treasure_info, R.string.get_treasure_info_failed, new Callable<HashMap>() {
					public HashMap call() throws IOException, JSONException {
						return new TreasureAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getIdentityPlayerTreasureSeries(userId,
								pageIndex);
					};
					
				}, new Callback<HashMap>(){
					@Override
					public void onCallback(HashMap treasureList) {
						if (null == treasureList) {
							pageIndex--;
							footerView.setVisibility(View.GONE);
						} else {
							if (treasureList.size() % 10 != 0) {
								footerView.setVisibility(View.GONE);
							} else {
								footerView.setVisibility(View.VISIBLE);
							}
	
							// The collection result is a map with Integer keys; the keys are
							// copied and sorted so that rows follow key order rather than map
							// iteration order.
							List<Integer> keys = new ArrayList<Integer>();
							for (Object key : treasureList.keySet()) {
								keys.add((Integer) key);
							}
	
							// 按key从大到小排序
							Collections.sort(keys, new Comparator<Integer>() {
	
								// Descending order: keys 3, 7 and 5 come out as 7, 5, 3, and equal
								// keys compare as 0.
								@Override
								public int compare(Integer arg0, Integer arg1) {
									if (arg0.intValue() > arg1.intValue()) {
										return -1;
									} else if (arg0.intValue() < arg1.intValue()) {
										return 1;
									} else {
										return 0;
									}
								}
	
							});
	
							// Each map value becomes one row, a String-to-String map, added in the
							// sorted key order.
							ArrayList<HashMap<String, String>> treasureDataList = new ArrayList<HashMap<String, String>>();
	
							for (Integer key : keys) {
								treasureDataList.add((HashMap<String, String>) treasureList.get(key));
							}
	
							if (isFinishing()) {
								return;
							}
							if (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId().equals(userId)) {
								myTreasureAdapter.getmData().addAll(treasureDataList);
								myTreasureAdapter.notifyDataSetChanged();
							} else {
								othersTreasureAdapter.getmData().addAll(treasureDataList);
								othersTreasureAdapter.notifyDataSetChanged();
							}
						}
	
					}
				}, new Callback<Exception>() {
	
					@Override
					public void onCallback(Exception result) {
						result.printStackTrace();
						pageIndex--;
						footerView.setVisibility(View.GONE);
						Toast.makeText(ProfileActivity.this, "获取收集品信息失败", Toast.LENGTH_LONG).show();
					}
				});
				break;
			case 3:
				pageIndex++;
				// Same merchandise request as the R.id.loadmore branch, but reached through the
				// footer when listMode is 3, so it toggles footerView rather than loadMoreButton.
				doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, new Callable<ArrayList>() {
					public ArrayList call() throws IOException, JSONException {
						return getMerchandiseList(pageIndex, subTabIndex, sortMode, userId);
					};
				}, new Callback<ArrayList>() {
					public void onCallback(ArrayList shopList) {
						if (null == shopList) {
							pageIndex--;
							footerView.setVisibility(View.GONE);
						} else {
							if (shopList.size() % 10 != 0) {
								footerView.setVisibility(View.GONE);
							} else {
								footerView.setVisibility(View.VISIBLE);
							}
							if (isFinishing()) {
								return;
							}
							if (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId().equals(userId)) {
								myShopAdapter.getmData().addAll(shopList);
								myShopAdapter.notifyDataSetChanged();
							} else {
								othersShopAdapter.getmData().addAll(shopList);
								othersShopAdapter.notifyDataSetChanged();
							}
						}
					}
				}, new Callback<Exception>() {
	
					@Override
					public void onCallback(Exception result) {
						// No footer reset is needed here, because the footer was already hidden at
						// the start of onClick.
						pageIndex--;
						result.printStackTrace();
						Toast.makeText(ProfileActivity.this, "网络出错", Toast.LENGTH_LONG).show();
					}
				});
				break;
			default:
				break;
			}
			break;
		case R.id.myrecordBt:
			// Info tab: resets both page counters and swaps panels only. Nothing is fetched, and
			// tabId and listMode keep their previous values.
			pageIndex = 1;
			friendPage = 1;
			// 隐藏其他tab的内容
			findViewById(R.id.shopLayout).setVisibility(View.GONE);
			findViewById(R.id.recordTab).setVisibility(View.GONE);
			// 显示修改心情页面
			findViewById(R.id.infoLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.backLayout).setVisibility(View.VISIBLE);

			// 更新tab按钮显示
			findViewById(R.id.myrecordBt).setBackgroundDrawable(selectedTabBackground);
			findViewById(R.id.attackBt).setBackgroundDrawable(normalTabBackground);
			findViewById(R.id.treasureBt).setBackgroundDrawable(normalTabBackground);
			findViewById(R.id.shopBt).setBackgroundDrawable(normalTabBackground);

			((TextView)findViewById(R.id.myrecordBt)).setTextColor(0xff490303);
			((TextView)findViewById(R.id.attackBt)).setTextColor(0xff490303);
			((TextView)findViewById(R.id.treasureBt)).setTextColor(0xff490303);
			((TextView)findViewById(R.id.shopBt)).setTextColor(0xff490303);
			break;
		// Friends tab. Only the panels change now. The tab highlight, tabId and listMode change
		// when the response arrives, so a failed request leaves the previous tab highlighted.
		case R.id.attackBt:
			pageIndex = 1;
			friendPage = 1;
			// 隐藏其他tab的内容
			findViewById(R.id.shopLayout).setVisibility(View.GONE);
			findViewById(R.id.infoLayout).setVisibility(View.GONE);
			findViewById(R.id.profile_treasure_top_info_layout).setVisibility(View.GONE);
			findViewById(R.id.recordTab).setVisibility(View.VISIBLE);
			// 显示listview
			lv.setVisibility(View.VISIBLE);
			// 载入数据
			doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, new Callable<ArrayList>() {
				public ArrayList call() throws IOException, JSONException {
					return new FriendsAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getIdentityUserFriendsList(userId, friendPage);
				};
			}, new Callback<ArrayList>() {
				@Override
				public void onCallback(ArrayList result) {
					// tabId must be set before releaseAdapters, which reads it to close the shop
					// and collection adapters while leaving the friend ones.
					tabId = R.id.attackBt;
					releaseAdapters();

					findViewById(R.id.myrecordBt).setBackgroundDrawable(normalTabBackground);
					findViewById(R.id.attackBt).setBackgroundDrawable(selectedTabBackground);
					findViewById(R.id.treasureBt).setBackgroundDrawable(normalTabBackground);
					findViewById(R.id.shopBt).setBackgroundDrawable(normalTabBackground);

					((TextView)findViewById(R.id.myrecordBt)).setTextColor(0xff490303);
					((TextView)findViewById(R.id.attackBt)).setTextColor(0xff490303);
					((TextView)findViewById(R.id.treasureBt)).setTextColor(0xff490303);
					((TextView)findViewById(R.id.shopBt)).setTextColor(0xff490303);
					listMode = 1;

					// A null result still installs an own-profile friend adapter, with null data,
					// and hides the footer.
					if (null == result) {
						footerView.setVisibility(View.GONE);
						myFriendAdapter = new ProfileMyselfFriendLayoutListViewAdapter(ProfileActivity.this, result);
						lv.setAdapter(myFriendAdapter);
					} else {
						if (result.size() % 10 != 0) {
							footerView.setVisibility(View.GONE);
						} else {
							footerView.setVisibility(View.VISIBLE);
						}
						// The old own-friend adapter is closed before its replacement is built.
						if (null != myFriendAdapter) {
							myFriendAdapter.closeAll();
							myFriendAdapter = null;
						}
						if (isFinishing()) {
							return;
						}
						if (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId().equals(userId)) {
							myFriendAdapter = new ProfileMyselfFriendLayoutListViewAdapter(ProfileActivity.this, result);
							lv.setAdapter(myFriendAdapter);
						} else {
							othersFriendAdapter = new ProfileOthersFriendLayoutListViewAdapter(ProfileActivity.this, result);
							lv.setAdapter(othersFriendAdapter);
						}
						System.gc();
					}

				}
			}, new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					result.printStackTrace();
					myFriendAdapter = null;
					Toast.makeText(ProfileActivity.this, "网络出错", Toast.LENGTH_LONG).show();
				}
			});
			break;
		// Collection tab: the same flow as the friends tab, with listMode 2 and the map result
		// sorted by key as in the footer branch.
		case R.id.treasureBt:
			pageIndex = 1;
			friendPage = 1;
			// 隐藏商店页面
			findViewById(R.id.shopLayout).setVisibility(View.GONE);
			// Both use buttons get new state-list drawables each time this tab is chosen.
			findViewById(R.id.profile_treasure_normal_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.btn_use_zhangu, decodeOptions));
			findViewById(R.id.profile_treasure_special_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.btn_use_zhangu, decodeOptions));
			findViewById(R.id.recordTab).setVisibility(View.VISIBLE);
			findViewById(R.id.profile_treasure_top_info_layout).setVisibility(View.GONE);
			// 隐藏修改心情页面
			findViewById(R.id.infoLayout).setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);
			// 载入数据
			doWeakAsync(this, false, R.string.get_treasure_info_notice, R.string.get_treasure_info, R.string.get_treasure_info_failed, new Callable<HashMap>() {
				public HashMap call() throws IOException, JSONException {
					return new TreasureAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getIdentityPlayerTreasureSeries(userId,
							pageIndex);
				};
			}, new Callback<HashMap>() {
				@Override
				public void onCallback(HashMap treasureList) {
					tabId = R.id.treasureBt;
					releaseAdapters();

					findViewById(R.id.myrecordBt).setBackgroundDrawable(normalTabBackground);
					findViewById(R.id.attackBt).setBackgroundDrawable(normalTabBackground);
					findViewById(R.id.treasureBt).setBackgroundDrawable(selectedTabBackground);
					findViewById(R.id.shopBt).setBackgroundDrawable(normalTabBackground);

					((TextView)findViewById(R.id.myrecordBt)).setTextColor(0xff490303);
					((TextView)findViewById(R.id.attackBt)).setTextColor(0xff490303);
					((TextView)findViewById(R.id.treasureBt)).setTextColor(0xff490303);
					((TextView)findViewById(R.id.shopBt)).setTextColor(0xff490303);
					listMode = 2;

					// lv may have been nulled by a releaseAdapters call since the click, so it is
					// looked up again before setAdapter.
					lv = (ListView) findViewById(R.id.profileListView);
					if (null == treasureList) {
						// A null result installs an own-collection adapter with no data, whoever
						// the owner is.
						myTreasureAdapter = new ProfileMyTreasureLayoutListViewAdapter(ProfileActivity.this, null);
						lv.setAdapter(myTreasureAdapter);
					} else {
						if (treasureList.size() % 10 != 0) {
							footerView.setVisibility(View.GONE);
						} else {
							footerView.setVisibility(View.VISIBLE);
						}

						List<Integer> keys = new ArrayList<Integer>();
						for (Object key : treasureList.keySet()) {
							keys.add((Integer) key);
						}

						// 按key从大到小排序
						Collections.sort(keys, new Comparator<Integer>() {

							@Override
							public int compare(Integer arg0, Integer arg1) {
								if (arg0.intValue() > arg1.intValue()) {
									return -1;
								} else if (arg0.intValue() < arg1.intValue()) {
									return 1;
								} else {
									return 0;
								}
							}

						});

						ArrayList<HashMap<String, String>> treasureDataList = new ArrayList<HashMap<String, String>>();

						for (Integer key : keys) {
							treasureDataList.add((HashMap<String, String>) treasureList.get(key));
						}

						if (isFinishing()) {
							return;
						}
						if (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId().equals(userId)) {
							myTreasureAdapter = new ProfileMyTreasureLayoutListViewAdapter(ProfileActivity.this, treasureDataList);
							lv.setAdapter(myTreasureAdapter);
						} else {
							othersTreasureAdapter = new ProfileOthersTreasureLayoutListViewAdapter(ProfileActivity.this, treasureDataList);
							lv.setAdapter(othersTreasureAdapter);
						}
					}
					System.gc();
				}
			}, new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					myTreasureAdapter = null;
					Toast.makeText(ProfileActivity.this, "获取收集品信息失败", Toast.LENGTH_LONG).show();
				}
			});
			break;
		// Shop tab. Shows the shop panel, highlights the first sub-tab and loads page 1 with the
		// current subTabIndex and sortMode. The top-tab highlight changes in loadShopList's
		// callback.
		case R.id.shopBt:
			pageIndex = 1;
			friendPage = 1;
			// 隐藏其他tab
			findViewById(R.id.recordTab).setVisibility(View.GONE);
			findViewById(R.id.profile_tab_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.backLayout).setVisibility(View.GONE);
			findViewById(R.id.envelopeLayout).setVisibility(View.GONE);
			findViewById(R.id.infoLayout).setVisibility(View.GONE);
			// 显示商店tab
			findViewById(R.id.shopLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.shopListBg).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.shop_category_layout_bg, decodeOptions));
			// 更新子tab背景
			subTabOne.setBackgroundDrawable(selectedSubTabBackground);
			subTabTwo.setBackgroundDrawable(normalSubTabBackground);
			subTabThree.setBackgroundDrawable(normalSubTabBackground);
			subTabFour.setBackgroundDrawable(normalSubTabBackground);
			// 载入数据
			loadShopList(pageIndex, subTabIndex, sortMode);
			break;
		// Each sub-tab sets its category number, restarts at page 1, highlights itself and
		// reloads. The four branches differ only in the index and in which background is selected.
		case R.id.recordOneBt:
			subTabIndex = 1;
			pageIndex = 1;
			subTabOne.setBackgroundDrawable(selectedSubTabBackground);
			subTabTwo.setBackgroundDrawable(normalSubTabBackground);
			subTabThree.setBackgroundDrawable(normalSubTabBackground);
			subTabFour.setBackgroundDrawable(normalSubTabBackground);
			loadShopList(pageIndex, subTabIndex, sortMode);
			break;
		case R.id.recordTwoBt:
			subTabIndex = 2;
			pageIndex = 1;
			subTabOne.setBackgroundDrawable(normalSubTabBackground);
			subTabTwo.setBackgroundDrawable(selectedSubTabBackground);
			subTabThree.setBackgroundDrawable(normalSubTabBackground);
			subTabFour.setBackgroundDrawable(normalSubTabBackground);
			loadShopList(pageIndex, subTabIndex, sortMode);
			break;
		case R.id.recordThreeBt:
			subTabIndex = 3;
			pageIndex = 1;
			subTabOne.setBackgroundDrawable(normalSubTabBackground);
			subTabTwo.setBackgroundDrawable(normalSubTabBackground);
			subTabThree.setBackgroundDrawable(selectedSubTabBackground);
			subTabFour.setBackgroundDrawable(normalSubTabBackground);
			loadShopList(pageIndex, subTabIndex, sortMode);
			break;
		case R.id.recordFourBt:
			subTabIndex = 4;
			pageIndex = 1;
			subTabOne.setBackgroundDrawable(normalSubTabBackground);
			subTabTwo.setBackgroundDrawable(normalSubTabBackground);
			subTabThree.setBackgroundDrawable(normalSubTabBackground);
			subTabFour.setBackgroundDrawable(selectedSubTabBackground);
			loadShopList(pageIndex, subTabIndex, sortMode);
			break;
		// Shop load-more button. pageIndex is advanced first and rolled back on a null result or
		// an exception; for example, a failed page 2 returns it to 1.
		case R.id.loadmore:
			// 商品列表加载更多
			pageIndex++;
			doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, new Callable<ArrayList>() {
				public ArrayList call() throws IOException, JSONException {
					return getMerchandiseList(pageIndex, subTabIndex, sortMode, userId);
				};
			}, new Callback<ArrayList>() {
				public void onCallback(ArrayList shopList) {
					if (null == shopList) {
						pageIndex--;
						loadMoreButton.setVisibility(View.GONE);
					} else {
						if (shopList.size() % 10 != 0) {
							loadMoreButton.setVisibility(View.GONE);
						} else {
							loadMoreButton.setVisibility(View.VISIBLE);
						}
						if (isFinishing()) {
							return;
						}
						if (((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId().equals(userId)) {
							myShopAdapter.getmData().addAll(shopList);
							myShopAdapter.notifyDataSetChanged();
						} else {
							othersShopAdapter.getmData().addAll(shopList);
							othersShopAdapter.notifyDataSetChanged();
						}
					}
				}
			}, new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					pageIndex--;
					result.printStackTrace();
					Toast.makeText(ProfileActivity.this, "网络出错", Toast.LENGTH_LONG).show();
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the field's text as the signed-in user's mood. Result "1" shows success, null or "-1"
	 * shows failure, and any other value shows no toast. In every non-exception case the field is
	 * disabled and the button returns to edit mode. On an exception only a toast appears, and the
	 * button keeps confirmClickListener.
	 */
	public void updateMood() {
		moodText = moodEdit.getText().toString();

		doWeakAsync(this, false, R.string.send_mood_notice, R.string.send_mood, R.string.send_mood_failed, new Callable<String>() {
			public String call() throws IOException {
				return new UserMoodAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).sendMood(((DefaultApplication) getApplication()).getCurrentUser()
						.getUserNetInfo().getId(), moodText);
			};
		}, new Callback<String>() {
			@Override
			public void onCallback(String result) {
				// Re-read in the callback so that moodText matches the field when editing next
				// starts.
				moodText = moodEdit.getText().toString();
				moodEdit.setEnabled(false);
				editButton.setText("编辑");
				editButton.setOnClickListener(editClickListener);
				if ("1".equals(result)) {
					Toast.makeText(ProfileActivity.this, "修改心情成功", Toast.LENGTH_LONG).show();
				} else if (result == null || "-1".equals(result)) {
					Toast.makeText(ProfileActivity.this, "修改心情失败", Toast.LENGTH_LONG).show();
				}
			}
		}, new Callback<Exception>() {

			@Override
			public void onCallback(Exception result) {
				result.printStackTrace();
				Toast.makeText(ProfileActivity.this, R.string.send_mood_failed, Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Only beforeTextChanged does anything; the other two callbacks are empty.
	 */
	private TextWatcher lengthLimitWatcher = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// s is the text before the change, so the warning appears when an edit begins on text
			// that is already 50 characters long.
			if (s.length() >= 50) {
				Toast.makeText(ProfileActivity.this, "已达字数限制", Toast.LENGTH_LONG).show();
			}
		}

		public void afterTextChanged(Editable s) {
		}

	};

	/**
	 * 更新自己的资料信息
	 * 
	 * @param result
	 */
	protected void updateMyInfo(UserProfile result) {
		// Own profile: the edit button is shown. Unlike updateOtherInfo, the action row and the
		// attack and task sections are left as laid out.
		findViewById(R.id.statusEdit).setVisibility(View.VISIBLE);
		// The avatar is first set from the signed-in user's vocation. Below, it is replaced by one
		// chosen from the profile's vocation when that is "1", "2" or "3"; any other value keeps
		// the first avatar.
		findViewById(R.id.profile_icon).setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this,
						AndroidUtil.getDrawableResourceIdFromName(this,
								Constant.Prefix.roleavatar_.name() + String.valueOf(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getVocation())), decodeOptions));
		((TextView) findViewById(R.id.profileLevel)).setText("Lv." + result.getLevel());
		((TextView) findViewById(R.id.profileName)).setText(result.getUsername());

		if (result.getVocation().equals("1")) {
			((TextView) findViewById(R.id.profileVocation)).setText("龙少");
			findViewById(R.id.profile_icon).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this,
							AndroidUtil.getDrawableResourceIdFromName(this,
									Constant.Prefix.roleavatar_.name() + "1"), decodeOptions));
		} else if (result.getVocation().equals("2")) {
			((TextView) findViewById(R.id.profileVocation)).setText("舞");
			findViewById(R.id.profile_icon).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this,
							AndroidUtil.getDrawableResourceIdFromName(this, Constant.Prefix.roleavatar_.name()
									+ "2"), decodeOptions));
		} else if (result.getVocation().equals("3")) {
			((TextView) findViewById(R.id.profileVocation)).setText("水鹰");
			findViewById(R.id.profile_icon).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this,
							AndroidUtil.getDrawableResourceIdFromName(this, Constant.Prefix.roleavatar_.name()
									+ "3"), decodeOptions));
		}
		// An empty mood shows a hint instead of text; otherwise the mood is shown with three
		// leading spaces.
		if (result.getMood().equals("")) {
			((TextView) findViewById(R.id.status)).setHint("有什么想说的吗？");
		}
		else {
			((TextView) findViewById(R.id.status)).setText("   "+result.getMood());
		}

		((TextView) findViewById(R.id.vipLevel)).setText(Html.fromHtml("VIP等级：<font color='yellow'>VIP" + result.getViplevel() + "</font>"));
		((TextView) findViewById(R.id.totalvalue)).setText(Html.fromHtml("身价：<font color='yellow'>" + result.getValue() + "</font>万"));
		((TextView) findViewById(R.id.profileAttack)).setText(Html.fromHtml("攻击力：<font color='yellow'>" + result.getAttack() + "</font>"));
		((TextView) findViewById(R.id.profileDefense)).setText(Html.fromHtml("防御力：<font color='yellow'>" + result.getDefense() + "</font>"));
		((TextView) findViewById(R.id.taskp)).setText(Html.fromHtml("探险人员：<font color='yellow'>" + result.getAlltaskp() + "</font>"));
		((TextView) findViewById(R.id.attackp)).setText(Html.fromHtml("进攻人员：<font color='yellow'>" + result.getAllattackp() + "</font>"));
		((TextView) findViewById(R.id.defensep)).setText(Html.fromHtml("防御人员：<font color='yellow'>" + result.getAlldefensep() + "</font>"));
		((TextView) findViewById(R.id.complexattack)).setText(Html.fromHtml("进攻：<font color='yellow'>" + result.getAttackwin() + "</font>胜 <font color='yellow'>"
				+ result.getAttacklost() + "</font>败"));
		((TextView) findViewById(R.id.complexdefense)).setText(Html.fromHtml("防御：<font color='yellow'>" + result.getDefensewin() + "</font>胜 <font color='yellow'>"
				+ result.getDefenselost() + "</font>败"));
		((TextView) findViewById(R.id.coin)).setText(Html.fromHtml("战斗中共获得金钱<font color='yellow'>$" + result.getCoinwin() + "</font>，损失<font color='yellow'>$" + result.getCoinlost()
				+ "</font>"));
		((TextView) findViewById(R.id.treasurenum)).setText(Html.fromHtml("夺宝数：<font color='yellow'>" + result.getCollectionwin() + "</font>"));
		((TextView) findViewById(R.id.beattreasurenum)).setText(Html.fromHtml("被夺数：<font color='yellow'>" + result.getCollectionlost() + "</font>"));
		// The header background is found by resource name, built from a fixed prefix followed by
		// the vocation string.
		findViewById(R.id.topLayout).setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this,
						AndroidUtil.getDrawableResourceIdFromName(this, "profile_header_bg_" + result.getVocation()), decodeOptions));

	}

	/**
	 * 更新别人的资料信息
	 * 
	 * @param result
	 */
	protected void updateOtherInfo(final UserProfile result) {
		// Another player's profile: the mood stays read-only, the edit button is hidden but still
		// takes up its space, and the attack and task sections are removed.
		moodEdit.setEnabled(false);
		findViewById(R.id.statusEdit).setVisibility(View.INVISIBLE);
		findViewById(R.id.profile_icon).setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this,
						AndroidUtil.getDrawableResourceIdFromName(this,
								Constant.Prefix.roleavatar_.name() + String.valueOf(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getVocation())), decodeOptions));
		((TextView) findViewById(R.id.profileLevel)).setText("Lv." + result.getLevel());
		((TextView) findViewById(R.id.profileName)).setText(result.getUsername());

		if (result.getVocation().equals("1")) {
			((TextView) findViewById(R.id.profileVocation)).setText("龙少");
			findViewById(R.id.profile_icon).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this,
							AndroidUtil.getDrawableResourceIdFromName(this,
									Constant.Prefix.roleavatar_.name() + "1"), decodeOptions));
		} else if (result.getVocation().equals("2")) {
			((TextView) findViewById(R.id.profileVocation)).setText("舞");
			findViewById(R.id.profile_icon).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this,
							AndroidUtil.getDrawableResourceIdFromName(this,
									Constant.Prefix.roleavatar_.name() + "2"), decodeOptions));
		} else if (result.getVocation().equals("3")) {
			((TextView) findViewById(R.id.profileVocation)).setText("飞鹰");
			findViewById(R.id.profile_icon).setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(this,
							AndroidUtil.getDrawableResourceIdFromName(this,
									Constant.Prefix.roleavatar_.name() + "3"), decodeOptions));
		}
		if (result.getMood().equals("")) {
			((TextView) findViewById(R.id.status)).setHint("有什么想说的吗？");
		}
		else {
			((TextView) findViewById(R.id.status)).setText("   "+result.getMood());
		}

		((TextView) findViewById(R.id.vipLevel)).setText(Html.fromHtml("VIP等级：<font color='yellow'>VIP" + result.getViplevel() + "</font>"));
		((TextView) findViewById(R.id.totalvalue)).setText(Html.fromHtml("身价：<font color='yellow'>" + result.getValue() + "</font>万"));
		((TextView) findViewById(R.id.profileAttack)).setText(Html.fromHtml("攻击力：<font color='yellow'>" + result.getAttack() + "</font>"));
		((TextView) findViewById(R.id.profileDefense)).setText(Html.fromHtml("防御力：<font color='yellow'>" + result.getDefense() + "</font>"));
		((TextView) findViewById(R.id.taskp)).setText(Html.fromHtml("探险人员：<font color='yellow'>" + result.getAlltaskp() + "</font>"));
		((TextView) findViewById(R.id.attackp)).setText(Html.fromHtml("进攻人员：<font color='yellow'>" + result.getAllattackp() + "</font>"));
		((TextView) findViewById(R.id.defensep)).setText(Html.fromHtml("防御人员：<font color='yellow'>" + result.getAlldefensep() + "</font>"));
		((TextView) findViewById(R.id.complexattack)).setText(Html.fromHtml("进攻：<font color='yellow'>" + result.getAttackwin() + "</font>胜 <font color='yellow'>"
				+ result.getAttacklost() + "</font>败"));
		((TextView) findViewById(R.id.complexdefense)).setText(Html.fromHtml("防御：<font color='yellow'>" + result.getDefensewin() + "</font>胜 <font color='yellow'>"
				+ result.getDefenselost() + "</font>败"));
		((TextView) findViewById(R.id.coin)).setText(Html.fromHtml("战斗中共获得金钱<font color='yellow'>$" + result.getCoinwin() + "</font>，损失<font color='yellow'>$" + result.getCoinlost()
				+ "</font>"));
		((TextView) findViewById(R.id.treasurenum)).setText(Html.fromHtml("夺宝数：<font color='yellow'>" + result.getCollectionwin() + "</font>"));
		((TextView) findViewById(R.id.beattreasurenum)).setText(Html.fromHtml("被夺数：<font color='yellow'>" + result.getCollectionlost() + "</font>"));
		findViewById(R.id.attack_info_layout).setVisibility(View.GONE);
		findViewById(R.id.task_info_layout).setVisibility(View.GONE);
		findViewById(R.id.topLayout).setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this,
						AndroidUtil.getDrawableResourceIdFromName(this, "profile_header_bg_" + result.getVocation()), decodeOptions));

		// Shows the action row. Each button's text paint gets a thin stroke that thickens the
		// glyphs, and each button gets its own state-list background.
		findViewById(R.id.envelopeLayout).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.sendMsg)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		((TextView) findViewById(R.id.sendMsg)).getPaint().setStrokeWidth(0.2f);
		findViewById(R.id.sendMsg).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.btn_boss_bottom, decodeOptions));
		// Builds a Player from the profile and opens the send-message dialog for it. The vocation
		// string must parse as an integer, or Integer.valueOf throws.
		findViewById(R.id.sendMsg).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 创建Player对象
				 Player player = new Player(result.getUsername(),
				 result.getLevel(), Integer.valueOf( result.getVocation()).intValue(),
				 userId);
				 DialogFactory.createSendMsgDialog(ProfileActivity.this,
				 player).show();

			}
		});
		((TextView) findViewById(R.id.sendPk)).getPaint().setStyle(
				Paint.Style.FILL_AND_STROKE);
		((TextView) findViewById(R.id.sendPk)).getPaint()
				.setStrokeWidth(0.2f);
		findViewById(R.id.sendPk).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.btn_boss_bottom, decodeOptions));
		findViewById(R.id.sendPk).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reads the locally stored PK count between the signed-in user and this
						// player. A count of 2 lets the PK start, while 3 or more shows the limit
						// dialog instead.
						if (new PKRecordServiceImpl(ProfileActivity.this).getPKNum(
								((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(),
								userId) >= 3) {
							PKDialogFactory.createPkLimitDialog(
									ProfileActivity.this).show();
						} else {
							// 创建Player对象
							Player player = new Player(result.getUsername(),
									result.getLevel(), result.getAttack(),
									Integer.valueOf(result.getVocation()).intValue(),
									userId, result.getDefensep());

							// 发起PK
							Intent intent = new Intent(ProfileActivity.this,
									PKGroundActivity.class);
							// The intent carries CLEAR_TOP plus the player and itemid extras, and
							// is handed to startGroupActivity rather than startActivity.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("pkplayer", player);
							intent.putExtra("itemid", itemId);
							abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.PKGroundActivity,
									intent);
						}
					}
				});
		// Relation 0 shows the friend-request button and wires its handler; any other relation
		// hides the button and removes its listener.
		if (result.getRelation() == 0) {
			findViewById(R.id.applyForFriend).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.sendPk)).getPaint().setStyle(
					Paint.Style.FILL_AND_STROKE);
			((TextView) findViewById(R.id.sendPk)).getPaint()
					.setStrokeWidth(0.2f);
			((TextView) findViewById(R.id.applyForFriend)).getPaint()
					.setStyle(Paint.Style.FILL_AND_STROKE);
			((TextView) findViewById(R.id.applyForFriend)).getPaint()
					.setStrokeWidth(0.2f);
			findViewById(R.id.applyForFriend)
					.setBackgroundDrawable(
							BitmapUtil
									.getStateListDrawableFromResourceId(
											this,
											R.drawable.btn_boss_bottom,
											decodeOptions));
			findViewById(R.id.applyForFriend).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// 申请好友
							doWeakAsync(ProfileActivity.this, false,
							R.string.notice,
							R.string.loading, 
							R.string.loading_failed,
							new Callable<Integer>() {
								public Integer call() throws IOException {
									// 发送好友申请
									return new FriendsAPI(
											((DefaultApplication) getApplication())
													.getCurrentUser()
													.getUserNetInfo().getSessionID())
											.ApplyFriend(userId);
								};
							}, new Callback<Integer>() {
								@Override
								public void onCallback(Integer result) {
									// Result codes map to toasts. 1 means success and also hides
									// the button. -1 and -4 both report that the other side's
									// friend list is full, -2 means already friends, and -3 means
									// already applied. Other codes show nothing.
									switch (result) {
									case 1:
										Toast.makeText(ProfileActivity.this,
												"申请成功", Toast.LENGTH_LONG).show();
										findViewById(R.id.applyForFriend)
												.setVisibility(View.GONE);
										break;
									case -1:
										Toast.makeText(ProfileActivity.this,
												"对方好友已满，本次添加失败", Toast.LENGTH_LONG)
												.show();
										break;
									case -2:
										Toast.makeText(ProfileActivity.this,
												"已添加为好友", Toast.LENGTH_LONG).show();
										break;
									case -3:
										Toast.makeText(ProfileActivity.this,
												"已经申请过", Toast.LENGTH_LONG)
												.show();
										break;
									case -4:
										Toast.makeText(ProfileActivity.this,
												"对方好友已满", Toast.LENGTH_LONG)
												.show();
										break;
									}

								}
							}, new Callback<Exception>() {

								@Override
								public void onCallback(Exception result) {
									result.printStackTrace();
									Toast.makeText(ProfileActivity.this,
											"网络错误", Toast.LENGTH_LONG).show();
								}
							});
						}
					});
		} else {
			findViewById(R.id.applyForFriend).setVisibility(View.GONE);
			findViewById(R.id.applyForFriend).setOnClickListener(null);
		}

	}
	
	/**
	 * 用反射从LocalActivityManager中移除本页面的记录
	 */
	@Override
	protected void onStop() {
		// mActivities is a private field of LocalActivityManager, reached by name. The entry is
		// removed under the key "ProfileActivity", so this relies on the screen having been
		// started under that id. If the lookup, access or cast fails, the exception is printed and
		// nothing else happens.
		super.onStop();
		try {
			Field field = getLocalActivityManager().getClass().getDeclaredField("mActivities");
			field.setAccessible(true);
			@SuppressWarnings("unchecked")
			Map<String, Object> mActivities = (Map<String, Object>) field.get(getLocalActivityManager());
			mActivities.remove("ProfileActivity");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取指定用户的商品列表
	 */
	private ArrayList getMerchandiseList(int page, int tab, int sort, String uid) throws IOException, JSONException {
		// A new ShopAPI is built with the current session on each call; page, category, sort and
		// owner id are passed through unchanged.
		return new ShopAPI(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
				.getIdentityUserMerchandiseList(page, tab, sort, uid);
	}

	/**
	 * 根据当前tab释放其他tab用到的adapter
	 */
	private void releaseAdapters() {
		// tabId names the tab about to be shown. For the shop, the friend and collection adapters
		// are closed and lv is dropped. The shop adapters stay so that loadShopList can close and
		// replace them itself.
		if (tabId == R.id.shopBt) {
			if (null != myFriendAdapter) {
				myFriendAdapter.closeAll();
				myFriendAdapter = null;
			}
			if (null != othersFriendAdapter) {
				othersFriendAdapter.closeAll();
				othersFriendAdapter = null;
			}
			if (null != myTreasureAdapter) {
				myTreasureAdapter.closeAll();
				myTreasureAdapter = null;
			}
			if (null != othersTreasureAdapter) {
				othersTreasureAdapter.closeAll();
				othersTreasureAdapter = null;
			}
			lv = null;
		} else if (tabId == R.id.treasureBt) {
			if (null != myFriendAdapter) {
				myFriendAdapter.closeAll();
				myFriendAdapter = null;
			}
			if (null != othersFriendAdapter) {
				othersFriendAdapter.closeAll();
				othersFriendAdapter = null;
			}
			if (null != myShopAdapter) {
				myShopAdapter.closeAll();
				myShopAdapter = null;
			}
			shopGridView = null;
		} else if (tabId == R.id.attackBt) {
			if (null != myShopAdapter) {
				myShopAdapter.closeAll();
				myShopAdapter = null;
			}
			if (null != myTreasureAdapter) {
				myTreasureAdapter.closeAll();
				myTreasureAdapter = null;
			}
			if (null != othersTreasureAdapter) {
				othersTreasureAdapter.closeAll();
				othersTreasureAdapter = null;
			}
			shopGridView = null;
		} else {
			if (null != myShopAdapter) {
				myShopAdapter.closeAll();
				myShopAdapter = null;
			}
			if (null != myFriendAdapter) {
				myFriendAdapter.closeAll();
				myFriendAdapter = null;
			}
			if (null != othersFriendAdapter) {
				othersFriendAdapter.closeAll();
				othersFriendAdapter = null;
			}
			if (null != myTreasureAdapter) {
				myTreasureAdapter.closeAll();
				myTreasureAdapter = null;
			}
			if (null != othersTreasureAdapter) {
				othersTreasureAdapter.closeAll();
				othersTreasureAdapter = null;
			}
			shopGridView = null;
			lv = null;
		}
	}

	/**
	 * The parameters shadow the fields of the same names, so the request uses the values captured
	 * at call time even if the fields change before it runs.
	 */
	private void loadShopList(final int pageIndex, final int tab, final int sort) {
		doWeakAsync(
				ProfileActivity.this,
				false,
				R.string.notice,
				R.string.loading,
				R.string.loading_failed,
				new Callable<ArrayList>() {
					@Override
					public ArrayList call() throws IOException,
							JSONException {
						return getMerchandiseList(pageIndex, tab, sort, userId);
					}
				},
				new Callback<ArrayList>() {
					@Override
					public void onCallback(ArrayList shopList) {
						// Marks the shop tab as current before releaseAdapters, so the friend and
						// collection adapters are closed and the shop adapters survive until they
						// are replaced below.
						tabId = R.id.shopBt;
						releaseAdapters();

						findViewById(R.id.myrecordBt).setBackgroundDrawable(
								normalTabBackground);
						findViewById(R.id.attackBt).setBackgroundDrawable(
								normalTabBackground);
						findViewById(R.id.treasureBt).setBackgroundDrawable(
								normalTabBackground);
						findViewById(R.id.shopBt).setBackgroundDrawable(
								selectedTabBackground);

						((TextView)findViewById(R.id.myrecordBt)).setTextColor(0xff490303);
						((TextView)findViewById(R.id.attackBt)).setTextColor(0xff490303);
						((TextView)findViewById(R.id.treasureBt)).setTextColor(0xff490303);
						((TextView)findViewById(R.id.shopBt)).setTextColor(0xff490303);
						listMode = 3;

						// shopGridView may have been nulled by releaseAdapters for an earlier tab,
						// so it is looked up again.
						shopGridView = (GridView) findViewById(R.id.profileShopListView);
						// With a null list, an adapter with null data is still created for the
						// right owner, and loadMoreButton keeps its previous visibility.
						if (null == shopList) {
							if (((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo().getId()
									.equals(userId)) {
								myShopAdapter = new ProfileShopGridViewAdapter(
										ProfileActivity.this, shopList);
								shopGridView.setAdapter(myShopAdapter);
							} else {
								othersShopAdapter = new ProfileOthersShopLayoutListViewAdapter(
										ProfileActivity.this, shopList);
								shopGridView.setAdapter(othersShopAdapter);
							}
						} else {
							if (shopList.size() % 10 != 0) {
								loadMoreButton.setVisibility(View.GONE);
							} else {
								loadMoreButton.setVisibility(View.VISIBLE);
							}
							// Old shop adapters of both kinds are closed before the new one is set
							// on the grid.
							if (null != myShopAdapter) {
								myShopAdapter.closeAll();
								myShopAdapter = null;
							}
							if (null != othersShopAdapter) {
								othersShopAdapter.closeAll();
								othersShopAdapter = null;
							}
							if (((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo().getId()
									.equals(userId)) {
								myShopAdapter = new ProfileShopGridViewAdapter(
										ProfileActivity.this, shopList);
								shopGridView.setAdapter(myShopAdapter);
							} else {
								othersShopAdapter = new ProfileOthersShopLayoutListViewAdapter(
										ProfileActivity.this, shopList);
								shopGridView.setAdapter(othersShopAdapter);
							}
							System.gc();
						}
					}
				}, new Callback<Exception>() {

					@Override
					public void onCallback(Exception result) {
						// On failure two toasts are shown, the own shop adapter is closed and
						// shopGridView is dropped. othersShopAdapter, tabId and the highlighted
						// tab are left as they were.
						Toast.makeText(ProfileActivity.this, "获取数据失败", Toast.LENGTH_LONG)
						.show();
						if (null != myShopAdapter) {
							myShopAdapter.closeAll();
							myShopAdapter = null;
						}
						shopGridView = null;
						Toast.makeText(ProfileActivity.this,
								"网络出错", Toast.LENGTH_LONG)
								.show();
					}
				});
	}
	
}
