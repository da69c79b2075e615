/*
 * Main screen. onCreate reads the current user's info once and uses its session ID for the
 * collection-objects API. It shows the newbie-pack and activity banners through showUserNetInfo,
 * then starts the newbie-pack prompt and the collection task. Clicks open the newbie-pack dialog,
 * start a UC game SDK payment, or broadcast a switch to the mission screen. imageLoader is
 * released in onDestroy.
 */
package com.quamevo.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.uc.gamesdk.SdkNotInitializedException;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.model.SessionInfo;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.CollectionObjectsAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ActivityInfo;
import com.quamevo.bean.NewbiePacks;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

/**
 * 主界面：七个收集物槽位、新手大礼包、活动横幅与活动BOSS入口、探险、充值
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	BitmapFactory.Options bitmapCache;
	/**
	 * options and bitmapCache point to the same Options object after onCreate.
	 */
	BitmapFactory.Options options;
	CollectionObjectsAPI api;
	ViewGroup layout;
	View placeholder;
	AsyncImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		// RGB_565 halves bitmap memory compared with ARGB_8888 by dropping alpha; purgeable,
		// input-shareable bitmaps let the system reclaim decoded pixels.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		bitmapCache = options;
		imageLoader = new AsyncImageLoader(this);
		UserNetInfo userNetInfo = ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo();
		api = new CollectionObjectsAPI(userNetInfo.getSessionID());
		layout = (ViewGroup) findViewById(R.id.main_layout);
		placeholder = findViewById(R.id.main_placeholder);
		findViewById(R.id.ll_newbie_packs).setOnClickListener(this);
		findViewById(R.id.main_charge_btn).setOnClickListener(this);
		findViewById(R.id.mission).setOnClickListener(this);
		findViewById(R.id.iv_activity_laba).setOnClickListener(new MainActivity$7(this));
		findViewById(R.id.activity_boss_enter_img).setOnClickListener(new MainActivity$5(this));
		showUserNetInfo(userNetInfo);
		// 首个新手大礼包（1级）以全屏对话框提示
		doWeakAsyncWithOutNotice(this, new MainActivity$8(this), new MainActivity$9(this), new Callback<Exception>() {
			@Override
			public void onCallback(Exception result) {
				result.printStackTrace();
			}
		});
		new MainActivity$CollectionObjectsTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onCreate always sets imageLoader, so it is released here without a null check.
		imageLoader.releaseCache();
		imageLoader = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_newbie_packs:
			// The dialog gets the packs stored in the current user's info, with MainActivity$3
			// passed as its callback.
			DialogFactory.createNewbiePacksDialog(this,
					((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getNewbiePacks(),
					new MainActivity$3(this)).show();
			break;
		case R.id.main_charge_btn:
			String uid = ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId();
			SessionInfo session = new SessionInfo();
			session.markReady();
			// The session ID is JSON holding the text before the first dot of Constant.API.DOMAIN
			// and the uid unquoted, so the uid must be numeric for the JSON to stay valid.
			session.setSessionId("{\"s\":\"" + Constant.API.DOMAIN.substring(0, Constant.API.DOMAIN.indexOf(".")) + "\",\"uid\":" + uid + "}");
			session.resetStatusCode();
			session.setUserName(uid);
			try {
				UCGameSdk.getInstance();
				UCGameSdk.pay(this, session, new MainActivity$4(this));
			} catch (SdkNotInitializedException e) {
				e.printStackTrace();
			}
			break;
		case R.id.mission:
			Intent intent = new Intent(ACTION_CHANGE_TAG);
			intent.putExtra(CURRENT_ACTIVITY_CLASS, Constant.ACTIVITY.MissionActivity);
			sendBroadcast(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 显示新手大礼包横幅与当前活动的横幅、BOSS入口
	 */
	void showUserNetInfo(UserNetInfo userNetInfo) {
		NewbiePacks newbiePacks = userNetInfo.getNewbiePacks();
		// Without a pack the banner is GONE. Otherwise the flag passed to BitmapUtil is true once
		// the player's level reaches the pack's, for example level 5 against a level 5 pack.
		if (newbiePacks != null) {
			findViewById(R.id.ll_newbie_packs).setVisibility(View.VISIBLE);
			findViewById(R.id.iv_newbie_packs).setBackgroundDrawable(BitmapUtil.getDesPartBitmapDrawableFromVertical(this,
					R.drawable.newbie_packs_pic, userNetInfo.getLevel() >= newbiePacks.getLevel(), bitmapCache));
			((TextView) findViewById(R.id.tv_newbie_packs_level)).setText(newbiePacks.getLevel() + "级大礼包");
		} else {
			findViewById(R.id.ll_newbie_packs).setVisibility(View.GONE);
		}
		ActivityInfo activityInfo = userNetInfo.getActivityInfo();
		// The banner and boss entry appear only while the activity status is 1, and the boss entry
		// also needs boss status 1.
		if (activityInfo != null && activityInfo.getActivityStatus() == 1) {
			findViewById(R.id.iv_activity_laba).setVisibility(View.VISIBLE);
			Drawable banner = imageLoader.loadDrawable(Constant.Prefix.boss_activity_.name() + activityInfo.getActivityId(),
					new MainActivity$6(this));
			// loadDrawable may return a drawable at once; only then is it set here, and otherwise
			// nothing is set by this method.
			if (banner != null) {
				findViewById(R.id.iv_activity_laba).setBackgroundDrawable(banner);
			}
			findViewById(R.id.activity_boss_enter_img).setVisibility(activityInfo.getBossStatus() == 1 ? View.VISIBLE : View.GONE);
		} else {
			findViewById(R.id.iv_activity_laba).setVisibility(View.GONE);
			findViewById(R.id.activity_boss_enter_img).setVisibility(View.GONE);
		}
	}

	/**
	 * 领取新手大礼包后，引导玩家去探险的提示框
	 */
	static Dialog access$600(final MainActivity activity) {
		return DialogFactory.createCommonBigWithoutCancelBottonDialog(activity, activity.getString(R.string.guide_go_to_mission),
				new Callback() {
					@Override
					public void onCallback(Object result) {
						Intent intent = new Intent(ACTION_CHANGE_TAG);
						intent.putExtra(CURRENT_ACTIVITY_CLASS, Constant.ACTIVITY.MissionActivity);
						activity.sendBroadcast(intent);
					}
				});
	}
}
