/*
 * Shows the current user's arena screen: rank, reward, combat stats, avatar, a list of players to
 * challenge and a list of battle notices, all filled from one ArenaInfo fetched off the UI thread
 * through doWeakAsync. The same fetch-and-render runs in onCreate and again when the refresh
 * button is tapped, and a reward claim goes through the same async path with ArenaAPI.getReward. A
 * reward dateline in seconds picks the state of the reward area: zero means claimable now through
 * the first button, values strictly between one and two days or above two days show a word for the
 * day, and the rest start a one-second PeopleCountDownTimer that arms the second button when it
 * runs out. The timer lives in a shared field, so each path cancels the previous one before
 * starting another, and onDestroy cancels it last. Rank drawables are loaded in onResume and
 * recycled in onStop.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.adapter.ArenaLayoutPlayerListViewAdapter;
import com.quamevo.android.adapter.ArenaNoticeAdapter;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.ArenaDialogFactory;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.view.LinearLayoutForListView;
import com.quamevo.api.ArenaAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ArenaGetRewardReturnedValue;
import com.quamevo.bean.ArenaInfo;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.constants.Constant.Prefix;
import com.quamevo.constants.Constant.Resolution;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.PeopleCountDownTimer;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * 竞技场.
 *
 */
public class ArenaActivity extends BaseActivity implements OnClickListener {

	/**
	 * Decode options shared by every drawable this screen loads: RGB_565 stores two bytes per
	 * pixel instead of four, and the purgeable and input-shareable flags let the platform drop the
	 * decoded pixels under memory pressure and decode them again when needed.
	 */
	BitmapFactory.Options bitmapOptions;
	LinearLayoutForListView playerListView;
	LinearLayoutForListView noticeListView;
	/**
	 * The player's own arena record from the latest successful fetch; it stays null until the
	 * first response arrives and is cleared again in onDestroy.
	 */
	ArenaMyInfo arenaMyInfo;
	/**
	 * Only one countdown should run at a time: every place that builds a new timer first cancels
	 * the one stored here, and onDestroy cancels it so ticks stop touching the views of a finished
	 * activity.
	 */
	PeopleCountDownTimer countDownTimer;

	/**
	 * Returns the last fetched record, which is null before the first fetch completes and after
	 * onDestroy.
	 */
	public ArenaMyInfo getArenaMyInfo() {
		return arenaMyInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.arena);

		// Built before any bitmap load, because onResume and every async callback below pass these
		// same options when decoding.
		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inJustDecodeBounds = false;
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;

		playerListView = (LinearLayoutForListView) findViewById(R.id.arena_playerlist_listview);
		noticeListView = (LinearLayoutForListView) findViewById(R.id.arena_noticelist_listview);
		// Player rows get a fixed height in pixels: 66 on the 320x480 resolution and 101 on every
		// other one.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResolution() == Resolution._320X480 ? 66 : 101);
		playerListView.setParams(params);

		// Both buttons send clicks to onClick, which tells them apart by view id.
		findViewById(R.id.arena_rank_button).setOnClickListener(this);
		findViewById(R.id.arena_refresh_button).setOnClickListener(this);
		((TextView) findViewById(R.id.arena_refresh_button)).setText(Html.fromHtml("<u>&nbsp;&nbsp;刷   新&nbsp;&nbsp;</u>"));

		// Fetches arena info for the current user's id under their session ID away from the UI
		// thread; the first Callback renders the result and the second only logs the failure.
		doWeakAsync(this,
				false,
				1, 2, 3, new Callable<ArenaInfo>() {

					@Override
					public ArenaInfo call() throws IOException, JSONException {
						return new ArenaAPI(((DefaultApplication) getApplication()).
											getCurrentUser().
											getUserNetInfo().
											getSessionID()).getArenaInfo(((DefaultApplication) getApplication()).
																	getCurrentUser().
																	getUserNetInfo().
																	getId());
					}
				},
				new Callback<ArenaInfo>() {

					@Override
					public void onCallback(ArenaInfo arenaInfo) {
						// A null result renders nothing, so every view keeps what the layout gave
						// it.
						if (arenaInfo != null) {

							// Stored before any rendering so the mercenary check below and
							// getArenaMyInfo both see this response.
							arenaMyInfo = arenaInfo.getArenaMyInfo();
							((TextView) findViewById(R.id.arena_rank_textview)).setText("第" + arenaInfo.getArenaMyInfo().getRank() + "名");
							((TextView) findViewById(R.id.arena_reward_textview)).setText("$" + arenaInfo.getArenaMyInfo().getReward());

							// Dateline is the number of seconds until the reward can be claimed;
							// zero means claimable now, so the countdown views and the second
							// button are hidden while the first button is shown, wired to onClick
							// and given the red background.
							if (arenaInfo.getArenaMyInfo().getDateline() == 0) {
								findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.GONE);
								findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.GONE);
								findViewById(R.id.arena_get_reward_bt_2).setVisibility(View.GONE);
								findViewById(R.id.arena_get_reward_bt_1).setVisibility(View.VISIBLE);
								findViewById(R.id.arena_get_reward_bt_1).setOnClickListener(ArenaActivity.this);
								findViewById(R.id.arena_get_reward_bt_1).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
																															R.drawable.btn_common_red,
																															bitmapOptions));
							} else {
								// The second button is disarmed first; only a finished countdown,
								// or a tick at zero, wires it to onClick again, so it cannot be
								// tapped while the reward is still pending.
								findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(null);
								// Chooses the display by seconds left: 86401 to 172799 shows
								// tomorrow, anything above 172800 shows the day after, and
								// everything else, such as 3725, exactly 86400 or exactly 172800,
								// goes to the live countdown.
								if ((long) 172800 > arenaInfo.getArenaMyInfo().getDateline() && arenaInfo.getArenaMyInfo().getDateline() > (long) 86400) {
									// 1天后
									((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText("明天");
								} else if (arenaInfo.getArenaMyInfo().getDateline() > (long) 172800) {
									// 2天后
									((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText("后天");
								} else {
									// 一天之内显示剩余时间;否则显示(具体几天/小时)之后
									final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
									// Cancels a still-running timer so that two countdowns never
									// write into the same views.
									if (countDownTimer != null) {
										countDownTimer.cancel();
									}
									// Dateline seconds become milliseconds for the timer, which
									// ticks every 1000 ms; a dateline of 3725 seconds starts the
									// timer at 3,725,000.
									countDownTimer = new PeopleCountDownTimer(new long[]{arenaInfo.getArenaMyInfo().getDateline() * 1000},
											1000) {

										// One Calendar per timer, reused on every tick only as a
										// carrier for the remaining time.
										private final Calendar calendar = Calendar.getInstance();

										@Override
										public void onTick(long[] millisUntilFinished) {
											// Hour and minute are zeroed and all remaining seconds
											// go into SECOND; a lenient Calendar carries the
											// overflow upward, so 3,725,000 ms gives 3725 seconds
											// and formats as 01:02:05.
											if (millisUntilFinished[0] > 0) {
												calendar.set(Calendar.HOUR_OF_DAY, 0);
												calendar.set(Calendar.MINUTE, 0);
												calendar.set(Calendar.SECOND, (int) millisUntilFinished[0] / 1000);

												findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.VISIBLE);
												findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.VISIBLE);
												((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText(dateFormat.format(calendar.getTime()));
												// While time is left the second button has no
												// background, which marks it as not yet claimable.
												findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(null);
											} else {
												// A tick with nothing left hides the countdown and
												// arms the button exactly as onFinish does, so
												// either event is enough to make the reward
												// claimable.
												findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.GONE);
												findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.GONE);
												findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(ArenaActivity.this);
												findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
																																							 R.drawable.btn_common_red,
																																							 bitmapOptions));
											}
										};

										@Override
										public void onFinish() {
											// Hides the countdown and gives the second button its
											// listener and red background; its click then lands in
											// the reward claim in onClick.
											findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.GONE);
											findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.GONE);
											findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(ArenaActivity.this);
											findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
																																					     R.drawable.btn_common_red,
																																					     bitmapOptions));
										}
									}.start();
								}
							}

							// The mercenary image appears only when the arena attack is higher
							// than the user's own base attack; only this first render touches it,
							// and refresh leaves it as it is.
							if (((DefaultApplication) getApplication()).
									getCurrentUser().
									getUserNetInfo().
									getAttack() < arenaMyInfo.getAttackplus()) {
								// Shown but never hidden here, so once visible it stays for the
								// life of the screen.
								findViewById(R.id.arena_merc_img).setVisibility(View.VISIBLE);
							}

							((TextView) findViewById(R.id.arena_level_textview)).setText("Lv." + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLevel());
							((TextView) findViewById(R.id.arena_nickname_textview)).setText(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getNickName());
							((TextView) findViewById(R.id.arena_atk_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>攻击力:</font>" +
																									 "<font color='#ffe931'> " + arenaInfo.getArenaMyInfo().getAttackplus() + "</font>&nbsp;&nbsp;"));
							((TextView) findViewById(R.id.arena_def_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>防御力: </font>" +
																									 "<font color='#ffe931'>" + ((DefaultApplication) getApplication()).
																									 getCurrentUser().
																									 getUserNetInfo().
																									 getDefense() + "</font>"));
							((TextView) findViewById(R.id.arena_continuouswins_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>连胜次数:</font>" +
																												"<font color='#ffe931'> " + arenaInfo.getArenaMyInfo().getWin() + "</font>"));
							((TextView) findViewById(R.id.arena_today_remain_challenge_times_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>今日还可挑战次数:</font>" +
																																"<font color='#ffe931'> " + arenaInfo.getArenaMyInfo().getTimes() + "</font>"));

							// The avatar resource is looked up by name: the enum name roleavatar_
							// followed by the user's vocation, so a vocation value v gives the
							// resource named roleavatar_v, decoded with the shared options.
							findViewById(R.id.arena_avatar_img).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(ArenaActivity.this,
																																  AndroidUtil.getDrawableOrRawResourceIdFromName(ArenaActivity.this,
																																  											 new StringBuilder(String.valueOf(Prefix.roleavatar_.name())).
																																  											 append(((DefaultApplication) getApplication()).
																																  													 getCurrentUser().
																																  													 getUserNetInfo().
																																  													 getVocation()).
																																  											 toString()),
																																  bitmapOptions));

							if (arenaMyInfo.getRank() == 1) {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 30);
								TextView noPlayer = new TextView(ArenaActivity.this);
								noPlayer.setText("暂无挑战对象");
								noPlayer.setGravity(Gravity.CENTER);
								playerListView.addView(noPlayer, params);
							} else {
								// Any other rank reveals the notice label and the player list and
								// fills the list from the fetched players.
								findViewById(R.id.arena_notice_textlabel).setVisibility(View.VISIBLE);
								playerListView.setVisibility(View.VISIBLE);
								ArenaLayoutPlayerListViewAdapter adapter = new ArenaLayoutPlayerListViewAdapter(ArenaActivity.this, arenaInfo.getArenaPlayers());
								playerListView.setAdapter(adapter);
							}

							// Only a null notice list gets the placeholder line; an empty but
							// non-null list still goes to the adapter.
							if (arenaInfo.getArenaNotices() != null) {
								ArenaNoticeAdapter adapter = new ArenaNoticeAdapter(ArenaActivity.this, arenaInfo.getArenaNotices());
								noticeListView.setAdapter(adapter);
							} else {
								RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 30);
								TextView noNotice = new TextView(ArenaActivity.this);
								noNotice.setText("暂无战报");
								noNotice.setGravity(Gravity.CENTER);
								noticeListView.addView(noNotice, params);
							}
						}
					}
				},
				new Callback<Exception>() {

					@Override
					public void onCallback(Exception result) {
						// Failures are only logged: no message is shown and the views keep
						// whatever they showed before.
						result.printStackTrace();
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Loaded on every resume rather than once in onCreate, because onStop recycles these
		// bitmaps and the views would otherwise hold recycled images when the screen returns.
		findViewById(R.id.arena_rank_label).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(ArenaActivity.this, R.drawable.ranklist_icon_prize,bitmapOptions));
		findViewById(R.id.arena_rank_button).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
				R.drawable.btn_bg_ranklist,
				bitmapOptions));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Paired with onResume: the bitmaps behind these two backgrounds are released while the
		// screen is hidden and decoded again when it comes back.
		ViewUtils.recycleViewBitmap(findViewById(R.id.arena_rank_label));
		ViewUtils.recycleViewBitmap(findViewById(R.id.arena_rank_button));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancelling here stops the countdown from updating views that belong to the destroyed
		// activity.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;

		// Clears the list rows and the cached fields; getArenaMyInfo returns null from here on.
		playerListView.removeAllViews();
		noticeListView.removeAllViews();
		arenaMyInfo = null;
		bitmapOptions = null;
	}

	/** {@link android.view.View.OnClickListener} */
	@Override
	public void onClick(View v) {
		// Every clickable view on this screen shares this handler, and the view id selects the
		// action.
		switch (v.getId()) {
		case R.id.arena_rank_button:
			// Opens the rank dialog built by ArenaDialogFactory for this activity.
			ArenaDialogFactory.createArenaRankDialog(this).show();
			break;
		case R.id.arena_refresh_button:
			// Stops the running countdown before refetching, so the old timer cannot keep writing
			// into the reward views while the new result is rendered.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			// Same fetch and rendering as onCreate, except that each placeholder clears its list
			// first, so repeated refreshes keep a single line, and the mercenary image is not
			// touched.
			doWeakAsync(this,
					false,
					1, 2, 3, new Callable<ArenaInfo>() {

						@Override
						public ArenaInfo call() throws IOException, JSONException {
							return new ArenaAPI(((DefaultApplication) getApplication()).
												getCurrentUser().
												getUserNetInfo().
												getSessionID()).getArenaInfo(((DefaultApplication) getApplication()).
																		getCurrentUser().
																		getUserNetInfo().
																		getId());
						}
					},
					new Callback<ArenaInfo>() {

						@Override
						public void onCallback(ArenaInfo arenaInfo) {
							if (arenaInfo != null) {

								// Replaces the cached record so getArenaMyInfo reflects the
								// refreshed data.
								arenaMyInfo = arenaInfo.getArenaMyInfo();

								((TextView) findViewById(R.id.arena_rank_textview)).setText("第" + arenaInfo.getArenaMyInfo().getRank() + "名");
								((TextView) findViewById(R.id.arena_reward_textview)).setText("$" + arenaInfo.getArenaMyInfo().getReward());

								if (arenaInfo.getArenaMyInfo().getDateline() == 0) {
									findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.GONE);
									findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.GONE);
									findViewById(R.id.arena_get_reward_bt_2).setVisibility(View.GONE);
									findViewById(R.id.arena_get_reward_bt_1).setVisibility(View.VISIBLE);
									findViewById(R.id.arena_get_reward_bt_1).setOnClickListener(ArenaActivity.this);
									findViewById(R.id.arena_get_reward_bt_1).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
																																				R.drawable.btn_common_red,
																																				bitmapOptions));
								} else {
									// Disarmed until the new countdown, if one starts, runs out.
									findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(null);
									// Same thresholds as the first render: 86401 to 172799 seconds
									// shows tomorrow, above 172800 shows the day after, and the
									// rest counts down.
									if ((long) 172800 > arenaInfo.getArenaMyInfo().getDateline() && arenaInfo.getArenaMyInfo().getDateline() > (long) 86400) {
										// 1天后
										((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText("明天");
									} else if (arenaInfo.getArenaMyInfo().getDateline() > (long) 172800) {
										// 2天后
										((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText("后天");
									} else {
										// 一天之内显示剩余时间;否则显示(具体几天/小时)之后
										final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
										if (countDownTimer != null) {
											countDownTimer.cancel();
										}
										// A fresh timer for the refreshed dateline, again seconds
										// times 1000 with one tick per second.
										countDownTimer = new PeopleCountDownTimer(new long[]{arenaInfo.getArenaMyInfo().getDateline() * 1000},
												1000) {

											private final Calendar calendar = Calendar.getInstance();

											@Override
											public void onTick(long[] millisUntilFinished) {
												// Same lenient-Calendar formatting: 59,000 ms left
												// gives SECOND 59 and shows 00:00:59.
												if (millisUntilFinished[0] > 0) {
													calendar.set(Calendar.HOUR_OF_DAY, 0);
													calendar.set(Calendar.MINUTE, 0);
													calendar.set(Calendar.SECOND, (int) millisUntilFinished[0] / 1000);

													findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.VISIBLE);
													findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.VISIBLE);
													((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText(dateFormat.format(calendar.getTime()));
													findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(null);
												} else {
													findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.GONE);
													findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.GONE);
													// Arms the claim button once the refreshed countdown
													// has nothing left.
													findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(ArenaActivity.this);
													findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
																																								 R.drawable.btn_common_red,
																																								 bitmapOptions));
												}
											};

											@Override
											public void onFinish() {
												findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.GONE);
												findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.GONE);
												findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(ArenaActivity.this);
												findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
																																						     R.drawable.btn_common_red,
																																						     bitmapOptions));
											}
										}.start();
									}
								}

								((TextView) findViewById(R.id.arena_level_textview)).setText("Lv." + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getLevel());
								((TextView) findViewById(R.id.arena_nickname_textview)).setText(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getNickName());
								((TextView) findViewById(R.id.arena_atk_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>攻击力:</font>" +
																										 "<font color='#ffe931'> " + arenaInfo.getArenaMyInfo().getAttackplus() + "</font>&nbsp;&nbsp;"));
								((TextView) findViewById(R.id.arena_def_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>防御力: </font>" +
																										 "<font color='#ffe931'>" + ((DefaultApplication) getApplication()).
																										 getCurrentUser().
																										 getUserNetInfo().
																										 getDefense() + "</font>"));
								((TextView) findViewById(R.id.arena_continuouswins_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>连胜次数:</font>" +
																													"<font color='#ffe931'> " + arenaInfo.getArenaMyInfo().getWin() + "</font>"));
								((TextView) findViewById(R.id.arena_today_remain_challenge_times_textview)).setText(Html.fromHtml("<font color='#d4d4d4'>今日还可挑战次数:</font>" +
																																	"<font color='#ffe931'> " + arenaInfo.getArenaMyInfo().getTimes() + "</font>"));

								findViewById(R.id.arena_avatar_img).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(ArenaActivity.this,
																																	  AndroidUtil.getDrawableOrRawResourceIdFromName(ArenaActivity.this,
																																	  											 new StringBuilder(String.valueOf(Prefix.roleavatar_.name())).
																																		  											 append(((DefaultApplication) getApplication()).
																																	  												 getCurrentUser().
																																	  												 getUserNetInfo().
																																	  												 getVocation()).
																																	  											 toString()),
																																	  bitmapOptions));

								// removeAllViews before adding the placeholder keeps one line
								// however often refresh is tapped.
								if (arenaMyInfo.getRank() == 1) {
									RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 30);
									TextView noPlayer = new TextView(ArenaActivity.this);
									noPlayer.setText("暂无挑战对象");
									noPlayer.setGravity(Gravity.CENTER);
									playerListView.removeAllViews();
									playerListView.addView(noPlayer, params);
								} else {
									findViewById(R.id.arena_notice_textlabel).setVisibility(View.VISIBLE);
									playerListView.setVisibility(View.VISIBLE);
									ArenaLayoutPlayerListViewAdapter adapter = new ArenaLayoutPlayerListViewAdapter(ArenaActivity.this, arenaInfo.getArenaPlayers());
									playerListView.setAdapter(adapter);
								}

								// A non-null notice list replaces the adapter; a null one clears
								// the list and shows the placeholder.
								if (arenaInfo.getArenaNotices() != null) {
									ArenaNoticeAdapter adapter = new ArenaNoticeAdapter(ArenaActivity.this, arenaInfo.getArenaNotices());
									noticeListView.setAdapter(adapter);
								} else {
									RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 30);
									TextView noNotice = new TextView(ArenaActivity.this);
									noNotice.setText("暂无战报");
									noNotice.setGravity(Gravity.CENTER);
									noticeListView.removeAllViews();
									noticeListView.addView(noNotice, params);
								}
							}
						}
					},
					new Callback<Exception>() {

						@Override
						public void onCallback(Exception result) {
							result.printStackTrace();
						}
					});
			break;
		case R.id.arena_get_reward_bt_2: // armed when its countdown ends
		case R.id.arena_get_reward_bt_1:
			// Both claim buttons send the same getReward request for the user's id under their
			// session ID, off the UI thread.
			doWeakAsync(this, false, 1, 2, 3, new Callable<ArenaGetRewardReturnedValue>() {

				@Override
				public ArenaGetRewardReturnedValue call() throws IOException, JSONException {
					return new ArenaAPI(((DefaultApplication) getApplication()).
										getCurrentUser().
										getUserNetInfo().
										getSessionID()).getReward(((DefaultApplication) getApplication()).
																getCurrentUser().
																getUserNetInfo().
																getId());
				}
			},
			new Callback<ArenaGetRewardReturnedValue>() {
	
				@Override
				public void onCallback(ArenaGetRewardReturnedValue arenaGetRewardReturnedValue) {
					// A null response changes nothing, so the tapped button stays armed and can be
					// tapped again.
					if (arenaGetRewardReturnedValue != null) {
						// Result 1 is success, -1 shows a short toast and -2 shows a dialog; any
						// other code matches no case, so nothing is shown.
						switch (arenaGetRewardReturnedValue.getResult()) {
						case 1:
							// Disarms the second button at once so another tap cannot send a
							// second claim; only the next countdown can arm it again.
							findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(null);
							// The success dialog reports the coins received and the rank returned
							// with the claim.
							DialogFactory.createCommonBigWithoutCancelBottonDialog(ArenaActivity.this, Html.fromHtml("成功领取奖励:" +
																													 "<font color='#ffdf3e'>" + arenaGetRewardReturnedValue.getCoin() + "金钱</font>" +
																													 "<br/>您目前的竞技榜排名是: " +
																													 "<font color='#ffdf3e'>第" + arenaGetRewardReturnedValue.getRank() + "名</font>"),
																																	   null).show();
							// Cancels the old countdown before the new dateline from the response
							// decides the next state.
							if (countDownTimer != null) {
								countDownTimer.cancel();
							}
							// The new dateline picks the state as the fetch does, but every branch
							// here hides the first button and shows a blank second button with the
							// time views; 90000 seconds, for example, shows tomorrow.
							if ((long) 172800 > arenaGetRewardReturnedValue.getDateline() && arenaGetRewardReturnedValue.getDateline() > (long) 86400) {
								findViewById(R.id.arena_get_reward_bt_1).setVisibility(View.GONE);
								findViewById(R.id.arena_get_reward_bt_2).setVisibility(View.VISIBLE);
								findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(null);
								findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.VISIBLE);
								findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.VISIBLE);
								((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText("明天");
							} else if (arenaGetRewardReturnedValue.getDateline() > (long) 172800) {
								findViewById(R.id.arena_get_reward_bt_1).setVisibility(View.GONE);
								findViewById(R.id.arena_get_reward_bt_2).setVisibility(View.VISIBLE);
								findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(null);
								findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.VISIBLE);
								findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.VISIBLE);
								((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText("后天");
							} else {
								// Less than a day, zero, or exactly one or two days falls here and
								// starts a fresh countdown that will arm the second button.
								findViewById(R.id.arena_get_reward_bt_1).setVisibility(View.GONE);
								findViewById(R.id.arena_get_reward_bt_2).setVisibility(View.VISIBLE);
								findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(null);
								findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.VISIBLE);
								findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.VISIBLE);
								// 一天之内显示剩余时间;否则显示(具体几天/小时)之后
								final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
								// Seconds to milliseconds again; a dateline of 600 seconds starts
								// the timer at 600,000 ms, shown as 00:10:00.
								countDownTimer = new PeopleCountDownTimer(new long[]{arenaGetRewardReturnedValue.getDateline() * 1000},
										1000) {

									private final Calendar calendar = Calendar.getInstance();

									@Override
									public void onTick(long[] millisUntilFinished) {
										// Same formatting as the other countdowns: the remaining
										// whole seconds are carried into hours and minutes by the
										// Calendar.
										if (millisUntilFinished[0] > 0) {
											calendar.set(Calendar.HOUR_OF_DAY, 0);
											calendar.set(Calendar.MINUTE, 0);
											calendar.set(Calendar.SECOND, (int) millisUntilFinished[0] / 1000);

											findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.VISIBLE);
											findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.VISIBLE);
											((TextView) findViewById(R.id.arena_reward_start_time_textview)).setText(dateFormat.format(calendar.getTime()));
											findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(null);
										} else {
											// A tick at zero or below arms the claim button the
											// same way onFinish does.
											findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.GONE);
											findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.GONE);
											findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(ArenaActivity.this);
											findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
																																						 R.drawable.btn_common_red,
																																						 bitmapOptions));
										}
									};

									@Override
									public void onFinish() {
										// When the new countdown ends the second button becomes
										// claimable again with its red background.
										findViewById(R.id.arena_reward_start_time_textlabel).setVisibility(View.GONE);
										findViewById(R.id.arena_reward_start_time_textview).setVisibility(View.GONE);
										findViewById(R.id.arena_get_reward_bt_2).setOnClickListener(ArenaActivity.this);
										findViewById(R.id.arena_get_reward_bt_2).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(ArenaActivity.this,
																																					 R.drawable.btn_common_red,
																																					 bitmapOptions));
									}
								}.start();
							}
							break;
						case -1: // 已领取过
							Toast.makeText(ArenaActivity.this, "已领取过", Toast.LENGTH_SHORT).show();
							break;
						case -2: // 没有可领取的奖励
							DialogFactory.createCommonBigWithoutCancelBottonDialog(ArenaActivity.this, "没有可领取的奖励", null).show();
							break;
						}
					}
				}
			},
			new Callback<Exception>() {
	
				@Override
				public void onCallback(Exception result) {
					// Network or parse failures of the claim are only logged; the buttons keep
					// their current state, so the claim can be retried by tapping again.
					result.printStackTrace();
				}
			});
			break;
		}
	}
}
