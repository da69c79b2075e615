/*
 * Prepares a pk against the player passed in the intent: it shows both players' avatars, levels,
 * attack and value, lets the user set how many attackers to send with a seek bar and which of the
 * opponent's treasures to target in a slot dialog, then starts the fight. The package-private
 * fields are state shared with the PKGroundActivity$ listener and callback classes. A fight runs
 * through runWithLoadingScreen, which swaps in the animation layout and calls releaseViews, so the
 * view fields are null afterwards. onResume, onStop and onDestroy load and recycle the large
 * background bitmaps.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.pkrecord.impl.PKRecordServiceImpl;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.PKDialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.Player;
import com.quamevo.constants.Constant;
import com.quamevo.constants.Constant.ACTIVITY;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

public class PKGroundActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Player to fight, from the pkplayer extra; when null, onCreate stops after setContentView and
	 * onResume sends the user back to the main screen.
	 */
	Player opponent;
	/**
	 * Collection id of the treasure to take; 0 means none chosen and shows the default big icon.
	 * placeTreasureSlot overwrites it and both pk Callables send it.
	 */
	int treasureId;



	/**
	 * Big image of the chosen treasure and the click target that opens the treasure picker.
	 */
	ImageView treasureImage;
	private Button actionButton;
	/**
	 * Decode options shared by the bitmaps this screen loads: RGB_565, purgeable and
	 * input-shareable.
	 */
	private BitmapFactory.Options decodeOptions;

	private View contentView;
	private TextView pkButton;
	private ImageView ownAvatar;
	private TextView levelText;
	private TextView nicknameText;
	TextView ownAttackText;
	private ImageView opponentAvatar;
	private TextView opponentLevelText;
	private TextView opponentNameText;
	private TextView opponentAttackText;
	private TextView opponentDefenseText;
	/**
	 * Number of attackers to send; the seek-bar listener keeps it at 1 or more and the pk
	 * Callables send it.
	 */
	int attackAmount = 1;
	TextView attackCountText;
	private SeekBar attackSeekBar;
	AsyncImageLoader imageLoader;
	/**
	 * Treasure picker dialog, created on the first list load and cleared by releaseViews.
	 */
	Dialog treasureDialog;
	/**
	 * Picker layout, inflated once in onClick and reused as the dialog content on every load.
	 */
	View dialogView;
	/**
	 * Layout of slot_container, 73 pixels wide and full height; placeTreasureSlot changes only its
	 * leftMargin.
	 */
	RelativeLayout.LayoutParams slotLayoutParams;
	/**
	 * Slot views of the picker, found in dialogView when the treasure image is clicked; each tag
	 * holds that slot's collection id as an Integer.
	 */
	ImageView slotImage1;
	ImageView slotImage2;
	private View slotContainer;
	ImageView slotImage3;
	ImageView slotImage4;
	ImageView slotImage5;
	ImageView slotImage6;
	ImageView slotImage7;

	public String inviter;

	View slotsView;

	/**
	 * 当前是从哪个activity进来的
	 */
	public Constant.ACTIVITY from_activity_id;

	
	/**
	 * Set and played by the loading screen's separate sound thread.
	 */
	Sound pkSound;

	/**
	 * 释放内存
	 */
	final void releaseViews() {
		// Listeners are detached before each reference is dropped so the views no longer hold this
		// activity. Called by the loading screen right after setContentView and again in
		// onDestroy; every step checks for null or only assigns null, so calling it twice changes
		// nothing more.
		if (attackSeekBar != null) {
			attackSeekBar.setOnSeekBarChangeListener(null);
			attackSeekBar = null;
		}
		if (actionButton != null) {
			actionButton.setOnClickListener(null);
			actionButton = null;
		}
		if (pkButton != null) {
			pkButton.setOnClickListener(null);
			pkButton = null;
		}
		if (contentView != null) {
			if (contentView.findViewById(R.id.button_continue) != null) {
				contentView.findViewById(R.id.button_continue).setOnClickListener(
						null);

				contentView = null;
			}
		}
		if (treasureImage != null) {
			treasureImage.setOnClickListener(null);
			treasureImage = null;
		}
		attackCountText = null;
		if (treasureDialog != null) {
			treasureDialog.setOnCancelListener(null);
			treasureDialog = null;
		}
		ownAvatar = null;

		opponentAvatar = null;

		nicknameText = null;

		opponentNameText = null;
		pkButton = null;

		ownAttackText = null;

		opponentAttackText = null;

		opponentDefenseText = null;

		treasureImage = null;

		slotsView = null;
		contentView = null;
		slotContainer = null;
		slotLayoutParams = null;

	}

	
	/**
	 * Runs callable behind the fight animation, firstResID on the back image sliding in from the
	 * left and secondResID on the front image from the right; the callbacks run on the UI thread
	 * after the animation is torn down, and context is checked for finishing only before success
	 * is delivered.
	 */
	final void runWithLoadingScreen(int firstResID, int secondResID, Activity context, Callable callable, Callback successCallback, Callback errorCallback) {
		new PKGroundActivity$10(this, firstResID, secondResID, callable, context, successCallback, errorCallback).execute((Void[]) null);
	}

	final void placeTreasureSlot(RelativeLayout.LayoutParams slotLayoutParams,
			ImageView treasureImage, Dialog treasureDialog, int leftMagin,
			int res) {
		// Slots are 60 pixels apart starting at 20, e.g. index 3 gives 3*60+20 = 200.
		// slotContainer must already be set, which happens when the treasure image is clicked.
		slotLayoutParams.leftMargin = leftMagin * 60 + 20;
		slotContainer.setLayoutParams(slotLayoutParams);
		// The big image is applied now when loadDrawable returns it, otherwise by
		// PKGroundActivity$9 once loading completes.
		Drawable bigTreasureDrawable = imageLoader.loadDrawable("treasure_big_"
				+ res, new PKGroundActivity$9(this, treasureImage));
		if (bigTreasureDrawable != null) {
			treasureImage.setImageDrawable(bigTreasureDrawable);
		}
		// The chosen collection id becomes the target of the next pk request.
		this.treasureId = res;

		// Closes the picker after a choice; during list loading this runs before the dialog is
		// shown.
		if (treasureDialog != null) {
			treasureDialog.cancel();
		}
	}



	/**
	 * Cached table built by getActivityOrdinalMap; null until the first back key press.
	 */
	private static int[] activityOrdinalMap;
	/**
	 * Builds on first use a table from each ACTIVITY ordinal to a fixed case number for the
	 * back-key switch; constants not listed stay 0. Each assignment catches NoSuchFieldError, so a
	 * constant absent at run time skips only its own entry.
	 */
	private static int[] getActivityOrdinalMap() {
		int[] tmp = activityOrdinalMap;
		if (tmp == null) {
			tmp = new int[ACTIVITY.values().length];
			try {
				tmp[ACTIVITY.ActivityBossActivity.ordinal()] = 37;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.ArenaActivity.ordinal()] = 27;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.ArenaPKActivity.ordinal()] = 28;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.ArenaPKResultActivity.ordinal()] = 29;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.BossActivity.ordinal()] = 6;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.BossBattleActivity.ordinal()] = 25;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.BossBattlePrepareActivity.ordinal()] = 24;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.BossBattleResultActivity.ordinal()] = 26;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.CallMemberActivity.ordinal()] = 15;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.ChatActivity.ordinal()] = 22;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.EventCardActivity.ordinal()] = 19;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.FriendActivity.ordinal()] = 3;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.HelpActivity.ordinal()] = 20;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.InviteMemberListActivity.ordinal()] = 18;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.MailActivity.ordinal()] = 11;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.MainActivity.ordinal()] = 1;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.MapActivity.ordinal()] = 36;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.MissionActivity.ordinal()] = 2;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.MissionBossPrepareActivity.ordinal()] = 13;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.PKActivity.ordinal()] = 4;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.PKActivityBossResultActivity.ordinal()] = 38;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.PKBossResultActivity.ordinal()] = 14;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.PKGroundActivity.ordinal()] = 9;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.PKGroundResultActivity.ordinal()] = 10;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.PkHelpActivity.ordinal()] = 17;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.PointAddActivity.ordinal()] = 16;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.PointChangeActivity.ordinal()] = 23;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.ProfileActivity.ordinal()] = 8;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.RankActivity.ordinal()] = 21;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.RoleActivity.ordinal()] = 12;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.SettingActivity.ordinal()] = 35;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.ShopActivity.ordinal()] = 5;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.TransporationActivity.ordinal()] = 30;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.TransporationMapActivity.ordinal()] = 31;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.TransporationStatusActivity.ordinal()] = 32;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.TreasureActivity.ordinal()] = 7;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.TreasureDetailActivity.ordinal()] = 33;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.TreasureHuntActivity.ordinal()] = 39;
			} catch (NoSuchFieldError e) {
			}
			try {
				tmp[ACTIVITY.VipActivity.ordinal()] = 34;
			} catch (NoSuchFieldError e) {
			}
			// The table is stored only after every entry is filled.
			activityOrdinalMap = tmp;
		}
		return tmp;
	}
	@Override
	public void onClick(View v) {
		// Any click hides the decorative arrow image.
		PKGroundActivity.this.findViewById(R.id.deco_image).clearAnimation();
		PKGroundActivity.this.findViewById(R.id.deco_image).setVisibility(View.GONE);
		// Created once: 73 pixels wide and filling the parent's height.
		if(slotLayoutParams==null){
			slotLayoutParams = new RelativeLayout.LayoutParams(
					73,
					RelativeLayout.LayoutParams.FILL_PARENT);
		}
		// Inflated once and kept until onDestroy, so the slot views found in it stay the same
		// between openings.
		if(dialogView==null){
		dialogView = this.getLayoutInflater().inflate(
				R.layout.deco_pick_treasure, null);
		}
		int id = v.getId();
		switch (id) {
		case R.id.pk_button:
			// The pk count for this user and opponent comes from the local record store; at 3 or
			// more the limit dialog is shown and no request is sent. PKGroundActivity$4 saves a
			// record after each successful call, so after three fights the fourth tap stops here.
			PKRecordServiceImpl pkRecordServiceImpl = new PKRecordServiceImpl(PKGroundActivity.this);
			Integer pkNum = pkRecordServiceImpl.getPKNum(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), opponent.getUid());
			if(pkNum>=3){
				Dialog treasureLostDialog = PKDialogFactory.createPkLimitDialog(PKGroundActivity.this);
				treasureLostDialog.show();
				return;
			}
			
			// Role images are found by name from the role_img_ prefix plus each player's vocation.
			runWithLoadingScreen(
					AndroidUtil.getDrawableResourceIdFromName(
							PKGroundActivity.this, Constant.Prefix.role_img_
							.name()
							+ ((DefaultApplication) PKGroundActivity.this
									.getApplication()).getCurrentUser()
									.getUserNetInfo().getVocation()),
									AndroidUtil.getDrawableResourceIdFromName(
											PKGroundActivity.this,
											Constant.Prefix.role_img_.name()
											+ opponent.getVocation()),
											PKGroundActivity.this, new PKGroundActivity$3(this),
											new PKGroundActivity$4(this, pkRecordServiceImpl),
											new PKGroundActivity$5(this));
			break;
		
		case R.id.opponent_treasure_image:
			// The slot views are taken from the picker layout before the list loads, because
			// PKGroundActivity$7 fills them when it arrives.
			slotContainer = dialogView.findViewById(R.id.slot_container);
			slotImage1 = (ImageView) dialogView
			.findViewById(R.id.pk_treasure_image1);
			slotImage2 = (ImageView) dialogView
			.findViewById(R.id.pk_treasure_image2);

			slotImage3 = (ImageView) dialogView
			.findViewById(R.id.pk_treasure_image3);

			slotImage4 = (ImageView) dialogView
			.findViewById(R.id.pk_treasure_image4);

			slotImage5 = (ImageView) dialogView
			.findViewById(R.id.pk_treasure_image5);
			slotImage6 = (ImageView) dialogView
			.findViewById(R.id.pk_treasure_image6);
			slotImage7 = (ImageView) dialogView
			.findViewById(R.id.pk_treasure_image7);
			
			
			// Loads the opponent's collection list through BaseActivity.doWeakAsync with string
			// resources for notice, loading and loading failed; the list goes to
			// PKGroundActivity$7 and failures to PKGroundActivity$8.
			doWeakAsync(this, false, R.string.notice, R.string.loading, R.string.loading_failed, new PKGroundActivity$6(this),
					new PKGroundActivity$7(this), new PKGroundActivity$8(this));
			break;

		default:
			// Maps the clicked slot view to its index 0 through 6 and the collection id in its
			// tag; any other id leaves resourceid 0 and does nothing. Only slots with a positive
			// id get this listener, and PKGroundActivity$7 sets the tag before the listener, so
			// the cast finds a value.
			int resourceid = 0;
			if (id == R.id.pk_treasure_image1) {
				resourceid = R.id.pk_treasure_image1;
			}
			if (id == R.id.pk_treasure_image2) {
				resourceid = R.id.pk_treasure_image2;
			}
			if (id == R.id.pk_treasure_image3) {
				resourceid = R.id.pk_treasure_image3;
			}
			if (id == R.id.pk_treasure_image4) {
				resourceid = R.id.pk_treasure_image4;
			}
			if (id == R.id.pk_treasure_image5) {
				resourceid = R.id.pk_treasure_image5;
			}
			if (id == R.id.pk_treasure_image6) {
				resourceid = R.id.pk_treasure_image6;
			}
			if (id == R.id.pk_treasure_image7) {
				resourceid = R.id.pk_treasure_image7;
			}
			switch (resourceid) {
			case R.id.pk_treasure_image1:
				placeTreasureSlot(slotLayoutParams, treasureImage,
						treasureDialog, 0, (Integer) slotImage1.getTag());
				break;
			case R.id.pk_treasure_image2:
				placeTreasureSlot(slotLayoutParams, treasureImage,
						treasureDialog, 1, (Integer) slotImage2.getTag());
				break;
			case R.id.pk_treasure_image3:
				placeTreasureSlot(slotLayoutParams, treasureImage,
						treasureDialog, 2, (Integer) slotImage3.getTag());
				break;
			case R.id.pk_treasure_image4:
				placeTreasureSlot(slotLayoutParams, treasureImage,
						treasureDialog, 3, (Integer) slotImage4.getTag());
				break;
			case R.id.pk_treasure_image5:
				placeTreasureSlot(slotLayoutParams, treasureImage,
						treasureDialog, 4, (Integer) slotImage5.getTag());
				break;
			case R.id.pk_treasure_image6:
				placeTreasureSlot(slotLayoutParams, treasureImage,
						treasureDialog, 5, (Integer) slotImage6.getTag());
				break;
			case R.id.pk_treasure_image7:
				placeTreasureSlot(slotLayoutParams, treasureImage,
						treasureDialog, 6, (Integer) slotImage7.getTag());
				break;
			default:
				break;
			}
			break;
		}
		// Redraws the picker layout after slot_container may have moved.
		dialogView.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Extras: pkplayer is the opponent, itemid the preselected treasure (0 when absent),
		// inviter is passed on with the pk, and from_activity_id picks the back-key target.
		opponent = (Player) getIntent().getSerializableExtra(
				"pkplayer");
		treasureId = getIntent().getIntExtra("itemid",0);
		inviter = getIntent().getStringExtra("inviter");
		from_activity_id = (ACTIVITY) getIntent().getSerializableExtra("from_activity_id");
		setContentView(R.layout.activity_pk_ground);
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = false;
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		decodeOptions.inPurgeable = true;
		decodeOptions.inInputShareable = true;
		// Without an opponent no views are bound and no listeners set; onResume then shows a
		// message and leaves the screen.
		if (opponent == null) {
			return;
		}
		// ==============================View===============================
		treasureImage = (ImageView) findViewById(R.id.opponent_treasure_image);

		pkButton = (TextView) findViewById(R.id.pk_button);
		ownAvatar = (ImageView) findViewById(R.id.own_avatar);
		levelText = (TextView) findViewById(R.id.own_level_text);
		nicknameText = (TextView) findViewById(R.id.own_nickname_text);
		ownAttackText = (TextView) findViewById(R.id.own_attck_text);

		opponentAvatar = (ImageView) findViewById(R.id.opponent_avatar);
		opponentLevelText = (TextView) findViewById(R.id.opponent_level_text);
		opponentNameText = (TextView) findViewById(R.id.opponent_nickname_text);
		opponentAttackText = (TextView) findViewById(R.id.opponent_attack_text);
		opponentDefenseText = (TextView) findViewById(R.id.opponent_defense_text);

		attackSeekBar = (SeekBar) findViewById(R.id.attack_seek_bar);

		pkButton.setBackgroundDrawable(BitmapUtil
				.getStateListDrawableFromResourceId(this, R.drawable.pk_bt_bg,
						decodeOptions));

		// The seek bar also gets this activity as click listener; onClick has no case for its id,
		// so a click only hides the arrow image.
		attackSeekBar.setOnClickListener(this);
	
		pkButton.setOnClickListener(this);
		treasureImage.setOnClickListener(this);
		imageLoader = new AsyncImageLoader(PKGroundActivity.this);

		// treasureId 0 means no treasure was preselected.
		if (this.treasureId == 0) {
			treasureImage.setImageResource(R.drawable.treasure_icon_big_denbg);
		} else {
			Drawable bigTreasureDrawable = imageLoader
					.loadDrawable("treasure_big_" + treasureId,
							new PKGroundActivity$1(this));

			if (bigTreasureDrawable != null) {
				treasureImage.setImageDrawable(bigTreasureDrawable);
			}
		}

		ownAvatar.setImageResource(AndroidUtil.getDrawableResourceIdFromName(
				this, Constant.Prefix.roleavatar_.name()
						+ ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getVocation()));

		opponentAvatar.setImageResource(AndroidUtil
				.getDrawableResourceIdFromName(this,
						Constant.Prefix.roleavatar_.name()
								+ opponent.getVocation()));
		nicknameText.setText(((DefaultApplication) getApplication())
				.getCurrentUser().getUserNetInfo().getNickName());
		opponentNameText.setText(opponent.getName());
		levelText.setText("Lv."
				+ ((DefaultApplication) getApplication()).getCurrentUser()
						.getUserNetInfo().getLevel());
		// The attacker count is the integer before the first '/' in attack_txt's text, e.g. "5/8"
		// gives 5; the text needs a '/' with a number before it or substring or Integer.valueOf
		// throws. A count equal to allattackp shows the full attack, else attack / allattackp *
		// count, as the seek-bar listener does.
		if (Integer.valueOf(
				attack_txt.getText()
						.toString()
						.trim()
						.substring(
								0,
								attack_txt.getText().toString().trim()
										.indexOf("/")).trim()).intValue() == ((DefaultApplication) getApplication())
				.getCurrentUser().getUserNetInfo().getAllattackp()) {
			ownAttackText.setText("攻击力:"
					+ ((DefaultApplication) getApplication()).getCurrentUser()
							.getUserNetInfo().getAttack());
		} else {
			ownAttackText.setText("攻击力:"
					+ ((DefaultApplication) getApplication()).getCurrentUser()
							.getUserNetInfo().getAttack()
					/ ((DefaultApplication) getApplication()).getCurrentUser()
							.getUserNetInfo().getAllattackp()
					* Integer.valueOf(
							attack_txt
									.getText()
									.toString()
									.trim()
									.substring(
											0,
											attack_txt.getText().toString()
													.trim().indexOf("/"))
									.trim()).intValue());

		}

		opponentLevelText.setText("Lv." + opponent.getLevel());
		opponentAttackText.setText("攻击力:" + opponent.getAttack());
		opponentDefenseText.setText("防御人员:" + opponent.getDefensep());

		attackCountText = (TextView) findViewById(R.id.attack_people_text);
		// The label shows the parsed count on both sides of the slash, e.g. "5/5".
		attackCountText.setText(Integer.valueOf(
				attack_txt.getText()
						.toString()
						.trim()
						.substring(
								0,
								attack_txt.getText().toString().trim()
										.indexOf("/")).trim())
				+ "/"
				+ Integer.valueOf(
						attack_txt.getText()
								.toString()
								.trim()
								.substring(
										0,
										attack_txt.getText().toString().trim()
												.indexOf("/")).trim())
						.intValue());
		// Max and progress are both the parsed count, so the bar starts full; attackAmount is set
		// directly because the listener is attached only afterwards and does not see this initial
		// change.
		attackSeekBar.setMax(Integer.valueOf(
				attack_txt.getText()
						.toString()
						.trim()
						.substring(
								0,
								attack_txt.getText().toString().trim()
										.indexOf("/")).trim()).intValue());
		attackSeekBar.setProgress(Integer.valueOf(
				attack_txt.getText()
						.toString()
						.trim()
						.substring(
								0,
								attack_txt.getText().toString().trim()
										.indexOf("/")).trim()).intValue());

		attackAmount = Integer.valueOf(
				attack_txt.getText()
						.toString()
						.trim()
						.substring(
								0,
								attack_txt.getText().toString().trim()
										.indexOf("/")).trim()).intValue();

		attackSeekBar
				.setOnSeekBarChangeListener(new PKGroundActivity$2(this));

		((TextView) findViewById(R.id.own_treasure_amount_text))
				.setText("身价:"
						+ ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo().getValue()
						+ "万");
		((TextView) findViewById(R.id.opponent_treasure_amount_text))
				.setText("身价:" + opponent.getValue() + "万");

		// The arrow dialog appears only when current exp is 13 and mission id is 2; its OK button
		// starts a fight directly through PKGroundActivity$11.
		if (((DefaultApplication) getApplication()).getCurrentUser()
				.getUserNetInfo().getCurrentExp() == 13&&((DefaultApplication) getApplication()).getCurrentUser()
						.getUserNetInfo().getMissionid()==2) {
			View dialogView = LayoutInflater.from(this).inflate(R.layout.deco_arrow, null);
            Dialog dialog = DialogFactory.createDialog(this, false,
                    true, dialogView,
					((DefaultApplication) getApplication())
					.getDisplayMetrics().widthPixels,
                    ((DefaultApplication) getApplication())
                            .getDisplayMetrics().heightPixels);

            // Not cancelable, so the back key cannot close it and the OK button is the way out.
            dialog.setCancelable(false);
            dialog.getWindow().setWindowAnimations(
                    -1);

            
            // The arrow moves between -0.1 and 0.1 of its own height, reversing every 200 ms
            // without end (repeat count -1 is infinite).
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,TranslateAnimation.RELATIVE_TO_SELF, 0,TranslateAnimation.RELATIVE_TO_SELF, -0.1f,TranslateAnimation.RELATIVE_TO_SELF, 0.1f);
            translateAnimation.setDuration(200);
            translateAnimation.setRepeatCount(-1);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            dialogView.findViewById(R.id.deco_image).startAnimation(translateAnimation);
            
            dialogView.findViewById(R.id.ok_button).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(PKGroundActivity.this, R.drawable.pk_bt_bg, decodeOptions));
            
            dialogView.findViewById(R.id.ok_button).setOnClickListener(new PKGroundActivity$11(this, dialog));
            
            dialog.show();
            
            
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Bitmaps are recycled for the arrow image, for the fight views when the animation layout
		// is current, and for the background layouts; each fight view is looked up by id and
		// skipped when absent.
		ViewUtils.recycleViewBitmap(PKGroundActivity.this.findViewById(R.id.deco_image));
		if (imageLoader != null) {
			imageLoader.releaseCache();
		}
		imageLoader = null;
		if(this.findViewById(R.id.back_image)!=null  &&((ImageView)this.findViewById(R.id.back_image)).getDrawable()!=null){
			((ImageView)this.findViewById(R.id.back_image)).getDrawable().setCallback(null);
			ViewUtils.recycleImageViewBitmap((ImageView)this.findViewById(R.id.back_image));
		}
		if(this.findViewById(R.id.front_image)!=null  &&((ImageView)this.findViewById(R.id.front_image)).getDrawable()!=null){
			((ImageView)this.findViewById(R.id.front_image)).getDrawable().setCallback(null);
			ViewUtils.recycleImageViewBitmap((ImageView)this.findViewById(R.id.front_image));
		}
		if(this.findViewById(R.id.skill_effect)!=null){
			((ImageView)this.findViewById(R.id.skill_effect)).getDrawable().setCallback(null);
			ViewUtils.recycleImageViewBitmap((ImageView)this.findViewById(R.id.skill_effect));
		}
		
		if(this.findViewById(R.id.clound_background)!=null){
			this.findViewById(R.id.clound_background).getBackground().setCallback(null);
			ViewUtils.recycleViewBitmap(this.findViewById(R.id.clound_background));
		}

		// releaseViews runs after the fight views are handled and before the background layouts
		// are recycled.
		releaseViews();
		
		ViewUtils.recycleViewBitmap(PKGroundActivity.this.findViewById(R.id.own_layout));
		ViewUtils.recycleViewBitmap(PKGroundActivity.this.findViewById(R.id.opponent_layout));
		ViewUtils.recycleViewBitmap(PKGroundActivity.this.findViewById(R.id.deco_front_layer));
		System.gc();
		dialogView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always sends a screen-switch broadcast and consumes the key: coming from PKActivity
		// the current treasureId goes back with it, and any other origin returns to MainActivity.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			// A missing origin counts as MainActivity so the table lookup has an ordinal.
			if(from_activity_id==null){
				from_activity_id=Constant.ACTIVITY.MainActivity;
			}
			// Case 4 is the entry for ACTIVITY.PKActivity in getActivityOrdinalMap; every other
			// value, including 0 for unlisted constants, takes the default.
			switch (getActivityOrdinalMap()[from_activity_id.ordinal()]) {
			case 4://PKActivity
				Intent intent = new Intent("I Love You");
				intent.putExtra("treasureid", treasureId);
				intent.putExtra("CURRENT_ACTIVITY_CLASS",
						Constant.PKActivity);
				sendBroadcast(intent);
				break;
			
			default:
				intent = new Intent("I Love You");
				intent.putExtra("CURRENT_ACTIVITY_CLASS",
						Constant.MainActivity);
				sendBroadcast(intent);
				break;
			}

			return true;

		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Backgrounds are decoded on each resume because onStop recycles them; the own layout uses
		// rolebg_ plus the user's vocation.
		findViewById(R.id.deco_front_layer).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.deco_20140813_3, decodeOptions));
		PKGroundActivity.this
		.findViewById(R.id.own_layout)
		.setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(
						this,
						AndroidUtil.getDrawableResourceIdFromName(
								this,
								Constant.Prefix.rolebg_.name()
										+ ((DefaultApplication) getApplication())
												.getCurrentUser()
												.getUserNetInfo().getVocation()),
						decodeOptions));

		// The opponent background is skipped when there is no opponent.
		if (opponent != null) {
		PKGroundActivity.this
				.findViewById(R.id.opponent_layout)
				.setBackgroundDrawable(
						BitmapUtil.getBitmapDrawableFromResourceId(
								this,
								AndroidUtil.getDrawableResourceIdFromName(
										this,
										Constant.Prefix.rolebg_.name()
												+ opponent.getVocation()),
								decodeOptions));
		
		}
		super.onResume();
		// With no opponent a long toast is shown and a broadcast returns the user to MainActivity.
		if (opponent == null) {
			Toast.makeText(this, "请先选择PK的玩家", Toast.LENGTH_LONG).show();
			Intent intent = new Intent("I Love You");
			intent.putExtra("CURRENT_ACTIVITY_CLASS",
					Constant.MainActivity);
			sendBroadcast(intent);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();

		
		// Releases the three background bitmaps set in onResume while the screen is not visible.
		ViewUtils.recycleViewBitmap(PKGroundActivity.this.findViewById(R.id.deco_front_layer));
		ViewUtils.recycleViewBitmap(PKGroundActivity.this.findViewById(R.id.own_layout));
		ViewUtils.recycleViewBitmap(PKGroundActivity.this.findViewById(R.id.opponent_layout));
		System.gc();
		// Reflection removes the entry kept under PKGroundActivity from LocalActivityManager's
		// private mActivities map; any failure, such as a missing field, is printed and ignored.
		try {
			Field field = getLocalActivityManager().getClass().getDeclaredField(
					"mActivities");
			field.setAccessible(true);

			((Map) field.get(getLocalActivityManager()))
					.remove("PKGroundActivity");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
