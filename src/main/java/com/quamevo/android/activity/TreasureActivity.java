/*
 * Shows a paged list of treasure entries under two tabs, fetching each page through TreasureAPI
 * with the current user's session ID and user ID. onCreate builds the tab backgrounds, adds a
 * tap-to-load footer and loads page 1 of tab type 1. Tapping a tab reloads page 1 of that type and
 * replaces the adapter, while the footer appends the next page of the type stored in tabType.
 * pageNumber and tabType are shared by these requests, and the footer stays visible only when the
 * latest page holds a multiple of five rows.
 */
package com.quamevo.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.adapter.TreasurelistLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.TreasureAPI;
import com.quamevo.app.DefaultApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class TreasureActivity extends BaseActivity implements OnClickListener {
	ListView listView;
	/**
	 * Built from one ornament drawable: the false flag gives this selected version, and the true
	 * flag gives unselectedBackground.
	 */
	BitmapDrawable selectedBackground;
	BitmapDrawable unselectedBackground;
	TreasurelistLayoutListViewAdapter adapter;
	View footerView;
	private BitmapFactory.Options decodeOptions;
	/**
	 * One-based page of the current tab; it is raised before a footer request and lowered again if
	 * that request fails or returns null.
	 */
	int pageNumber = 1;
	/**
	 * Type code passed to the footer's page requests; 1 matches the treasure_chushou tab and 2 the
	 * treasure_mianbao tab, and it only changes when a tab load returns rows.
	 */
	int tabType=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 初始化采样选项 所有的图片解析都要用到该采样选项
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = false;
		// 设置颜色模式
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		// 设置图片的存储方式
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
		
		setContentView(R.layout.activity_treasure);
		listView = (ListView) findViewById(R.id.treasure_listview);
		unselectedBackground = getDesPartBitmapDrawableFromVertical(
				TreasureActivity.this, R.drawable.icon_mycity_ornaments,
				true, decodeOptions);
		selectedBackground = getDesPartBitmapDrawableFromVertical(
				TreasureActivity.this, R.drawable.icon_mycity_ornaments,
				false, decodeOptions);
		// Acts as a load-more button at the bottom of the list.
		footerView=getLayoutInflater().inflate(R.layout.alipayfooterview, null);
		footerView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Incremented before the request so the Callable reads the next page; the
				// callbacks undo it on failure or a null result.
				pageNumber++;
				doWeakAsync(TreasureActivity.this, false, R.string.loading,
						R.string.httptimeout,
						R.string.getorderlistfail,
						new Callable<ArrayList>(){
							@Override
							public ArrayList call() throws IOException, JSONException {
								TreasureAPI api=new TreasureAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
								return api.getTreasureCoverlist(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), pageNumber,tabType);
							}
					
				},new Callback<ArrayList>(){
					@Override
					public void onCallback(ArrayList result) {
						if (result!=null) {
							// A full page is taken to hold a multiple of five rows, so a remainder
							// marks the last page: 5 rows keep the footer, 3 hide it, and an empty
							// list (0 % 5 == 0) keeps it visible.
							if (result.size()%5!=0) {
								footerView.setVisibility(View.GONE);
							}else {
								footerView.setVisibility(View.VISIBLE);
							}
							// Appends to the adapter's existing data rather than replacing it, so
							// adapter must already exist from the first load or a tab switch.
							adapter.getmData().addAll(result);
						    adapter.notifyDataSetChanged();
						}else {
							// Rolls back the page increment so the next tap requests the same page
							// again.
							pageNumber--;
							footerView.setVisibility(View.GONE);
						}
					}
		
				},new Callback<Exception>(){
					
					@Override
					public void onCallback(Exception result) {
						result.printStackTrace();
						pageNumber--;
						Toast.makeText(TreasureActivity.this, "获取更多数据时网络出错", Toast.LENGTH_LONG).show();
					}
		         });
			}
		});
		// Added before any adapter is set; the footer is selectable so taps reach its listener.
		listView.addFooterView(footerView, null, true);
		doWeakAsync(TreasureActivity.this, false, R.string.loading,
				R.string.httptimeout,
				R.string.getorderlistfail,
				new Callable<ArrayList>() {
					@Override
					public ArrayList call() throws IOException, JSONException {
						TreasureAPI api = new TreasureAPI(
								((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getSessionID());

						// The first load always asks for tab type 1, matching the default tabType
						// and the selected look given to treasure_chushou below.
						return api.getTreasureCoverlist(
								((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getId(), pageNumber, 1);

					}

				}, new Callback<ArrayList>() {
					@Override
					public void onCallback(ArrayList result) {
						// A null or empty first page leaves listView without an adapter and hides
						// the footer.
						if (result != null && result.size() > 0) {
							if (result.size() % 5 != 0) {
								footerView.setVisibility(View.GONE);
							} else {
								footerView.setVisibility(View.VISIBLE);
							}
							adapter = new TreasurelistLayoutListViewAdapter(
									TreasureActivity.this, result);
							// listView is set to null in onDestroy, so this path looks the view up
							// again before attaching the adapter.
							if (listView != null) {
								listView.setAdapter(adapter);
							} else {
								listView = (ListView) TreasureActivity.this
										.findViewById(R.id.treasure_listview);
								listView.setAdapter(adapter);
							}
						} else {
							footerView.setVisibility(View.GONE);
						}
					}

				}, new Callback<Exception>() {

					@Override
					public void onCallback(Exception result) {
						Toast.makeText(TreasureActivity.this, "获取收藏室数据失败",
								Toast.LENGTH_LONG)
								.show();
					}
				});
		// Initial state marks treasure_chushou as the active tab.
		findViewById(R.id.treasure_chushou).setBackgroundDrawable(selectedBackground);
		findViewById(R.id.treasure_mianbao).setBackgroundDrawable(unselectedBackground);
		// 设置字体颜色
		((TextView) findViewById(R.id.treasure_chushou)).setTextColor(0xff490303);
		((TextView) findViewById(R.id.treasure_mianbao)).setTextColor(0xff490303);
		findViewById(R.id.treasure_chushou).setOnClickListener(
				this);
		findViewById(R.id.treasure_mianbao).setOnClickListener(
				this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the view and adapter references after the adapter's closeAll runs, then asks the
		// VM to collect.
		listView=null;
		if (adapter!=null) {
			adapter.closeAll();
			adapter=null;
		}
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkNewPm();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Reaches into the LocalActivityManager's private mActivities map by reflection and
		// removes the entry stored under the id "TreasureActivity"; any failure, such as the field
		// not existing, is printed and ignored.
		try {
			Field localField = getLocalActivityManager().getClass()
					.getDeclaredField("mActivities");
			localField.setAccessible(true);
			((Map) localField.get(getLocalActivityManager()))
					.remove("TreasureActivity");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.treasure_mianbao:
			// Resets paging before a tab request; page 1 is also passed as a literal, so the fetch
			// does not depend on this field.
			pageNumber = 1;
			doWeakAsync(TreasureActivity.this, false, R.string.loading,
					R.string.httptimeout,
					R.string.getorderlistfail,
					new Callable<ArrayList>(){
						@Override
						public ArrayList call() throws IOException, JSONException {
							TreasureAPI api=new TreasureAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
							return api.getTreasureCoverlist(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), 1,2);
						}
				
			},new Callback<ArrayList>(){
				@Override
				public void onCallback(ArrayList result) {
					// Tab visuals, tabType and the adapter change only when rows arrive, so an
					// empty result leaves the previous tab selected and its list shown, while
					// pageNumber stays at 1.
					if (result!=null&&result.size()>0) {
						((TextView) findViewById(R.id.treasure_chushou)).setTextColor(0xff490303);
						((TextView) findViewById(R.id.treasure_mianbao)).setTextColor(0xff490303);
						findViewById(R.id.treasure_chushou)
								.setBackgroundDrawable(unselectedBackground);
						findViewById(R.id.treasure_mianbao)
								.setBackgroundDrawable(selectedBackground);
						// Later footer taps fetch pages of type 2.
						tabType=2;
						if (result.size()%5!=0) {
							footerView.setVisibility(View.GONE);
						}else {
							footerView.setVisibility(View.VISIBLE);
						}
						// A fresh adapter replaces the old list instead of appending to it, which
						// discards rows loaded through the footer.
						adapter = new TreasurelistLayoutListViewAdapter(
								TreasureActivity.this, result);
						if (listView != null) {
							listView.setAdapter(adapter);
						} else {
							listView = (ListView) TreasureActivity.this
									.findViewById(R.id.treasure_listview);
							listView.setAdapter(adapter);
						}
					}else {
						footerView.setVisibility(View.GONE);
						Toast.makeText(TreasureActivity.this, "你还没有特殊收藏品", Toast.LENGTH_LONG).show();
					}
				}
			}, new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					Toast.makeText(TreasureActivity.this, "获取收藏室数据失败",
							Toast.LENGTH_LONG)
							.show();
				}
			});

			
			break;
		case R.id.treasure_chushou:
			pageNumber = 1;
			doWeakAsync(TreasureActivity.this, false, R.string.loading,
					R.string.httptimeout,
					R.string.getorderlistfail,
					new Callable<ArrayList>(){
						@Override
						public ArrayList call() throws IOException, JSONException {
							TreasureAPI api=new TreasureAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
							return api.getTreasureCoverlist(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), 1, 1);
						}
				
			},new Callback<ArrayList>(){
				@Override
				public void onCallback(ArrayList result) {
					if (result!=null&&result.size()>0) {
						((TextView) findViewById(R.id.treasure_chushou)).setTextColor(0xff490303);
						((TextView) findViewById(R.id.treasure_mianbao)).setTextColor(0xff490303);
						findViewById(R.id.treasure_chushou)
								.setBackgroundDrawable(selectedBackground);
						findViewById(R.id.treasure_mianbao)
								.setBackgroundDrawable(unselectedBackground);
						// Later footer taps fetch pages of type 1.
						tabType=1;
						if (result.size()%5!=0) {
							footerView.setVisibility(View.GONE);
						}else {
							footerView.setVisibility(View.VISIBLE);
						}
						adapter = new TreasurelistLayoutListViewAdapter(
								TreasureActivity.this, result);
						if (listView != null) {
							listView.setAdapter(adapter);
						} else {
							listView = (ListView) TreasureActivity.this
									.findViewById(R.id.treasure_listview);
							listView.setAdapter(adapter);
						}
					}else {
						footerView.setVisibility(View.GONE);
						Toast.makeText(TreasureActivity.this, "服务器繁忙,请稍后再试",
								Toast.LENGTH_LONG).show();
					}
				}
			}, new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					Toast.makeText(TreasureActivity.this, "获取收藏室数据失败",
							Toast.LENGTH_LONG)
							.show();
				}
			});

			break;
		default:
			break;
		}
	}
}
