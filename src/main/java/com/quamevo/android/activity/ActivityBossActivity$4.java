/*
 * Builds the boss-fight screen when clicked. It swaps in the fight layout and stops early with a
 * toast if there is no boss info. Otherwise it looks up every view the fight needs and stores each
 * one in the activity's fields, where the activity's own click handler and the animation listeners
 * use them later. It also creates the session-bound bossApi that ActivityBossActivity$7 calls, so
 * this click must run before that call. Boss images load by level, player images by the current
 * user's vocation, and both health texts start full.
 */
package com.quamevo.android.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.api.ActivityBossAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

class ActivityBossActivity$4 implements View.OnClickListener {
    final ActivityBossActivity activity;

    ActivityBossActivity$4(ActivityBossActivity activitybossactivity) {
        activity = activitybossactivity;
    }

    public void onClick(View view) {
        // The layout is replaced before the null check, so with no boss info the new, unfilled
        // layout stays on screen.
        activity.setContentView(R.layout.mission_boss_layout_new);
        activity.loadedAnimation = AnimationUtils.loadAnimation(activity, R.anim.boss_shake);
        // RelativeLayout.LayoutParams takes width and height in pixels, so this is a fixed 480 by
        // 131 regardless of screen density.
        activity.layoutParams = new android.widget.RelativeLayout.LayoutParams(480, 131);
        // On this path every field set below, bossApi included, keeps its previous value.
        if (activity.bossInfo == null) {
            Toast.makeText(activity, "\u83B7\u53D6BOSS\u4FE1\u606F\u5931\u8D25", Toast.LENGTH_LONG).show();
            return;
        }
        // The current user's session ID ties every later boss API call to that user.
        activity.bossApi = new ActivityBossAPI(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
        // Enum name() gives the constant's own name, so for boss level 3 the key is
        // "boss_activity_bg_3"; the ActivityBossActivity$4$1 object goes to the loader with it.
        activity.findViewById(R.id.mission_boss_layout).setBackgroundDrawable(activity.drawableLoader.loadDrawable((new StringBuilder(String.valueOf(Constant.Prefix.boss_activity_bg_.name()))).append(activity.bossInfo.getLevel()).toString(), new ActivityBossActivity$4$1(this)));
        activity.bossLayout = activity.findViewById(R.id.mission_boss_blood_layout);
        activity.bossBloodBar = (ProgressBar) activity.findViewById(R.id.mission_boss_blood_bar);
        activity.bossImage = (ImageView) activity.findViewById(R.id.mission_boss_img);
        activity.bossBloodText = (TextView) activity.findViewById(R.id.mission_boss_blood_num);
        ((TextView) activity.findViewById(R.id.mission_boss_name)).setText(activity.bossInfo.getName());
        // The boss's blood is shown on both sides of the slash, e.g. 5000/5000, so the fight
        // starts at full health.
        activity.bossBloodText.setText((new StringBuilder(String.valueOf(activity.bossInfo.getBlood()))).append("/").append(activity.bossInfo.getBlood()).toString());
        // X stays fixed. Y moves from 2% of the image's own height above to 2% of the parent's
        // height below, since type 1 is RELATIVE_TO_SELF and type 2 is RELATIVE_TO_PARENT.
        TranslateAnimation translateanimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -0.02F, 2, 0.02F);
        translateanimation.setDuration(800L);
        // -1 is INFINITE and mode 2 is REVERSE, so the boss bobs back and forth, 800 ms each way.
        translateanimation.setRepeatCount(-1);
        translateanimation.setRepeatMode(2);
        translateanimation.setInterpolator(new LinearInterpolator());
        activity.bossImage.startAnimation(translateanimation);
        activity.playerBloodBar = (ProgressBar) activity.findViewById(R.id.mission_boss_role_blood1);
        activity.levelText = (TextView) activity.findViewById(R.id.mission_boss_rolelv1);
        activity.playerLayout = activity.findViewById(R.id.mission_boss_role_layout1);
        // The resource name is fixed text plus the vocation, e.g. vocation 2 gives
        // "mission_boss_player_bloodbg2"; the bitmap goes through the activity's shared cache.
        activity.playerLayout.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, AndroidUtil.getDrawableResourceIdFromName(activity, (new StringBuilder("mission_boss_player_bloodbg")).append(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getVocation()).toString()), activity.bitmapCache));
        activity.roleAvatar = (ImageView) activity.findViewById(R.id.mission_boss_role_img1);
        activity.roleAvatar.setImageDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, AndroidUtil.getDrawableResourceIdFromName(activity, (new StringBuilder(String.valueOf(Constant.Prefix.roleavatar_.name()))).append(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getVocation()).toString()), activity.bitmapCache));
        activity.nickNameText = (TextView) activity.findViewById(R.id.mission_boss_role1);
        activity.playerBloodText = (TextView) activity.findViewById(R.id.mission_boss_role_blood_num1);
        activity.firstActionButton = (TextView) activity.findViewById(R.id.button_attack);
        activity.secondActionButton = (TextView) activity.findViewById(R.id.button_blood);
        activity.thirdActionButton = (TextView) activity.findViewById(R.id.button_escape);
        // FILL_AND_STROKE with a 0.2 stroke thickens the text slightly; the same style and
        // state-list background are applied to all three buttons.
        activity.secondActionButton.getPaint().setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        activity.secondActionButton.getPaint().setStrokeWidth(0.2F);
        activity.secondActionButton.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_boss_bottom, activity.bitmapCache));
        activity.firstActionButton.getPaint().setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        activity.firstActionButton.getPaint().setStrokeWidth(0.2F);
        activity.firstActionButton.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_boss_bottom, activity.bitmapCache));
        activity.thirdActionButton.getPaint().setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        activity.thirdActionButton.getPaint().setStrokeWidth(0.2F);
        activity.thirdActionButton.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.btn_boss_bottom, activity.bitmapCache));
        // The activity receives clicks from all three buttons, so it must tell them apart by view.
        activity.firstActionButton.setOnClickListener(activity);
        activity.secondActionButton.setOnClickListener(activity);
        activity.thirdActionButton.setOnClickListener(activity);
        // Slide-in starts one own height below and ends in place. Slide-out goes from in place
        // down by the parent's full height. Both last 100 ms, and neither is started here.
        activity.slideInAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 2, 0.0F);
        activity.slideOutAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 2, 1.0F);
        activity.slideInAnimation.setDuration(100L);
        activity.slideOutAnimation.setDuration(100L);
        activity.slideInAnimation.setAnimationListener(new ActivityBossActivity$4$2(this));
        activity.slideOutAnimation.setAnimationListener(new ActivityBossActivity$4$3(this));
        // The boss picture key follows the same pattern, e.g. level 3 gives "boss_activity_3".
        activity.bossImage.setImageDrawable(activity.drawableLoader.loadDrawable((new StringBuilder(String.valueOf(Constant.Prefix.boss_activity_.name()))).append(activity.bossInfo.getLevel()).toString(), new ActivityBossActivity$4$4(this)));
        // The player panel enters from 30% of its own width to the left over 400 ms, and the boss
        // panel below enters from one own width to the right over 500 ms.
        TranslateAnimation translateanimation1 = new TranslateAnimation(1, -0.3F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
        translateanimation1.setDuration(400L);
        translateanimation1.setRepeatMode(0);
        translateanimation1.setRepeatCount(0);
        activity.playerLayout.startAnimation(translateanimation1);
        TranslateAnimation translateanimation2 = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
        translateanimation2.setDuration(500L);
        translateanimation2.setRepeatMode(0);
        translateanimation2.setRepeatCount(0);
        activity.bossLayout.startAnimation(translateanimation2);
        activity.panelView = activity.findViewById(R.id.mission_boss_footer);
        // Player health also starts full, e.g. 800/800.
        activity.playerBloodText.setText((new StringBuilder(String.valueOf(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getBlood()))).append("/").append(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getBlood()).toString());
        activity.nickNameText.setText(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getNickName());
        activity.roleAvatar.setImageDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, AndroidUtil.getDrawableResourceIdFromName(activity, (new StringBuilder(String.valueOf(Constant.Prefix.roleavatar_.name()))).append(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getVocation()).toString()), activity.bitmapCache));
        // This replaces the background set on the same layout earlier, now using the
        // mission_boss_role_layout_bg_ prefix plus the vocation.
        activity.playerLayout.setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(activity, AndroidUtil.getDrawableResourceIdFromName(activity, (new StringBuilder(String.valueOf(Constant.Prefix.mission_boss_role_layout_bg_.name()))).append(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getVocation()).toString()), activity.bitmapCache));
        activity.levelText.setText((new StringBuilder("Lv.")).append(((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().getLevel()).toString());
    }
}
