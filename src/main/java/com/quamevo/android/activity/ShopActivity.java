/*
 * Shows a paged merchandise list that is filtered by a category tab, ordered by a sort tab, and
 * fetched from ShopAPI in background tasks. The fields page, categoryType and sortType drive every
 * request. A tab click resets page to 1 and calls loadMerchandise, which replaces the adapter. A
 * footer click increments page and appends the next page to the existing adapter. onCreate also
 * refreshes the user's net info in the background while keeping the cached boss. The back key and
 * the VIP button send broadcasts that name the next activity, and onStop removes this activity
 * from the LocalActivityManager's internal map through reflection.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.adapter.ShopLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.ShopAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Boss;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class ShopActivity extends BaseActivity implements OnClickListener, OnScrollListener {

	ListView listView;
	/**
	 * Passed unchanged to getMerchandiseList; onClick sets 1 for shop_sort_tab1 and 2 for
	 * shop_sort_tab2.
	 */
	int sortType = 1;// 排序方式
	int categoryType = 1;// 商品类型，4为券类
	/**
	 * Page numbers start at 1. Any click in onClick resets the page to 1; a footer click
	 * increments it and rolls it back when the result is null or an error.
	 */
	int page = 1;//列表页
	private TextView categoryTab1;
	private TextView categoryTab2;
	private TextView categoryTab3;
	private TextView categoryTab4;
	private TextView sortTab1;
	private TextView sortTab2;
	/**
	 * Built again by loadMerchandise on each non-null load; the footer path appends into its data
	 * list.
	 */
	ShopLayoutListViewAdapter adapter;
	/**
	 * The list footer also acts as the "load more" button and is hidden once a short or empty page
	 * arrives.
	 */
	View footerView;
	/**
	 * vip按钮
	 */
	private TextView vipButton;
	private BitmapDrawable selectedSortDrawable;//排序选中背景
	private BitmapDrawable normalSortDrawable;//排序普通背景
	private BitmapDrawable selectedCategoryDrawable;//分类选中背景
	private BitmapDrawable normalCategoryDrawable;//分类普通背景
	private Options decodeOptions;
	//表示从哪个Activity过来的
	private Constant.ACTIVITY fromActivity;

	@Override
	protected void onResume() {
		super.onResume();
		//检测新消息
		checkNewPm();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_shop);
		// RGB_565 stores 2 bytes per pixel instead of the 4 bytes of ARGB_8888, so these tab and
		// button bitmaps take half the memory.
		decodeOptions = new Options();
		decodeOptions.inJustDecodeBounds = false;
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
		// Sort and category drawables are cut from two different images, and the boolean picks the
		// part; note that the category pair uses the flags the opposite way round from the sort
		// pair.
		selectedSortDrawable = getDesPartBitmapDrawableFromVertical(this, R.drawable.goods_tab_up, true, decodeOptions);
		normalSortDrawable = getDesPartBitmapDrawableFromVertical(this, R.drawable.goods_tab_up, false, decodeOptions);
		selectedCategoryDrawable = getDesPartBitmapDrawableFromVertical(this, R.drawable.goods_tab, false, decodeOptions);
		normalCategoryDrawable = getDesPartBitmapDrawableFromVertical(this, R.drawable.goods_tab, true, decodeOptions);
		categoryTab1 = (TextView) findViewById(R.id.shop_tab1);
		categoryTab2 = (TextView) findViewById(R.id.shop_tab2);
		categoryTab3 = (TextView) findViewById(R.id.shop_tab3);
		categoryTab4 = (TextView) findViewById(R.id.shop_tab4);
		categoryTab1.setBackgroundDrawable(selectedCategoryDrawable);
		categoryTab2.setBackgroundDrawable(normalCategoryDrawable);
		categoryTab3.setBackgroundDrawable(normalCategoryDrawable);
		categoryTab4.setBackgroundDrawable(normalCategoryDrawable);
		categoryTab1.setOnClickListener(this);
		categoryTab2.setOnClickListener(this);
		categoryTab3.setOnClickListener(this);
		categoryTab4.setOnClickListener(this);
		sortTab1 = (TextView) findViewById(R.id.shop_sort_tab1);
		sortTab2 = (TextView) findViewById(R.id.shop_sort_tab2);
		sortTab1.setOnClickListener(this);
		sortTab2.setOnClickListener(this);
		// A VIP level above 0 is shown in yellow HTML font; level 0 or below gets an upgrade
		// prompt instead.
		if(((DefaultApplication)this.getApplication()).getCurrentUser().getUserNetInfo().getVipLevel() > 0) {
		    ((TextView) findViewById(R.id.vip_msg)).setText(Html.fromHtml("您当前的VIP等级为:<font color='yellow'> VIP" + ((DefaultApplication)this.getApplication()).getCurrentUser().getUserNetInfo().getVipLevel() + "</font>"));
		} else {
			((TextView) findViewById(R.id.vip_msg)).setText(Html.fromHtml("现在升级到VIP1,有额外奖励！"));
		}
		vipButton = (TextView) findViewById(R.id.vip_btn);
		vipButton.setOnClickListener(this);
		vipButton.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ShopActivity.this, R.drawable.button_light, decodeOptions));

		footerView = getLayoutInflater().inflate(R.layout.activity_layout_listview_footer, null);
		footerView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// page is raised before the request because the Callable reads the field page when
				// it runs, not a captured copy.
				page++;
				doWeakAsync(ShopActivity.this, false, R.string.wait, R.string.waitInfo18, R.string.networkException, new Callable<ArrayList>() {
					public ArrayList call() throws IOException, JSONException {
						ShopAPI shopAPI = new ShopAPI(((DefaultApplication)ShopActivity.this.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
						ArrayList boolObject = shopAPI.getMerchandiseList(((DefaultApplication)ShopActivity.this.getApplication()).getCurrentUser().getUserNetInfo().getId(), page, categoryType, sortType);
						return boolObject;
					}
				}, new Callback<ArrayList>() {

					public void onCallback(ArrayList data) {
						// A null page rolls page back and hides the footer, so no further pages
						// can be requested from this listing.
						if (data == null) {
							page--;//没有取到就减一
							footerView.setVisibility(View.GONE);
						} else {
							// This assumes 10 items per page. For example, a page of 10 leaves the
							// footer clickable, while 3 hide it.
							if (data.size() % 10 != 0) {//余数不为0表示该页已经取完，不允许继续点击添加
								footerView.setVisibility(View.GONE);
							} else {
								footerView.setVisibility(View.VISIBLE);
							}
							// Appends into the adapter built by an earlier loadMerchandise call
							// rather than replacing it, so earlier pages stay in the list.
							adapter.getmData().addAll(data);
							adapter.notifyDataSetChanged();
						}
					}
				}, new Callback<Exception>() {

					public void onCallback(Exception e) {
						// Rolling back on error means the next footer click requests the same page
						// again.
						page--;
						Toast.makeText(ShopActivity.this, "获取数据失败", Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
				});
			}
		});
		listView = (ListView) findViewById(R.id.shop_listview);
		// The footer is added before any adapter is set, which older ListView versions require.
		listView.addFooterView(footerView, null, true);
		listView.setOnScrollListener(this);
		// The "isticket" extra opens the screen directly on category 4 with sortType 2, and the
		// tab backgrounds are set to match. Otherwise the field defaults of 1 and 1 stay.
		if (getIntent().getBooleanExtra("isticket", false)) {
			categoryType = 4;
			sortType = 2;
			sortTab1.setBackgroundDrawable(selectedSortDrawable);
			sortTab2.setBackgroundDrawable(normalSortDrawable);
			sortTab1.setTextColor(0xFF490303);
			sortTab2.setTextColor(0xFF490303);
			categoryTab4.setBackgroundDrawable(selectedCategoryDrawable);
			categoryTab2.setBackgroundDrawable(normalCategoryDrawable);
			categoryTab3.setBackgroundDrawable(normalCategoryDrawable);
			categoryTab1.setBackgroundDrawable(normalCategoryDrawable);
		} else {
			sortTab1.setBackgroundDrawable(normalSortDrawable);
			sortTab2.setBackgroundDrawable(selectedSortDrawable);
			sortTab1.setTextColor(0xFF490303);
			sortTab2.setTextColor(0xFF490303);
		}
		loadMerchandise(page, categoryType, sortType);
		// This is null when the extra is absent; onKeyDown then falls back to MainActivity.
		fromActivity = (Constant.ACTIVITY) getIntent().getSerializableExtra("from_activity_id");//看是否是从其它Activity跳转过来的
		// Any exception from the refresh is caught inside call(), which still returns 1, so the
		// empty success callback runs.
		doWeakAsyncWithOutNotice(this, new Callable<Integer>() {
			public Integer call() {
				//调用更新用户信息的方法
				try {
					//保存之前的boss
					Boss boss = ((DefaultApplication)ShopActivity.this.getApplication()).getCurrentUser().getUserNetInfo().getBoss();
					// The boss read just before is set back on the current user's net info right
					// after this refresh, so it is not lost.
					getNewUserNetInfo();
					//更新后重新设置boss，避免丢失该信息
					((DefaultApplication)ShopActivity.this.getApplication()).getCurrentUser().getUserNetInfo().setBoss(boss);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return 1;
			}
		}, new Callback<Integer>() {
			public void onCallback(Integer data) {
			}
		}, new Callback<Exception>() {
			public void onCallback(Exception e) {
				e.printStackTrace();
				Toast.makeText(ShopActivity.this, "获取数据时网络错误", Toast.LENGTH_LONG).show();
			}
		}
		);
	}
   public void onScrollStateChanged(AbsListView view, int scrollState) {
    	int lastItem = view.getLastVisiblePosition();//最后一个可见的item位置
    	int count = view.getCount();//item总的数目
	}
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	/**
	 * The parameters shadow the fields and are final, so the Callable captures the values passed
	 * in, not later field changes.
	 */
	private void loadMerchandise(final int page, final int categoryType, final int sortType) {
		doWeakAsync(ShopActivity.this, false, R.string.wait, R.string.waitInfo18, R.string.networkException, new Callable<ArrayList>() {
			public ArrayList call() throws IOException, JSONException {
				ShopAPI shopAPI = new ShopAPI(((DefaultApplication)ShopActivity.this.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
				ArrayList boolObject = shopAPI.getMerchandiseList(((DefaultApplication)ShopActivity.this.getApplication()).getCurrentUser().getUserNetInfo().getId(), page, categoryType, sortType);
				return boolObject;
			}
		}, new Callback<ArrayList>() {

			public void onCallback(ArrayList data) {
				// With null data, the list gets an adapter over null, and the field is then
				// cleared so the next load skips the clear and closeAll step.
				if (data == null) {
					footerView.setVisibility(View.GONE);
					adapter = new ShopLayoutListViewAdapter(ShopActivity.this, data);
					listView.setAdapter(adapter);
					adapter = null;
				} else {
					footerView.setVisibility(View.VISIBLE);
					if (data.size() % 10 != 0) {//余数不为0表示该页已经取完，不允许继续点击添加
						footerView.setVisibility(View.GONE);
					} else {
						footerView.setVisibility(View.VISIBLE);
					}
					// The old adapter's data is cleared and closeAll is called before it is
					// replaced, so only the fresh page is listed.
					if (adapter != null) {
						adapter.getmData().clear();
						adapter.closeAll();
					}
					adapter = new ShopLayoutListViewAdapter(ShopActivity.this, data);
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			}
		}, new Callback<Exception>() {
			public void onCallback(Exception e) {
				Toast.makeText(ShopActivity.this, "网络出错，获取商品列表数据失败", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Listeners and view references are dropped here so the destroyed views are not held
		// through these fields.
		if(listView != null){
			listView.setOnScrollListener(null);
		}
		footerView = null;
		listView = null;
		if(adapter != null){
			adapter.getmData().clear();
			adapter.closeAll();
			adapter = null;
		}

		if (categoryTab1 != null) {
			categoryTab1.setOnClickListener(null);
		}
		if (categoryTab2 != null) {
			categoryTab2.setOnClickListener(null);
		}
		if (categoryTab3 != null) {
			categoryTab3.setOnClickListener(null);
		}
		if (categoryTab4 != null) {
			categoryTab4.setOnClickListener(null);
		}
		categoryTab1 = null;
		categoryTab2 = null;
		categoryTab3 = null;
		categoryTab4 = null;
		sortTab1 = null;
		sortTab2 = null;
		// System.gc() is only a hint to the runtime.
		System.gc();
	}

	@Override
	protected void onStop() {
		super.onStop();
		//用反射将ShopActivity从LocalActivityManager中移除，使其下次重新生成
		try {
			// Reads the private "mActivities" map of the LocalActivityManager class and removes
			// the entry keyed "ShopActivity", so the next visit creates a new instance. Any
			// reflection failure is caught and printed, and the entry is then left in place.
			Field field = this.getLocalActivityManager().getClass().getDeclaredField("mActivities");
			field.setAccessible(true);
			Map mActivities = (Map) field.get(this.getLocalActivityManager());
			mActivities.remove("ShopActivity");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClick(View v) {
		// page resets and loadMerchandise runs after every click, including the VIP button, which
		// also sends a broadcast naming VipActivity.
		page = 1;
		switch (v.getId()) {
			case R.id.shop_tab1:
				categoryType = 1;
				categoryTab1.setBackgroundDrawable(selectedCategoryDrawable);
				categoryTab2.setBackgroundDrawable(normalCategoryDrawable);
				categoryTab3.setBackgroundDrawable(normalCategoryDrawable);
				categoryTab4.setBackgroundDrawable(normalCategoryDrawable);
				break;
			case R.id.shop_tab2:
				categoryType = 2;
				categoryTab2.setBackgroundDrawable(selectedCategoryDrawable);
				categoryTab1.setBackgroundDrawable(normalCategoryDrawable);
				categoryTab3.setBackgroundDrawable(normalCategoryDrawable);
				categoryTab4.setBackgroundDrawable(normalCategoryDrawable);
				break;
			case R.id.shop_tab3:
				categoryType = 3;
				categoryTab3.setBackgroundDrawable(selectedCategoryDrawable);
				categoryTab2.setBackgroundDrawable(normalCategoryDrawable);
				categoryTab1.setBackgroundDrawable(normalCategoryDrawable);
				categoryTab4.setBackgroundDrawable(normalCategoryDrawable);
				break;
			case R.id.shop_tab4:
				categoryType = 4;
				categoryTab4.setBackgroundDrawable(selectedCategoryDrawable);
				categoryTab2.setBackgroundDrawable(normalCategoryDrawable);
				categoryTab3.setBackgroundDrawable(normalCategoryDrawable);
				categoryTab1.setBackgroundDrawable(normalCategoryDrawable);
				break;
			case R.id.shop_sort_tab1:
				sortType = 1;
				sortTab1.setTextColor(0xFF490303);
				sortTab2.setTextColor(0xFF490303);
				sortTab1.setBackgroundDrawable(normalSortDrawable);
				sortTab2.setBackgroundDrawable(selectedSortDrawable);
				break;
			case R.id.shop_sort_tab2:
				sortType = 2;
				sortTab1.setTextColor(0xFF490303);
				sortTab2.setTextColor(0xFF490303);
				sortTab1.setBackgroundDrawable(selectedSortDrawable);
				sortTab2.setBackgroundDrawable(normalSortDrawable);
				break;
			case R.id.vip_btn:
				Intent resultIntent = new Intent("I Love You");
				resultIntent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.VipActivity);
				sendBroadcast(resultIntent);
				break;
		}
		loadMerchandise(page, categoryType, sortType);
	}

	//监听按键事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				if (fromActivity == null) {//如果不是从别的Activity过来的，直接退出到主界面
					fromActivity = Constant.MainActivity;
				}
				// The same broadcast action is used as in SettingActivity, with the source
				// activity, or MainActivity, in the CURRENT_ACTIVITY_CLASS extra; returning true
				// consumes the key.
				Intent resultIntent = new Intent("I Love You");
				resultIntent.putExtra("CURRENT_ACTIVITY_CLASS", fromActivity);
				sendBroadcast(resultIntent);

				result = true;
				break;
			default:
				// Every key other than back goes to the default handling.
				result = super.onKeyDown(keyCode, event);
				break;

		}//end switch
		return result;
	}//end onKeyDown

	@Override
	protected void onPause() {
		super.onPause();
	}

}
