/*
 * Runs the player-versus-boss fight of an activity. onCreate reads the boss and KO info from the
 * opening intent and shows the boss story. The attack button fetches one round of hits from the
 * server into pkResults and starts fightHandler, which replays them one message at a time and
 * finally broadcasts the result screen. showHit draws each hit, and bloodLeft reads the current
 * blood back from the "left/max" texts, so those texts are the fight's only record of remaining
 * blood. onDestroy drops any pending handler messages.
 */
package com.quamevo.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.BossDialogFactory;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.ActivityBossAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ActivityBossKOInfo;
import com.quamevo.bean.Boss;
import com.quamevo.bean.BossBattlePKReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The activity boss fight: the player alone against the boss of the running activity. It opens on
 * the boss description; the start button ($4) builds the fight screen. Each attack plays the round
 * the server sends, one hit every 1.5 s, until the boss or the player has no blood left; then the
 * result screen gets the outcome with the boss and its KO reward (the extras "boss" and
 * "koboss_info" this screen was opened with).
 */
public class ActivityBossActivity extends BaseActivity implements View.OnClickListener {

	Boss bossInfo;
	ActivityBossKOInfo koInfo;
	ActivityBossAPI bossApi;
	AsyncImageLoader drawableLoader;
	/**
	 * Decode options handed to BitmapUtil for the flash images; they are set up in onCreate.
	 */
	BitmapFactory.Options bitmapCache;
	/** The boss shakes with it when the player hits. */
	Animation loadedAnimation;
	RelativeLayout.LayoutParams layoutParams;

	View bossLayout;
	ProgressBar bossBloodBar;
	ImageView bossImage;
	TextView bossBloodText;
	View playerLayout;
	ProgressBar playerBloodBar;
	TextView playerBloodText;
	TextView levelText;
	ImageView roleAvatar;
	TextView nickNameText;
	TextView firstActionButton;
	TextView secondActionButton;
	TextView thirdActionButton;
	View panelView;
	TranslateAnimation slideInAnimation;
	TranslateAnimation slideOutAnimation;

	/** The hits of the last round, in order. */
	ArrayList pkResults;

	/**
	 * Message 1 plays the next hit of pkResults (arg1 is its index); the panel comes back after the
	 * last one. Message 2 opens the result screen (arg1 1 for a win).
	 */
	Handler fightHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Delayed messages can still arrive while the screen is closing; they are dropped
			// then, so no hit is drawn and no result screen is opened.
			if (isFinishing()) {
				return;
			}
			if (msg.what == 2) {
				Intent intent = new Intent("I Love You");
				intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.PKActivityBossResultActivity);
				intent.putExtra("iswin", msg.arg1 == 1);
				intent.putExtra("boss", bossInfo);
				intent.putExtra("koboss_info", koInfo);
				sendBroadcast(intent);
			} else if (msg.arg1 >= pkResults.size()) {
				panelView.setVisibility(View.VISIBLE);
				panelView.startAnimation(slideInAnimation);
			} else {
				BossBattlePKReturnedValue hit = (BossBattlePKReturnedValue) pkResults.get(msg.arg1);
				// showHit must run first, since it updates the blood texts that the checks below
				// read.
				showHit(hit.getType(), hit.getBlood());
				if (bloodLeft(bossBloodText) <= 0 || bloodLeft(playerBloodText) <= 0) {
					// The boss is checked first, so a round in which both sides reach 0 counts as
					// a win; any hits after the deciding one are not played.
					sendMessageDelayed(obtainMessage(2, bloodLeft(bossBloodText) <= 0 ? 1 : 0, 0), 1500);
				} else {
					sendMessageDelayed(obtainMessage(1, msg.arg1 + 1, 0), 1500);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bossInfo = (Boss) getIntent().getSerializableExtra("boss");
		koInfo = (ActivityBossKOInfo) getIntent().getSerializableExtra("koboss_info");
		bitmapCache = new BitmapFactory.Options();
		bitmapCache.inJustDecodeBounds = false;
		// RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888; purgeable,
		// input-shareable bitmaps let the system reclaim decoded pixels.
		bitmapCache.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapCache.inPurgeable = true;
		bitmapCache.inInputShareable = true;
		drawableLoader = new AsyncImageLoader(this);
		setContentView(R.layout.boss_scene_layout);
		if (bossInfo != null) {
			((TextView) findViewById(R.id.boss_story)).setText(bossInfo.getName() + "\n\n" + bossInfo.getDescription());
		}
		findViewById(R.id.boss_start_btn).setOnClickListener(new ActivityBossActivity$4(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_attack:
			// The panel slides out before the request, so the buttons stay out of reach until
			// fightHandler brings it back.
			panelView.startAnimation(slideOutAnimation);
			doWeakAsync(this, false, R.string.please_wait_attack, R.string.please_wait_attack, R.string.please_wait_attack, new Callable<ArrayList>() {
				@Override
				public ArrayList call() throws Exception {
					return bossApi.pk(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), bossInfo.getLevel());
				}
			}, new Callback<ArrayList>() {
				@Override
				public void onCallback(ArrayList result) {
					// A null round is reported as a server error and replaced by an empty list, so
					// the handler's first message finds index 0 past the end and only restores the
					// panel.
					if (result == null) {
						Toast.makeText(ActivityBossActivity.this, "服务器出错，请稍后再试", Toast.LENGTH_LONG).show();
						result = new ArrayList();
					}
					pkResults = result;
					fightHandler.sendMessage(fightHandler.obtainMessage(1, 0, 0));
				}
			}, new Callback<Exception>() {
				@Override
				public void onCallback(Exception e) {
					e.printStackTrace();
					Toast.makeText(ActivityBossActivity.this, "攻击时网络出错，请稍后再试", Toast.LENGTH_LONG).show();
					// A failed request plays no hits, so the panel is brought back here directly.
					panelView.setVisibility(View.VISIBLE);
					panelView.startAnimation(slideInAnimation);
				}
			});
			break;
		case R.id.button_blood:
			doWeakAsync(this, false, 1, 1, 1, new ActivityBossActivity$7(this), new ActivityBossActivity$8(this), new ActivityBossActivity$9(this));
			break;
		case R.id.button_escape:
			// Giving up counts as a lost fight.
			DialogFactory.createCommonBigDialog(this, "确定要逃跑吗？", new Callback() {
				@Override
				public void onCallback(Object o) {
					doWeakAsync(ActivityBossActivity.this, false, 1, 1, 1, new Callable<Integer>() {
						@Override
						public Integer call() throws Exception {
							return bossApi.escapeBattle(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), bossInfo.getLevel());
						}
					}, new Callback<Integer>() {
						@Override
						public void onCallback(Integer status) {
							// Only status 1 ends the fight: pending hit messages are removed so no
							// further hits are drawn, then message 2 with arg1 0 opens the result
							// screen as a loss.
							if (status == 1) {
								fightHandler.removeMessages(1);
								fightHandler.sendMessage(fightHandler.obtainMessage(2, 0, 0));
							} else {
								Toast.makeText(ActivityBossActivity.this, "现在还不能逃跑", Toast.LENGTH_SHORT).show();
							}
						}
					}, new ActivityBossActivity$9(ActivityBossActivity.this));
				}
			}).show();
			break;
		default:
			break;
		}
	}

	/**
	 * The blood left that a "left/max" text shows.
	 */
	static int bloodLeft(TextView bloodText) {
		String text = bloodText.getText().toString();
		// The text must contain a slash; only the digits before the first one are parsed, so
		// "120/300" gives 120.
		return Integer.valueOf(text.substring(0, text.indexOf("/")));
	}

	/**
	 * One hit of a round. Type 1 is the player hitting the boss and type 2 the boss hitting the
	 * player; blood is what the one hit has left. The lost blood floats over the one hit.
	 */
	final void showHit(int type, int blood) {
		// The 320x480 layout gets its own offsets for the floating damage popup.
		boolean small = getResolution() == Constant.Resolution._320X480;
		ImageView flash = (ImageView) findViewById(R.id.flash_view);
		flash.setBackgroundColor(0x22FFFFFF);
		AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
		fade.setDuration(500);
		if (type == 1) {
			// Negative blood is shown as 0, and the loss is measured against the old text, so
			// "120/300" with blood -20 shows -120 and leaves "0/300".
			int lost = bloodLeft(bossBloodText) - Math.max(blood, 0);
			bossBloodText.setText(Math.max(blood, 0) + "/" + bossInfo.getBlood());
			// Float math keeps the percentage from truncating: 150 left of 300 sets the bar to 50.
			bossBloodBar.setProgress((int) (100F * Math.max(blood, 0) / bossInfo.getBlood()));
			bossLayout.startAnimation(loadedAnimation);
			fade.setAnimationListener(new ActivityBossActivity$5(this));
			BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>-" + lost + "</font></b>"),
					small ? 130 : 340, small ? -180 : -315).show();
		} else {
			int max = ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getBlood();
			int lost = bloodLeft(playerBloodText) - Math.max(blood, 0);
			playerBloodText.setText(Math.max(blood, 0) + "/" + max);
			playerBloodBar.setProgress((int) (100F * Math.max(blood, 0) / max));
			fade.setAnimationListener(new ActivityBossActivity$6(this));
			BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>-" + lost + "</font></b>"),
					0, small ? 30 : 90).show();
		}
		// A 500 ms fade from full to no alpha plays over the translucent white flash. The image is
		// chosen by type, and any type but 1 uses the crit picture.
		flash.setImageDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, type == 1 ? R.drawable.battle_attack_show : R.drawable.battle_crit_show, bitmapCache));
		flash.startAnimation(fade);
		flash.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending message, so no hit or result broadcast follows a
		// destroyed screen.
		fightHandler.removeCallbacksAndMessages(null);
		if (drawableLoader != null) {
			drawableLoader.releaseCache();
		}
		drawableLoader = null;
		bitmapCache = null;
	}
}
