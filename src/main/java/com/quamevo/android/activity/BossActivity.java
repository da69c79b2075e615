/*
 * Runs a boss fight screen. onCreate shows a story introduction whose picture comes through
 * AsyncImageLoader, and the introduction button asks BossAPI for the boss and the team before the
 * fight starts. The attack, potion and escape buttons then drive the fight. An attack round's
 * results are sorted and replayed by pkResultHandler one hit every 1.5 s: the team's hits go
 * round-robin to three battle handlers, and the boss's hits land on the teamer slots through
 * setTeamerBlood and showHitEffect. CreateMyDialog shows a defeat or retreat picture, endBattle
 * broadcasts the outcome 2.5 s later, and onDestroy drops all queued messages and recycles the
 * view bitmaps.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.BossDialogFactory;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.BossAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.Boss;
import com.quamevo.bean.BossKOInfo;
import com.quamevo.bean.BossPKInfo;
import com.quamevo.bean.PKBossAndTeamerInfo;
import com.quamevo.bean.Player;
import com.quamevo.bean.UseBloodReturnedValue;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles its own clicks: the introduction, attack, potion and escape buttons, plus taps on the
 * boss blood layout and the footer, which replay fixed hits through showHitEffect.
 */
public class BossActivity extends BaseActivity implements View.OnClickListener {
	
	private Dialog waitDialog;
	/**
	 * Full-screen picture dialog that CreateMyDialog builds and uiHandler1 dismisses.
	 */
	Dialog mainDialog;
	private View dialogView;
	View introView;
	private TextView storyText;
	
	/**
	 * Screen to return to on Back, read from the "from_activity_id" extra; onKeyDown treats null
	 * as the main screen.
	 */
	private Constant.ACTIVITY fromActivity;
	
	/**
	 * Decode options shared by every BitmapUtil call here. RGB_565 uses 2 bytes per pixel instead
	 * of 4 for ARGB_8888, so a 480x800 picture takes about 750 KB instead of 1.5 MB.
	 */
	BitmapFactory.Options bitmapOptions;
	
	AsyncImageLoader imageLoader;
	ArrayList<Drawable> cachedItems;
	
	ProgressBar bloodBar1;
	ProgressBar bloodBar2;
	ProgressBar bloodBar3;
	ProgressBar bloodBar4;
	View attackView;
	View effectView1;
	View effectView2;
	View effectView3;
	View backgroundView;
	ImageView effectImage;
	ImageView portraitImage1;
	ImageView portraitImage2;
	ImageView portraitImage3;
	TextView hpText1;
	TextView hpText2;
	TextView hpText3;
	TextView hpText4;
	TextView nameText1;
	TextView nameText2;
	TextView nameText3;
	TextView nameText4;
	TextView levelText1;
	TextView levelText2;
	TextView levelText3;
	TextView potionButton;
	TextView bossNameText;
	int potionCount;
	Boss boss;
	Animation attackAnimation;
	private Animation hitAnimation;
	TranslateAnimation moveAnimation;
	TranslateAnimation translateAnimation;
	
	/**
	 * Blocks further CreateMyDialog calls once set; it is written on a Timer thread, not the UI
	 * thread.
	 */
	boolean dialogShown;
	
	BossAPI bossApi;
	BossKOInfo koInfo;
	
	/**
	 * Pixel offsets for the floating damage dialog over the boss; onCreate picks them by screen
	 * resolution.
	 */
	private int enemyBloodX;
	private int enemyBloodY;
	/**
	 * Offsets for the damage dialog over teamer slots 1 to 3; showHitEffect chooses one pair
	 * through targetPlayer.
	 */
	int member1X;
	int member1Y;
	int member2X;
	int member2Y;
	int member3X;
	int member3Y;
	
	// The fight screen (mission_boss_layout_new), bound by BossInfoCallback once the boss and the
	// team have been loaded. Teamer slots 1 to 3 are tagged with the helper's uid.
	View startButton;
	View bossLayout;
	ProgressBar bossHpBar;
	ImageView bossImage;
	TextView bossHpText;
	ProgressBar teamer1HpBar;
	ProgressBar teamer2HpBar;
	ProgressBar teamer3HpBar;
	TextView teamer1LevelText;
	TextView teamer2LevelText;
	TextView teamer3LevelText;
	TextView teamer1NameText;
	TextView teamer2NameText;
	TextView teamer3NameText;
	TextView teamer1HpText;
	TextView teamer2HpText;
	TextView teamer3HpText;
	View teamer1Layout;
	View teamer2Layout;
	View teamer3Layout;
	ImageView teamer1Avatar;
	ImageView teamer2Avatar;
	ImageView teamer3Avatar;
	TextView firstActionButton;
	TextView medicineButton;
	TextView secondActionButton;
	/**
	 * Potions left for this fight, as returned by useBlood; the potion button checks it before
	 * sending any request.
	 */
	int medicineCount;
	/**
	 * Slide animations for actionPanel: hidden when a round starts, shown again by pkResultHandler
	 * message 5.
	 */
	TranslateAnimation panelShowAnimation;
	TranslateAnimation panelHideAnimation;
	View actionPanel;
	/** The BossPKInfo entries of the last attack round. */
	ArrayList pkResults;
	// Hits of the team on the boss, in round order: message what 1, 2 and 3.
	Handler battleHandler1 = new BattleHandler1(this);
	Handler battleHandler2 = new BattleHandler2(this);
	Handler battleHandler3 = new BattleHandler3(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boss);
		
		// For 320x480 the boss damage text sits at (130, -180) and the teamer texts at Y 30, 80
		// and 145. Any other resolution gets (340, -315) and 90, 180 and 270. X is 0 for every
		// teamer on both branches.
		enemyBloodX = getResolution() == Constant.Resolution._320X480 ? 130 : 340;
		enemyBloodY = getResolution() == Constant.Resolution._320X480 ? -180 : -315;
		member1X = getResolution() == Constant.Resolution._320X480 ? 0 : 0;
		member1Y = getResolution() == Constant.Resolution._320X480 ? 30 : 90;
		member2X = getResolution() == Constant.Resolution._320X480 ? 0 : 0;
		member2Y = getResolution() == Constant.Resolution._320X480 ? 80 : 180;
		member3X = getResolution() == Constant.Resolution._320X480 ? 0 : 0;
		member3Y = getResolution() == Constant.Resolution._320X480 ? 145 : 270;
		
		// The result is null when the extra is absent; onKeyDown substitutes the main screen.
		fromActivity = (Constant.ACTIVITY) getIntent().getSerializableExtra("from_activity_id");
		
		bitmapOptions = new BitmapFactory.Options();
		// Full decode (not bounds only), and the decoder may purge pixel memory and share the
		// input data.
		bitmapOptions.inJustDecodeBounds = false;
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;
	
		imageLoader = new AsyncImageLoader(this);
	
		introView = findViewById(R.id.boss_introduce);
		// The picture key joins mission level and stage, for example level 2, stage 3 gives
		// "boss_introduce_2_3". A non-null return is applied at once below, and the callback
		// applies a picture that finishes loading later.
		Drawable cachedImage = imageLoader.loadDrawable("boss_introduce_"+((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel()
				+"_"+ ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionstage(), new AsyncImageLoader.ImageCallback() {

					@Override
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						introView.setBackgroundDrawable(imageDrawable);
					}
				});
		
		if(cachedImage != null) {
			introView.setBackgroundDrawable(cachedImage);
		}
	
		storyText = (TextView) findViewById(R.id.boss_story_text);
		// Three leading spaces indent the first line of the story.
		storyText.setText("   "+((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getBoss().getStory());
		((TextView)findViewById(R.id.boss_introduce_button)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE); 
		((TextView)findViewById(R.id.boss_introduce_button)).getPaint().setStrokeWidth(0.2f);
		
		// The button background is a state list built from one resource and decoded with the
		// shared options.
		findViewById(R.id.boss_introduce_button).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.mission_warning_button_bg, bitmapOptions));
		findViewById(R.id.boss_introduce_button).setOnClickListener(this);
		startButton = findViewById(R.id.boss_introduce_button);
		
		// Every fight request uses this API, bound to the current session ID.
		bossApi = new BossAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true, so the Back key is always consumed here; other keys take the superclass's
		// answer.
		boolean isActionDown = true;
		
		switch(event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK: {
				
				if(fromActivity == null) {
					fromActivity = Constant.MainActivity;
				}
				
				// Each branch sends the same broadcast action and differs only in
				// CURRENT_ACTIVITY_CLASS. The activity does not call finish itself here.
				switch(fromActivity) {
					case MissionBossPrepareActivity: {
						Intent intent = new Intent("I Love You");
						intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MissionBossPrepareActivity);
						sendBroadcast(intent);
					} break;
					
					case PKBossResultActivity: {
						Intent intent = new Intent("I Love You");
						intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.PKBossResultActivity);
						sendBroadcast(intent);
					} break;
					
					default: {
						Intent intent = new Intent("I Love You");
						intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MainActivity);
						sendBroadcast(intent);
					}
				}
			} break;
			
			default: {
				isActionDown = super.onKeyDown(keyCode, event);
			}
		}
		
		return isActionDown;
	}
	
	protected void onStop() {
		super.onStop();
		// Closes the wait dialog whenever the screen stops being visible.
		if(waitDialog != null) {
			waitDialog.cancel();
		}
		
		System.gc();
	}
	
	protected void onPause() {
		super.onPause();
		System.gc();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing every pending callback also drops the delayed result broadcast from endBattle
		// and any queued hit or panel message. None of them then run against fields that are
		// nulled below.
		pkResultHandler.removeCallbacksAndMessages(null);
		// Each battle handler is cleared only of its own message code, 1, 2 or 3, the only code
		// pkResultHandler sends it.
		battleHandler1.removeMessages(1);
		battleHandler2.removeMessages(2);
		battleHandler3.removeMessages(3);
		if(waitDialog != null) {
			waitDialog.cancel();
		}
		
		bloodBar1 = null;
		bloodBar2 = null;
		bloodBar3 = null;
		bloodBar4 = null;
		waitDialog = null;
		mainDialog = null;
		hpText1 = null;
		hpText2 = null;
		hpText3 = null;
		hpText4 = null;
		nameText1 = null;
		nameText2 = null;
		nameText3 = null;
		nameText4 = null;
		levelText1 = null;
		levelText2 = null;
		levelText3 = null;
		potionButton = null;
		bossNameText = null;
		boss = null;
		attackAnimation = null;
		hitAnimation = null;
		moveAnimation = null;
		translateAnimation = null;
		koInfo = null;
		bossApi = null;
		
		if(cachedItems != null) {
			cachedItems.clear();
		}
		
		cachedItems = null;
		
		// imageLoader is always created in onCreate, so it needs no null check before its cache is
		// released.
		imageLoader.releaseCache();
		
		imageLoader = null;
		bitmapOptions = null;
		
		// The null checks skip views that were never bound in this run, for example when the fight
		// screen was never opened.
		if(bossLayout != null) {
			ViewUtils.recycleViewBitmap(bossLayout);
		}
		
		if(effectImage != null) {
			ViewUtils.recycleImageViewBitmap(effectImage);
		}
		effectImage  = null;
		
		if(effectView1 != null) {
			ViewUtils.recycleViewBitmap(effectView1);
		}
		effectView1 = null;
		
		if(effectView2 != null) {
			ViewUtils.recycleViewBitmap(effectView2);
		}
		effectView2 = null;
		
		if(dialogView != null) {
			ViewUtils.recycleViewBitmap(dialogView);
		}
		dialogView = null;
		
		if(attackView != null) {
			ViewUtils.recycleViewBitmap(attackView);
		}
		attackView = null;
		
		if(backgroundView != null) {
			ViewUtils.recycleViewBitmap(backgroundView);
		}
		backgroundView = null;
		
		if(portraitImage1 != null) {
			ViewUtils.recycleImageViewBitmap(portraitImage1);
		}
		portraitImage1 = null;
		
		if(portraitImage2 != null) {
			ViewUtils.recycleImageViewBitmap(portraitImage2);
		}
		portraitImage2 = null;
		
		if(portraitImage3 != null) {
			ViewUtils.recycleImageViewBitmap(portraitImage3);
		}
		portraitImage3 = null;
		
		System.gc();
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.boss_introduce_button: {
				// Loaded before the fight screen exists because showHitEffect plays hitAnimation
				// on bossLayout for every team hit.
				attackAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_attack);
				hitAnimation = AnimationUtils.loadAnimation(this, R.anim.start_hit);
				
				// The boss the mission screen stored; BossInfoCallback replaces it with the fight's
				// boss (name and full blood).
				boss = ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getBoss();
				
				// The boss, its KO reward and the team come from the fight endpoint; BossInfoCallback
				// then builds the fight screen.
				doWeakAsync(BossActivity.this, false, R.string.please_wait_attack, R.string.please_wait_attack, R.string.please_wait_attack , new Callable<PKBossAndTeamerInfo>() {
					@Override
					public PKBossAndTeamerInfo call() throws Exception {
						// The Callable only makes the network call; its result or exception goes
						// to the callbacks passed after it.
						return bossApi.getPKBossAndTeamerInfo(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId());
					}
				}, new BossInfoCallback(this), new BossInitErrorCallback(this));
			} break;
			
			case R.id.button_attack: {
				// The panel slides away for the round; BossListCallback plays it, or
				// AttackErrorCallback brings the panel back.
				actionPanel.startAnimation(panelHideAnimation);
				
				// LoadBossCallable produces the round; BossListCallback receives it on success,
				// and AttackErrorCallback receives the exception on failure.
				doWeakAsync(BossActivity.this, false, R.string.please_wait_attack, R.string.please_wait_attack, R.string.please_wait_attack ,
						new LoadBossCallable(this), new BossListCallback(this), new AttackErrorCallback(this));
			} break;
			
			case R.id.button_blood: {
				// A potion can be used only while medicineCount is above zero; otherwise a notice
				// dialog is shown instead.
				if(medicineCount > 0 ) {
					doWeakAsync(BossActivity.this, false, 1, 1, 1, new Callable<UseBloodReturnedValue>() {
						@Override
						public UseBloodReturnedValue call() throws Exception {
							return bossApi.useBlood(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId());
						}
					}, new Callback<UseBloodReturnedValue>() {
						@Override
						public void onCallback(UseBloodReturnedValue result) {
							// A null result leaves medicineCount and every blood value unchanged
							// and only shows a toast.
							if(result == null) {
								Toast.makeText(BossActivity.this, "服务器出错，请稍后再试", Toast.LENGTH_LONG).show();
								return;
							}
							// "item" is the number of potions left for this fight; every helper
							// listed gets its new blood.
							medicineCount = result.getItem();
							if(result.getPlayersBlood() != null) {
								// Each entry is cast to Player; uids that match no teamer slot are
								// ignored by setTeamerBlood.
								for(Object player : result.getPlayersBlood()) {
									setTeamerBlood(((Player) player).getUid(), ((Player) player).getBlood());
								}
							}
						}
					}, new Callback<Exception>() {
						@Override
						public void onCallback(Exception e) {
							// On a network error medicineCount is unchanged, so the player can
							// press the button again.
							e.printStackTrace();
							Toast.makeText(BossActivity.this, "使用药包时网络出错，请稍后再试", Toast.LENGTH_LONG).show();
						}
					});
				} else {
					
					DialogFactory.createCommonBigWithoutCancelBottonDialog(BossActivity.this, "你本次的药包已经使用完了", null).show();
				}
			} break;
			
			case R.id.button_escape: {
				// Running away loses the fight: the retreat picture, then the result screen.
				DialogFactory.createCommonBigDialog(BossActivity.this, "确定要逃跑吗？", new Callback() {

					@Override
					public void onCallback(Object result) {
						// The retreat picture goes up first. endBattle then works out the outcome
						// from the boss blood text, so escaping counts as a win only if that text
						// already begins with "0/".
						CreateMyDialog(-1);
						endBattle();
					}
				}).show();
			} break;
			
			case R.id.mission_boss_blood_layout: {
				// Replays a boss critical hit of 400 on teamer slot 1.
				showHitEffect(0, 2, 400, 1);
			} break;
			
			case R.id.mission_boss_footer: {
				// Replays a critical hit of 300 by team member 1 on the boss; a target of 0 is
				// ignored for team hits.
				showHitEffect(1, 2, 300, 0);
			} break;
		}
	}

	// attackFirst: 0 = the boss attacks the party member given by targetPlayer (1-3),
	// 1-3 = a party member attacks the boss; attackType 2 is a critical hit
	final void showHitEffect(int attackFirst, int attackType, int attackHp, int targetPlayer) {
		int soundId;
		int effectResId;
		
		// Picks the sound and flash picture. The boss (0) uses sound 13 with a crit or normal
		// picture. Team members 1, 2 and 3 use sounds 14, 15 and 16 with their own pictures. Any
		// other value, such as -1, falls back to sound 13 and a default picture.
		switch(attackFirst) {
			case 0: {
				if(attackType == 2) {
					soundId = 13;
					effectResId = R.drawable.battle_crit_show;
				}
				else {
					soundId = 13;
					effectResId = R.drawable.battle_attack_show;
				}
			} break;
			
			case 1: {
				soundId = 14;
				effectResId = R.drawable.pk_heroblood_11;
			} break;
			
			case 2: {
				soundId = 15;
				effectResId = R.drawable.pk_heroblood_1;
			} break;
			
			case 3: {
				soundId = 16;
				effectResId = R.drawable.pk_heroblood_21;
			} break;
			
			default: {
				soundId = 13;
				effectResId = R.drawable.fight_samples_50384;
			}
		}
		
		// A sound id missing from the library plays nothing; the visual effect still runs.
		Sound sound = (Sound) ((DefaultApplication)getApplication()).getSoundLibrary().get(soundId);
		if(sound != null) {
			sound.play();
		}
	
		((ImageView) findViewById(R.id.flash_view)).setImageDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this, effectResId, bitmapOptions));
		// A boss hit clears the flash background and fades over 1000 ms for a crit (type 2),
		// otherwise 500 ms. HideEffectListener1 receives the end of the fade.
		if(attackFirst == 0) {
			findViewById(R.id.flash_view).setBackgroundDrawable(null);
			
			AlphaAnimation effectAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
			effectAlphaAnimation.setDuration(attackType == 2 ? 1000 : 500);
			effectAlphaAnimation.setInterpolator(new LinearInterpolator());
			effectAlphaAnimation.setAnimationListener(new HideEffectListener1(this));
			
			findViewById(R.id.flash_view).startAnimation(effectAlphaAnimation);
			findViewById(R.id.flash_view).setVisibility(View.VISIBLE);
			
			if(attackType == 2) {
				View gun = bossLayout;
				// Shakes bossLayout by about 1% of its size; 20 ms repeated once gives two short
				// runs, about 40 ms in all.
				TranslateAnimation aim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.01f, Animation.RELATIVE_TO_SELF, 0.01f, Animation.RELATIVE_TO_SELF, -0.01f, Animation.RELATIVE_TO_PARENT, 0.01f);
				aim.setDuration(20);
				aim.setRepeatCount(1);
				aim.setInterpolator(new LinearInterpolator());
				aim.setRepeatMode(Animation.RESTART);
				gun.startAnimation(aim);
			}
		}else {
			// 0x22 is an alpha of 34 out of 255, about 13% white over the screen.
			findViewById(R.id.flash_view).setBackgroundColor(0x22FFFFFF);
			
			AlphaAnimation effectAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
			// Only attackFirst -1 gets the 1000 ms fade; team members 1 to 3 always fade in 500
			// ms, whatever the attack type.
			effectAlphaAnimation.setDuration(attackFirst == -1 ? 1000 : 500);
			effectAlphaAnimation.setInterpolator(new LinearInterpolator());
			effectAlphaAnimation.setAnimationListener(new HideEffectListener2(this));
			
			bossLayout.startAnimation(hitAnimation);
			findViewById(R.id.flash_view).startAnimation(effectAlphaAnimation);
			findViewById(R.id.flash_view).setVisibility(View.VISIBLE);
		}
		
		// Type 0 shows only the attack word. Type 2 shows the crit word plus the damage number.
		// Any other type shows only the number. Boss words sit at (100, 300) and team words at
		// (150, 40).
		switch(attackFirst) {
			case 0: {
				if(attackType == 0) {
					BossDialogFactory.createCritOrDodgeDialog(this, R.drawable.battle_attack_words, 100, 300).show();
				} else if(attackType == 2) {
					BossDialogFactory.createCritOrDodgeDialog(this, R.drawable.battle_crit_words, 100, 300).show();
					
					// A targetPlayer of 0, which setTeamerBlood returns for an unknown uid,
					// matches no case, so no damage number is shown.
					switch(targetPlayer) {
						case 1: {
							BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>"+attackHp+"</font></b>")
									, member1X, member1Y).show();
						} break;
						
						case 2: {
							BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>"+attackHp+"</font></b>")
									, member2X, member2Y).show();
						} break;
						
						case 3: {
							BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>"+attackHp+"</font></b>")
									, member3X, member3Y).show();
						} break;
					}
				} else {

					switch(targetPlayer) {
						case 1: {
							BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>"+attackHp+"</font></b>")
									, member1X, member1Y).show();
						} break;
						
						case 2: {
							BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>"+attackHp+"</font></b>")
									, member2X, member2Y).show();
						} break;
						
						case 3: {
							BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>"+attackHp+"</font></b>")
									, member3X, member3Y).show();
						} break;
					}
				}
			} break;
			
			case 1:
			case 2:
			case 3: {
				if(attackType == 0) {
					BossDialogFactory.createCritOrDodgeDialog(this, R.drawable.battle_attack_words, 150, 40).show();
				} else if(attackType == 2) {
					BossDialogFactory.createCritOrDodgeDialog(this, R.drawable.battle_crit_words, 150, 40).show();
					BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>"+attackHp+"</font></b>")
							, enemyBloodX, enemyBloodY).show();
				} else {
					BossDialogFactory.createBloodDecreaseDialog(this, Html.fromHtml("<b><font color='red'>"+attackHp+"</font></b>")
							, enemyBloodX, enemyBloodY).show();
				}
			} break;
		}
	}
		
	/**
	 * Drops the introduction before BossInfoCallback swaps in the fight screen. The intro picture
	 * stays in the image cache, where the fight screen takes it again, so it is not recycled.
	 */
	void releaseCurrentView() {
		if(introView != null) {
			introView.setBackgroundDrawable(null);
		}
		introView = null;
		storyText = null;
	}
	
	/**
	 * Writes a helper's blood left into the slot tagged with its uid, keeping the slot's maximum
	 * ("left/max"); returns the slot (1 to 3), or 0 when no slot holds that uid.
	 */
	final int setTeamerBlood(String uid, int blood) {
		// The three arrays are in slot order, so index i stands for slot i + 1 in the return
		// value.
		View[] layouts = {teamer1Layout, teamer2Layout, teamer3Layout};
		TextView[] hpTexts = {teamer1HpText, teamer2HpText, teamer3HpText};
		ProgressBar[] hpBars = {teamer1HpBar, teamer2HpBar, teamer3HpBar};
		for(int i = 0; i < layouts.length; i++) {
			// A slot matches when its tag equals the uid. A null uid matches no slot, and the
			// method returns 0.
			if(uid != null && uid.equals(layouts[i].getTag())) {
				String text = hpTexts[i].getText().toString();
				// The maximum is parsed from the text after "/": "350/1200" gives 1200. With no
				// "/", indexOf gives -1 and the whole text is parsed, and text that is not a
				// number throws NumberFormatException.
				int max = Integer.valueOf(text.substring(text.indexOf("/") + 1));
				hpTexts[i].setText(blood + "/" + max);
				// Float math gives the percent; for example 300 of 1200 gives 25 and 1 of 3 gives
				// 33. A maximum of 0 gives 0 instead of dividing by zero.
				hpBars[i].setProgress(max > 0 ? (int) (100F * blood / max) : 0);
				return i + 1;
			}
		}
		return 0;
	}
	
	/**
	 * Plays the attack round in pkResults (message 1), one hit every 1.5 s in the server's order:
	 * the team's hits on the boss go to battleHandler1 to 3 (what 1 to 3), the boss's hits on a
	 * helper are applied here (message 4) and followed by the all-dead check. After the last hit
	 * the action panel slides back (message 5).
	 */
	Handler pkResultHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			// Messages still queued after finish() are dropped.
			if(isFinishing()) {
				return;
			}
			switch(msg.what) {
				case 1: {
					// Sorted by BossPKInfo's natural ordering, so the list must hold only mutually
					// comparable BossPKInfo items.
					Collections.sort(pkResults);
					Handler[] battleHandlers = {battleHandler1, battleHandler2, battleHandler3};
					int teamHits = 0;
					long delay = 0;
					for(Object result : pkResults) {
						BossPKInfo info = (BossPKInfo) result;
						Message hit;
						// Type 1 is a team hit. Team hits rotate through the handlers by count of
						// team hits, not by attacker. For types [1, 2, 1, 1, 1], handler1 gets its
						// hit at 0 ms, message 4 comes at 1500, handler2 at 3000, handler3 at 4500
						// and handler1 again at 6000.
						if(info.getType() == 1) {
							hit = battleHandlers[teamHits % 3].obtainMessage(teamHits % 3 + 1);
							teamHits++;
						} else {
							hit = obtainMessage(4);
						}
						Bundle data = new Bundle();
						data.putSerializable("BossBattlePKInfo", info);
						hit.setData(data);
						// getTarget is the handler that obtained the message, so one line sends to
						// either a battle handler or this handler.
						hit.getTarget().sendMessageDelayed(hit, delay);
						delay += 1500;
					}
					// The panel returns 1.5 s after the last hit, 7500 ms in the five-hit example.
					// With an empty pkResults it returns at once.
					sendEmptyMessageDelayed(5, delay);
				} break;
				
				case 4: {
					BossPKInfo info = (BossPKInfo) msg.getData().getSerializable("BossBattlePKInfo");
					// An unknown uid gives slot 0, and showHitEffect then plays the effect without
					// a damage number.
					int slot = setTeamerBlood(info.getBeattack_uid(), info.getPlayLeftBlood());
					showHitEffect(0, info.getAttackType(), info.getAttack(), slot);
					// Posted rather than run inline, so the all-dead check runs after this
					// message, with the new blood already written.
					post(new BossDefeatCheck(BossActivity.this));
				} break;
				
				case 5: {
					// Made visible before the slide starts, because endBattle may have set the
					// panel to GONE.
					actionPanel.setVisibility(View.VISIBLE);
					actionPanel.startAnimation(panelShowAnimation);
				} break;
			}
		}
	};
	
	/**
	 * Ends the fight after CreateMyDialog has put up the result picture: no queued hit or panel
	 * is played any more, and once the picture is gone (after 2 s) the result screen gets the outcome,
	 * the boss and the KO reward. Only a knocked-out boss reads "0/..." on its blood text.
	 */
	void endBattle() {
		// The delayed broadcast below is posted after this clearing, so it survives it; only
		// onDestroy removes it.
		pkResultHandler.removeCallbacksAndMessages(null);
		battleHandler1.removeMessages(1);
		battleHandler2.removeMessages(2);
		battleHandler3.removeMessages(3);
		actionPanel.clearAnimation();
		actionPanel.setVisibility(View.GONE);
		// A boss blood text such as "0/5000" counts as a win; "120/5000" counts as a loss.
		final boolean isWin = bossHpText.getText().toString().startsWith("0/");
		// 2500 ms is half a second after CreateMyDialog's 2000 ms timer dismisses the picture.
		pkResultHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(isFinishing()) {
					return;
				}
				Intent intent = new Intent("I Love You");
				intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.PKBossResultActivity);
				intent.putExtra("iswin", isWin);
				intent.putExtra("koboss_info", koInfo);
				intent.putExtra("boss", boss);
				sendBroadcast(intent);
			}
		}, 2500);
	}
	
	/**
	 * Dismisses the result picture on the UI thread when CreateMyDialog's timer sends message 1; a
	 * null mainDialog is skipped.
	 */
	Handler uiHandler1 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1 && mainDialog != null) {
				mainDialog.dismiss();
			}
		}
	};
	
	protected  void CreateMyDialog(final int actionId) {
		// dialogShown becomes true only in the delayed timer task, about 2 s after the first
		// call, so it blocks repeat calls only from then on.
		if(!dialogShown) {
			// Stops any running slot or boss animation before the full-screen picture covers them.
			this.teamer1Layout.clearAnimation();
			this.teamer2Layout.clearAnimation();
			this.teamer3Layout.clearAnimation();
			this.bossLayout.clearAnimation();
			dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
			// The dialog is sized to the full display width and height.
			mainDialog = DialogFactory.createDialog(BossActivity.this, true, false, dialogView,
					((DefaultApplication)getApplication()).getDisplayMetrics().widthPixels,
					((DefaultApplication)getApplication()).getDisplayMetrics().heightPixels);
	
			switch(actionId) {
				case 1: {
					dialogView.findViewById(R.id.common_dialog_container).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.defeated, bitmapOptions));
					
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							// uiHandler1 runs the dismiss on the UI thread.
							uiHandler1.sendEmptyMessage(1);
							dialogShown = true;
					
						}
					};
					// Each picture gets its own Timer; the task runs once after 2000 ms on that
					// timer's thread.
					Timer timer = new Timer();
					timer.schedule(task, 2000);
					
					ScaleAnimation scaleAnimation = new ScaleAnimation(-0f, 1f, -0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
					scaleAnimation.setDuration(1000);
					
					RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					rotateAnimation.setDuration(1000);
					rotateAnimation.setInterpolator(new LinearInterpolator());
					
					AnimationSet allAnimation = new AnimationSet(true);
					allAnimation.addAnimation(scaleAnimation);
					allAnimation.addAnimation(rotateAnimation);
					
					mainDialog.show();
				} break;
				
				case -1: {
					dialogView.findViewById(R.id.common_dialog_container).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.retreat, bitmapOptions));
				
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							// uiHandler1 runs the dismiss on the UI thread.
							uiHandler1.sendEmptyMessage(1);
							dialogShown = true;
					
						}
					};
					Timer timer = new Timer();
					timer.schedule(task, 2000);
					
					// The retreat case shows the picture with no extra animation; the set built in
					// the defeat case is not started either.
					mainDialog.show();
				} break;
			}
		}
	}
	
	Handler uiHandler2 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1) {
				// The enemy attack animation is loaded again, replacing whatever attackAnimation
				// held before, then played on effectView1.
				attackAnimation = AnimationUtils.loadAnimation(BossActivity.this, R.anim.normal_enemy_attack);
				effectView1.startAnimation(attackAnimation);
			}
		}
	};
	
	Handler uiHandler3 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1) {
				effectImage.startAnimation(hitAnimation);
				attackView.startAnimation(moveAnimation);
				// ProgressBar clamps progress to its range, so a bar at 60 with the default
				// maximum of 100 ends at 0, not -40.
				bloodBar4.setProgress(bloodBar4.getProgress() - 100);
			}
		}
	};
	
	Handler uiHandler4 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1) {
				// Crit frame 1 replaces attackView's background only when the drawable loads;
				// otherwise the old background stays.
				Drawable rightMiddleHitDrawable = BitmapUtil.getBitmapDrawableFromResourceId(BossActivity.this, R.drawable.boss_attack_crit_1, bitmapOptions);
				if(rightMiddleHitDrawable != null) {
					attackView.setBackgroundDrawable(rightMiddleHitDrawable);
				}
				effectView1.startAnimation(attackAnimation);
			}
		}
	};
	
	Handler uiHandler5 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1) {
				// Crit frame 2 follows the same rule: a null drawable keeps the previous
				// background.
				Drawable rightMiddleHitDrawable = BitmapUtil.getBitmapDrawableFromResourceId(BossActivity.this, R.drawable.boss_attack_crit_2, bitmapOptions);
				if(rightMiddleHitDrawable != null) {
					attackView.setBackgroundDrawable(rightMiddleHitDrawable);
				}
			}
		}
	};
	
	Handler uiHandler6 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1) {
				// Crit frame 3, the last of the three background frames that uiHandler4, 5 and 6
				// set in turn.
				Drawable rightMiddleHitDrawable = BitmapUtil.getBitmapDrawableFromResourceId(BossActivity.this, R.drawable.boss_attack_crit_3, bitmapOptions);
				if(rightMiddleHitDrawable != null) {
					attackView.setBackgroundDrawable(rightMiddleHitDrawable);
				}
			}
		}
	};
}
