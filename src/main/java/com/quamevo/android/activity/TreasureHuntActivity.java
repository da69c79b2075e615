/*
 * Runs the treasure hunt screen. onCreate wires the three buttons and the list footer, then loads
 * the hunt state through TreasureHuntAPI and fills in the fragment counts, the cost, a cooldown
 * countdown and six boss slots. Pressing the hunt button posts a hunt, restarts the countdown from
 * the returned cooldown, redraws the slots and calls showReward to animate the prize. The list
 * button slides a paged exchange list in or out, the footer fetches further pages, and onKeyDown
 * closes the list on a key press. The callbacks share countDownTimer, listAdapter, page,
 * listExpanded, hasActivity and activityId, and the hunt path reads the names that the initial
 * load stored as slot tags.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.adapter.TreasureHuntLayoutListViewAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.android.image.AsyncImageLoader.ImageCallback;
import com.quamevo.api.TreasureHuntAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.TreasureHuntBoss;
import com.quamevo.bean.TreasureHuntInfo;
import com.quamevo.bean.TreasureHuntReturnedValue;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.PeopleCountDownTimer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * 夺宝对战界面
 */
public class TreasureHuntActivity extends BaseActivity implements OnClickListener{
	/**
	 * Cooldown countdown. It is replaced on each successful hunt and cancelled when the cooldown
	 * is cleared and in onDestroy.
	 */
	PeopleCountDownTimer countDownTimer;
	
	/**
	 * Whether the exchange list is open. It is toggled by the list button and cleared when a key
	 * press closes the list.
	 */
	boolean listExpanded;
	
	/**
	 * Adapter for the exchange list, built from the first page each time the list opens. The
	 * footer loads more pages only once an adapter exists.
	 */
	TreasureHuntLayoutListViewAdapter listAdapter;
	
	/**
	 * Loads slot and reward images by key for every slot and for showReward.
	 */
	AsyncImageLoader imageLoader;
	
	/**
	 * Footer row of the exchange list. Clicking it fetches the next page, and it stays visible
	 * only while the last page looked full.
	 */
	View footerView;
	
	/**
	 * Id of the event shown in slot six, stored by the initial load so the hunt path can rebuild
	 * that slot's image key.
	 */
	int activityId;
	/**
	 * Set only when the initial load reports an event with status 1. It selects how slot six is
	 * redrawn after a hunt.
	 */
	boolean hasActivity;
	
	/**
	 * The next exchange-list page to fetch, starting at 1 each time the list opens. It is stepped
	 * back whenever a load fails.
	 */
	int page = 1;
	
	/**
	 * Sets up views and listeners first, then starts the asynchronous state load whose callback
	 * fills the screen. The raw ArrayList callables are why unchecked warnings are suppressed.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final TreasureHuntActivity activity = this;
		imageLoader = new AsyncImageLoader(this);
		super.setContentView(R.layout.treasure_hunt);
		
		// Pressed-state backgrounds are applied first. The hunt button's background is swapped
		// again once the cooldown is known to be over.
		findViewById(R.id.treasure_hunt_ensure_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.shop_button_greens_down, null));
		findViewById(R.id.treasure_hunt_list_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.shop_button_greens_down, null));
		findViewById(R.id.treasure_hunt_eliminate_time_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.treasure_hunt_eliminate_time_btn, null));
		findViewById(R.id.treasure_hunt_ensure_btn).setOnClickListener(this);
		findViewById(R.id.treasure_hunt_eliminate_time_btn).setOnClickListener(this);
		findViewById(R.id.treasure_hunt_list_btn).setOnClickListener(this);
		((TextView)findViewById(R.id.treasure_hunt_get_reward)).setText("获得:       ");
		// The footer is inflated without a parent and added before any adapter is set, so it sits
		// below every page of entries.
		footerView = getLayoutInflater().inflate(R.layout.woo_thing_list_item_footer, null);
		
		((ListView)findViewById(R.id.treasure_hunt_list_id)).addFooterView(footerView, null, true);
		
		// Users at VIP level 3 or above never see the cooldown-clearing panel: level 2 keeps it,
		// level 3 hides it.
		if(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getVipLevel() >= 3){
			findViewById(R.id.treasure_hunt_eliminate).setVisibility(View.GONE);
		}
		
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listAdapter != null){
					// The page is advanced before the request so the Callable reads the new
					// number. Both failure paths step it back, so the same page is asked for
					// again.
					++page;
					activity.doWeakAsync(activity, false, 1, 1, 2, new Callable<ArrayList>() {
						@Override
						public ArrayList call() throws IOException, JSONException {
							return new TreasureHuntAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getExchangeList(page);
						}
					}, new Callback<ArrayList>() {
						@Override
						public void onCallback(ArrayList arg) {
							// A null page hides the footer, so more pages can only be requested
							// after the list is reopened.
							if(arg == null){
								--page;
								footerView.setVisibility(View.GONE);
							} else {
								// A page whose size is a multiple of ten counts as full and keeps
								// the footer: 10 entries keep it and 7 hide it. An empty page (0 %
								// 10 == 0) also keeps it.
								if(arg.size()%10 != 0){
									footerView.setVisibility(View.GONE);
								} else {
									footerView.setVisibility(View.VISIBLE);
								}
								
								// New entries are appended to the adapter's own data list, so
								// earlier pages stay above them.
								listAdapter.getmData().addAll(arg);
								listAdapter.notifyDataSetChanged();
							}
						}
					},new Callback<Exception>() {
						@Override
						public void onCallback(Exception arg) {
							--page;
							arg.printStackTrace();
						}
					});
				}
			}
		});
		
		// Initial load of the hunt state. Every view update below runs only for a non-null result,
		// and exceptions are only printed.
		activity.doWeakAsync(activity, false, 1, 1, 2, new Callable<TreasureHuntInfo>() {
			@Override
			public TreasureHuntInfo call() throws IOException, JSONException {
				return new TreasureHuntAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getTreasureHuntInfo();
			}
		}, new Callback<TreasureHuntInfo>() {
			@Override
			public void onCallback(TreasureHuntInfo arg) {
				if(arg != null){
					((TextView)findViewById(R.id.treasure_hunt_ensure_fragment1)).setText(arg.getFragment1()+"");
					((TextView)findViewById(R.id.treasure_hunt_ensure_fragment2)).setText(arg.getFragment2()+"");
					((TextView)findViewById(R.id.treasure_hunt_ensure_fragment3)).setText(arg.getFragment3()+"");
					((TextView)findViewById(R.id.treasure_hunt_ensure_money)).setText(Html.fromHtml("花费:"+"<font color='yellow'>"+arg.getMoney()+"</font>"));
					final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
					
					// The dateline is in seconds and the timer counts milliseconds, so 90 becomes
					// 90000, held in a one-element array.
					long[] timers = new long[]{arg.getDateline()*1000};
					
					// A positive cooldown shows the clear button. Otherwise the hunt button gets
					// its active background and the clearing panel is hidden.
					if(arg.getDateline() > 0){
						findViewById(R.id.treasure_hunt_eliminate_time_btn).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.treasure_hunt_ensure_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_big, null));
						findViewById(R.id.treasure_hunt_ensure_btn).setOnClickListener(activity);
						findViewById(R.id.treasure_hunt_eliminate).setVisibility(View.INVISIBLE);
					}
					
					// Ticks every 1000 ms. onTick writes only while time remains, and onFinish
					// writes the zero reading.
					countDownTimer = new PeopleCountDownTimer(timers,1000){
						Calendar c = Calendar.getInstance();

						@Override
						public void onFinish() {
							((TextView)findViewById(R.id.treasure_hunt_time)).setText(Html.fromHtml("<font color='#BF7E31'>冷却时间:</font>"+"00:00:00"));
						}
						@Override
						public void onTick(long[] millisUntilFinished) {
							if(millisUntilFinished[0] > 0){
								// Calendar is lenient, so the remaining seconds go into SECOND
								// after hour and minute are zeroed and roll over. For 125000 ms,
								// second 125 becomes 00:02:05, which the mm:ss format shows as
								// 02:05.
								c.set(Calendar.HOUR_OF_DAY, 00);
								c.set(Calendar.MINUTE, 00);
								c.set(Calendar.SECOND, (int)millisUntilFinished[0]/1000);
								((TextView)findViewById(R.id.treasure_hunt_time)).setText(Html.fromHtml("<font color='#BF7E31'>冷却时间:</font>"+sdf.format(c.getTime())));
							}
						}
					}.start();
					
					// Each boss slot is the view named item plus the boss id. Its image key ends
					// in _1 for the boss at the current site and _2 otherwise; with site 3, boss 3
					// gets treasure_hunt_boss_3_1 and boss 4 gets treasure_hunt_boss_4_2.
					for (final TreasureHuntBoss boss : (ArrayList<TreasureHuntBoss>) arg.getTreasureHuntBosses()) {
						((TextView)findViewById(AndroidUtil.getRidByString("item"+boss.getId()))).setBackgroundDrawable(imageLoader.loadDrawable("treasure_hunt_boss_"+boss.getId()+"_" + (arg.getSite() == boss.getId() ? 1 : 2), new ImageCallback() {
							@Override
							public void imageLoaded(Drawable imageDrawable, String imageUrl) {
								// The loaded image is not applied once the activity is finishing.
								if(!isFinishing()){
									((TextView)findViewById(AndroidUtil.getRidByString("item"+boss.getId()))).setBackgroundDrawable(imageDrawable);
								}
							}
						}));
						// Only the slot at the current site shows its name as text. Every slot
						// keeps its name as the tag so the hunt path can restore it later.
						if(boss.getId() == arg.getSite()){
							((TextView)findViewById(AndroidUtil.getRidByString("item"+boss.getId()))).setText(boss.getName()+"");
						} else {
							((TextView)findViewById(AndroidUtil.getRidByString("item"+boss.getId()))).setText(null);
						}
						
						((TextView)findViewById(AndroidUtil.getRidByString("item"+boss.getId()))).setTag(boss.getName());
					}
					
					// Status 1 means an event occupies slot six. Its name, id and image replace
					// the unknown-boss image, and hasActivity records this for later hunts.
					if(arg.getTreasureHuntActivityInfo().getStatus() == 1){
						// The event description dialog appears only when readlog is 1.
						if(arg.getTreasureHuntActivityInfo().getReadlog() == 1){
							DialogFactory.createActivityInfoDialog(activity, Html.fromHtml(arg.getTreasureHuntActivityInfo().getDescription()), null,"确定").show();
						}
						
						((TextView)findViewById(R.id.treasure_hunt_item6)).setText(arg.getTreasureHuntActivityInfo().getName());
						activityId = arg.getTreasureHuntActivityInfo().getId();
						hasActivity = true;
						((TextView)findViewById(R.id.treasure_hunt_item6)).setBackgroundDrawable(imageLoader.loadDrawable("activity_shop_boss_"+arg.getTreasureHuntActivityInfo().getId()+"_" + (arg.getSite() == 6 ? 1 : 2), new ImageCallback() {
							@Override
							public void imageLoaded(Drawable imageDrawable,String imageUrl){
								((TextView)findViewById(R.id.treasure_hunt_item6)).setBackgroundDrawable(imageDrawable);
							}
						}));
						if(arg.getSite() == 6){
							((TextView)findViewById(R.id.treasure_hunt_item6)).setText(arg.getTreasureHuntActivityInfo().getName());
						} else {
							((TextView)findViewById(R.id.treasure_hunt_item6)).setText(null);
						}
						((TextView)findViewById(R.id.treasure_hunt_item6)).setTag(arg.getTreasureHuntActivityInfo().getName());
					} else {
						((TextView)findViewById(R.id.treasure_hunt_item6)).setBackgroundDrawable(imageLoader.loadDrawable("treasure_hunt_boss_unknown", new ImageCallback() {
							@Override
							public void imageLoaded(Drawable imageDrawable,String imageUrl){
								((TextView)findViewById(R.id.treasure_hunt_item6)).setBackgroundDrawable(imageDrawable);
							}
						}));
					}
				}
			}
		},new Callback<Exception>() {
			@Override
			public void onCallback(Exception arg) {
				arg.printStackTrace();
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Shows the prize from a hunt result. Reward 1 shows a fragment image keyed by fragment plus
	 * its number, 2 sets the user's coins from the result, and 3 adds the gained experience. Any
	 * other value leaves the picture as it was, but the count is still written and the pop-up
	 * still plays. The method is static and reaches every view through the passed activity.
	 */
	static void showReward(final TreasureHuntActivity activity,TreasureHuntReturnedValue arg){
		switch (arg.getReward()) {
		case 1:
			//碎片
			activity.findViewById(R.id.treasure_hunt_reward_picture).setBackgroundDrawable(activity.imageLoader.loadDrawable("fragment"+arg.getFragment(), new ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					if(!activity.isFinishing())
						activity.findViewById(R.id.treasure_hunt_reward_picture).setBackgroundDrawable(imageDrawable);
				}
			}));
			break;
		case 2:
			activity.findViewById(R.id.treasure_hunt_reward_picture).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.a_challenge_reward_thing_7, null));
			//金币
			((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().setCoin(arg.getCoin());
			// coinTextView is refreshed from the stored user info, so the display matches the
			// value just set.
			coinTextView.setText(""+((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getCoin());
			break;
		case 3:
			activity.findViewById(R.id.treasure_hunt_reward_picture).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, R.drawable.a_challenge_reward_thing_2, null));
			//经验
			int current_exp = Integer.valueOf(exp_txt.getText().toString().trim().substring(exp_txt.getText().toString().trim().indexOf(":") + 1,exp_txt.getText().toString().trim().indexOf("/"))) ;
			exp_txt.setText("Exp:" + (current_exp + arg.getExp()) +"/"+ exp_txt.getText().toString().trim().substring(exp_txt.getText().toString().trim().indexOf("/") + 1));
			
			// On a level-up the dialog shows at once while user info is fetched without notice.
			// The Callable returns null because getNewUserNetInfo does the work, and the callback
			// then refreshes the top bar.
			if(arg.getLevelup() == 1){
				DialogFactory.createLevelUpDialog(activity).show();
				
				//更新用户头像信息
				activity.doWeakAsyncWithOutNotice(activity, new Callable<UserNetInfo>() {
					@Override
					public UserNetInfo call() throws IOException, JSONException{
						activity.getNewUserNetInfo();
						return null;
					}
				}, new Callback<UserNetInfo>() {
					@Override
					public void onCallback(UserNetInfo arg){
						activity.changeTopUserInfo();
					}
				}, new Callback<Exception>() {
					@Override
					public void onCallback(Exception arg) {
						arg.printStackTrace();
					}
				});
			}
			break;
		}
		((TextView)activity.findViewById(R.id.treasure_hunt_get_reward_count)).setText(arg.getNumber()+"");
		// Fades in over 1000 ms, then fades out over another 1000 ms because it repeats once in
		// reverse. Meanwhile the view slides up from 0.8 of its own height below. The listener on
		// the fade hides the view at the end.
		AlphaAnimation alphaAnim = new AlphaAnimation(0, 1.0f);
		alphaAnim.setDuration(1000);
		alphaAnim.setRepeatCount(1);
		alphaAnim.setRepeatMode(Animation.REVERSE);
		
		TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0.8f,Animation.RELATIVE_TO_SELF,0);
		translateAnim.setDuration(800);
		
		// true makes both animations share the set's interpolator.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(alphaAnim);
		animationSet.addAnimation(translateAnim);
		alphaAnim.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				activity.findViewById(R.id.treasure_hunt_reward_animation).setVisibility(View.GONE);
			}
		});
		
		activity.findViewById(R.id.treasure_hunt_reward_animation).startAnimation(animationSet);
		activity.findViewById(R.id.treasure_hunt_reward_animation).setVisibility(View.VISIBLE);
	}
	/**
	 * Handles the clear, hunt and list buttons; the footer has its own listener set in onCreate.
	 */
	@Override
	public void onClick(View v) {
		final TreasureHuntActivity activity = this;
		switch (v.getId()) {
		case R.id.treasure_hunt_eliminate_time_btn:
			// After confirmation the server is asked to clear the cooldown. Result 1 zeroes the
			// display, cancels the countdown, hides the panel, re-arms the hunt button and
			// refreshes user info. -1 shows that no clearing is needed, -2 opens the
			// ticket-shortage dialog, and other codes are ignored.
			DialogFactory.createCommonBigWithoutCancelBottonDialog(this, "清除需要花费5点券，确定要清除吗？", new Callback<Object>() {
				@Override
				public void onCallback(Object arg) {
					activity.doWeakAsync(activity, false, 1, 1, 2, new Callable<Integer>() {
						@Override
						public Integer call() throws IOException,JSONException {
							return new TreasureHuntAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).clearTime();
						}
					}, new Callback<Integer>() {
						@Override
						public void onCallback(Integer arg) {
							switch (arg) {
							case 1:
								//删除倒计时
								((TextView)findViewById(R.id.treasure_hunt_time)).setText(Html.fromHtml("<font color='#BF7E31'>冷却时间:</font>"+"00:00:00"));
								if(countDownTimer != null){
									countDownTimer.cancel();
								}
								findViewById(R.id.treasure_hunt_eliminate).setVisibility(View.INVISIBLE);
								findViewById(R.id.treasure_hunt_ensure_btn).setOnClickListener(activity);
								findViewById(R.id.treasure_hunt_ensure_btn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_big, null));
								//刷新用户基本信息
								activity.updateUserInfoAsync();
								break;
							case -1:
								DialogFactory.createCommonBigWithoutCancelBottonDialog(activity, "现在还不需要清除", null).show();
								break;
							case -2:
								DialogFactory.createTicketNotEnoughDialog(activity).show();
								break;
							default:
								break;
							}
						}
					}, new Callback<Exception>() {
						@Override
						public void onCallback(Exception arg) {
							arg.printStackTrace();
						}
					});
				}
			}).show();
			break;
		case R.id.treasure_hunt_ensure_btn:
			// Posts one hunt. A null result shows nothing, statuses -1 and -2 show the money and
			// cooldown dialogs, and any other status is handled as a success.
			activity.doWeakAsync(activity, false, 1, 1, 2, new Callable<TreasureHuntReturnedValue>() {
				@Override
				public TreasureHuntReturnedValue call() throws IOException, JSONException {
					return new TreasureHuntAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).treasureHunt();
				}
			}, new Callback<TreasureHuntReturnedValue>() {
				@Override
				public void onCallback(TreasureHuntReturnedValue arg) {
					if(arg == null){
						//无提示
					} else {
						if(arg.getStatus() == -1){
							DialogFactory.createCommonBigWithoutCancelBottonDialog(activity, "你的金钱不足，无法继续交易了", null).show();
						} else if(arg.getStatus() == -2){
							DialogFactory.createCommonBigWithoutCancelBottonDialog(activity, "请先等待冷却时间", null).show();
						} else {
							//播放音效
							Sound sound = ((DefaultApplication)getApplication()).getSoundLibrary().get(10);
							if(sound != null){
								sound.play();
							}
							
							findViewById(R.id.treasure_hunt_eliminate).setVisibility(View.VISIBLE);
							
							// A cooldown over 1800 seconds (30 minutes) shows the clear button. At
							// 1800 or less the clear button is hidden and the hunt listener is set
							// again.
							if(arg.getDateline() > 1800){
								findViewById(R.id.treasure_hunt_eliminate_time_btn).setVisibility(View.VISIBLE);
							} else {
								findViewById(R.id.treasure_hunt_ensure_btn).setOnClickListener(activity);
								findViewById(R.id.treasure_hunt_eliminate_time_btn).setVisibility(View.INVISIBLE);
							}
							
							// The old countdown is cancelled before the new one starts, so only
							// the new timer keeps writing the cooldown view.
							if(countDownTimer != null){
								countDownTimer.cancel();
							}
							final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
							// Same seconds-to-milliseconds step and tick formatting as the initial
							// load.
							long[] timers = new long[]{arg.getDateline()*1000};
							countDownTimer = new PeopleCountDownTimer(timers,1000){
								Calendar c = Calendar.getInstance();

								@Override
								public void onFinish() {
									((TextView)findViewById(R.id.treasure_hunt_time)).setText(Html.fromHtml("<font color='#BF7E31'>冷却时间:</font>"+"00:00:00"));
								}
								@Override
								public void onTick(long[] millisUntilFinished) {
									if(millisUntilFinished[0] > 0){
										c.set(Calendar.HOUR_OF_DAY, 00);
										c.set(Calendar.MINUTE, 00);
										c.set(Calendar.SECOND, (int)millisUntilFinished[0]/1000);
										((TextView)findViewById(R.id.treasure_hunt_time)).setText(Html.fromHtml("<font color='#BF7E31'>冷却时间:</font>"+sdf.format(c.getTime())));
									}
								}
							}.start();
							
							((TextView)findViewById(R.id.treasure_hunt_ensure_fragment1)).setText(arg.getFragment1()+"");
							((TextView)findViewById(R.id.treasure_hunt_ensure_fragment2)).setText(arg.getFragment2()+"");
							((TextView)findViewById(R.id.treasure_hunt_ensure_fragment3)).setText(arg.getFragment3()+"");
							((TextView)findViewById(R.id.treasure_hunt_ensure_money)).setText(Html.fromHtml("花费:"+"<font color='yellow'>"+arg.getMoney()+"</font>"));
							 
							((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().setCoin(arg.getCoin());
							TreasureHuntActivity.coinTextView.setText(""+((DefaultApplication)activity.getApplication()).getCurrentUser().getUserNetInfo().getCoin());
							
							// showReward runs after the counters and coins are written; for a coin
							// reward it writes the same coin value again.
							showReward(activity,arg);
							
							// The five boss slots are redrawn by index 1 to 5, not from a boss
							// list. The hit slot gets its name back from the tag set by the
							// initial load, so it stays blank if that load never filled the tags.
							for(int i = 1;i <= 5;i++){
								final int index = i;
								((TextView)findViewById(AndroidUtil.getRidByString( "item"+i))).setBackgroundDrawable(imageLoader.loadDrawable("treasure_hunt_boss_"+i+"_" + (arg.getSite() == i ? 1 : 2), new ImageCallback() {
									@Override
									public void imageLoaded(Drawable imageDrawable, String imageUrl) {
										if(!isFinishing())
										((TextView)findViewById(AndroidUtil.getRidByString( "item"+index))).setBackgroundDrawable(imageDrawable);
									}
								}));
								if(arg.getSite() == i){
									((TextView)findViewById(AndroidUtil.getRidByString( "item"+i))).setText(((TextView)findViewById(AndroidUtil.getRidByString( "item"+i))).getTag() != null ? (String)((TextView)findViewById(AndroidUtil.getRidByString( "item"+i))).getTag() : null);
								} else {
									((TextView)findViewById(AndroidUtil.getRidByString( "item"+i))).setText(null);
								}
							}
							
							((TextView)findViewById(R.id.treasure_hunt_item6)).setText(null);
							// Slot six's text is cleared first. With an event, the slot gets its
							// event image. If the site is 6, it also plays a reward-activity
							// pop-up with the same fade and slide as showReward and restores the
							// name from the tag.
							if(hasActivity){
								((TextView)findViewById(R.id.treasure_hunt_item6)).setBackgroundDrawable(imageLoader.loadDrawable("activity_shop_boss_"+activityId+"_" + (arg.getSite() == 6 ? 1 : 2), new ImageCallback() {
									@Override
									public void imageLoaded(Drawable imageDrawable,String imageUrl){
										((TextView)findViewById(R.id.treasure_hunt_item6)).setBackgroundDrawable(imageDrawable);
									}
								}));
								if(arg.getSite() == 6){
									
									AlphaAnimation alphaAnim = new AlphaAnimation(0, 1.0f);
									alphaAnim.setDuration(1000);
									alphaAnim.setRepeatCount(1);
									alphaAnim.setRepeatMode(Animation.REVERSE);
									
									TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0.8f,Animation.RELATIVE_TO_SELF,0);
									translateAnim.setDuration(800);
									
									AnimationSet animationSet = new AnimationSet(true);
									animationSet.addAnimation(alphaAnim);
									animationSet.addAnimation(translateAnim);
									alphaAnim.setAnimationListener(new AnimationListener() {
										@Override
										public void onAnimationStart(Animation animation) {}
										@Override
										public void onAnimationRepeat(Animation animation) {
										}
										@Override
										public void onAnimationEnd(Animation animation) {
											activity.findViewById(R.id.treasure_hunt_reward_activity).setVisibility(View.GONE);
										}
									});
									
									activity.findViewById(R.id.treasure_hunt_reward_activity).startAnimation(animationSet);
									activity.findViewById(R.id.treasure_hunt_reward_activity).setVisibility(View.VISIBLE);
									
									
									((TextView)findViewById(R.id.treasure_hunt_item6)).setText(((TextView)findViewById(R.id.treasure_hunt_item6)).getTag() != null ? (String)((TextView)findViewById(R.id.treasure_hunt_item6)).getTag() : null);
								} else {
									((TextView)findViewById(R.id.treasure_hunt_item6)).setText(null);
								}
							} else {
								((TextView)findViewById(R.id.treasure_hunt_item6)).setBackgroundDrawable(imageLoader.loadDrawable("treasure_hunt_boss_unknown", new ImageCallback() {
									@Override
									public void imageLoaded(Drawable imageDrawable,String imageUrl){
										((TextView)findViewById(R.id.treasure_hunt_item6)).setBackgroundDrawable(imageDrawable);
									}
								}));
								((TextView)findViewById(R.id.treasure_hunt_item6)).setText(((TextView)findViewById(R.id.treasure_hunt_item6)).getTag() != null ? (String)((TextView)findViewById(R.id.treasure_hunt_item6)).getTag() : null);
							}
						}
					}
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception arg) {
					arg.printStackTrace();
				}
			});
			break;
		case R.id.treasure_hunt_list_btn:
			// The button is unclickable for the rest of this handler and re-enabled at its end,
			// and the handler waits 100 ms before toggling.
			findViewById(R.id.treasure_hunt_list_btn).setClickable(false);
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			// Opening restarts at page 1 and builds a new adapter from the first page. Closing
			// slides the list up and clears the adapter data when the slide ends.
			if(listExpanded == false){
				page = 1;
				activity.doWeakAsync(activity, false, 1, 1, 2, new Callable<ArrayList>() {
					@Override
					public ArrayList call() throws IOException, JSONException {
						return new TreasureHuntAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getExchangeList(page);
					}
				}, new Callback<ArrayList>() {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					@Override
					public void onCallback(ArrayList arg) {
						if(arg == null){
							// A failed first page leaves page at 0, so a later footer request asks
							// for page 1 again.
							--page;
							footerView.setVisibility(View.GONE);
						} else {
							if(arg.size()%10 != 0){
								footerView.setVisibility(View.GONE);
							} else {
								footerView.setVisibility(View.VISIBLE);
							}
							
							if(arg != null){
								listAdapter = new TreasureHuntLayoutListViewAdapter(activity, arg);
								((ListView)findViewById(R.id.treasure_hunt_list_id)).setAdapter(listAdapter);
							}
							
							// Slides the list in from one list height above its place over 500 ms,
							// then dims its background to black with alpha 0xaa.
							TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, -1f,Animation.RELATIVE_TO_SELF,0);
							translateAnim.setDuration(500);
							translateAnim.setAnimationListener(new AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {}
								@Override
								public void onAnimationRepeat(Animation animation) {}
								@Override
								public void onAnimationEnd(Animation animation) {
									findViewById(R.id.treasure_hunt_list_id).setBackgroundColor(0xaa000000);
								}
							});
							
							// listExpanded is flipped at the end of onClick, so a page arriving
							// after that sees true and the button gets its close label.
							if(listExpanded){
								((TextView)findViewById(R.id.treasure_hunt_list_btn)).setText("关闭");
							}
							
							findViewById(R.id.treasure_hunt_list_id).startAnimation(translateAnim);
							findViewById(R.id.treasure_hunt_list_id).setVisibility(View.VISIBLE);
						}
					}
				}, new Callback<Exception>() {
					@Override
					public void onCallback(Exception arg) {
						// On an exception the user sees a busy toast and the list stays hidden.
						Toast.makeText(activity, "服务器繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
						arg.printStackTrace();
					}
				});
			} else {
				((TextView)this.findViewById(R.id.treasure_hunt_list_btn)).setText("碎片兑换");

				// Slides the list up by its own height over 500 ms. The background is dropped as
				// the slide starts; the data is cleared and the list hidden as it ends.
				TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF,-1f);
				translateAnim.setDuration(500);
				translateAnim.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						findViewById(R.id.treasure_hunt_list_id).setBackgroundDrawable(null);
					}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						if(listAdapter != null){
							if(listAdapter.getmData() != null){
								listAdapter.getmData().clear();
								listAdapter.notifyDataSetChanged();
							}
						}
						findViewById(R.id.treasure_hunt_list_id).setVisibility(View.GONE);
					}
				});
				findViewById(R.id.treasure_hunt_list_id).startAnimation(translateAnim);
			}
			
			listExpanded = !listExpanded;
			
			findViewById(R.id.treasure_hunt_list_btn).setClickable(true);
			break;
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from writing into the views of a destroyed activity.
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not only back, closes a visible list with the same upward slide and is
		// consumed. The adapter data is left in place here, and the next successful open replaces
		// it with a new adapter.
		if(findViewById(R.id.treasure_hunt_list_id).getVisibility() == View.VISIBLE){
			((TextView)this.findViewById(R.id.treasure_hunt_list_btn)).setText("碎片兑换");

			TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF,-1f);
			translateAnim.setDuration(500);
			translateAnim.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					findViewById(R.id.treasure_hunt_list_id).setBackgroundDrawable(null);
				}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					findViewById(R.id.treasure_hunt_list_id).setVisibility(View.GONE);
				}
			});
			findViewById(R.id.treasure_hunt_list_id).startAnimation(translateAnim);
			// Cleared so the next list-button press opens the list again.
			listExpanded = false;
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
