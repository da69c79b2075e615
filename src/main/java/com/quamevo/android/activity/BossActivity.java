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

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.dialog.BossDialogFactory;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.api.BossAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.Boss;
import com.quamevo.bean.BossKOInfo;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Boss fight screen. It shows the boss introduction, sends an attack request to the server, and
 * plays the hit sound, effect image and damage popups for the result.
 */
public class BossActivity extends BaseActivity implements View.OnClickListener {
	
	private Dialog waitDialog;
	Dialog mainDialog;
	private View dialogView;
	View introView;
	private TextView storyText;
	
	private Constant.ACTIVITY fromActivity;
	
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
	
	boolean dialogShown;
	
	BossAPI bossApi;
	BossKOInfo koInfo;
	
	private int enemyBloodX;
	private int enemyBloodY;
	int member1X;
	int member1Y;
	int member2X;
	int member2Y;
	int member3X;
	int member3Y;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boss);
		
		// Popup offsets depend on screen size. On 320x480 the boss damage number sits at (130,
		// -180); on every other resolution it sits at (340, -315). The X offsets for the three
		// party members are 0 on both.
		enemyBloodX = getResolution() == Constant.Resolution._320X480 ? 130 : 340;
		enemyBloodY = getResolution() == Constant.Resolution._320X480 ? -180 : -315;
		member1X = getResolution() == Constant.Resolution._320X480 ? 0 : 0;
		member1Y = getResolution() == Constant.Resolution._320X480 ? 30 : 90;
		member2X = getResolution() == Constant.Resolution._320X480 ? 0 : 0;
		member2Y = getResolution() == Constant.Resolution._320X480 ? 80 : 180;
		member3X = getResolution() == Constant.Resolution._320X480 ? 0 : 0;
		member3Y = getResolution() == Constant.Resolution._320X480 ? 145 : 270;
		
		fromActivity = (Constant.ACTIVITY) getIntent().getSerializableExtra("from_activity_id");
		
		// One options object is shared by every bitmap decode in this activity. RGB_565 uses 2
		// bytes per pixel instead of 4 and has no alpha channel, so images decoded with it lose
		// transparency.
		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inJustDecodeBounds = false;
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;
	
		imageLoader = new AsyncImageLoader(this);
	
		introView = findViewById(R.id.boss_introduce);
		// The image key comes from the current mission level and stage: level 3, stage 2 gives
		// "boss_introduce_3_2". A non-null return is applied at once; the callback sets the
		// background when the image arrives later.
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
		// Three leading spaces indent the first line of the story text.
		storyText.setText("   "+((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getBoss().getStory());
		((TextView)findViewById(R.id.boss_introduce_button)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE); 
		((TextView)findViewById(R.id.boss_introduce_button)).getPaint().setStrokeWidth(0.2f);
		
		findViewById(R.id.boss_introduce_button).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.mission_warning_button_bg, bitmapOptions));
		findViewById(R.id.boss_introduce_button).setOnClickListener(this);
		
		// The API client keeps the session ID read here for the life of the activity.
		bossApi = new BossAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isActionDown = true;
		
		switch(event.getKeyCode()) {
			// The back key is consumed: true is returned and super is never called for it, so the
			// default finish does not run here. The broadcast names MissionBossPrepareActivity,
			// PKBossResultActivity, or MainActivity for any other origin.
			case KeyEvent.KEYCODE_BACK: {
				
				// fromActivity is null when the starting intent had no "from_activity_id" extra. A
				// switch on a null enum throws, so it falls back to MainActivity first.
				if(fromActivity == null) {
					fromActivity = Constant.MainActivity;
				}
				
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
		// Cancelling here keeps the wait dialog from outliving the activity's window.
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
		if(waitDialog != null) {
			waitDialog.cancel();
		}
		
		// Fields are cleared and bitmaps recycled after super.onDestroy so the activity's images
		// can be reclaimed. None of these views may be drawn again afterwards.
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
		
		// imageLoader is always set in onCreate, so it is not null-checked here.
		imageLoader.releaseCache();
		
		imageLoader = null;
		bitmapOptions = null;
		
		if(findViewById(R.id.boss_layout) != null) {
			ViewUtils.recycleViewBitmap(findViewById(R.id.boss_layout));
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
				attackAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_attack);
				hitAnimation = AnimationUtils.loadAnimation(this, R.anim.start_hit);
				
				// The boss is read fresh on each press because an earlier attack may have replaced
				// it in the user info.
				boss = ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getBoss();
				
				doWeakAsync(BossActivity.this, false, R.string.please_wait_attack, R.string.please_wait_attack, R.string.please_wait_attack , new BackgroundTask() {
					@Override
					public void doInBackground(Activity activity) throws Exception {
						
						// koInfo is written in the background step and read only in the success
						// step, which runs after it.
						koInfo = bossApi.bossAttack(boss.getId());
					}
				}, new HandleSuccessTask() {
					@Override
					public void doHandleSuccess(Activity activity) throws Exception {
						// A refreshed boss from the server replaces both the local copy and the
						// one stored in the user info, so the next press attacks the refreshed
						// boss.
						Boss refreshBoss = koInfo.getRefreshboss();
						if(refreshBoss != null) {
							boss = refreshBoss;
							
							((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().setBoss(boss);
						}
						
						bossNameText.setText("LV:"+ boss.getLevel() + " " +  boss.getName());
						byte attackType = koInfo.getAttackType();
						byte attackFirst = koInfo.getAttackFirst();
						byte targetPlayer = koInfo.getTargetPlayer();
						short attackHp = koInfo.getAttackHp();

						showHitEffect(attackFirst, attackType, attackHp, targetPlayer);
					}
					
				}, new HandleFailedTask() {
					// On failure nothing changes; the previous boss and koInfo stay as they were.
					@Override
					public void doHandleFailed(Activity activity) throws Exception {
					}
				});
			} break;
			
			case R.id.layout_attack_button: {
				attackView.startAnimation(moveAnimation);
				
				doWeakAsync(BossActivity.this, false, R.string.please_wait_attack, R.string.please_wait_attack, R.string.please_wait_attack , new BackgroundTask() {
					@Override
					public void doInBackground(Activity activity) throws Exception {
						
					}
				}, new HandleSuccessTask() {
					@Override
					public void doHandleSuccess(Activity activity) throws Exception {
						
					}
					
				}, new HandleFailedTask() {
					@Override
					public void doHandleFailed(Activity activity) throws Exception {
					}
				});
			} break;
			
			case R.id.layout_potion_button: {
				// A potion can be used only while potionCount is above zero; otherwise a notice
				// dialog is shown instead.
				if(potionCount > 0 ) {
					potionButton.setClickable(true);
					
					doWeakAsync(BossActivity.this, false, 1, 1, 1, new BackgroundTask() {
						@Override
						public void doInBackground(Activity activity) throws Exception {
							
						}
					}, new HandleSuccessTask() {
						@Override
						public void doHandleSuccess(Activity activity) throws Exception {
							
						}
						
					}, new HandleFailedTask() {
						@Override
						public void doHandleFailed(Activity activity) throws Exception {
						}
					});
				} else {
					
					DialogFactory.createCommonBigWithoutCancelBottonDialog(BossActivity.this, "你本次的药包已经使用完了", null).show();
				}
			} break;
			
			case R.id.layout_run_away_button: {
				DialogFactory.createCommonBigDialog(BossActivity.this, "确定要逃跑吗？", new DialogListener() {

					@Override
					public void doAfterConfirm(DialogInterface dialog) {
						
					}
				}).show();
			} break;
			
			case R.id.boss_layout: {
				// Touching the boss plays a fixed boss critical hit of 400 on party member 1.
				showHitEffect(0, 2, 400, 1);
			} break;
			
			case R.id.boss_layout_bottom_touch_attack: {
				// Touching the bottom area plays a fixed critical hit of 300 by party member 1 on
				// the boss.
				showHitEffect(1, 2, 300, 0);
			} break;
		}
	}

	// attackFirst: 0 = the boss attacks the party member given by targetPlayer (1-3),
	// 1-3 = a party member attacks the boss; attackType 2 is a critical hit
	final void showHitEffect(int attackFirst, int attackType, int attackHp, int targetPlayer) {
		int soundId;
		int effectResId;
		
		// The sound and effect image depend only on who attacks. attackFirst values outside 0-3
		// fall back to sound 13 and the default effect.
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
		
		Sound sound = (Sound) ((DefaultApplication)getApplication()).getSoundLibrary().get(soundId);
		// A missing sound is skipped silently, so the visual effect still plays.
		if(sound != null) {
			sound.play();
		}
	
		((ImageView) findViewById(R.id.bottom_background)).setImageDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this, effectResId, bitmapOptions));
		if(attackFirst == 0) {
			findViewById(R.id.bottom_background).setBackgroundDrawable(null);
			
			AlphaAnimation effectAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
			// Critical hits by the boss fade over 1000 ms; other boss hits fade over 500 ms.
			effectAlphaAnimation.setDuration(attackType == 2 ? 1000 : 500);
			effectAlphaAnimation.setInterpolator(new LinearInterpolator());
			effectAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					findViewById(R.id.bottom_background).setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}

				@Override
				public void onAnimationStart(Animation animation) {
					
				}
			});
			
			findViewById(R.id.bottom_background).startAnimation(effectAlphaAnimation);
			// The view is made visible after the animation starts, and onAnimationEnd hides it
			// again, so it is gone between hits.
			findViewById(R.id.bottom_background).setVisibility(View.VISIBLE);
			
			if(attackType == 2) {
				// The shake moves by 1% offsets for 20 ms per pass and repeats once, about 40 ms
				// in total.
				View gun = findViewById(R.id.boss_layout);
				TranslateAnimation aim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.01f, Animation.RELATIVE_TO_SELF, 0.01f, Animation.RELATIVE_TO_SELF, -0.01f, Animation.RELATIVE_TO_PARENT, 0.01f);
				aim.setDuration(20);
				aim.setRepeatCount(1);
				aim.setInterpolator(new LinearInterpolator());
				aim.setRepeatMode(Animation.RESTART);
				gun.startAnimation(aim);
			}
		}else {
			// 0x22FFFFFF is white at alpha 0x22 (34 of 255, about 13%), giving a faint flash
			// behind the effect image.
			findViewById(R.id.bottom_background).setBackgroundColor(0x22FFFFFF);
			
			AlphaAnimation effectAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
			// Among non-zero attackers only -1 gets the 1000 ms fade; all others get 500 ms.
			effectAlphaAnimation.setDuration(attackFirst == -1 ? 1000 : 500);
			effectAlphaAnimation.setInterpolator(new LinearInterpolator());
			effectAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					findViewById(R.id.bottom_background).setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}

				@Override
				public void onAnimationStart(Animation animation) {
					
				}
			});
			
			effectImage.startAnimation(hitAnimation);
			findViewById(R.id.bottom_background).startAnimation(effectAlphaAnimation);
			findViewById(R.id.bottom_background).setVisibility(View.VISIBLE);
		}
		
		switch(attackFirst) {
			case 0: {
				// attackType 0 shows only the attack words with no number. Type 2 shows the crit
				// words and the damage. Any other type shows only the damage. A targetPlayer
				// outside 1-3 shows no damage number.
				if(attackType == 0) {
					BossDialogFactory.createCritOrDodgeDialog(this, R.drawable.battle_attack_words, 100, 300).show();
				} else if(attackType == 2) {
					BossDialogFactory.createCritOrDodgeDialog(this, R.drawable.battle_crit_words, 100, 300).show();
					
					switch(targetPlayer) {
						case 1: {
							// Damage is shown as bold red HTML text at the target member's offset.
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
					// Party hits place the words at (150, 40) and the damage at the boss's blood
					// offset.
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
	 * This handler is created during field initialisation on the main thread, so it posts to the
	 * UI looper. A dismiss requested from the timer's callbacks therefore runs on the UI thread.
	 */
	Handler uiHandler1 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			// mainDialog is nulled in onDestroy, so a message that arrives after destruction is
			// ignored.
			if(msg.what == 1 && mainDialog != null) {
				mainDialog.dismiss();
			}
		}
	};
	
	protected  void CreateMyDialog(final int actionId) {
		// dialogShown becomes true only in the delayed success callback, about 2 s after the first
		// call, so it blocks repeat calls only from then on.
		if(!dialogShown) {
			// Running hit effects are stopped first so they do not keep animating behind the
			// full-screen dialog.
			this.effectView1.clearAnimation();
			this.effectView2.clearAnimation();
			this.effectView3.clearAnimation();
			this.effectImage.clearAnimation();
			dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
			// The dialog is sized to the full display width and height.
			mainDialog = DialogFactory.createDialog(BossActivity.this, true, false, dialogView,
					((DefaultApplication)getApplication()).getDisplayMetrics().widthPixels,
					((DefaultApplication)getApplication()).getDisplayMetrics().heightPixels);
	
			switch(actionId) {
				// actionId 1 shows the defeat picture and -1 the retreat picture. Both are
				// dismissed through uiHandler1 after the 2000 ms timer.
				case 1: {
					dialogView.findViewById(R.id.common_dialog_container).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.defeated, bitmapOptions));
					
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							doWeakAsync(BossActivity.this, false, 1, 1, 1, new BackgroundTask() {
								
								@Override
								public void doInBackground(Activity activity) throws Exception {
									
								}
							}, new HandleSuccessTask() {
								
								@Override
								public void doHandleSuccess(Activity activity) throws Exception {
									uiHandler1.sendEmptyMessage(1);
									dialogShown = true;
								}
								
							}, new HandleFailedTask() {
								@Override
								public void doHandleFailed(Activity activity) throws Exception {
								}
							});
					
						}
					};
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
							doWeakAsync(BossActivity.this, false, 1, 1, 1, new BackgroundTask() {
								
								@Override
								public void doInBackground(Activity activity) throws Exception {
									
								}
							}, new HandleSuccessTask() {
								
								@Override
								public void doHandleSuccess(Activity activity) throws Exception {
									uiHandler1.sendEmptyMessage(1);
									dialogShown = true;
								}
								
							}, new HandleFailedTask() {
								@Override
								public void doHandleFailed(Activity activity) throws Exception {
								}
							});
					
						}
					};
					Timer timer = new Timer();
					timer.schedule(task, 2000);
					
					mainDialog.show();
				} break;
			}
		}
	}
	
	Handler uiHandler2 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1) {
				// A new enemy attack animation is loaded each time and stored in attackAnimation,
				// which uiHandler4 reuses.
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
				// This takes 100 off the fourth bar. ProgressBar clamps at 0, so 250 becomes 150
				// and 60 becomes 0.
				bloodBar4.setProgress(bloodBar4.getProgress() - 100);
			}
		}
	};
	
	Handler uiHandler4 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1) {
				// uiHandler4 to 6 swap in crit frames 1, 2 and 3. If a frame fails to load, the
				// previous background stays.
				Drawable rightMiddleHitDrawable = BitmapUtil.getBitmapDrawableFromResourceId(BossActivity.this, R.drawable.boss_attack_crit_1, bitmapOptions);
				if(rightMiddleHitDrawable != null) {
					attackView.setBackgroundDrawable(rightMiddleHitDrawable);
				}
				// This reuses the last attackAnimation loaded, either by the intro button or by
				// uiHandler2.
				effectView1.startAnimation(attackAnimation);
			}
		}
	};
	
	Handler uiHandler5 = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if(msg.what == 1) {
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
				Drawable rightMiddleHitDrawable = BitmapUtil.getBitmapDrawableFromResourceId(BossActivity.this, R.drawable.boss_attack_crit_3, bitmapOptions);
				if(rightMiddleHitDrawable != null) {
					attackView.setBackgroundDrawable(rightMiddleHitDrawable);
				}
			}
		}
	};
}
