/*
 * Shows one mission level: for the user's reached level, a preface with stage nodes, progress bars
 * and a boss button; for any other level, only the full mission list scrolled to the top. onCreate
 * picks the level from the intent or from the user's saved viewing level. It then calls
 * refreshMissionView, which chooses between those two layouts and calls getMissionList and
 * getBossInfo; both hand their work to doWeakAsync with numbered helper classes as callbacks. The
 * static loaders rebuild a sorted list from the server or the local database, fill in owned-item
 * data and drop missions above the reached stage. levelFromCount and countForLevel convert between
 * a mission count and its level.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamevo.android.adapter.MissionLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.dbservice.mission.impl.MissionServiceImpl;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.view.LinearLayoutForListView;
import com.quamevo.api.MissionAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Mission;
import com.quamevo.bean.MissionItem;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;

public class MissionActivity extends BaseActivity implements View.OnClickListener{
	
	public static final int MISSION_LIST_ITEM_HEIGHT_480X320 = 213;//每个任务项的高度像素
	public static final int MISSION_LIST_ITEM_HEIGHT_800X480 = 309;//每个任务项的高度像素
	
	/**是否今天第一次进入有提示*/
	public static boolean isFirstInToday = true;

	private int currentMissionLevel;

	/**当前任务阶数*/
	private int missionLevel;
	
	/**
	 * Created in onCreate; onDestroy drops its cached images through releaseCache.
	 */
	private AsyncImageLoader imageLoader;
	
	/**
	 * Decode options shared by every drawable loaded here; onDestroy clears them.
	 */
	private BitmapFactory.Options bitmapOptions;
	
	MissionLayoutListViewAdapter adapter;
	
	LinearLayoutForListView missionListView;
	
	TextView titleView;
	
	/**
	 * Indexed by digit value; entry 0 is empty, so a zero digit adds no character.
	 */
	String[] digitNames = {"","一","二","三","四","五","六","七","八","九"};
	/**
	 * A digit at position index of a length-long number takes unitNames[length - 2 - index]; with
	 * 11 entries, input can have at most 12 digits.
	 */
	String[] unitNames = {"十","百","千","万","十","百","千","亿","十","百","千"};
	
	/**把数字字符串转换为中文数字*/
	static String numberToChinese(MissionActivity activity, String number) {
		// Each non-zero digit except the last is followed by its place unit, and the last digit
		// gets no unit. For "23", index 0 gives 二 plus unitNames[0] 十 and index 1 gives 三, so the
		// result is 二十三. For "15", the loop builds 一十五 and the final check drops the 一. Characters
		// other than 0-9 index outside digitNames.
		int length = number.length();
		String result = "";
		for (int index = 0; index < length; index++) {
			int digit = number.charAt(index) - '0';
			if (index != length - 1 && digit != 0) {
				result = result + activity.digitNames[digit] + activity.unitNames[length - 2 - index];
			} else {
				result = result + activity.digitNames[digit];
			}
		}
		//十几不读作一十几
		return number.length() == 2 && number.charAt(0) == '1' ? result.substring(1) : result;
	}
	
	/**从服务器获取任务列表和任务道具，保存任务并返回排序后的列表*/
	static ArrayList loadMissionListFromNet(MissionActivity activity, int missionId, int stage, int missionVersion) throws IOException, JSONException {
		// Both requests use the user's session. The mission list is fetched for the whole level
		// containing missionId (20 gives level 4), while items are fetched for missionId itself.
		DefaultApplication application = (DefaultApplication)activity.getApplication();
		ArrayList missionList = new MissionAPI(application.getCurrentUser().getUserNetInfo().getSessionID())
				.getMissionListFromNet(application.getCurrentUser().getUserNetInfo().getId(), levelFromCount(missionId));
		ArrayList itemList = new MissionAPI(application.getCurrentUser().getUserNetInfo().getSessionID())
				.getCurrentMissionListItems(application.getCurrentUser().getUserNetInfo().getId(), missionId);
		// For a level below the user's, stage is forced to 3, so the trimming loop below keeps
		// every mission.
		if (levelFromCount(missionId) < application.getCurrentUser().getUserNetInfo().getMissionlevel()) {
			//已通过的阶显示全部节点
			stage = 3;
		}
		// A null list means the request failed; the unchecked exception carries a user-facing
		// message, and nothing has been saved yet at this point.
		if (missionList == null) {
			throw new RuntimeException("服务器繁忙，暂时无法获取任务列表信息，您可以稍后再试");
		}
		if (itemList == null) {
			throw new RuntimeException("服务器繁忙，暂时无法获取任务道具信息，您可以稍后再试");
		}
		// The version is committed after the null checks, so it is stored only when both lists
		// arrived.
		SharedPreferences.Editor editor = activity.getSharedPreferences(Constant.GUIDE_SHAREDPREFERENCES_FILE_NAME + application.getCurrentUser().getUserNetInfo().getId(), 0).edit();
		editor.putInt(Constant.MISSIONVERSION, missionVersion);
		editor.commit();
		MissionServiceImpl service = new MissionServiceImpl(activity);
		// Each mission is written to the database before its owned-item fields are filled in
		// memory, and the same item list is matched against every mission.
		for (Mission mission : (ArrayList<Mission>) missionList) {
			service.save(mission);
			fillOwnedItems(mission, (ArrayList<MissionItem>) itemList);
		}
		Iterator iterator = missionList.iterator();
		while (iterator.hasNext()) {
			Mission mission = (Mission) iterator.next();
			// Trimming applies only on the user's own level: with stage 2, missions of stage 3 are
			// dropped, while stage 3 keeps them all.
			if (levelFromCount(missionId) == application.getCurrentUser().getUserNetInfo().getMissionlevel() && stage < mission.getStage() && stage != 3) {
				iterator.remove();
			}
		}
		// Null entries are skipped while copying; the source lists are then emptied and the copy
		// is sorted in Mission's natural order, which Collections.sort needs Mission to define.
		ArrayList result = new ArrayList();
		for (Mission mission : (ArrayList<Mission>) missionList) {
			if (mission != null) {
				result.add(mission);
			}
		}
		missionList.clear();
		itemList.clear();
		Collections.sort(result);
		return result;
	}
	
	/**从本地数据库读取任务列表，版本不一致或没有数据时返回null*/
	static ArrayList loadMissionListFromDb(MissionActivity activity, int missionId, int stage) throws IOException, JSONException {
		DefaultApplication application = (DefaultApplication)activity.getApplication();
		// Same stage rule as the network loader, applied before the database query so that a
		// passed level is read with stage 3.
		if (levelFromCount(missionId) < application.getCurrentUser().getUserNetInfo().getMissionlevel()) {
			//已通过的阶显示全部节点
			stage = 3;
		}
		int level = levelFromCount(missionId);
		ArrayList missionList = new MissionServiceImpl(activity).getMissionListByStage(stage, level);
		// The version stored by loadMissionListFromNet under the user's id defaults to 0 when
		// nothing is stored; cached rows are used only when it equals the version the user info
		// now reports.
		int savedVersion = activity.getSharedPreferences(Constant.GUIDE_SHAREDPREFERENCES_FILE_NAME + application.getCurrentUser().getUserNetInfo().getId(), 0).getInt(Constant.MISSIONVERSION, 0);
		int missionVersion = application.getCurrentUser().getUserNetInfo().getMissionVersion();
		if (missionList != null && savedVersion == missionVersion) {
			// Owned items still come from the server on this path, so a database hit still needs
			// the network and fails the same way on a null item list.
			ArrayList itemList = new MissionAPI(application.getCurrentUser().getUserNetInfo().getSessionID())
					.getCurrentMissionListItems(application.getCurrentUser().getUserNetInfo().getId(), missionId);
			if (itemList == null) {
				throw new RuntimeException("服务器繁忙，暂时无法获取任务道具信息，您可以稍后再试");
			}
			for (Mission mission : (ArrayList<Mission>) missionList) {
				fillOwnedItems(mission, (ArrayList<MissionItem>) itemList);
			}
			// Trimming, null filtering, clearing and sorting mirror the network path, so both
			// loaders return lists of the same shape.
			Iterator iterator = missionList.iterator();
			while (iterator.hasNext()) {
				Mission mission = (Mission) iterator.next();
				if (levelFromCount(missionId) == application.getCurrentUser().getUserNetInfo().getMissionlevel() && stage < mission.getStage() && stage != 3) {
					iterator.remove();
				}
			}
			ArrayList result = new ArrayList();
			for (Mission mission : (ArrayList<Mission>) missionList) {
				if (mission != null) {
					result.add(mission);
				}
			}
			missionList.clear();
			itemList.clear();
			Collections.sort(result);
			return result;
		}
		// Null tells the caller the cache is missing or stale; an empty but non-null database list
		// is still accepted above.
		return null;
	}
	
	/**把已拥有的任务道具信息填入任务*/
	private static void fillOwnedItems(Mission mission, ArrayList<MissionItem> items) {
		// Items with id 0 or less are ignored. Each other item fills the first of the mission's
		// three item slots whose id matches, and continue stops it from also filling a later slot
		// with the same id.
		for (MissionItem item : items) {
			if (item.getId() > 0) {
				if (item.getId() == mission.getItemid1()) {
					mission.setOwnedItemnum1(item.getNumber());
					mission.setItemprice1(item.getPrice());
					mission.setItemmissionid1(item.getMissionid());
					mission.setItemmissionname1(item.getGotoMissionname());
					mission.setItemName1(item.getItemName());
					continue;
				}
				if (item.getId() == mission.getItemid2()) {
					mission.setOwnedItemnum2(item.getNumber());
					mission.setItemprice2(item.getPrice());
					mission.setItemmissionid2(item.getMissionid());
					mission.setItemmissionname2(item.getGotoMissionname());
					mission.setItemName2(item.getItemName());
					continue;
				}
				if (item.getId() == mission.getItemid3()) {
					mission.setOwnedItemnum3(item.getNumber());
					mission.setItemprice3(item.getPrice());
					mission.setItemmissionid3(item.getMissionid());
					mission.setItemmissionname3(item.getGotoMissionname());
					mission.setItemName3(item.getItemName());
				}
			}
		}
	}
	
	/**
	 * missionLevel is the level being shown and is compared with the user's reached level;
	 * currentMissionlevel is read only for other levels, as the mission count handed to
	 * getMissionList.
	 */
	final void refreshMissionView(int missionLevel,int currentMissionlevel) {
			
			if (((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel() == missionLevel) {
				findViewById(R.id.mission_preface).setVisibility(View.VISIBLE);
				// Node backgrounds follow missionstage: stage 2 marks nodes 2 and 3 cleared, stage
				// 3 marks nodes 2 to 4, and any other value marks only node 2. The final branch
				// leaves node2_progressbar unchanged.
				if (((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionstage() == 2) {
					//节点2完成
					findViewById(R.id.node2).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.big_botton_aubergine_clear,bitmapOptions));
					findViewById(R.id.node3).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.big_botton_aubergine_clear,bitmapOptions));
					findViewById(R.id.node4).setBackgroundDrawable(null);
					((ProgressBar)findViewById(R.id.node2_progressbar)).setProgress(100);
					((ProgressBar)findViewById(R.id.node3_progressbar)).setProgress(0);
				} else if (((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionstage() == 3) {
					//节点3完成
					findViewById(R.id.node2).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.big_botton_aubergine_clear,bitmapOptions));
					findViewById(R.id.node3).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.big_botton_aubergine_clear,bitmapOptions));
					findViewById(R.id.node4).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.big_botton_aubergine_clear,bitmapOptions));
					((ProgressBar)findViewById(R.id.node2_progressbar)).setProgress(100);
					((ProgressBar)findViewById(R.id.node3_progressbar)).setProgress(100);
				} else {
					//节点1完成
					findViewById(R.id.node2).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.big_botton_aubergine_clear,bitmapOptions));
					findViewById(R.id.node3).setBackgroundDrawable(null);
					findViewById(R.id.node4).setBackgroundDrawable(null);
					((ProgressBar)findViewById(R.id.node3_progressbar)).setProgress(0);
				}
				// The boss button is active only at missioncomplete 100; otherwise its listener is
				// removed and it gets the plain yellow background.
				if (((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissioncomplete() == 100) {
					//显示挑战按钮
					getBossInfo();
					
				} else {
					//显示未开放
					((TextView) findViewById(R.id.find_boss)).setOnClickListener(null);
					((TextView) findViewById(R.id.find_boss)).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.big_botton_clean_yellow,bitmapOptions));
				}
				// The reached level loads missions up to the reached stage, keyed by the user's
				// mission id.
				getMissionList(false,((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionstage(),((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionid());
			} else {
				findViewById(R.id.mission_preface).setVisibility(View.GONE);
				// Other levels request all stages (3) from the level's first mission count, and a
				// scroll_height 0 message returns the screen to the top.
				getMissionList(false,3,currentMissionlevel);
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putInt("scroll_height", 0);
				msg.setData(b);
				scrollHandler.sendMessage(msg);
			}
	}
	
	
	/**
	 * Bands of 5, 5, 7, 7, 7, 8, 8 and 9 counts map to levels 1 to 8. Above 56, every 9 counts is
	 * one more level, so 57 to 65 give 9 and 66 gives 10. Zero and negative counts give 0; the
	 * initial 5 is always overwritten.
	 */
	static int levelFromCount(int current) {
		int level = 5;
    	if (current> 56) {
    		//最高阶行数
    		level = 9+(current-57)/9;
    	}
    	else if (current>0&&current<=5) {
			level = 1;
		}
		else if (current>=6&&current<=10) {
			level = 2;
		}
		else if (current>=11&&current<=17) {
			level = 3;
		}
		else if (current>=18&&current<=24) {
			level = 4;
		}
		else if (current>=25&&current<=31) {
			level = 5;
		}
		else if (current>=32&&current<=39) {
			level = 6;
		}
		else if (current>=40&&current<=47) {
			level = 7;
		}
		else if (current>=48&&current<=56) {
			level = 8;
		}
		else {
			level = 0;
		}
    	return level;
    }
	
	/**
	 * Returns a level's first count, matching levelFromCount's bands: 4 gives 18, and 10 gives 57
	 * + 9 = 66. A level of 1 or less, including 0 and negatives, gives 1.
	 */
	static int countForLevel(int lvl) {
		int current = 1;
		if (lvl > 1) {
			switch (lvl) {
			case 2:
				current = 6;
				break;
			case 3:
				current = 11;
				break;
			case 4:
				current = 18;
				break;
			case 5:
				current = 25;
				break;
			case 6:
				current = 32;
				break;
			case 7:
				current = 40;
				break;
			case 8:
				current = 48;
				break;
				// Reached only for levels above 8, so lvl - 9 is never negative here.
				default:
					current = 57+9*(lvl-9);
					break;
			}
		}
		return current;
	}
	
	/**获得Boss信息，活动面板和进入Boss战按钮状态*/
	public void getBossInfo() {
		// Skipped while finishing, so no views are changed and no async work is started for a
		// closing screen.
		if (!this.isFinishing()) {

			// The scroll to the top is queued through scrollHandler instead of being done
			// directly.
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putInt("scroll_height", 0);
			msg.setData(b);
			scrollHandler.sendMessage(msg);
			// Below user level 10, the activity label bobs vertically between -10% and +10% of its
			// own height in 200 ms legs, reversing forever; at level 10 and above it is hidden and
			// its animation cleared.
			if (((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getLevel() < 10) {
				//添加呼吸动画
				TranslateAnimation alphaAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, (float)0.0,Animation.RELATIVE_TO_SELF, (float)0.0, 
						Animation.RELATIVE_TO_SELF, (float)-0.1,Animation.RELATIVE_TO_SELF, (float)0.1);
				alphaAnimation.setDuration(200);
				//定义动画重复次数
				alphaAnimation.setRepeatCount(Animation.INFINITE);
				
				alphaAnimation.setRepeatMode(Animation.REVERSE);
				
				findViewById(R.id.bossactivity_activity_textview).setVisibility(View.VISIBLE);
				findViewById(R.id.bossactivity_activity_textview).startAnimation(alphaAnimation);
			}
			else {
				findViewById(R.id.bossactivity_activity_textview).setVisibility(View.GONE);
				findViewById(R.id.bossactivity_activity_textview).clearAnimation();
			}
			
			((TextView) findViewById(R.id.find_boss)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			((TextView) findViewById(R.id.find_boss)).getPaint().setStrokeWidth(0.2f);
			((TextView) findViewById(R.id.find_boss)).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(MissionActivity.this, R.drawable.big_botton_gold_red,bitmapOptions));
			// Boss details load asynchronously, with $4, $5 and $6 passed as the callbacks and the
			// notice, loading and failure strings shown by doWeakAsync.
			doWeakAsync(MissionActivity.this, false, R.string.notice, R.string.loading, R.string.loading_failed, new MissionActivity$4(this),
					new MissionActivity$5(this), new MissionActivity$6(this));
		}
	}
	
	public int getCurrentMissionLevel() {
		return currentMissionLevel;
	}
	
	/**
	 * Synchronized on the activity, so concurrent callers enter one at a time. stage and the count
	 * go to $7, and the count also goes to $8.
	 */
	public synchronized void getMissionList(boolean isOneAsync, final int stage,final int currentMissionlevel){
		if(!this.isFinishing()){
			doWeakAsync(MissionActivity.this, false, R.string.get_mission_info_notice, R.string.get_mission_info, R.string.get_mission_info_failed, 
					new MissionActivity$7(this, currentMissionlevel, stage),
					new MissionActivity$8(this, currentMissionlevel), new MissionActivity$9(this));
		}
	}
	
	/**
	 * @return missionList
	 */
	public LinearLayoutForListView getMission_listview_layout(){
		return missionListView;
	}
	
	/**
	 * Created with the activity, so it is bound to the looper of the thread that builds it. Each
	 * message carries scroll_height (default 0), and mission_screen scrolls to that y when the
	 * message is handled.
	 */
	Handler scrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int y = msg.getData().getInt("scroll_height",0);
			findViewById(R.id.mission_screen).scrollTo(0, y);
		}
	};
	
	/**
	 * Both buttons send the same broadcast action and differ only in the CURRENT_ACTIVITY_CLASS
	 * extra; from_activity_id names this screen as the origin.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.end_mission:
			Intent intent = new Intent("I Love You");
			intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MapActivity);
			intent.putExtra("from_activity_id", Constant.MissionActivity);
			sendBroadcast(intent);
			break;
		case R.id.find_boss:
			// Set as listener by $5 once the boss of the level is known.
			Intent bossIntent = new Intent("I Love You");
			bossIntent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MissionBossPrepareActivity);
			bossIntent.putExtra("from_activity_id", Constant.MissionActivity);
			sendBroadcast(bossIntent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mission_activity_layout);
		// The options must exist before refreshMissionView below decodes drawables. RGB_565 stores
		// two bytes per pixel, and the purgeable flags let decoded pixels be reclaimed.
		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inJustDecodeBounds = false;
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;
		missionListView = (LinearLayoutForListView)findViewById(R.id.mission_listview_layout);
		// A screen 320 pixels wide gets 213-pixel items, and every other width gets 309, each with
		// a 10-pixel bottom margin.
		LinearLayout.LayoutParams t = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ((DefaultApplication)getApplication()).getDisplayMetrics().widthPixels == 320 ?MISSION_LIST_ITEM_HEIGHT_480X320:MISSION_LIST_ITEM_HEIGHT_800X480);
		t.setMargins(0, 0, 0, 10);
		missionListView.setParams(t);
		titleView = (TextView)findViewById(R.id.level_title);
		imageLoader = new AsyncImageLoader(MissionActivity.this);
		// -1 means no level was passed, so the user's saved viewing level is used. A passed level
		// turns off the once-a-day prompt and becomes the saved viewing level.
		missionLevel = getIntent().getIntExtra("missionlevelfromintent", -1);
		
		if (missionLevel == -1) {
			missionLevel = ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getNowMissionLevel();
		}
		else {
			isFirstInToday = false;
			((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().setNowMissionLevel(missionLevel);
		}
		// The level's first mission count is derived here; level 3, for example, gives 11.
		refreshMissionView(missionLevel, countForLevel(missionLevel));
		findViewById(R.id.end_mission).setOnClickListener(this);
		// The end button is shown only once the user's reached level is above 1.
		if(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel()>1){
			findViewById(R.id.end_mission).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.end_mission).setVisibility(View.GONE);
		}
		
		// With no experience yet, a non-cancelable intro dialog appears; its button closes it,
		// opens a second dialog and calls guide(6).
		if (((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getCurrentExp() <= 0) {
			View v = getLayoutInflater().inflate(R.layout.gold_and_heroes_layout, null);
			final Dialog dialog = DialogFactory.createDialog(this, false, true, v, ((DefaultApplication)getApplication()).getDisplayMetrics().widthPixels, ((DefaultApplication)getApplication()).getDisplayMetrics().heightPixels);
			dialog.setCancelable(false);
			((TextView)v.findViewById(R.id.gold_mac_hert)).setText("在探险过程中会获得各种收集品。首次探险的目标是收集到七枚不同的戒指，那么现在开始带领您的队员搜寻吧。");
			v.findViewById(R.id.high_row).setVisibility(View.VISIBLE);
			v.findViewById(R.id.common).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
					DialogFactory.createCommonBigWithoutCancelBottonDialog(MissionActivity.this, "身价是古墓世界里衡量荣耀的第一标准。每获得一件新的收集品，您的身价都会上升。并且集齐整套还会有额外奖励",null).show();
					guide(6);
				}
			});
			
			dialog.show();
		}
		
		// $2 runs on a new thread only on the first entry of the day, and only when the saved
		// viewing level is below the reached level. isFirstInToday is static, so it keeps its
		// value across instances of this activity.
		if(isFirstInToday && ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getNowMissionLevel() < ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel()){
			new Thread(new MissionActivity$2(this)).start();
		}
		
		// The avatar key joins the boss_avatar_ prefix with the user's reached level, not the
		// shown level; loadDrawable is also given $3.
		findViewById(R.id.character_boss_avatar_all).setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.boss_avatar_.name() + ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel(), new MissionActivity$3(this)));
	}

	/**
	 * Releases the image cache, closes this field's adapter and the list view's adapter, nulls the
	 * fields, then recycles the preface bitmap.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		bitmapOptions = null;
		imageLoader.releaseCache();
		imageLoader = null;
		if (adapter != null) {
			adapter.closeAll();
		}
		adapter = null;
		if (missionListView.getAdpater() != null) {
			missionListView.getAdpater().closeAll();
		}
		missionListView = null;
		ViewUtils.recycleViewBitmap(findViewById(R.id.mission_preface));

	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Reloads the three backgrounds that onStop recycled before calling super.onResume; the end
	 * button background is set after checkNewPm.
	 */
	@Override
	protected void onResume() {
		findViewById(R.id.mission_preface).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.b_9944black,bitmapOptions));
		findViewById(R.id.character_avatar_frame).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(MissionActivity.this, R.drawable.b_99048,bitmapOptions));
		findViewById(R.id.level_boss_head).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(MissionActivity.this, R.drawable.b_9936,bitmapOptions));
		super.onResume();
		checkNewPm();
		findViewById(R.id.end_mission).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(MissionActivity.this, R.drawable.b_9952sky,bitmapOptions));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Recycles the bitmaps behind the preface, avatar frame and boss head views once the screen is
	 * hidden; onResume decodes them again.
	 */
	@Override
	protected void onStop() {
		
		super.onStop();
		ViewUtils.recycleViewBitmap(findViewById(R.id.mission_preface));
		ViewUtils.recycleViewBitmap(findViewById(R.id.character_avatar_frame));
		ViewUtils.recycleViewBitmap(findViewById(R.id.level_boss_head));
	}


}
