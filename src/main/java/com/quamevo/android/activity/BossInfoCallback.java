/*
 * Builds the boss-fight screen from a PKBossAndTeamerInfo result. A null result only shows a
 * server-error toast and leaves the current screen; otherwise boss and KO info are stored on the
 * activity, mission_boss_layout_new replaces the content view, and every widget field used later
 * is looked up: boss HP text and bar, three teamer slots, the bottom buttons and the action panel.
 * It then builds the panel show/hide animations, starts the boss float and entry slides, sorts the
 * teamers and copies them into slots in list order. BattleHandler1, BattleHandler2,
 * BossDefeatCheck and the error callbacks read the fields set here.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.PKBossAndTeamerInfo;
import com.quamevo.bean.Teamer;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the activity whose fields it fills; TeamerComparator and the image and animation callbacks
 * are built with this instance.
 */
class BossInfoCallback implements Callback<PKBossAndTeamerInfo> {
	final BossActivity activity;

	BossInfoCallback(BossActivity bossactivity) {
		super();

		activity = bossactivity;
	}

	/**
	 * Returns early on null without touching any view, so the previous layout and its listeners
	 * stay in place.
	 */
	@Override
	public void onCallback(PKBossAndTeamerInfo result) {

		if (result == null) {
			Toast.makeText(activity, "初始化BOSS信息时服务器出错了，请稍后再试", Toast.LENGTH_LONG)
					.show();
			return;
		} else {
			// koInfo and boss are stored before any view work; the initial HP text below and the
			// battle handlers read boss.getBlood().
			activity.koInfo = result.getBossKOInfo();
			activity.boss = result.getBoss();
			// This list is sorted in place further down, and that order decides which slot each
			// teamer lands in.
			ArrayList<Teamer> teamers = result.getTeamers();
			// This lookup runs before setContentView, so it still finds the old screen's intro
			// button; it loses its listener and the start button is disabled, so neither fires
			// while the layout is swapped.
			activity.findViewById(R.id.boss_introduce_button).setOnClickListener(null);
			if (activity.startButton != null) {
				activity.startButton.setEnabled(false);
			}
			// releaseCurrentView runs before setContentView; after the swap every findViewById
			// searches the new layout, so view lookups must come after that call.
			activity.releaseCurrentView();
			activity.setContentView(R.layout.mission_boss_layout_new);
			activity.getWindow().getDecorView().requestFocus();
			// The loader key joins mission level and stage, e.g. level 3 and stage 2 give
			// "boss_introduce_3_2"; a BossIntroImageCallback is handed to the loader with it.
			Drawable introDrawable = activity.imageLoader.loadDrawable(
					"boss_introduce_"
							+ ((DefaultApplication) activity.getApplication()).getCurrentUser()
									.getUserNetInfo().getMissionlevel()
							+ "_"
							+ ((DefaultApplication) activity.getApplication()).getCurrentUser()
									.getUserNetInfo().getMissionstage(),
					new BossIntroImageCallback(this));
			// Only a drawable the loader returns directly is applied here; a null return leaves
			// the layout background unset at this point.
			if (introDrawable != null)
				activity.findViewById(R.id.mission_boss_layout).setBackgroundDrawable(introDrawable);
			activity.bossLayout = activity.findViewById(R.id.mission_boss_blood_layout);
			// Every bitmap on this screen is created with activity.bitmapOptions passed in.
			activity.bossLayout.setBackgroundDrawable(
					BitmapUtil.getBitmapDrawableFromResourceId(activity,
							R.drawable.mission_boss_blood_layout_bg, activity.bitmapOptions));
			// The boss HP bar and text bound here are the ones BattleHandler1 and BattleHandler2
			// rewrite after every hit.
			activity.bossHpBar = (ProgressBar) activity.findViewById(R.id.mission_boss_blood_bar);
			activity.bossImage = (ImageView) activity.findViewById(R.id.mission_boss_img);
			activity.bossHpText = (TextView) activity.findViewById(R.id.mission_boss_blood_num);
			((TextView) activity.findViewById(R.id.mission_boss_name)).setText(activity.boss
					.getName());
			// Slot fields come in threes; after the sort, slot n shows teamers.get(n - 1), and
			// BossDefeatCheck parses all three HP texts.
			activity.teamer1HpBar = (ProgressBar) activity.findViewById(R.id.mission_boss_role_blood1);
			activity.teamer2HpBar = (ProgressBar) activity.findViewById(R.id.mission_boss_role_blood2);
			activity.teamer3HpBar = (ProgressBar) activity.findViewById(R.id.mission_boss_role_blood3);
			activity.teamer1LevelText = (TextView) activity.findViewById(R.id.mission_boss_rolelv1);
			activity.teamer2LevelText = (TextView) activity.findViewById(R.id.mission_boss_rolelv2);
			activity.teamer3LevelText = (TextView) activity.findViewById(R.id.mission_boss_rolelv3);
			activity.teamer1Layout = activity.findViewById(R.id.mission_boss_role_layout1);
			activity.teamer2Layout = activity.findViewById(R.id.mission_boss_role_layout2);
			activity.teamer3Layout = activity.findViewById(R.id.mission_boss_role_layout3);
			activity.teamer1Avatar = (ImageView) activity.findViewById(R.id.mission_boss_role_img1);
			activity.teamer2Avatar = (ImageView) activity.findViewById(R.id.mission_boss_role_img2);
			activity.teamer3Avatar = (ImageView) activity.findViewById(R.id.mission_boss_role_img3);
			activity.teamer1NameText = (TextView) activity.findViewById(R.id.mission_boss_role1);
			activity.teamer2NameText = (TextView) activity.findViewById(R.id.mission_boss_role2);
			activity.teamer3NameText = (TextView) activity.findViewById(R.id.mission_boss_role3);
			activity.teamer1HpText = (TextView) activity.findViewById(R.id.mission_boss_role_blood_num1);
			activity.teamer2HpText = (TextView) activity.findViewById(R.id.mission_boss_role_blood_num2);
			activity.teamer3HpText = (TextView) activity.findViewById(R.id.mission_boss_role_blood_num3);
			// Of the three bottom buttons, the two action buttons get stroked text and a
			// state-list background, and the medicine button gets only the background.
			activity.firstActionButton = (TextView) activity.findViewById(R.id.button_attack);
			activity.medicineButton = (TextView) activity.findViewById(R.id.button_blood);
			activity.secondActionButton = (TextView) activity.findViewById(R.id.button_escape);
			// FILL_AND_STROKE with a 0.2 stroke width thickens the glyph outlines slightly, a
			// light form of bold text.
			activity.firstActionButton.getPaint()
					.setStyle(Paint.Style.FILL_AND_STROKE);
			activity.firstActionButton.getPaint().setStrokeWidth(0.2f);
			activity.firstActionButton
					.setBackgroundDrawable(
							BitmapUtil.getStateListDrawableFromResourceId(
									activity, R.drawable.btn_boss_bottom, activity.bitmapOptions));
			activity.secondActionButton.getPaint()
					.setStyle(Paint.Style.FILL_AND_STROKE);
			activity.secondActionButton.getPaint().setStrokeWidth(0.2f);
			activity.secondActionButton
					.setBackgroundDrawable(
							BitmapUtil.getStateListDrawableFromResourceId(
									activity, R.drawable.btn_boss_bottom, activity.bitmapOptions));
			// All three buttons share the activity as their listener, so its onClick has to tell
			// them apart by the clicked view.
			activity.firstActionButton
					.setOnClickListener(activity);
			activity.medicineButton
					.setOnClickListener(activity);
			activity.secondActionButton
					.setOnClickListener(activity);
			activity.medicineButton
					.setBackgroundDrawable(
							BitmapUtil.getStateListDrawableFromResourceId(
									activity, R.drawable.btn_boss_bottom, activity.bitmapOptions));
			// The boss starts at full health, so both sides show the maximum, e.g. 1000 gives
			// "1000/1000"; the battle handlers later write "left/max" in the same format.
			activity.bossHpText
					.setText(
							new StringBuilder().append(
									activity.boss.getBlood())
									.append("/")
									.append(activity.boss
											.getBlood()).toString());
			// medicineCount is read once here from the user's medicine data; nothing in this
			// callback updates it afterwards.
			activity.medicineCount = ((DefaultApplication) activity.getApplication())
					.getCurrentUser().getUserNetInfo().getMedicine().getTake();
			// slides the action panel in from below / out downwards
			activity.panelShowAnimation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
			// Show starts one panel height below its place (1.0 of its own height) and ends at 0;
			// hide runs the other way, from 0 to one full parent height down.
			activity.panelHideAnimation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_PARENT, 1.0f);
			activity.panelShowAnimation.setDuration(100L);
			activity.panelHideAnimation.setDuration(100L);
			// AttackErrorCallback and BossListCallback replay panelShowAnimation, which works only
			// after this callback has created it; BossInfoCallback2 and BossInfoCallback3 receive
			// the two animations' events.
			activity.panelShowAnimation
					.setAnimationListener(new BossInfoCallback2(this));
			activity.panelHideAnimation
					.setAnimationListener(new BossInfoCallback3(this));
			// The boss image key is "boss" plus the mission level, e.g. level 3 gives "boss3"; as
			// with the intro image, only a direct non-null result is set here.
			Drawable bossDrawable = activity.imageLoader.loadDrawable(
					"boss"
							+ ((DefaultApplication) activity.getApplication()).getCurrentUser()
									.getUserNetInfo().getMissionlevel(),
					new BossInfoCallback4(this));
			if (bossDrawable != null)
				activity.bossImage.setImageDrawable(bossDrawable);
			// boss image floats up and down endlessly
			TranslateAnimation floatAnimation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, -0.02F,
					TranslateAnimation.RELATIVE_TO_PARENT, 0.02F);
			// Offsets run from 2% of the image's own height upward to 2% of the parent height
			// downward, one leg every 800 ms.
			floatAnimation.setDuration(800L);
			// -1 equals Animation.INFINITE, so the float never stops by itself.
			floatAnimation.setRepeatCount(-1);
			// 2 equals Animation.REVERSE: each repeat plays backward, giving a smooth up-and-down
			// bob instead of a jump back to the start.
			floatAnimation.setRepeatMode(2);
			// A linear interpolator keeps the speed constant on each leg.
			floatAnimation.setInterpolator(new LinearInterpolator());
			activity.bossImage.startAnimation(
					floatAnimation);
			// Entry slide for teamer slot 1: from 30% of its own width to the left back to its
			// place over 400 ms.
			TranslateAnimation translateanimation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, -0.3F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
			translateanimation.setDuration(400L);
			// A repeat count of 0 plays the slide once, so the repeat mode set here has no effect.
			translateanimation.setRepeatMode(0);
			translateanimation.setRepeatCount(0);
			activity.teamer1Layout.startAnimation(
					translateanimation);
			// The boss HP panel enters from the right, starting one full own width away, over 500
			// ms.
			TranslateAnimation translateanimation1 = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 1.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
			translateanimation1.setDuration(500L);
			translateanimation1.setRepeatMode(0);
			translateanimation1.setRepeatCount(0);
			activity.bossLayout
					.startAnimation(translateanimation1);
			// Slot 2 starts 50% and slot 3 starts 80% of their widths to the left, both over 500
			// ms, so they travel farther in more time and still move faster than slot 1.
			TranslateAnimation translateanimation2 = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, -0.5F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
			translateanimation2.setDuration(500L);
			translateanimation2.setRepeatMode(0);
			translateanimation2.setRepeatCount(0);
			activity.teamer2Layout.startAnimation(
					translateanimation2);
			TranslateAnimation translateanimation3 = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, -0.8F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
			translateanimation3.setDuration(500L);
			translateanimation3.setRepeatMode(0);
			translateanimation3.setRepeatCount(0);
			activity.teamer3Layout.startAnimation(
					translateanimation3);
			// The action panel found here is the one AttackErrorCallback and BossListCallback make
			// visible and animate back in.
			activity.actionPanel = activity.findViewById(R.id.mission_boss_footer);
			activity.actionPanel
					.setBackgroundDrawable(
							BitmapUtil.getBitmapDrawableFromResourceId(activity,
									R.drawable.base_layout_bottom_layout_bg, activity.bitmapOptions));
			// Collections.sort reorders the list in place by TeamerComparator, so the sorted
			// order, not the server order, fixes slot assignment; a null list would throw here.
			Collections.sort(teamers, new TeamerComparator(this));
			// fill one slot per teamer
			switch (teamers.size()) {
			// One teamer: only slot 1 is filled, and the visibility of slots 2 and 3 is left as
			// the layout defines it.
			case 1:
				// HP text starts full as "blood/blood", e.g. 480 gives "480/480"; BossDefeatCheck
				// later parses the number before the slash.
				activity.teamer1HpText
						.setText(
								(new StringBuilder())
										.append(((Teamer) teamers.get(0))
												.getBlood())
										.append("/")
										.append(((Teamer) teamers.get(0))
												.getBlood()).toString());
				// Level text is "Lv." plus the level, e.g. 12 gives "Lv.12".
				activity.teamer1LevelText
						.setText(
								(new StringBuilder("Lv."))
										.append(((Teamer) teamers.get(0))
												.getLevel()).toString());
				activity.teamer1NameText
						.setText(((Teamer) teamers.get(0)).getName());
				// The layout carries the teamer's uid as its tag, and the avatar carries the
				// vocation boxed as an Integer.
				activity.teamer1Layout
						.setTag(((Teamer) teamers.get(0)).getUid());
				activity.teamer1Avatar.setTag(
						Integer.valueOf(((Teamer) teamers.get(0))
								.getVocation()));
				// The avatar resource name is the enum constant's name plus the vocation: name()
				// of roleavatar_ returns "roleavatar_", so vocation 2 looks up the drawable
				// "roleavatar_2".
				activity.teamer1Avatar
						.setImageDrawable(
								BitmapUtil.getBitmapDrawableFromResourceId(
										activity,
										AndroidUtil
												.getDrawableResourceIdFromName(
														activity,
														(new StringBuilder(
																Constant.Prefix.roleavatar_
																		.name()))
																.append(
																		((Teamer) teamers
																				.get(0))
																				.getVocation())
																.toString()),
										activity.bitmapOptions));
				// The slot background follows the same rule with mission_boss_role_layout_bg_,
				// e.g. vocation 2 gives "mission_boss_role_layout_bg_2".
				activity.teamer1Layout
						.setBackgroundDrawable(
								BitmapUtil
										.getBitmapDrawableFromResourceId(activity,
												AndroidUtil
														.getDrawableResourceIdFromName(
																activity,
																(new StringBuilder(
																		Constant.Prefix.mission_boss_role_layout_bg_
																				.name()))
																		.append(
																				((Teamer) teamers
																						.get(0))
																						.getVocation())
																		.toString()),
												activity.bitmapOptions));
				break;

			// Two teamers: slot 1 is filled as in the one-teamer case, and slot 2 is made VISIBLE
			// and filled from index 1.
			case 2:
				activity.teamer1HpText
						.setText(
								(new StringBuilder())
										.append(((Teamer) teamers.get(0))
												.getBlood())
										.append("/")
										.append(((Teamer) teamers.get(0))
												.getBlood()).toString());
				activity.teamer1LevelText
						.setText(
								(new StringBuilder("Lv."))
										.append(((Teamer) teamers.get(0))
												.getLevel()).toString());
				activity.teamer1NameText.setText(
						((Teamer) teamers.get(0)).getName());
				// Only slot 2 is shown here; slot 3 keeps its layout visibility.
				activity.teamer2Layout.setVisibility(View.VISIBLE);
				activity.teamer2HpText.setText(
						(new StringBuilder()).append(
								((Teamer) teamers.get(1)).getBlood()).append(
								"/").append(
								((Teamer) teamers.get(1)).getBlood())
								.toString());
				activity.teamer2LevelText
						.setText(
								(new StringBuilder("Lv."))
										.append(((Teamer) teamers.get(1))
												.getLevel()).toString());
				activity.teamer2NameText
						.setText(((Teamer) teamers.get(1)).getName());
				// Each slot's uid tag comes from the same index as its texts, so tags and
				// displayed names always match.
				activity.teamer1Layout
						.setTag(((Teamer) teamers.get(0)).getUid());
				activity.teamer2Layout
						.setTag(((Teamer) teamers.get(1)).getUid());
				activity.teamer1Layout
						.setBackgroundDrawable(
								BitmapUtil
										.getBitmapDrawableFromResourceId(activity,
												AndroidUtil
														.getDrawableResourceIdFromName(
																activity,
																(new StringBuilder(
																		Constant.Prefix.mission_boss_role_layout_bg_
																				.name()))
																		.append(
																				((Teamer) teamers
																						.get(0))
																						.getVocation())
																		.toString()),
												activity.bitmapOptions));
				activity.teamer2Layout
						.setBackgroundDrawable(
								BitmapUtil
										.getBitmapDrawableFromResourceId(activity,
												AndroidUtil
														.getDrawableResourceIdFromName(
																activity,
																(new StringBuilder(
																		Constant.Prefix.mission_boss_role_layout_bg_
																				.name()))
																		.append(
																				((Teamer) teamers
																						.get(1))
																						.getVocation())
																		.toString()),
												activity.bitmapOptions));
				activity.teamer1Avatar.setTag(
						Integer.valueOf(((Teamer) teamers.get(0))
								.getVocation()));
				activity.teamer2Avatar.setTag(
						Integer.valueOf(((Teamer) teamers.get(1))
								.getVocation()));
				activity.teamer1Avatar
						.setImageDrawable(
								BitmapUtil.getBitmapDrawableFromResourceId(
										activity,
										AndroidUtil
												.getDrawableResourceIdFromName(
														activity,
														(new StringBuilder(
																Constant.Prefix.roleavatar_
																		.name()))
																.append(
																		((Teamer) teamers
																				.get(0))
																				.getVocation())
																.toString()),
										activity.bitmapOptions));
				activity.teamer2Avatar
						.setImageDrawable(
								BitmapUtil.getBitmapDrawableFromResourceId(
										activity,
										AndroidUtil
												.getDrawableResourceIdFromName(
														activity,
														(new StringBuilder(
																Constant.Prefix.roleavatar_
																		.name()))
																.append(
																		((Teamer) teamers
																				.get(1))
																				.getVocation())
																.toString()),
										activity.bitmapOptions));
				break;

			// Three teamers: all slots are filled from indices 0 to 2, and slots 2 and 3 are both
			// made VISIBLE.
			case 3:
				activity.teamer1HpText
						.setText(
								(new StringBuilder())
										.append(((Teamer) teamers.get(0))
												.getBlood())
										.append("/")
										.append(((Teamer) teamers.get(0))
												.getBlood()).toString());
				activity.teamer1LevelText
						.setText(
								(new StringBuilder("Lv."))
										.append(((Teamer) teamers.get(0))
												.getLevel()).toString());
				activity.teamer1NameText.setText(
						((Teamer) teamers.get(0)).getName());
				activity.teamer2HpText.setText(
						(new StringBuilder()).append(
								((Teamer) teamers.get(1)).getBlood()).append(
								"/").append(
								((Teamer) teamers.get(1)).getBlood())
								.toString());
				activity.teamer2LevelText
						.setText(
								(new StringBuilder("Lv."))
										.append(((Teamer) teamers.get(1))
												.getLevel()).toString());
				activity.teamer2NameText
						.setText(((Teamer) teamers.get(1)).getName());
				// Slot 3 text uses index 2, the last element after the sort.
				activity.teamer3HpText
						.setText(
								(new StringBuilder())
										.append(((Teamer) teamers.get(2))
												.getBlood())
										.append("/")
										.append(((Teamer) teamers.get(2))
												.getBlood()).toString());
				activity.teamer3LevelText
						.setText(
								(new StringBuilder("Lv."))
										.append(((Teamer) teamers.get(2))
												.getLevel()).toString());
				activity.teamer3NameText
						.setText(((Teamer) teamers.get(2)).getName());
				// Both extra slots become visible only in this case and the two-teamer case.
				activity.teamer2Layout.setVisibility(View.VISIBLE);
				activity.teamer3Layout.setVisibility(View.VISIBLE);
				activity.teamer1Layout
						.setTag(((Teamer) teamers.get(0)).getUid());
				activity.teamer2Layout
						.setTag(((Teamer) teamers.get(1)).getUid());
				activity.teamer3Layout
						.setTag(((Teamer) teamers.get(2)).getUid());
				activity.teamer1Layout
						.setBackgroundDrawable(
								BitmapUtil
										.getBitmapDrawableFromResourceId(activity,
												AndroidUtil
														.getDrawableResourceIdFromName(
																activity,
																(new StringBuilder(
																		Constant.Prefix.mission_boss_role_layout_bg_
																				.name()))
																		.append(
																				((Teamer) teamers
																						.get(0))
																						.getVocation())
																		.toString()),
												activity.bitmapOptions));
				activity.teamer2Layout
						.setBackgroundDrawable(
								BitmapUtil
										.getBitmapDrawableFromResourceId(activity,
												AndroidUtil
														.getDrawableResourceIdFromName(
																activity,
																(new StringBuilder(
																		Constant.Prefix.mission_boss_role_layout_bg_
																				.name()))
																		.append(
																				((Teamer) teamers
																						.get(1))
																						.getVocation())
																		.toString()),
												activity.bitmapOptions));
				// The slot 3 background is built from the vocation at index 2, using the same name
				// rule as slot 1.
				activity.teamer3Layout
						.setBackgroundDrawable(
								BitmapUtil
										.getBitmapDrawableFromResourceId(activity,
												AndroidUtil
														.getDrawableResourceIdFromName(
																activity,
																(new StringBuilder(
																		Constant.Prefix.mission_boss_role_layout_bg_
																				.name()))
																		.append(
																				((Teamer) teamers
																						.get(2))
																						.getVocation())
																		.toString()),
												activity.bitmapOptions));
				activity.teamer1Avatar.setTag(
						Integer.valueOf(((Teamer) teamers.get(0))
								.getVocation()));
				activity.teamer2Avatar.setTag(
						Integer.valueOf(((Teamer) teamers.get(1))
								.getVocation()));
				activity.teamer3Avatar.setTag(
						Integer.valueOf(((Teamer) teamers.get(2))
								.getVocation()));
				activity.teamer1Avatar
						.setImageDrawable(
								BitmapUtil.getBitmapDrawableFromResourceId(
										activity,
										AndroidUtil
												.getDrawableResourceIdFromName(
														activity,
														(new StringBuilder(
																Constant.Prefix.roleavatar_
																		.name()))
																.append(
																		((Teamer) teamers
																				.get(0))
																				.getVocation())
																.toString()),
										activity.bitmapOptions));
				activity.teamer2Avatar
						.setImageDrawable(
								BitmapUtil.getBitmapDrawableFromResourceId(
										activity,
										AndroidUtil
												.getDrawableResourceIdFromName(
														activity,
														(new StringBuilder(
																Constant.Prefix.roleavatar_
																		.name()))
																.append(
																		((Teamer) teamers
																				.get(1))
																				.getVocation())
																.toString()),
										activity.bitmapOptions));
				// The slot 3 avatar uses the roleavatar_ prefix with the vocation at index 2.
				activity.teamer3Avatar
						.setImageDrawable(
								BitmapUtil.getBitmapDrawableFromResourceId(
										activity,
										AndroidUtil
												.getDrawableResourceIdFromName(
														activity,
														(new StringBuilder(
																Constant.Prefix.roleavatar_
																		.name()))
																.append(
																		((Teamer) teamers
																				.get(2))
																				.getVocation())
																.toString()),
										activity.bitmapOptions));
				break;

			// Any other size, including an empty list or more than three teamers, fills no slot
			// and raises no error.
			default:
				break;
			}
			return;
		}
	}
}
