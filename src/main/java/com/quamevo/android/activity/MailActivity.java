/*
 * Shows the user's mail screen with four tabs: personal, system and arena message lists, plus an
 * announcement panel. On creation it loads the announcement once, which sets the "new" highlight
 * on each list tab, and marks the announcement tab as active. Each tab button runs a background
 * request through doWeakAsync on NoticeAPI, and its callback swaps the list adapter or fills the
 * panel, then repaints all four tab backgrounds. The list footer loads further pages for whichever
 * list tab was shown last, using the shared page and tabType fields. When the activity stops, it
 * removes itself from the LocalActivityManager's map.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.adapter.NoticeLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;
import com.quamevo.api.NoticeAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.NoticeAccouncement;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class MailActivity extends BaseActivity implements OnClickListener {
	
	ListView listView;
	NoticeLayoutListViewAdapter adapter;
	View footerView;
	/**
	 * Despite the names, this drawable is painted on the inactive tabs, while normalBackground is
	 * painted on the active one.
	 */
	BitmapDrawable selectedBackground;
	BitmapDrawable normalBackground;
	AsyncImageLoader imageLoader;
	/**
	 * Holds the list type last shown: 1 personal, 2 system, 3 arena, or 4 for the announcement
	 * panel. The footer passes it as the type when it fetches the next page.
	 */
	int tabType;
	/**
	 * One-based page number shared by the tab buttons and the footer. Every tab click resets it to
	 * 1, each footer click increments it, and the footer rolls it back when a request fails.
	 */
	int page = 1;

	@Override
	public void onClick(View v) {
		// Runs before the switch, so even the announcement tab and unknown ids reset paging.
		page = 1;
		switch (v.getId()) {
		case R.id.mail_system_message_btn:
			findViewById(R.id.mail_system_highlight).setVisibility(View.GONE);
			doWeakAsync(this, false, R.string.waiting, R.string.network_error, R.string.error_retry, new Callable<ArrayList>() {
				@Override
				public ArrayList call() throws IOException, JSONException {
					return new NoticeAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
					.getNoticeList(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), page, 2);
				}
			}, new Callback<ArrayList>() {

				@Override
				public void onCallback(ArrayList param) {
					if (param != null) {
						if (footerView != null) {
							// A page of exactly ten items leaves the "load more" footer visible.
							// For example, 10 items keep it shown and 7 items hide it. An empty
							// list also keeps it shown, because 0 % 10 is 0.
							if (param.size() % 10 != 0) footerView.setVisibility(View.GONE);
							else footerView.setVisibility(View.VISIBLE);
						}
						// Recorded only on success, so a failed request leaves footer paging on
						// the previous tab's type.
						tabType = 2;
						findViewById(R.id.mail_footer).setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().setNewpm(0);
						// A new adapter replaces the old list, so earlier pages from another tab
						// are dropped rather than merged.
						adapter = new NoticeLayoutListViewAdapter(MailActivity.this, param);
				        listView.setAdapter(adapter);
						
						findViewById(R.id.mail_personal_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_arena_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_system_message_btn).setBackgroundDrawable(normalBackground);
						findViewById(R.id.mail_announcement_btn).setBackgroundDrawable(selectedBackground);
						// Only a hint to the VM to collect the adapter and views just released.
						System.gc();
					}
					else {
						// A null result means there is nothing to list, so the previous list and
						// tab look stay as they were.
						Toast.makeText(MailActivity.this, "暂无通知信件", Toast.LENGTH_LONG).show();
					}
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception e) {
					e.printStackTrace();
					Toast.makeText(MailActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
				}
			});
			break;
		case R.id.mail_personal_message_btn:
			findViewById(R.id.mail_personal_highlight).setVisibility(View.GONE);
			doWeakAsync(this, false, R.string.waiting, R.string.network_error, R.string.error_retry, new Callable<ArrayList>() {
				@Override
				public ArrayList call() throws IOException, JSONException {
					return new NoticeAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
					.getNoticeList(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), page, 1);
				}
			}, new Callback<ArrayList>() {

				@Override
				public void onCallback(ArrayList param) {
					if (param != null) {
						if (footerView != null) {
							if (param.size() % 10 != 0) footerView.setVisibility(View.GONE);
							else footerView.setVisibility(View.VISIBLE);
						}
						tabType = 1;
						findViewById(R.id.mail_footer).setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().setNewpm(0);
						adapter = new NoticeLayoutListViewAdapter(MailActivity.this, param);
				        listView.setAdapter(adapter);
						
						findViewById(R.id.mail_personal_message_btn).setBackgroundDrawable(normalBackground);
						findViewById(R.id.mail_arena_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_system_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_announcement_btn).setBackgroundDrawable(selectedBackground);
						System.gc();
					}
					else {
						Toast.makeText(MailActivity.this, "暂无私人信件", Toast.LENGTH_LONG).show();
					}
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception e) {
					e.printStackTrace();
					Toast.makeText(MailActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
				}
			});
			break;
		case R.id.mail_arena_message_btn:
			findViewById(R.id.mail_arena_highlight).setVisibility(View.GONE);
			doWeakAsync(this, false, R.string.waiting, R.string.network_error, R.string.error_retry, new Callable<ArrayList>() {
				@Override
				public ArrayList call() throws IOException, JSONException {
					return new NoticeAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
					.getNoticeList(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), page, 3);
				}
			}, new Callback<ArrayList>() {

				@Override
				public void onCallback(ArrayList param) {
					if (param != null) {
						tabType = 3;
						findViewById(R.id.mail_footer).setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						if (footerView != null) {
							if (param.size() % 10 != 0) footerView.setVisibility(View.GONE);
							else footerView.setVisibility(View.VISIBLE);
						}
						((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().setNewpm(0);
						adapter = new NoticeLayoutListViewAdapter(MailActivity.this, param);
				        listView.setAdapter(adapter);

						findViewById(R.id.mail_personal_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_arena_message_btn).setBackgroundDrawable(normalBackground);
						findViewById(R.id.mail_system_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_announcement_btn).setBackgroundDrawable(selectedBackground);
						System.gc();
					}
					else {
						Toast.makeText(MailActivity.this, "暂无对战信件", Toast.LENGTH_LONG).show();
					}
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception e) {
					e.printStackTrace();
					Toast.makeText(MailActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
				}
			});
			break;
		case R.id.mail_announcement_btn:
			// Unlike the list tabs, this branch hides no highlight itself; the response recomputes
			// all three highlights.
			doWeakAsync(this, false, 1, 1, 2, new Callable<NoticeAccouncement>() {
				@Override
				public NoticeAccouncement call() throws IOException, JSONException {
					return new NoticeAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
					.getAccouncementInfo();
				}
			}, new Callback<NoticeAccouncement>() {

				@Override
				public void onCallback(NoticeAccouncement param) {
					if (param != null) {
						// The panel is shown and the list hidden even when the status is 0; in
						// that case only the message text changes to a fixed no-announcement text.
						findViewById(R.id.mail_footer).setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
						findViewById(R.id.mail_personal_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_arena_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_system_message_btn).setBackgroundDrawable(selectedBackground);
						findViewById(R.id.mail_announcement_btn).setBackgroundDrawable(normalBackground);
						tabType = 4;
						if (param.isPersonalNew()) findViewById(R.id.mail_personal_highlight).setVisibility(View.VISIBLE);
						else findViewById(R.id.mail_personal_highlight).setVisibility(View.GONE);
						if (param.isNoticeNew()) findViewById(R.id.mail_system_highlight).setVisibility(View.VISIBLE);
						else findViewById(R.id.mail_system_highlight).setVisibility(View.GONE);
						if (param.isArenaNew()) findViewById(R.id.mail_arena_highlight).setVisibility(View.VISIBLE);
						else findViewById(R.id.mail_arena_highlight).setVisibility(View.GONE);
						// A nonzero status means an announcement exists, so its image, title and
						// message are filled in.
						if (param.getStatus() != 0) {
							findViewById(R.id.mail_footer).setVisibility(View.VISIBLE);
							// Sets whatever loadDrawable returns right away, and imageLoaded sets
							// the background again when the loader calls back with the image.
							findViewById(R.id.mail_announcement_image).setBackgroundDrawable(imageLoader.loadDrawable(param.getImgName(), new ImageCallback() {
								
								@Override
								public void imageLoaded(Drawable imageDrawable, String imageUrl) {
									findViewById(R.id.mail_announcement_image).setBackgroundDrawable(imageDrawable);
								}
							}));
							((TextView)findViewById(R.id.mail_announcement_title)).setText(Html.fromHtml(param.getTitle()));
							((TextView)findViewById(R.id.mail_announcement_message)).setText(Html.fromHtml(param.getMessage()));
						} else {
							((TextView)findViewById(R.id.mail_announcement_message)).setText("暂无公告");
						}
					}
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception e) {
					e.printStackTrace();
					Toast.makeText(MailActivity.this, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
				}
			});
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Starts on the announcement type, matching the backgrounds set below, where only the
		// announcement tab gets normalBackground.
		tabType = 4;
		setContentView(R.layout.mail);
		
		// Both tab backgrounds come from the same vertical image, and the boolean picks which part
		// is used.
		selectedBackground = getDesPartBitmapDrawableFromVertical(this, R.drawable.mail_tab_bg, true, null);
		normalBackground = getDesPartBitmapDrawableFromVertical(this, R.drawable.mail_tab_bg, false, null);
		
		imageLoader = new AsyncImageLoader(this);
		
		listView = (ListView) findViewById(R.id.mail_detail_list);
		
		// Inflated with no parent and attached only through addFooterView below.
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		footerView.setClickable(true);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The page is advanced before the request, and the callbacks below roll it back if
				// nothing arrives.
				page++;
				doWeakAsync(MailActivity.this, false, R.string.waiting, R.string.network_error, R.string.error_retry, new Callable<ArrayList>() {
					
					@Override
					public ArrayList call() throws IOException, JSONException {
						return new NoticeAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
						.getNoticeList(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), page, tabType);
					}
				}, new Callback<ArrayList>() {

					@Override
					public void onCallback(ArrayList param) {
						// A null page is treated as the end of the list: the page counter is
						// rolled back and the footer hidden, so no further clicks are possible.
						if (param == null) {
							page--;
							footerView.setVisibility(View.GONE);
						}
						else {
							// a page that is not full means there is nothing more to load
							if (param.size() % 10 != 0) footerView.setVisibility(View.GONE);
							// Appends to the adapter's existing data instead of replacing it, then
							// tells the list to redraw.
							adapter.getmData().addAll(param);
							adapter.notifyDataSetChanged();
						}
					}
				}, new Callback<Exception>() {
					public void onCallback(Exception e) {
						e.printStackTrace();
						// On an exception the page is rolled back but the footer stays visible, so
						// the same page can be requested again.
						page--;
						Toast.makeText(MailActivity.this, "网络错误，获取数据失败", Toast.LENGTH_LONG).show();
					}
				});
			}
		});
		
		// On older platform releases a ListView accepts header and footer views only before
		// setAdapter, so this call must come before any tab sets an adapter.
		listView.addFooterView(footerView, null, true);
		
		// The initial announcement load only updates the highlights and the panel contents; it
		// leaves backgrounds and tabType to the lines below.
		doWeakAsync(this, false, 1, 1, 2, new Callable<NoticeAccouncement>() {
			@Override
			public NoticeAccouncement call() throws IOException, JSONException {
				return new NoticeAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
				.getAccouncementInfo();
			}
		}, new Callback<NoticeAccouncement>() {

			@Override
			public void onCallback(NoticeAccouncement param) {
				if (param != null) {
					if (param.isPersonalNew()) findViewById(R.id.mail_personal_highlight).setVisibility(View.VISIBLE);
					else findViewById(R.id.mail_personal_highlight).setVisibility(View.GONE);
					if (param.isNoticeNew()) findViewById(R.id.mail_system_highlight).setVisibility(View.VISIBLE);
					else findViewById(R.id.mail_system_highlight).setVisibility(View.GONE);
					if (param.isArenaNew()) findViewById(R.id.mail_arena_highlight).setVisibility(View.VISIBLE);
					else findViewById(R.id.mail_arena_highlight).setVisibility(View.GONE);
					if (param.getStatus() != 0) {
						findViewById(R.id.mail_footer).setVisibility(View.VISIBLE);
						findViewById(R.id.mail_announcement_image).setBackgroundDrawable(imageLoader.loadDrawable(param.getImgName(), new ImageCallback() {
							
							@Override
							public void imageLoaded(Drawable imageDrawable, String imageUrl) {
								findViewById(R.id.mail_announcement_image).setBackgroundDrawable(imageDrawable);
							}
						}));
						((TextView)findViewById(R.id.mail_announcement_title)).setText(Html.fromHtml(param.getTitle()));
						((TextView)findViewById(R.id.mail_announcement_message)).setText(Html.fromHtml(param.getMessage()));
					}
				}
			}
		}, new Callback<Exception>() {
			@Override
			public void onCallback(Exception e) {
				// Errors in this initial load are only printed, without a toast, so the screen
				// opens silently with the default layout.
				e.printStackTrace();			}
		});				
		
		// The announcement tab starts as the active one, matching tabType 4.
		findViewById(R.id.mail_system_message_btn).setBackgroundDrawable(selectedBackground);
		findViewById(R.id.mail_personal_message_btn).setBackgroundDrawable(selectedBackground);
		findViewById(R.id.mail_arena_message_btn).setBackgroundDrawable(selectedBackground);
		findViewById(R.id.mail_announcement_btn).setBackgroundDrawable(normalBackground);
		
		findViewById(R.id.mail_system_message_btn).setOnClickListener(this);
		findViewById(R.id.mail_personal_message_btn).setOnClickListener(this);
		findViewById(R.id.mail_arena_message_btn).setOnClickListener(this);
		findViewById(R.id.mail_announcement_btn).setOnClickListener(this);
		
		findViewById(R.id.loading_image).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.loading_image, null));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// Lets the adapter close whatever it holds before the reference is dropped.
			adapter.closeAll();
			adapter = null;
		}
		// Removes the list's child views and clears the field so the activity's views can be
		// collected after destruction.
		listView.removeAllViewsInLayout();
		listView = null;
		if(footerView != null) {
			// Detaches the footer's anonymous listener, which holds a reference back to this
			// activity.
			footerView.setOnClickListener(null);
		}
		footerView = null;
		System.gc();
	}
	
	protected void onPause() {
		super.onPause();
	}
	
	protected void onResume() {
		super.onResume();
		// Sets the footer mail button's background to the footer_mail_p drawable each time this
		// screen comes to the front.
		footer_mail_btn.setBackgroundResource(R.drawable.footer_mail_p);
	}

	protected void onStop() {
		super.onStop();
		// drop this activity from the LocalActivityManager's cache so it is created anew next time
		try {
            // Reads the manager's private mActivities map by reflection. If the field is missing
            // or of another type, the exception is only printed and the entry stays.
            Field field = getLocalActivityManager().getClass().getDeclaredField("mActivities");
            field.setAccessible(true);
            // The key is the simple class name, so removal works only if this activity was started
            // in the manager under that id; otherwise remove does nothing.
            Object obj = field.get(getLocalActivityManager());
            ((Map<String, Object>)obj).remove(MailActivity.class.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
