/*
 * Shows one treasure series. On creation it reads the series id and the calling screen from the
 * Intent, fetches the series detail in the background, then fills the header texts and up to seven
 * slot views from the result. Images come from one AsyncImageLoader, with each slot bound to its
 * own AsynImageCallbackProxy. Owned treasures make their slot open a detail dialog, while unowned
 * ones reveal a collect button whose click broadcasts the item id. The back key also sends a
 * broadcast instead of finishing, naming the screen to return to.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.TreasureDialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;
import com.quamevo.api.TreasureAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Treasure;
import com.quamevo.bean.TreasureDetail;
import com.quamevo.constants.Constant;
import com.quamevo.constants.Constant.ACTIVITY;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class TreasureDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Series id from the "csid" extra, 0 when the extra is absent; it is passed unchanged to the
	 * detail request.
	 */
	private int seriesId;
	/**
	 * Created in onCreate before the request starts, so the success callback can use it unless
	 * closeAll has already set it to null.
	 */
	AsyncImageLoader imageLoader; 
	/**
	 * Calling screen from the "from_activity_id" extra; onKeyDown reads it to choose what the back
	 * key broadcasts.
	 */
	private Constant.ACTIVITY fromActivity;
	TextView worthText;// 身价
	TextView nameText;// 名称
	View itemIcon;// 图标
	TextView attackText;// 攻击
	TextView defenseText;// 防御

	// 7个槽
	View slot1;
	View slot2;
	View slot3;
	View slot4;
	View slot5;
	View slot6;
	View slot7;
	

	// 释放图片缓存
	public void closeAll() {
		// Leaves the loader null, so this must run only once no more loadDrawable calls, such as
		// the slot loading in the fetch callback, can happen.
		imageLoader.releaseCache();
		imageLoader = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail1:
		case R.id.detail2:
		case R.id.detail3:
		case R.id.detail4:
		case R.id.detail5:
		case R.id.detail6:
		case R.id.detail7:
			// Slot tags hold the item id set in the fetch callback, and a tag of 0 opens nothing.
			// Slots get this listener only when the treasure is owned (num > 0).
			if ((Integer) v.getTag() != 0) {
				Dialog dialog =TreasureDialogFactory.createTreasureDetailDialog(TreasureDetailActivity.this, (Integer)(v.getTag()));
				dialog.show();
			}
			break;
		case R.id.collect1:
		case R.id.collect2:
		case R.id.collect3:
		case R.id.collect4:
		case R.id.collect5:
		case R.id.collect6:
		case R.id.collect7:
			// Collect buttons are tagged with the item id of an unowned treasure. The broadcast
			// names Constant.PKActivity as CURRENT_ACTIVITY_CLASS and carries the id under
			// "treasureid".
			Intent intent = new Intent("I Love You");
			intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.PKActivity);
			intent.putExtra("treasureid", (Integer)(v.getTag()));
			sendBroadcast(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pk_detail);
		seriesId = this.getIntent().getIntExtra("csid", 0);
		fromActivity = (ACTIVITY) getIntent().getSerializableExtra("from_activity_id");
		// Built before any view lookup and before the request, because the success callback below
		// loads every image through it.
		imageLoader = new AsyncImageLoader(this);
		worthText = (TextView) findViewById(R.id.worth);
		nameText = (TextView) findViewById(R.id.hero_name);
		itemIcon = findViewById(R.id.hero_icon);
		attackText = (TextView) findViewById(R.id.hero_attack);
		defenseText = (TextView) findViewById(R.id.hero_defense);
		slot1 = findViewById(R.id.detail1);
		slot2 = findViewById(R.id.detail2);
		slot3 = findViewById(R.id.detail3);
		slot4 = findViewById(R.id.detail4);
		slot5 = findViewById(R.id.detail5);
		slot6 = findViewById(R.id.detail6);
		slot7 = findViewById(R.id.detail7);

		// The Callable sends the request with the current user's session id and user id plus
		// seriesId. The first Callback receives the parsed detail and the second receives any
		// exception; both show a toast on failure.
		doWeakAsync(this, false, R.string.loading, R.string.server_error, R.string.data_deal_error,
				new Callable<TreasureDetail>() {
					@Override
					public TreasureDetail call() throws IOException, JSONException {
						return new TreasureAPI(((DefaultApplication) getApplication()).getCurrentUser()
								.getUserNetInfo().getSessionID()).getIdentityTreasureSeriesDetail(
								((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(),
								seriesId);
					}
				}, new Callback<TreasureDetail>() {
					@Override
					public void onCallback(TreasureDetail result) {
						// A "-1" reply parses to null: no series to show.
						if (result == null) {
							Toast.makeText(TreasureDetailActivity.this, R.string.data_deal_error, Toast.LENGTH_LONG).show();
							return;
						}
						// Worth shows only when total is positive. For example, total 3 with value
						// 12 gives "身价+12万", and total 0 gives "无".
						if (result.getTotal() > 0) {
							worthText.setText("身价+" + result.getValue() + "万");
						} else {
							worthText.setText("无");
						}
						// Adding "" makes a null name display as the text "null" instead of
						// throwing.
						nameText.setText(result.getName() + "");
						attackText.setText("攻击:" + result.getAk());
						defenseText.setText("防御:" + result.getDf());
						
						//图片加载
						itemIcon.setBackgroundDrawable(imageLoader.loadDrawable("item_small_"+result.getItemid(), new AsyncImageLoader.ImageCallback() {
							
							@Override
							public void imageLoaded(Drawable imageDrawable, String imageUrl) {
								itemIcon.setBackgroundDrawable(imageDrawable);
							}
						}));

						// Each treasure goes to the slot that matches its position. Positions
						// outside 1 to 7 are skipped, and slots that no treasure names keep the
						// state the layout gave them. For example, position 3 with num 0 shows
						// collect3 tagged with the item id and leaves slot3 without a click
						// listener; with num 2, collect3 is hidden and slot3 opens the detail
						// dialog.
						for (Treasure bean : (java.util.ArrayList<Treasure>) result.getTreasures()) {
							switch (bean.getPosition()) {
							case 1:
								if (bean.getNum() > 0) {
									findViewById(R.id.collect1).setVisibility(View.GONE);
								} else {
									findViewById(R.id.collect1).setTag(bean.getItemid());
									findViewById(R.id.collect1).setOnClickListener(TreasureDetailActivity.this);
									findViewById(R.id.collect1).setVisibility(View.VISIBLE);
								}
								// The slot is shown and its image loaded whether or not the
								// treasure is owned; the drawable returned now is set at once, and
								// the proxy sets any later one on the same view.
								slot1.setVisibility(View.VISIBLE);
								//图片加载
								slot1.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_"+bean.getItemid(), new AsynImageCallbackProxy(slot1)));
								// Only owned treasures get the click listener, but the tag below
								// is set either way, so onClick never sees an untagged listening
								// slot.
								if (bean.getNum() > 0)
									slot1.setOnClickListener(TreasureDetailActivity.this);
								
								slot1.setTag(bean.getItemid());
								break;
							case 2:
								if (bean.getNum() > 0) {
									findViewById(R.id.collect2).setVisibility(View.GONE);
								} else {
									findViewById(R.id.collect2).setTag(bean.getItemid());
									findViewById(R.id.collect2).setOnClickListener(TreasureDetailActivity.this);
									findViewById(R.id.collect2).setVisibility(View.VISIBLE);
								}
								slot2.setVisibility(View.VISIBLE);
								//图片加载
								slot2.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_"+bean.getItemid(), new AsynImageCallbackProxy(slot2)));
								
								if (bean.getNum() > 0)
									slot2.setOnClickListener(TreasureDetailActivity.this);
								
								slot2.setTag(bean.getItemid());
								break;
							case 3:
								if (bean.getNum() > 0) {
									findViewById(R.id.collect3).setVisibility(View.GONE);
								} else {
									findViewById(R.id.collect3).setTag(bean.getItemid());
									findViewById(R.id.collect3).setOnClickListener(TreasureDetailActivity.this);
									findViewById(R.id.collect3).setVisibility(View.VISIBLE);
								}
								slot3.setVisibility(View.VISIBLE);
								//图片加载
								slot3.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_"+bean.getItemid(), new AsynImageCallbackProxy(slot3)));
								if (bean.getNum() > 0)
									slot3.setOnClickListener(TreasureDetailActivity.this);
								
								slot3.setTag(bean.getItemid());
								break;
							case 4:
								if (bean.getNum() > 0) {
									findViewById(R.id.collect4).setVisibility(View.GONE);
								} else {
									findViewById(R.id.collect4).setTag(bean.getItemid());
									findViewById(R.id.collect4).setOnClickListener(TreasureDetailActivity.this);
									findViewById(R.id.collect4).setVisibility(View.VISIBLE);
								}
								slot4.setVisibility(View.VISIBLE);
								//图片加载
								slot4.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_"+bean.getItemid(), new AsynImageCallbackProxy(slot4)));
								if (bean.getNum() > 0)
									slot4.setOnClickListener(TreasureDetailActivity.this);
								
								slot4.setTag(bean.getItemid());
								break;
							case 5:
								if (bean.getNum() > 0) {
									findViewById(R.id.collect5).setVisibility(View.GONE);
								} else {
									findViewById(R.id.collect5).setTag(bean.getItemid());
									findViewById(R.id.collect5).setOnClickListener(TreasureDetailActivity.this);
									findViewById(R.id.collect5).setVisibility(View.VISIBLE);
								}
								slot5.setVisibility(View.VISIBLE);
								//图片加载
								slot5.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_"+bean.getItemid(), new AsynImageCallbackProxy(slot5)));
								if (bean.getNum() > 0)
									slot5.setOnClickListener(TreasureDetailActivity.this);
								
								slot5.setTag(bean.getItemid());
								break;
							case 6:
								if (bean.getNum() > 0) {
									findViewById(R.id.collect6).setVisibility(View.GONE);
								} else {
									findViewById(R.id.collect6).setTag(bean.getItemid());
									findViewById(R.id.collect6).setOnClickListener(TreasureDetailActivity.this);
									findViewById(R.id.collect6).setVisibility(View.VISIBLE);
								}
								slot6.setVisibility(View.VISIBLE);
								//图片加载
								slot6.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_"+bean.getItemid(), new AsynImageCallbackProxy(slot6)));
								if (bean.getNum() > 0)
									slot6.setOnClickListener(TreasureDetailActivity.this);
								
								slot6.setTag(bean.getItemid());
								break;
							case 7:
								if (bean.getNum() > 0) {
									findViewById(R.id.collect7).setVisibility(View.GONE);
								} else {
									findViewById(R.id.collect7).setTag(bean.getItemid());
									findViewById(R.id.collect7).setOnClickListener(TreasureDetailActivity.this);
									findViewById(R.id.collect7).setVisibility(View.VISIBLE);
								}
								slot7.setVisibility(View.VISIBLE);
								//图片加载
								slot7.setBackgroundDrawable(imageLoader.loadDrawable("treasure_big_"+bean.getItemid(), new AsynImageCallbackProxy(slot7)));
								if (bean.getNum() > 0)  
									slot7.setOnClickListener(TreasureDetailActivity.this);
								
								slot7.setTag(bean.getItemid());
								break;
							}
						}
					}
				}, new Callback<Exception>() {
					@Override
					public void onCallback(Exception result) {
						// Covers failures thrown by the Callable, such as IOException or
						// JSONException, with a fixed network-error toast.
						result.printStackTrace();
						Toast.makeText(TreasureDetailActivity.this, "网络错误，请重试！", Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			// The back key is consumed: returning true keeps the default handling from finishing
			// the activity, and the broadcast names the screen to show instead. A caller of
			// TreasureActivity sends Constant.TreasureActivity, and any other value of
			// fromActivity is forwarded as it is.
			if (fromActivity == ACTIVITY.TreasureActivity) {
				Intent intent = new Intent("I Love You");
				intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.TreasureActivity);
				sendBroadcast(intent);
			} else {
				Intent intent = new Intent("I Love You");
				intent.putExtra("CURRENT_ACTIVITY_CLASS", fromActivity);
				sendBroadcast(intent);
			}
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		// Runs on every resume, decoding the pk_bg background again through BitmapUtil before
		// super.onResume is called.
		findViewById(R.id.pk_root).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.pk_bg, null));
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Holds one target view per load so that each slot's image, even if it arrives late, lands on
	 * that slot and not on a shared field.
	 */
	private class AsynImageCallbackProxy implements ImageCallback{
		
		private final View targetView;
		
		public AsynImageCallbackProxy(View targetView){
			this.targetView = targetView;
		}

		@Override
		public void imageLoaded(Drawable imageDrawable, String imageUrl) {
			// A null target is ignored, so a proxy built for a view that was not found drops its
			// image instead of throwing.
			if(targetView!=null){
				targetView.setBackgroundDrawable(imageDrawable);
			}
		}
		
	};
}
