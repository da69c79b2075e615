/*
 * Stages a scripted tutorial fight between the current player and a fixed boss with 1000 blood,
 * driven by Handler messages rather than real combat. onCreate builds the screen and starts
 * typingHandler, which types the boss's opening line. Its next button calls sendBloodUpdate, which
 * posts a boss blood value to bossDamageHandler at once and a player blood value to
 * playerDamageHandler 1.5 seconds later. When the player drops to exactly 300, introHandler types
 * a second line and rewires the OK and attack buttons so that each later step sends the next
 * scripted pair of values. The two typing handlers share typingIndex and dialogMessage, and once
 * the boss reaches 0, bossDefeated makes any key leave for AbstractActivity.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.dialog.BossDialogFactory;
import com.quamevo.android.dialog.DefaultDialog;
import com.quamevo.android.dialog.DefaultDialog$OnDefaultDialogShowListener;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.music.Music;
import com.quamevo.audio.music.MusicFactory;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.Boss;
import com.quamevo.constants.Constant;
import com.quamevo.constants.Constant.Prefix;
import com.quamevo.constants.Constant.Resolution;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 新手引导Activity类
 * 
 */
@SuppressWarnings("deprecation")
public class GuideActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Background track: created in onCreate, paused in onPause, resumed or recreated in onResume,
	 * and released in onDestroy or when music is switched off.
	 */
	private Music bgMusic;
	View actionPanel;
	View playerEffectView;
	// Boss的血量
	TextView bossBloodText;
	// 玩家的血量
	TextView playerBloodText;
	// 攻击按钮
	TextView attackButton;
	/**
	 * Count of dialogMessage characters currently shown. typingHandler and introHandler both use
	 * it, so it must be reset to 0 before a new message is typed.
	 */
	int typingIndex;
	String dialogMessage = "什么？想成为古墓猎人？那你得先通过我这关，别废话，接招吧！！！";
	/**
	 * Types the opening line one character per 50 ms message, then shows the next button with a
	 * bouncing arrow.
	 */
	Handler typingHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			findViewById(R.id.dialog).setVisibility(View.VISIBLE);
			// The bound is inclusive, so the last tick shows the whole string: a 10-character
			// message renders 11 times (0 to 10 characters) before the else branch runs.
			if (typingIndex <= dialogMessage.length()) {
				dialogText.setText(dialogMessage.substring(0, typingIndex));
				typingIndex++;
				// Re-posting to itself drives the typing loop. Each message carries what = 1, so
				// removeMessages(1) is what stops it.
				sendEmptyMessageDelayed(1, 50);
			} else {
				removeMessages(1);
				findViewById(R.id.dialog).setVisibility(View.VISIBLE);
				findViewById(R.id.dialog_cancel_button)
						.setVisibility(View.VISIBLE);
				findViewById(R.id.dialog_next_button).setVisibility(View.VISIBLE);
				findViewById(R.id.dialog_ok_button).setVisibility(View.GONE);
				findViewById(R.id.dialog_ok_arrow).setVisibility(View.GONE);
				findViewById(R.id.dialog_next_arrow).setVisibility(
						View.VISIBLE);
				// Moves the arrow from -10% to +10% of its own height, reversing every 200 ms
				// without end until introHandler calls clearAnimation on it.
				TranslateAnimation arrowAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, -0.1f,
						Animation.RELATIVE_TO_SELF, 0.1f);
				arrowAnimation.setDuration(200);
				arrowAnimation.setRepeatCount(Animation.INFINITE);
				arrowAnimation.setRepeatMode(Animation.REVERSE);
				findViewById(R.id.dialog_next_arrow)
						.startAnimation(arrowAnimation);
				// The next button is the only way past the first line: it hides the dialog and the
				// attack button and runs the first scripted exchange.
				findViewById(R.id.dialog_next_button).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								findViewById(R.id.dialog).setVisibility(
										View.GONE);
								findViewById(R.id.attack_button)
										.setVisibility(View.GONE);
								findViewById(R.id.dialog_next_button)
										.setVisibility(View.GONE);
								findViewById(R.id.dialog_next_arrow)
										.setVisibility(View.GONE);
								// The boss drops to 700 at once and the player to 300 after 1.5 s;
								// 300 is the value playerDamageHandler checks before starting
								// introHandler.
								sendBloodUpdate(300, 700);
							}
						});
			}
		}

	};
	/**
	 * Types the second line the same way as typingHandler, then shows the OK button and installs
	 * one listener shared by the OK and attack buttons.
	 */
	Handler introHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			findViewById(R.id.dialog).setVisibility(View.VISIBLE);
			findViewById(R.id.dialog_next_button).setVisibility(View.GONE);
			findViewById(R.id.dialog_next_arrow).setVisibility(View.GONE);
			findViewById(R.id.dialog_ok_arrow).setVisibility(View.GONE);
			findViewById(R.id.dialog_next_arrow).setBackgroundDrawable(null);
			// The attack listener is cleared on every typing tick, so a tap cannot start an
			// exchange until the full line is shown and buttonListener is set.
			findViewById(R.id.attack_button).setOnClickListener(null);
			if (typingIndex <= dialogMessage.length()) {
				dialogText.setText(dialogMessage.substring(0, typingIndex));
				typingIndex++;
				sendEmptyMessageDelayed(1, 50);
			} else {
				removeMessages(1);

				findViewById(R.id.dialog).setVisibility(View.VISIBLE);
				findViewById(R.id.dialog_cancel_button)
						.setVisibility(View.VISIBLE);
				findViewById(R.id.dialog_next_button).setVisibility(View.GONE);
				findViewById(R.id.dialog_ok_button).setVisibility(
						View.VISIBLE);
				findViewById(R.id.dialog_next_arrow).clearAnimation();
				findViewById(R.id.dialog_next_arrow).setVisibility(View.GONE);
				findViewById(R.id.dialog_ok_arrow)
						.setVisibility(View.VISIBLE);
				TranslateAnimation arrowAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, -0.1f,
						Animation.RELATIVE_TO_SELF, 0.1f);
				arrowAnimation.setDuration(200);
				arrowAnimation.setRepeatCount(Animation.INFINITE);
				arrowAnimation.setRepeatMode(Animation.REVERSE);
				findViewById(R.id.dialog_ok_arrow)
						.startAnimation(arrowAnimation);
				// Dispatches by view id. The OK step refills the player, and the attack button
				// then becomes a two-stage script.
				View.OnClickListener buttonListener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.attack_button:
							// Disabling clicks and sliding the panel out keeps a second tap from
							// posting another exchange while this one plays; the panel's next
							// slide-in re-enables the button.
							attackButton.setClickable(false);
							actionPanel.startAnimation(slideOutAnimation);
							// Sets the boss to 400 and the player to 600. Because 600 is not 300,
							// playerDamageHandler slides the panel back in rather than typing
							// again.
							sendBloodUpdate(600, 400);
							guide(4);
							// Replaces this listener, so the next attack sends boss blood 0, which
							// brings up the victory message in bossDamageHandler.
							findViewById(R.id.attack_button).setOnClickListener(
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											sendBloodUpdate(600, 0);
											guide(5);
										}
									});
							break;
						// The OK step closes the dialog, resets the player's blood and brings the
						// action panel in, so the attack button becomes usable.
						case R.id.dialog_ok_button: {
							guide(3);
							findViewById(R.id.dialog).setVisibility(View.GONE);
							// Keeps the maximum after the slash and sets the current value back to
							// 1000; for example, "300/1000" becomes "1000/1000".
							playerBloodText
									.setText("1000/"
											+ playerBloodText
													.getText()
													.toString()
													.subSequence(
															playerBloodText
																	.getText()
																	.toString()
																	.indexOf("/") + 1,
															playerBloodText
																	.getText()
																	.toString()
																	.length()));
							actionPanel.startAnimation(slideInAnimation);
							// Refills the bar from a worker thread, one point per 20 ms up to 100;
							// starting from 30, that is 70 steps, about 1.4 s.
							new Thread(new Runnable() {

								@Override
								public void run() {
									try {
										int progress = playerBloodBar
												.getProgress();
										while (progress < 100) {
											playerBloodBar.setProgress(progress);
											Thread.sleep(20);
											progress++;
										}
										playerBloodBar.setProgress(progress);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}).start();
							break;
						}
						default:
							break;
						}
					}
				};
				// The attack button has been GONE since the next-button step; it is shown again
				// here with the shared listener.
				findViewById(R.id.attack_button).setVisibility(View.VISIBLE);
				findViewById(R.id.attack_button).setOnClickListener(
						buttonListener);
				findViewById(R.id.dialog_ok_button).setOnClickListener(
						buttonListener);
			}
		}

	};
	/**
	 * Popup offsets for boss-side damage; set per resolution in onCreate.
	 */
	int bossDialogOffsetX;
	int bossDialogOffsetY;
	ProgressBar bossBloodBar;
	ProgressBar playerBloodBar;
	AsyncImageLoader imageLoader;
	BitmapFactory.Options bitmapOptions;
	Boss boss;
	ImageView bossImage;
	TextView dialogText;
	Animation hitAnimation;
	Animation bossHitAnimation;
	/**
	 * Set once the boss reaches 0 blood; onKeyDown reads it.
	 */
	boolean bossDefeated;
	// 玩家伤害弹框所用的左边距
	int playerDialogOffsetX;
	// 玩家伤害弹框所用的上边距
	int playerDialogOffsetY;
	private ImageView playerAvatar;
	private TextView playerName;
	private TextView playerLevel;
	private TextView itemButton;
	/**
	 * Panel animations built in onCreate; their listeners toggle the panel's visibility and the
	 * buttons' clickability.
	 */
	TranslateAnimation slideInAnimation;
	TranslateAnimation slideOutAnimation;
	/**
	 * Applies a new boss blood value. It plays a hit sound and effect chosen by the player's
	 * vocation, shows the change as a popup, updates the text and bar, and at 0 shows the victory
	 * message.
	 */
	Handler bossDamageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!isFinishing()) {
				// Read back with getInt although sendBloodUpdate stored it with putSerializable,
				// because the stored object is an Integer.
				int bossBlood = msg.getData().getInt("blood");
				int vocation = ((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo().getVocation();
				// The change is measured against the boss's maximum, not its previous value: 700
				// gives -300, and a later 400 gives -600.
				int damage = bossBlood - boss.getBlood();
				Sound attackSound = null;
				int hitImageResourceId = 0;
				// Vocations 0 to 3 map to hit_0 to hit_3 and sound indexes 13 to 16; any other
				// value uses default_avatar with sound 13.
				switch (vocation) {
				case 0: {
					hitImageResourceId = R.drawable.hit_0;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(13);
					break;
				}
				case 1: {
					hitImageResourceId = R.drawable.hit_1;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(14);
					break;
				}
				case 2: {
					hitImageResourceId = R.drawable.hit_2;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(15);
					break;
				}
				case 3: {
					hitImageResourceId = R.drawable.hit_3;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(16);
					break;
				}
				default: {
					hitImageResourceId = R.drawable.default_avatar;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(13);
					break;
				}
				}
				if (attackSound != null) {
					attackSound.play();
				}
				((ImageView) findViewById(R.id.player_effect))
						.setImageDrawable(BitmapUtil
								.getBitmapDrawableFromResourceId(
										GuideActivity.this, hitImageResourceId,
										bitmapOptions));
				// Vocation 0 gets no background and no boss shake. Other vocations get a
				// translucent white background, the boss hit animation, and a fade of 1000 ms for
				// -1 or 500 ms otherwise.
				if (vocation != 0) {
					findViewById(R.id.player_effect).setBackgroundColor(
							0x22FFFFFF);
					AlphaAnimation alphaOutAnimation = null;
					if (vocation == -1) {
						alphaOutAnimation = new AlphaAnimation(1.0f, 0.0f);
						alphaOutAnimation.setDuration(1000);
					} else {
						alphaOutAnimation = new AlphaAnimation(1.0f, 0.0f);
						alphaOutAnimation.setDuration(500);
					}
					alphaOutAnimation.setInterpolator(new LinearInterpolator());
					alphaOutAnimation
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									findViewById(R.id.player_effect)
											.setVisibility(View.GONE);

								}
							});
					bossImage.startAnimation(bossHitAnimation);
					findViewById(R.id.player_effect).startAnimation(
							alphaOutAnimation);
					findViewById(R.id.player_effect).setVisibility(
							View.VISIBLE);
				} else {
					findViewById(R.id.player_effect).setBackgroundDrawable(null);
					AlphaAnimation alphaOutAnimation = new AlphaAnimation(1.0f,
							0.0f);
					alphaOutAnimation.setDuration(500);
					alphaOutAnimation.setInterpolator(new LinearInterpolator());
					alphaOutAnimation
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									findViewById(R.id.player_effect)
											.setVisibility(View.GONE);

								}
							});
					findViewById(R.id.player_effect).startAnimation(
							alphaOutAnimation);
					findViewById(R.id.player_effect).setVisibility(
							View.VISIBLE);
				}

				// Vocation 0 places the popup at the boss offsets and vocations 1 to 3 at the
				// player offsets; any other vocation shows no popup.
				switch (vocation) {
				case 0:
					BossDialogFactory.createBloodDecreaseDialog(
							GuideActivity.this,
							Html.fromHtml("<b><font color='red'>" + damage
									+ "</font></b>"), bossDialogOffsetX,
							bossDialogOffsetY).show();
					break;
				case 1:
				case 2:
				case 3: {
					BossDialogFactory.createBloodDecreaseDialog(
							GuideActivity.this,
							Html.fromHtml("<b><font color='red'>" + damage
									+ "</font></b>"), playerDialogOffsetX,
							playerDialogOffsetY).show();
					break;
				}
				default:
					break;
				}
				bossBloodText.setText(bossBlood + "/" + boss.getBlood());
				// For example, 700/1000 = 0.7 sets progress 70. The divisor is the 1000 fixed in
				// onCreate, so it is never 0.
				float bossBloodPercentage = (float) (bossBlood)
						/ (float) boss.getBlood();
				bossBloodBar.setProgress((int) (100 * bossBloodPercentage));
				if (bossBlood == 0) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							View messageView = LayoutInflater.from(
									GuideActivity.this).inflate(
									R.layout.default_dialog_message_layout,
									null);
							// Drops any queued exchanges (all posted with what = 1), so no further
							// damage is shown after the win.
							playerDamageHandler.removeMessages(1);
							bossDamageHandler.removeMessages(1);
							playerEffectView.clearAnimation();
							bossImage.clearAnimation();
							final DefaultDialog messageDialog = DialogFactory
									.createDialog(
											GuideActivity.this,
											true,
											false,
											messageView,
											((DefaultApplication) getApplication())
													.getDisplayMetrics().widthPixels,
											((DefaultApplication) getApplication())
													.getDisplayMetrics().heightPixels);
							// Slides the message in from one full width to the right over 500 ms.
							// It is started from the show listener, so it runs once the dialog is
							// visible.
							final TranslateAnimation slideInAnimation = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 1.0f,
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f);
							slideInAnimation.setDuration(500);
							slideInAnimation.setRepeatCount(0);
							messageView
									.findViewById(R.id.default_dialog_message_text)
									.setBackgroundDrawable(
											BitmapUtil
													.getBitmapDrawableFromResourceId(
															GuideActivity.this,
															R.drawable.mail_bg,
															bitmapOptions));
							// Dismisses the message after 2 s from a Timer thread.
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									messageDialog.dismiss();
								}
							};
							Timer timer = new Timer();
							timer.schedule(task, 2000);
							messageDialog
									.setOnCancelListener(new DialogInterface.OnCancelListener() {

										@Override
										public void onCancel(
												DialogInterface dialog) {
											messageView
													.findViewById(
															R.id.default_dialog_message_text)
													.clearAnimation();
										}
									});
							messageDialog
									.setOnDefaultDialogShowListener(new DefaultDialog$OnDefaultDialogShowListener() {

										@Override
										public void onShow(
												DialogInterface dialog) {
											messageView
													.findViewById(
															R.id.default_dialog_message_text)
													.startAnimation(
															slideInAnimation);
										}
									});
							messageDialog.show();
						}
					});
					// Set after the victory dialog is queued on the UI thread; from here on, any
					// key leaves the tutorial.
					bossDefeated = true;
				}
			}
		}

	};
	/**
	 * Applies a new player blood value. The maximum is parsed back from the text after the slash,
	 * so playerBloodText must keep the "current/max" form.
	 */
	Handler playerDamageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!isFinishing()) {
				int playerBlood = msg.getData().getInt("blood");
				// Fixed at 0 here, so the effect is hit_0 with sound 13, no background, a 500 ms
				// fade, and the popup at the boss offsets.
				int vocation = 0;
				// The difference is taken against the maximum after the slash: with "1000/1000"
				// and 300, the popup shows -700.
				int damage = playerBlood
						- Integer.valueOf(playerBloodText.getText().toString()
								.substring(
										playerBloodText.getText().toString()
												.indexOf("/") + 1));
				Sound attackSound = null;
				int hitImageResourceId = 0;
				switch (vocation) {
				case 0: {
					hitImageResourceId = R.drawable.hit_0;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(13);
					break;
				}
				case 1: {
					hitImageResourceId = R.drawable.hit_1;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(14);
					break;
				}
				case 2: {
					hitImageResourceId = R.drawable.hit_2;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(15);
					break;
				}
				case 3: {
					hitImageResourceId = R.drawable.hit_3;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(16);
					break;
				}
				default: {
					hitImageResourceId = R.drawable.default_avatar;
					attackSound = (Sound) ((DefaultApplication) getApplication())
							.getSoundLibrary().get(13);
					break;
				}
				}
				if (attackSound != null) {
					attackSound.play();
				}
				((ImageView) findViewById(R.id.player_effect))
						.setImageDrawable(BitmapUtil
								.getBitmapDrawableFromResourceId(
										GuideActivity.this, hitImageResourceId,
										bitmapOptions));
				if (vocation != 0) {
					findViewById(R.id.player_effect).setBackgroundColor(
							0x22FFFFFF);
					AlphaAnimation alphaOutAnimation = null;
					if (vocation == -1) {
						alphaOutAnimation = new AlphaAnimation(1.0f, 0.0f);
						alphaOutAnimation.setDuration(1000);
					} else {
						alphaOutAnimation = new AlphaAnimation(1.0f, 0.0f);
						alphaOutAnimation.setDuration(500);
					}
					alphaOutAnimation.setInterpolator(new LinearInterpolator());
					alphaOutAnimation
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									findViewById(R.id.player_effect)
											.setVisibility(View.GONE);

								}
							});
					bossImage.startAnimation(bossHitAnimation);
					findViewById(R.id.player_effect).startAnimation(
							alphaOutAnimation);
					findViewById(R.id.player_effect).setVisibility(
							View.VISIBLE);
				} else {
					findViewById(R.id.player_effect).setBackgroundDrawable(null);
					AlphaAnimation alphaOutAnimation = new AlphaAnimation(1.0f,
							0.0f);
					alphaOutAnimation.setDuration(500);
					alphaOutAnimation.setInterpolator(new LinearInterpolator());
					alphaOutAnimation
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									findViewById(R.id.player_effect)
											.setVisibility(View.GONE);

								}
							});
					findViewById(R.id.player_effect).startAnimation(
							alphaOutAnimation);
					findViewById(R.id.player_effect).setVisibility(
							View.VISIBLE);
				}
				switch (vocation) {
				case 0:
					BossDialogFactory.createBloodDecreaseDialog(
							GuideActivity.this,
							Html.fromHtml("<b><font color='red'>" + damage
									+ "</font></b>"), bossDialogOffsetX,
							bossDialogOffsetY).show();
					break;
				case 1:
				case 2:
				case 3: {
					BossDialogFactory.createBloodDecreaseDialog(
							GuideActivity.this,
							Html.fromHtml("<b><font color='red'>" + damage
									+ "</font></b>"), playerDialogOffsetX,
							playerDialogOffsetY).show();
					break;
				}
				default:
					break;
				}
				// Rewrites only the part before the slash: 300 with "1000/1000" gives "300/1000".
				playerBloodText.setText(playerBlood
						+ "/"
						+ playerBloodText.getText().toString().substring(
								playerBloodText.getText().toString()
										.indexOf("/") + 1));
				// Parsed from the text just written, so the same maximum is used: 300/1000 gives
				// progress 30.
				float playerBloodPercentage = (float) playerBlood
						/ Integer.valueOf(playerBloodText.getText().toString()
								.substring(
										playerBloodText.getText().toString()
												.indexOf("/") + 1));
				playerBloodBar.setProgress((int) (100 * playerBloodPercentage));
				// Exactly 300 comes only from the next-button exchange. It resets typingIndex and
				// starts introHandler with the medkit line; any other value brings the action
				// panel back instead.
				if (playerBlood == 300) {
					typingIndex = 0;
					dialogMessage = "看来新手果然是新手,刚过招你就失血过多,接着,给你个药包,我可不想以后别人说我以强凌弱 （点击【回血】来使用医药包能迅速恢复血量）";
					introHandler.sendEmptyMessage(1);
				} else {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							actionPanel.startAnimation(slideInAnimation);
						}
					});
				}
			}
		}

	};

	/**
	 * Posts one scripted exchange: the boss message is handled at once and the player message 1.5
	 * s later, so the player's hit follows the boss's. Both messages use what = 1, the code the
	 * victory branch removes.
	 */
	final void sendBloodUpdate(int playerBlood, int bossBlood) {
		Message bossDamage = new Message();
		bossDamage.what = 1;
		Bundle bossData = new Bundle();
		bossData.putSerializable("blood", bossBlood);
		bossDamage.setData(bossData);
		bossDamageHandler.sendMessage(bossDamage);
		Message playerDamage = new Message();
		playerDamage.what = 1;
		Bundle playerData = new Bundle();
		playerData.putSerializable("blood", playerBlood);
		playerDamage.setData(playerData);
		playerDamageHandler.sendMessageDelayed(playerDamage, 1500);
	}

	/**
	 * Activity-wide listener set on the attack and item buttons in onCreate. Only the attack id
	 * acts, and introHandler later replaces the attack button's listener with its own.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.attack_button:
			attackButton.setClickable(false);
			actionPanel.startAnimation(slideOutAnimation);
			// Sets the boss to 800 and the player to 500. Because 500 is not 300, the panel slides
			// back in after the player's hit.
			sendBloodUpdate(500, 800);
			guide(2);
			return;
		default:
			break;
		}
	}

	/**
	 * Builds the tutorial screen and starts the first typed line. Every view, offset and animation
	 * the handlers use is set here, so typingHandler is posted last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidelayout);
		// On 320x480 the popups sit at player (130, -180) and boss (0, 30); on other resolutions
		// they sit at (340, -315) and (0, 90).
		playerDialogOffsetX = getResolution() == Resolution._320X480 ? 130
				: 340;
		playerDialogOffsetY = getResolution() == Resolution._320X480 ? -180
				: -315;
		bossDialogOffsetX = getResolution() == Resolution._320X480 ? 0 : 0;
		bossDialogOffsetY = getResolution() == Resolution._320X480 ? 30 : 90;

		// 初始化并播放音乐
		if (Constant.MUSIC_ENABLE) {
			try {
				bgMusic = MusicFactory.createMusicFromAsset(
						((DefaultApplication) getApplication()).getMusicManager(), this,
						"boss_battle_bgm.mp3");
				bgMusic.setLooping(true);
				bgMusic.play();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		// A vocation of 0 sends the user to AccountLoginActivity with CLEAR_TOP. The method does
		// not return here, so the setup below still runs.
		if (((DefaultApplication) getApplication()).getCurrentUser()
				.getUserNetInfo().getVocation() == 0) {
			getLocalActivityManager().removeAllActivities();
			Intent i = new Intent(this, AccountLoginActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			System.gc();
		}
		// Options shared by every bitmap load here. RGB_565 uses 2 bytes per pixel, and the
		// purgeable flags let decoded pixels be reclaimed.
		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inJustDecodeBounds = false;
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565; // bitmap的色彩模式
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;
		imageLoader = new AsyncImageLoader(this);
		hitAnimation = AnimationUtils
				.loadAnimation(this, R.anim.player_hit_anim);
		bossHitAnimation = AnimationUtils.loadAnimation(this,
				R.anim.boss_hit_anim);
		// Scripted boss with a maximum blood of 1000; the damage popups and the bar percentage are
		// computed against this value.
		boss = new Boss();
		boss.setName("神秘人");
		boss.setBlood(1000);
		findViewById(R.id.boss_section).setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this,
						R.raw.game_bg_bossinfor, bitmapOptions));
		bossBloodBar = (ProgressBar) findViewById(R.id.boss_blood_bar);
		bossImage = (ImageView) findViewById(R.id.boss_image);
		bossBloodText = (TextView) findViewById(R.id.boss_blood_text);
		((TextView) findViewById(R.id.boss_name)).setText(boss.getName());
		bossBloodText.setText(boss.getBlood() + "/" + boss.getBlood());
		playerBloodBar = (ProgressBar) findViewById(R.id.player_blood_bar);
		playerLevel = (TextView) findViewById(R.id.player_level);
		playerEffectView = findViewById(R.id.player_effect);
		playerAvatar = (ImageView) findViewById(R.id.player_avatar);
		playerAvatar.setImageDrawable(BitmapUtil
				.getBitmapDrawableFromResourceId(this, AndroidUtil
						.getDrawableResourceIdFromName(GuideActivity.this,
								Prefix.roleavatar_.name()
										+ ((DefaultApplication) getApplication())
												.getCurrentUser()
												.getUserNetInfo()
												.getVocation()), bitmapOptions));
		playerName = (TextView) findViewById(R.id.player_name);
		playerBloodText = (TextView) findViewById(R.id.player_blood_text);
		attackButton = (TextView) findViewById(R.id.attack_button);
		itemButton = (TextView) findViewById(R.id.item_button);
		itemButton = (TextView) findViewById(R.id.item_button);
		itemButton.setVisibility(View.INVISIBLE);
		attackButton.setOnClickListener(this);
		itemButton.setOnClickListener(this);
		attackButton.setVisibility(View.GONE);
		dialogText = (TextView) findViewById(R.id.dialog_message);
		// Slide-in moves from one own height below to the rest position; slide-out moves down by
		// the parent's full height. Each takes 100 ms.
		slideInAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		slideOutAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f);
		slideInAnimation.setDuration(100);
		slideOutAnimation.setDuration(100);
		// Both buttons stay unclickable while the panel moves in, so taps only count once it is in
		// place.
		slideInAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				actionPanel.setVisibility(View.VISIBLE);
				itemButton.setClickable(false);
				attackButton.setClickable(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				itemButton.setClickable(true);
				attackButton.setClickable(true);

			}
		});
		slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				actionPanel.setVisibility(View.GONE);
			}
		});
		bossImage.setImageDrawable(BitmapUtil.getBitmapDrawableFromResourceId(
				this, R.raw.guide_boss, bitmapOptions));
		// Assigned after the animation listeners are created. They read actionPanel only when an
		// animation runs, by which time it is set.
		actionPanel = findViewById(R.id.action_panel);
		playerBloodText.setText("1000" + "/" + "1000");
		playerName.setText(((DefaultApplication) getApplication())
				.getCurrentUser().getUserNetInfo().getNickName());
		playerAvatar.setImageDrawable(BitmapUtil
				.getBitmapDrawableFromResourceId(this, AndroidUtil
						.getDrawableResourceIdFromName(GuideActivity.this,
								Prefix.roleavatar_.name()
										+ ((DefaultApplication) getApplication())
												.getCurrentUser()
												.getUserNetInfo()
												.getVocation()), bitmapOptions));
		playerLevel.setText("Lv.1");
		findViewById(R.id.attack_button).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.shortcutbar_button_bg, null));
		findViewById(R.id.item_button).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.shortcutbar_button_bg, null));
		findViewById(R.id.dialog_next_button).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.shortcutbar_button_bg, null));
		findViewById(R.id.dialog_ok_button).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.shortcutbar_button_bg, null));
		// Starts typing the opening line. The first tick runs on a later loop pass, after onCreate
		// has finished.
		typingHandler.sendEmptyMessage(1);
	}

	/**
	 * Releases the image cache and the music. Damage messages still pending check isFinishing
	 * before they touch views.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		actionPanel = null;
		playerEffectView = null;
		playerAvatar = null;
		// 释放图片缓存
		imageLoader.releaseCache();
		imageLoader = null;
		bitmapOptions = null;
		if (bgMusic != null) {
			bgMusic.release();
		}
		bgMusic = null;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The base onKeyDown is never called. Before the boss is defeated no key is consumed here;
		// afterwards any key opens the game frame and finishes the activity.
		boolean ret = false;
		if (bossDefeated) {
			startActivity(new Intent(this, AbstractActivity.class));
			finish();
			ret = true;
		}
		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 暂停音乐
		if (bgMusic != null && Constant.MUSIC_ENABLE) {
			bgMusic.pause();
		}
	}

	/**
	 * Resumes the track started in onCreate. If none exists, for example because loading failed,
	 * it tries cover.ogg instead; with music off, it releases any track.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (Constant.MUSIC_ENABLE) {
			if (bgMusic != null) {
				bgMusic.resume();
			} else {
				try {
					bgMusic = MusicFactory.createMusicFromAsset(
							((DefaultApplication) getApplication())
									.getMusicManager(), this, "cover.ogg");
					bgMusic.setLooping(true);
					bgMusic.play();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			if (bgMusic != null) {
				bgMusic.release();
			}
			bgMusic = null;
		}

	}

	@Override
	protected void onStop() {
		super.onStop();

	}
}
