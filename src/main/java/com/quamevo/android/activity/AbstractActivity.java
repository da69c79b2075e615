/*
 * Runs the main game shell: a header with player stats and a scrolling speaker banner, a
 * replaceable content area, and a scrollable footer tab bar. Screens run as embedded activities
 * through LocalActivityManager. startGroupActivity is the one path that replaces them, reached
 * from onClick or from ChangeTabBroadcastReceiver for the "I Love You" action. The lifecycle
 * methods drive shared state: two speakerHandler loops, the PeopleCountDownTimer for the header
 * countdowns, and background music chosen by the target screen. onResume starts these and
 * registers the receiver; onPause and onStop stop them.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobclick.android.b;
import com.quamevo.android.anim.AnimationUtil;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.MyUncaughtExceptionHandler;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.service.PushService;
import com.quamevo.android.view.MarqueeTextView;
import com.quamevo.api.AnnouncementAPI;
import com.quamevo.api.ChatAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.music.Music;
import com.quamevo.audio.music.MusicFactory;
import com.quamevo.bean.AnnouncementInfo;
import com.quamevo.bean.ChatInfo;
import com.quamevo.bean.User;
import com.quamevo.bean.UserArrow;
import com.quamevo.constants.Constant;
import com.quamevo.constants.Constant.ACTIVITY;
import com.quamevo.constants.Constant.API;
import com.quamevo.constants.Constant.Resolution;
import com.quamevo.update.UpdateUtil;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.PeopleCountDownTimer;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class AbstractActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the decor view of the screen startGroupActivity last started; its children are
	 * replaced on every switch.
	 */
	private ViewGroup contentContainer;
	/**
	 * Owns the embedded screens. startGroupActivity destroys all of them before starting the next
	 * one.
	 */
	private LocalActivityManager localActivityManager;
	/**
	 * The FILL_PARENT parameters used for every embedded screen's view.
	 */
	private ViewGroup.LayoutParams contentLayoutParams;
	private View bottomBar;
	/**
	 * Created once in onResume and reused. It is registered on every resume and unregistered on
	 * every pause.
	 */
	private AbstractActivity$ChangeTabBroadcastReceiver changeTabReceiver;
	private IntentFilter changeTabFilter;
	/**
	 * The screen last shown by startGroupActivity. It is null until the first call and is compared
	 * with the next target to decide whether the music track changes.
	 */
	private Constant.ACTIVITY currentActivity;
	private TextView add;
	MarqueeTextView topnotice;
	/**
	 * True from onPause or onStop until the next onResume. Both speakerHandler loops stop
	 * themselves when they see it set.
	 */
	boolean paused;
	/**
	 * Cleared in onResume. While it is true, onTick shows the idle labels instead of the
	 * countdowns.
	 */
	boolean suspended;
	/**
	 * A first-in, first-out queue of ChatInfo items. ChatInfoTask fills it, and each message 2
	 * takes one item out. It is created in onCreate and set to null in onDestroy.
	 */
	LinkedList chatInfoQueue;

	public TextView getAdd() {
		return add;
	}

	public MarqueeTextView getTopnotice() {
		return topnotice;
	}

	/**
	 * Runs two self-repeating loops on the main thread. Message 1 starts a ChatInfoTask whose
	 * completion posts 1 again. Message 2 shows one queued chat line and posts itself again after
	 * a minute.
	 */
	Handler speakerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				// The stop condition is checked before launching, so a paused or finishing
				// activity drops both loops instead of starting another fetch.
				if (paused || !Constant.SPEAKER_ENABLE || isFinishing()) {
					speakerHandler.removeMessages(1); // 移除活动期间未完成的任务
					speakerHandler.removeMessages(2);
					return;
				}
				// Only one fetch runs at a time; an older one is interrupted before its
				// replacement starts.
				if (chatInfoTask != null) {
					chatInfoTask.cancel(true);
				}
				chatInfoTask = null;
				// THREAD_POOL_EXECUTOR lets the 30-second sleep run alongside other AsyncTasks
				// instead of holding up the default serial executor.
				chatInfoTask = new AbstractActivity$ChatInfoTask(AbstractActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			case 2:
				// poll returns null on an empty queue. That hides the banner until a later message
				// finds an item.
				ChatInfo chatInfo = (ChatInfo) chatInfoQueue.poll();
				if (chatInfo == null || isFinishing()
						|| !Constant.SPEAKER_ENABLE || paused) {
					topnotice.setText(null);
					((TextView) findViewById(R.id.nick_name)).setText(null);
					findViewById(R.id.top_speak).setVisibility(View.GONE);
				} else {
					findViewById(R.id.top_speak).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.nick_name)).setText(Html
							.fromHtml("<font color='0xffff00'>"
									+ chatInfo.getName() + "</font>")
							+ ": ");
					topnotice.setText(chatInfo.getMessage() + "");
				}
				// Posted again in both branches, so the display loop keeps running while the queue
				// is empty, and at most one chat line is shown per minute.
				speakerHandler.sendEmptyMessageDelayed(2, 60 * 1000); // 留一分钟供显示
				break;

			default:
				break;
			}

		}
	};
	private TranslateAnimation tabAnimation;

	/**
	 * Returns true only when oldLevel is above the highest level recorded on the SD card under
	 * resource_record and the current user is level 10 or above. Example: oldLevel 5, recorded 3
	 * and user level 12 give true; the same with user level 9 gives false; oldLevel 3 with
	 * recorded 3 gives false.
	 */
	protected boolean isNeedDownloadResource(int oldLevel) {
		Integer newLevel = 4;
		
		if (oldLevel > (Integer) UpdateUtil
				.getMaxLevelFromSdCard("resource_record")
				&& ((DefaultApplication) getApplication()).getCurrentUser()
						.getUserNetInfo().getLevel() >= 10) {
			return true;
		}

		return false;

	}

	/**
	 * The single running ChatInfoTask, or null. Message 1 replaces it, and onPause and onResume
	 * cancel it.
	 */
	AsyncTask chatInfoTask;

	/**
	 * Built in onCreate from the session ID and read by ChatInfoTask on its worker thread, so it
	 * has to exist before the first message 1.
	 */
	ChatAPI chatApi;

	private Music bgMusic;

	/**
	 * Handles a click in two passes over the view id. First the tapped footer tab starts
	 * tabAnimation and the other tabs clear theirs. Then a level gate runs, then navigation.
	 * Because the gate comes after the animation pass, a player below level 5 still sees the tab
	 * animate before the dialog appears.
	 */
	@Override
	public void onClick(View v) {
		// 清除所有Tab动画
		switch (v.getId()) {
		case R.id.footer_main_btn:
			findViewById(R.id.footer_main_btn).startAnimation(tabAnimation);
			footer_mail_btn.clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			break;
		case R.id.footer_friend_btn:
			findViewById(R.id.footer_friend_btn).startAnimation(tabAnimation);
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			footer_mail_btn.clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			break;
		case R.id.footer_mail_btn:
			footer_mail_btn.startAnimation(tabAnimation);
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			break;
		case R.id.footer_activerole_btn:
			findViewById(R.id.footer_activerole_btn)
					.startAnimation(tabAnimation);
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			findViewById(R.id.footer_role_btn).clearAnimation();
			break;
		case R.id.footer_activity_btn: // 抓宝
			findViewById(R.id.footer_activity_btn).startAnimation(tabAnimation);
			findViewById(R.id.footer_activerole_btn).clearAnimation();
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			findViewById(R.id.footer_role_btn).clearAnimation();
			break;
		case R.id.footer_shop_btn:
			findViewById(R.id.footer_shop_btn).startAnimation(tabAnimation);
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			footer_mail_btn.clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			break;
		case R.id.footer_role_btn:
			findViewById(R.id.footer_role_btn).startAnimation(tabAnimation);
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			break;
		case R.id.footer_treasure_btn:
			findViewById(R.id.footer_treasure_btn).startAnimation(tabAnimation);
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			footer_mail_btn.clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			break;
		case R.id.footer_rank_btn:
			findViewById(R.id.footer_rank_btn).startAnimation(tabAnimation);
			findViewById(R.id.footer_setting_btn).clearAnimation();
			findViewById(R.id.footer_main_btn).clearAnimation();
			footer_mail_btn.clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			break;
		case R.id.footer_profile_btn:
			findViewById(R.id.footer_profile_btn).startAnimation(tabAnimation);
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			footer_mail_btn.clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_setting_btn).clearAnimation();
			break;
		case R.id.footer_setting_btn:
			findViewById(R.id.footer_setting_btn).startAnimation(tabAnimation);
			findViewById(R.id.footer_main_btn).clearAnimation();
			findViewById(R.id.footer_rank_btn).clearAnimation();
			footer_mail_btn.clearAnimation();
			findViewById(R.id.footer_friend_btn).clearAnimation();
			findViewById(R.id.footer_shop_btn).clearAnimation();
			findViewById(R.id.footer_treasure_btn).clearAnimation();
			findViewById(R.id.footer_profile_btn).clearAnimation();
			break;
		default:
			break;
		}

		// Every click stops here below level 5, including the add button and tabs that have no
		// animation case. Level 5 itself passes.
		if (((DefaultApplication) getApplication()).getCurrentUser()
				.getUserNetInfo().getLevel() < 5) {
			DialogFactory
					.createCommonBigWithoutCancelBottonDialog(this,
							"5级之前无法使用该功能！你可以继续探险，快速升级，即可体验更多乐趣！", null)
					.show();
			return;
		}

		switch (v.getId()) {
		case R.id.add:
			Intent intent = new Intent(this, PointAddActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("int_extra", 1);
			startGroupActivity(ACTIVITY.PointAddActivity, intent);
			break;
		case R.id.footer_main_btn:
			Intent intentMainActivity = new Intent(this, MainActivity.class);
			startGroupActivity(ACTIVITY.MainActivity, intentMainActivity);
			break;
		case R.id.footer_friend_btn:
			// A player with zero or negative current experience is sent to the mission screen
			// instead. The dialog callback sends the tab broadcast rather than calling
			// startGroupActivity directly.
			if (((DefaultApplication) getApplication()).getCurrentUser()
					.getUserNetInfo().getCurrentExp() <= 0) {
				DialogFactory
						.createCommonBigDialog(
								this,
								"年轻人，没有经验就想找到伙伴？也不怕别人嫌你太弱？还是先去探下险吧，猎人们可都喜欢有经验的好友！现在就去！",
								new Callback() {
									public void onCallback(Object result) {
										// This action matches the filter registered in onResume,
										// so ChangeTabBroadcastReceiver turns the broadcast into a
										// MissionActivity switch.
										Intent i = new Intent("I Love You");
										Bundle b = new Bundle();
										b.putSerializable(
												"CURRENT_ACTIVITY_CLASS",
												ACTIVITY.MissionActivity);
										i.putExtras(b);
										sendBroadcast(i);
									}
								}).show();
				return;

			}

			Intent i = new Intent(this, FriendActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startGroupActivity(ACTIVITY.FriendActivity, i);
			break;
		case R.id.footer_mail_btn:
			Intent i2 = new Intent(this, MailActivity.class);
			i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startGroupActivity(ACTIVITY.MailActivity, i2);
			break;
		case R.id.footer_activerole_btn:
			// The event card, rank and arena tabs go through the broadcast receiver rather than
			// startGroupActivity. They take effect only while the receiver is registered.
			Intent i3 = new Intent("I Love You");
			Bundle b = new Bundle();
			b.putSerializable("CURRENT_ACTIVITY_CLASS",
					ACTIVITY.EventCardActivity);
			i3.putExtras(b);
			sendBroadcast(i3);
			break;
		case R.id.footer_rank_btn:
			Intent i4 = new Intent("I Love You");
			Bundle b2 = new Bundle();
			b2.putSerializable("CURRENT_ACTIVITY_CLASS", ACTIVITY.RankActivity);
			i4.putExtras(b2);
			sendBroadcast(i4);
			break;
		case R.id.footer_arena_btn:
			Intent i5 = new Intent("I Love You");
			Bundle b3 = new Bundle();
			b3.putSerializable("CURRENT_ACTIVITY_CLASS",
					ACTIVITY.ArenaActivity);
			i5.putExtras(b3);
			sendBroadcast(i5);
			break;
		case R.id.footer_treasure_btn:
			Intent i6 = new Intent(this, TreasureActivity.class);
			i6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startGroupActivity(ACTIVITY.TreasureActivity, i6);
			break;
		case R.id.footer_setting_btn:
			Intent i7 = new Intent(this, SettingActivity.class);
			i7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startGroupActivity(ACTIVITY.SettingActivity, i7);
			break;
		case R.id.footer_shop_btn:
			Intent i8 = new Intent(this, ShopActivity.class);
			i8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startGroupActivity(ACTIVITY.ShopActivity, i8);
			break;
		case R.id.footer_activity_btn: // 抓宝
			Intent i9 = new Intent(this, TreasureHuntActivity.class);
			i9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startGroupActivity(ACTIVITY.TreasureHuntActivity, i9);
			break;
		case R.id.footer_profile_btn:
			Intent i10 = new Intent(this, ProfileActivity.class);
			i10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The profile tab opens the current user's own profile with itemid 0.
			i10.putExtra("uid", ((DefaultApplication) getApplication())
					.getCurrentUser().getUserNetInfo().getId());
			i10.putExtra("itemid", 0);
			startGroupActivity(ACTIVITY.ProfileActivity, i10);
			break;
		case R.id.footer_role_btn:
			// The role tab and the add button both open PointAddActivity; they are told apart by
			// int_extra 2 versus 1.
			Intent i11 = new Intent(this, PointAddActivity.class);
			i11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i11.putExtra("int_extra", 2);
			startGroupActivity(ACTIVITY.PointAddActivity, i11);
			break;

		case R.id.footer_chat_btn:
			Intent i12 = new Intent(this, ChatActivity.class);
			i12.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startGroupActivity(ACTIVITY.ChatActivity, i12);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the user and API domain after the process was recreated, so the code below,
		// which reads getCurrentUser, finds a user.
		if (savedInstanceState != null
				&& (savedInstanceState.getSerializable("user")) != null) {
			((DefaultApplication) getApplication()).setCurrentUser(((User) savedInstanceState
					.getSerializable("user")));
			API.DOMAIN = savedInstanceState.getString("domain");
		}
		b.a(this, "LOGIN_OK");

		// The SoftReference is read at once, so abstractActivityInstance holds a strong reference
		// to this activity until onDestroy sets it to null.
		abstractActivityInstance = new SoftReference<AbstractActivity>(this)
				.get();
		// Replaces the handler for the whole process; onDestroy sets it back to null.
		Thread.setDefaultUncaughtExceptionHandler(MyUncaughtExceptionHandler
				.getDefauleUncaughtExceptionHandler());

		setContentView(R.layout.abstract_page);
		if (Constant.MUSIC_ENABLE) {
			try {
				bgMusic = MusicFactory.createMusicFromAsset(
						((DefaultApplication) getApplication())
								.getMusicManager(), this, "index_bgm.mp3");
				bgMusic.setLooping(true);
				bgMusic.play();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		chatInfoQueue = new LinkedList();

		// Shows or hides the footer hint arrows by horizontal offset on move and on release. An
		// offset of 10 or less hides the left arrow; above 685 shows left and hides right;
		// anything between shows both. Example: scrollX 5 hides leftBtn and leaves rightBtn as it
		// was; 700 shows leftBtn and hides rightBtn; 300 shows both.
		findViewById(R.id.footer_scroll).setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if (findViewById(R.id.footer_scroll)
									.getScrollX() <= 10) {
								findViewById(R.id.leftBtn).setVisibility(
										View.GONE);
							} else if (findViewById(R.id.footer_scroll)
									.getScrollX() > 685) {
								findViewById(R.id.leftBtn).setVisibility(
										View.VISIBLE);
								findViewById(R.id.rightBtn).setVisibility(
										View.GONE);
							} else {

								findViewById(R.id.rightBtn).setVisibility(
										View.VISIBLE);
								findViewById(R.id.leftBtn).setVisibility(
										View.VISIBLE);
							}
						}

						if (event.getAction() == MotionEvent.ACTION_UP) {
							if (findViewById(R.id.footer_scroll)
									.getScrollX() <= 10) {
								findViewById(R.id.leftBtn).setVisibility(
										View.GONE);
							} else if (findViewById(R.id.footer_scroll)
									.getScrollX() > 685) {
								findViewById(R.id.leftBtn).setVisibility(
										View.VISIBLE);
								findViewById(R.id.rightBtn).setVisibility(
										View.GONE);
							} else {

								findViewById(R.id.rightBtn).setVisibility(
										View.VISIBLE);
								findViewById(R.id.leftBtn).setVisibility(
										View.VISIBLE);
							}
						}
						// Returning false leaves the touch unconsumed, so the scroll view still
						// scrolls.
						return false;
					}
				});
		localActivityManager = getLocalActivityManager();
		SoftReference<TextView> level = new SoftReference<TextView>(
				(TextView) findViewById(R.id.level));
		SoftReference<TextView> coin = new SoftReference<TextView>(
				(TextView) findViewById(R.id.gold));
		SoftReference<TextView> diamond = new SoftReference<TextView>(
				(TextView) findViewById(R.id.silver));
		SoftReference<TextView> currentExp = new SoftReference<TextView>(
				(TextView) findViewById(R.id.current_exp));
		SoftReference<TextView> expPercentage = new SoftReference<TextView>(
				(TextView) findViewById(R.id.exp_percentage));
		SoftReference<TextView> taskDetail = new SoftReference<TextView>(
				(TextView) findViewById(R.id.task_detail));
		SoftReference<TextView> taskTime = new SoftReference<TextView>(
				(TextView) findViewById(R.id.task_time));
		SoftReference<TextView> pkDetail = new SoftReference<TextView>(
				(TextView) findViewById(R.id.pk_detail));
		SoftReference<TextView> pkTime = new SoftReference<TextView>(
				(TextView) findViewById(R.id.pk_time));
		SoftReference<TextView> favDetail = new SoftReference<TextView>(
				(TextView) findViewById(R.id.fav_detail));
		SoftReference<TextView> favTime = new SoftReference<TextView>(
				(TextView) findViewById(R.id.fav_time));
		// These strong references go into the shared fields that the countdown callbacks write to.
		// The SoftReference wrappers are dropped immediately.
		levelTextView = level.get();
		coinTextView = coin.get();
		ticketTextView = diamond.get();
		exp_progress = currentExp.get();
		exp_txt = expPercentage.get();
		task_txt = taskDetail.get();
		task_time = taskTime.get();
		attack_txt = pkDetail.get();
		attack_time = pkTime.get();
		defense_txt = favDetail.get();
		defense_time = favTime.get();
		bottomBar = findViewById(R.id.bottom_bar);
		contentContainer = (ViewGroup) findViewById(R.id.content_container);
		topnotice = (MarqueeTextView) findViewById(R.id.top_notice);
		add = (TextView) findViewById(R.id.add);
		// 监听
		findViewById(R.id.footer_main_btn).setOnClickListener(this);
		footer_mail_btn = new SoftReference<Button>(
				(Button) findViewById(R.id.footer_mail_btn)).get();
		footer_mail_btn.setOnClickListener(this);
		findViewById(R.id.footer_friend_btn).setOnClickListener(this);
		findViewById(R.id.footer_shop_btn).setOnClickListener(this);
		findViewById(R.id.footer_treasure_btn).setOnClickListener(this);
		findViewById(R.id.footer_profile_btn).setOnClickListener(this);
		findViewById(R.id.footer_rank_btn).setOnClickListener(this);
		findViewById(R.id.footer_setting_btn).setOnClickListener(this);
		findViewById(R.id.footer_chat_btn).setOnClickListener(this);
		findViewById(R.id.footer_role_btn).setOnClickListener(this);
		findViewById(R.id.footer_activerole_btn).setOnClickListener(this);
		findViewById(R.id.footer_arena_btn).setOnClickListener(this);
		findViewById(R.id.footer_activity_btn).setOnClickListener(this);
		// Built once and reused by every startGroupActivity call.
		contentLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		add.setOnClickListener(this);
		// With no network info for the user, this code starts the welcome screen and finishes this
		// activity, skipping the setup below.
		if (((DefaultApplication) getApplication()).getCurrentUser()
				.getUserNetInfo() == null) {
			// 如果用户信息被清空，就重新启动欢迎界面
			startActivity(new Intent(this, WelcomeActivity.class));
			finish();
		} else {
			// startGroupActivity only ever hides add, for screens other than MainActivity, and
			// never shows it.
			add.setVisibility(View.GONE);

			changeTopUserInfo();

			// 获取并显示公告
			doWeakAsyncWithOutNotice(this,
					new Callable<AnnouncementInfo>() {

						@Override
						public AnnouncementInfo call() throws IOException,
								JSONException {
							// Requests the announcement at a width that fits the screen: 320 for
							// the 320x480 resolution, 480 otherwise.
							return new AnnouncementAPI(((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getSessionID()).getAnnouncementInfo(getResolution() == Resolution._320X480 ? 320 : 480);

						}
					}, new Callback<AnnouncementInfo>() {

						@Override
						public void onCallback(AnnouncementInfo result) {
							// Only status 1 shows the dialog. A null result or any other status
							// shows nothing, and fetch errors only print a stack trace.
							if (result != null && result.getStatus() == 1) {
								DialogFactory.createAnnouncementDialog(AbstractActivity.this, result).show();
							}
						}
					}, new Callback<Exception>() {
						@Override
						public void onCallback(Exception result) {
							result.printStackTrace();
						}
					});

			// Must exist before any tab click, because onClick starts it on the tapped tab.
			tabAnimation = AnimationUtil.getTranslateAnimation(1, 200, 2);

			chatApi = new ChatAPI(((DefaultApplication) getApplication())
					.getCurrentUser().getUserNetInfo().getSessionID());

			// Vocation 0, or the one domain matched here, sends the player to account login
			// instead of the main screen, and onResume repeats the same check. Only the other
			// branch opens MainActivity and tells PushService the game is being played.
			if (((DefaultApplication) getApplication()).getCurrentUser()
					.getUserNetInfo().getVocation() == 0 || API.DOMAIN.equals("partner.game.example")) {
				Intent intent2 = new Intent(this, AccountLoginActivity.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent2);
				System.gc();
			} else {
				Intent intent = new Intent(this, MainActivity.class);
				startGroupActivity(ACTIVITY.MainActivity, intent);

				final Intent pushService = new Intent(this, PushService.class);
				pushService.putExtra("isgameplaying", true);
				startService(pushService);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown releases the music, stops the timer, clears the chat loop state and pending
		// messages, and then drops the view references.
		if (Constant.MUSIC_ENABLE && bgMusic != null) {
			bgMusic.release();
			bgMusic = null;
		}

		timeStop();

		chatApi = null;
		chatInfoTask = null;
		// The queue is emptied and set to null before the pending messages are removed two lines
		// below. All of this runs on the main thread, so no message 2 can run in between.
		chatInfoQueue.clear();
		chatInfoQueue = null;

		speakerHandler.removeMessages(1);
		speakerHandler.removeMessages(2);

		// Undoes the process-wide handler that onCreate installed.
		Thread.setDefaultUncaughtExceptionHandler(null);
		bottomBar = null;
		contentContainer = null;
		localActivityManager = null;
		contentLayoutParams = null;
		changeTabFilter = null;
		changeTabReceiver = null;
		abstractActivityInstance = null;

		task_time = null;
		attack_time = null;
		defense_time = null;
		coinTextView = null;
		levelTextView = null;

		if (add != null)
			add.setOnClickListener(null);
		if (findViewById(R.id.footer_main_btn) != null)
			findViewById(R.id.footer_main_btn).setOnClickListener(null);
		if (footer_mail_btn != null)
			footer_mail_btn.setOnClickListener(null);
		footer_mail_btn = null;
		add = null;
		System.gc();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		b.a(this, "LOGIN_OK");
	}

	@Override
	protected void onPause() {
		// Pairs with registerReceiver in onResume. Tab broadcasts sent while the activity is
		// paused do not reach it.
		unregisterReceiver(changeTabReceiver);
		paused = true;
		// cancel(true) interrupts the fetch's 30-second sleep, and a cancelled AsyncTask skips
		// onPostExecute, so nothing is queued after pausing.
		if (chatInfoTask != null) {
			chatInfoTask.cancel(true);
		}
		chatInfoTask = null;
		super.onPause();

		if (Constant.MUSIC_ENABLE && bgMusic != null) {
			bgMusic.pause();
		}
	}

	/**
	 * Counts down three timers at once, in milliseconds with one-second ticks: index 0 is task, 1
	 * is attack, 2 is defense. An existing timer is reset and restarted. Otherwise a new one is
	 * built, and its callbacks write the header text views.
	 */
	public void resetPeopleCountDownTimer(long millisInFuture[]) {
		if (peopleCountDownTimer != null) {
			peopleCountDownTimer.reset(millisInFuture);
			peopleCountDownTimer.start();
		} else {
			// format and calendar are created once and shared by every tick of all three slots.
			final SimpleDateFormat format = new SimpleDateFormat(
					"HH:mm:ss");
			final Calendar calendar = Calendar.getInstance();
			peopleCountDownTimer = new PeopleCountDownTimer(millisInFuture,
					1000) {

				@Override
				public void onFinish() {
					// When every slot reaches zero, each line shows total over total and its idle
					// label.
					AbstractActivity.task_txt.setText(Html.fromHtml("<font color='white'>"
							+ ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAlltaskp()
							+ "</font> / <font color='#7b7b7b'>"
							+ ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAlltaskp() + "</font>"));
					AbstractActivity.attack_txt.setText(Html.fromHtml("<font color='white'>"
							+ ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAllattackp()
							+ "</font> / <font color='#7b7b7b'>"
							+ ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAllattackp() + "</font>"));
					AbstractActivity.defense_txt.setText(Html.fromHtml("<font color='white'>"
							+ ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAlldefensep()
							+ "</font> / <font color='#7b7b7b'>"
							+ ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAlldefensep() + "</font>"));
					AbstractActivity.task_time.setText("探险人员");
					AbstractActivity.attack_time.setText("攻击人员");
					AbstractActivity.defense_time.setText("防御人员");

				}

				@Override
				public void onTick(long[] millis) {
					// The remaining seconds go into the SECOND field of a calendar whose hour and
					// minute are zeroed. A lenient Calendar carries the overflow into minutes and
					// hours. Example: 3725000 ms is 3725 s and is shown as 01:02:05.
					if (millis[0] > 0 && !suspended) {
						calendar.set(Calendar.HOUR_OF_DAY, 0);
						calendar.set(Calendar.MINUTE, 0);
						calendar.set(Calendar.SECOND, (int) (millis[0]) / 1000);
						AbstractActivity.task_time.setText(format
								.format(calendar.getTime()));
						// On each 180-second step the task count is recomputed as total minus
						// remaining/180. Example: total 10 with 540 s left gives 10 - 3 = 7, shown
						// as "7 / 10". Between steps the text keeps its last value.
						if ((int) (millis[0]) / 1000 % (1 * 180) == 0)
							AbstractActivity.task_txt.setText(Html
									.fromHtml("<font color='white'>"
											+ (((DefaultApplication) getApplication())
													.getCurrentUser()
													.getUserNetInfo()
													.getAlltaskp() - (int) (millis[0]) / 1000 / (1 * 180))
											+ "</font> / <font color='#7b7b7b'>"
											+ ((DefaultApplication) getApplication())
													.getCurrentUser()
													.getUserNetInfo()
													.getAlltaskp()
											+ "</font>"));
					} else {
						// When nothing remains or the display is suspended, the time shows the
						// idle label and the count text stays as last set.
						AbstractActivity.task_time.setText("探险人员");
					}

					if (millis[1] > 0 && !suspended) {
						calendar.set(Calendar.HOUR_OF_DAY, 0);
						calendar.set(Calendar.MINUTE, 0);
						calendar.set(Calendar.SECOND, (int) (millis[1]) / 1000);
						AbstractActivity.attack_time.setText(format
								.format(calendar.getTime()));
						// Attack uses 60-second steps. Example: total 5 with 120 s left gives 5 -
						// 2 = 3.
						if ((int) (millis[1]) / 1000 % (1 * 60) == 0)
							AbstractActivity.attack_txt.setText(Html
									.fromHtml("<font color='white'>"
											+ (((DefaultApplication) getApplication())
													.getCurrentUser()
													.getUserNetInfo()
													.getAllattackp() - (int) (millis[1]) / 1000 / (1 * 60))
											+ "</font> / <font color='#7b7b7b'>"
											+ ((DefaultApplication) getApplication())
													.getCurrentUser()
													.getUserNetInfo()
													.getAllattackp()
											+ "</font>"));
					} else {
						AbstractActivity.attack_time.setText("攻击人员");
					}

					if (millis[2] > 0 && !suspended) {
						calendar.set(Calendar.HOUR_OF_DAY, 0);
						calendar.set(Calendar.MINUTE, 0);
						calendar.set(Calendar.SECOND, (int) (millis[2]) / 1000);
						AbstractActivity.defense_time.setText(format
								.format(calendar.getTime()));
						// Defense uses the same 60-second step as attack.
						if ((int) (millis[2]) / 1000 % (1 * 60) == 0)
							AbstractActivity.defense_txt.setText(Html
									.fromHtml("<font color='white'>"
											+ (((DefaultApplication) getApplication())
													.getCurrentUser()
													.getUserNetInfo()
													.getAlldefensep() - (int) (millis[2]) / 1000 / (1 * 60))
											+ "</font> / <font color='#7b7b7b'>"
											+ ((DefaultApplication) getApplication())
													.getCurrentUser()
													.getUserNetInfo()
													.getAlldefensep()
											+ "</font>"));
					} else {
						AbstractActivity.defense_time.setText("防御人员");
					}
				}
			};
			peopleCountDownTimer.start();
		}

	}

	@Override
	protected void onResume() {
		// Same login redirect as onCreate. It does not return, so the rest of onResume still runs.
		if (((DefaultApplication) getApplication()).getCurrentUser()
				.getUserNetInfo().getVocation() == 0 || API.DOMAIN.equals("partner.game.example")) {
			Intent intent2 = new Intent(this, AccountLoginActivity.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			System.gc();
		}

		b.a(this);

		// Saves the session ID and domain under last_account_info on every resume. commit writes
		// synchronously.
		SharedPreferences.Editor editor = getSharedPreferences("last_account_info",
				MODE_PRIVATE).edit();

		editor.putString("sessionid", ((DefaultApplication) getApplication())
				.getCurrentUser().getUserNetInfo().getSessionID());
		editor.putString("domain", API.DOMAIN);
		editor.commit();
		changeTopUserInfo();
		super.onResume();

		// Resumes the existing track. Otherwise it builds the main track again, and releases any
		// player when music is turned off.
		if (Constant.MUSIC_ENABLE) {
			if (bgMusic != null) {
				bgMusic.resume();
			} else {
				try {
					bgMusic = MusicFactory.createMusicFromAsset(
							((DefaultApplication) getApplication())
									.getMusicManager(), this, "index_bgm.mp3");
					bgMusic.setLooping(true);
					bgMusic.play();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			if (bgMusic != null) {
				bgMusic.release();
			}
			bgMusic = null;
		}

		suspended = false;
		paused = false;

		// Restarts both speaker loops from a clean state: the pending fetch is cancelled and old
		// messages are dropped. Then 1 starts a fetch, whose first result arrives after its
		// 30-second wait, and 2 shows whatever is already queued.
		if (Constant.SPEAKER_ENABLE) {
			if (chatInfoTask != null) {
				chatInfoTask.cancel(true);
			}
			chatInfoTask = null;
			speakerHandler.removeMessages(1); // 移除活动期间未完成的任务
			speakerHandler.removeMessages(2);
			speakerHandler.sendEmptyMessage(1);
			speakerHandler.sendEmptyMessage(2);
		}
		// The filter and receiver are created on the first resume and reused afterwards.
		if (changeTabFilter == null) {
			changeTabFilter = new IntentFilter("I Love You");
		}
		if (changeTabReceiver == null) {
			changeTabReceiver = new AbstractActivity$ChangeTabBroadcastReceiver(this);
		}

		registerReceiver(changeTabReceiver, changeTabFilter);
		// The remaining times from user info are in seconds and are multiplied up to milliseconds,
		// so 600 becomes 600000.
		resetPeopleCountDownTimer(new long[] {
				((DefaultApplication) getApplication()).getCurrentUser()
						.getUserNetInfo().getLeftTaskTime() * 1000,
				((DefaultApplication) getApplication()).getCurrentUser()
						.getUserNetInfo().getLeftAttackTime() * 1000,
				((DefaultApplication) getApplication()).getCurrentUser()
						.getUserNetInfo().getLeftDefenseTime() * 1000 });

	}

	@Override
	protected void onStop() {
		// Stops the timer, so the next onResume builds a fresh one, and tells PushService through
		// both the static flag and the start extra that play has stopped.
		timeStop();
		paused = true;
		PushService.isGamePlaying = false;
		super.onStop();
		System.gc();

		final Intent pushService = new Intent(this, PushService.class);
		pushService.putExtra("isgameplaying", false);
		startService(pushService);
	}

	private UserArrow userArrow;
	private ImageView guideBox;

	public void setUserArrow(UserArrow userArrow) {
		this.userArrow = userArrow;
	}

	/**
	 * 在当前界面的(x, y)处显示或隐藏名为iconName的引导图标，position为引导指向的位置名
	 */
	public void switchUserGuideBox(String iconName, int x, int y, String position, boolean show) {
		// Created on the first call and added over the content once; later calls reuse it.
		if (guideBox == null) {
			guideBox = new ImageView(this);
			addContentView(guideBox, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		guideBox.setImageResource(AndroidUtil.getDrawableResourceIdFromName(this, iconName));
		guideBox.setX(x);
		guideBox.setY(y);
		guideBox.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			AnimateGuideArrowView(guideBox);
		} else {
			guideBox.clearAnimation();
		}
	}

	/**
	 * Cancels and drops the timer so that resetPeopleCountDownTimer builds a new one next time.
	 * With no timer, the call only sets the field to null.
	 */
	public void timeStop() {
		if (peopleCountDownTimer != null)
			peopleCountDownTimer.cancel();
		this.peopleCountDownTimer = null;
	}

	/**
	 * The single entry point for replacing the embedded screen. It sets footer visibility for the
	 * target, switches music, replaces the embedded activity under the id classz.name(), and
	 * records the target in currentActivity.
	 */
	public void startGroupActivity(Constant.ACTIVITY classz, Intent intent) {
		// Boss screens hide both bottom_fix and the tab bar. The next group hides only the tab bar
		// and leaves bottom_fix as it was, except BossBattlePrepareActivity, which shows it. Every
		// other screen shows both.
		if (classz == ACTIVITY.ActivityBossActivity
				|| classz == ACTIVITY.BossActivity
				|| classz == ACTIVITY.BossBattleActivity) {
			findViewById(R.id.bottom_fix).setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
		} else if (classz == ACTIVITY.ChatActivity
				|| classz == ACTIVITY.EventCardActivity
				|| classz == ACTIVITY.RankActivity
				|| classz == ACTIVITY.BossBattlePrepareActivity
				|| classz == ACTIVITY.ArenaActivity
				|| classz == ACTIVITY.TransporationActivity
				|| classz == ACTIVITY.TransporationStatusActivity
				|| classz == ACTIVITY.VipActivity
				|| classz == ACTIVITY.SettingActivity) {
			bottomBar.setVisibility(View.GONE);
			if (classz == ACTIVITY.BossBattlePrepareActivity)
				findViewById(R.id.bottom_fix).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.bottom_fix).setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE); // 显示底部按钮栏
		}
		try {
			if (Constant.MUSIC_ENABLE) {

				// With a player already present, the track changes only when the target needs a
				// different one. Mission and Boss restart only when not already on that screen. PK
				// keeps its track when coming from PKGroundActivity, and Treasure keeps its track
				// when coming from TreasureDetailActivity.
				if (bgMusic != null) {
					switch (classz) {
					case MissionActivity:
						if (currentActivity != ACTIVITY.MissionActivity) {
							bgMusic.reset(this, "mission_bgm.mp3");
							bgMusic.setLooping(true);
							bgMusic.play();
						}
						break;
					case PKActivity:
						if (currentActivity != ACTIVITY.PKActivity) {
							if (currentActivity != ACTIVITY.PKGroundActivity) {
								bgMusic.reset(this, "pk_bgm.mp3");
								bgMusic.setLooping(true);
								bgMusic.play();
							}

						}
						break;
					case BossActivity:
						if (currentActivity != ACTIVITY.BossActivity) {
							bgMusic.reset(this, "boss_battle_bgm.mp3");
							bgMusic.setLooping(true);
							bgMusic.play();
						}
						break;
					case TreasureActivity:
						if (currentActivity != ACTIVITY.TreasureActivity) {
							if (currentActivity != ACTIVITY.TreasureDetailActivity) {
								bgMusic.reset(this, "fav_bgm.mp3");
								bgMusic.setLooping(true);
								bgMusic.play();
							}
						}
						break;
					default:
						// Leaving Mission, PK, Boss, PKGround, Treasure or TreasureDetail for
						// another screen restores index_bgm.mp3. The exceptions keep the current
						// track: Mission, PK or Boss to PKGround, and any of the first five to
						// TreasureDetail. Example: Mission to Mail fails every break check and
						// resets; PK to PKGround breaks at the first check.
						if (currentActivity != null) {
							// 各分支有意贯穿：离开特殊背景音乐的界面时恢复主背景音乐
							switch (currentActivity) {
							case MissionActivity:
							case PKActivity:
							case BossActivity:
								if (classz == ACTIVITY.PKGroundActivity)
									break;
							case PKGroundActivity:
								if (classz == ACTIVITY.PKActivity)
									break;
							case TreasureActivity:
								if (classz == ACTIVITY.TreasureDetailActivity)
									break;
							case TreasureDetailActivity:
								if (classz != ACTIVITY.TreasureActivity) {
									bgMusic.reset(this, "index_bgm.mp3");
									bgMusic.setLooping(true);
									bgMusic.play();
								}
								break;
							default:
								break;
							}

						}
						break;
					}
				} else {
					// With no player yet, one is created with the target's track. TreasureDetail
					// shares the treasure track, and every other screen uses index_bgm.mp3.
					switch (classz) {
					case MissionActivity:
						bgMusic = MusicFactory.createMusicFromAsset(
								((DefaultApplication) getApplication())
										.getMusicManager(), this,
								"mission_bgm.mp3");
						break;
					case PKActivity:
						bgMusic = MusicFactory.createMusicFromAsset(
								((DefaultApplication) getApplication())
										.getMusicManager(), this, "pk_bgm.mp3");
						break;
					case BossActivity:
						bgMusic = MusicFactory.createMusicFromAsset(
								((DefaultApplication) getApplication())
										.getMusicManager(), this,
								"boss_battle_bgm.mp3");
						break;
					case TreasureActivity:
					case TreasureDetailActivity:
						bgMusic = MusicFactory.createMusicFromAsset(
								((DefaultApplication) getApplication())
										.getMusicManager(), this, "fav_bgm.mp3");
						break;
					default:
						bgMusic = MusicFactory.createMusicFromAsset(
								((DefaultApplication) getApplication())
										.getMusicManager(), this, "index_bgm.mp3");
						break;
					}
					bgMusic.setLooping(true);
					bgMusic.play();
				}
			} else {
				if (bgMusic != null) {
					bgMusic.release();
				}
				bgMusic = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (classz != ACTIVITY.MainActivity)
			add.setVisibility(View.GONE);
		// Old embedded activities are destroyed before the new one starts, so only one screen
		// exists at a time and each switch recreates its target.
		localActivityManager.removeAllActivities();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		// The new screen's decor view replaces the old one in contentContainer and takes focus.
		View view = localActivityManager.startActivity(classz.name(), intent)
				.getDecorView();
		contentContainer.removeAllViews();
		contentContainer.invalidate();
		contentContainer.addView(view, contentLayoutParams);
		view.requestFocus();
		// Recorded last, so the music checks above compared against the previous screen.
		currentActivity = classz;

	}
}
