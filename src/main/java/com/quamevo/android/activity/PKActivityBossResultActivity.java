/*
 * Shows the result of an activity boss fight using the Intent extras "iswin", "boss" and
 * "koboss_info", and picks a win or a lose layout. On a win at boss stage 3, it copies the KO
 * reward into the Boss and shows a reward dialog. It then fills in the reward, experience and coin
 * text and may show a level-up dialog. Navigation works through broadcasts that carry a
 * CURRENT_ACTIVITY_CLASS extra: OK leads to the main screen and back-shop to the shop. Re-choose
 * first fetches fresh boss info and then broadcasts it to the boss screen under the same "boss"
 * and "koboss_info" keys this activity reads.
 */
package com.quamevo.android.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.BossDialogFactory;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.api.ActivityBossAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ActivityBossInfo;
import com.quamevo.bean.ActivityBossKOInfo;
import com.quamevo.bean.Boss;
import com.quamevo.bean.Reward;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class PKActivityBossResultActivity extends BaseActivity {
    /**
     * Defaults to false when the extra is absent, which selects the lose layout.
     */
    private boolean isWin;
    private Boss boss;
    private ActivityBossKOInfo koBossInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isWin=getIntent().getBooleanExtra("iswin", false);
        // Read in both branches without a null check, so the sender must always supply it.
        boss=(Boss)getIntent().getSerializableExtra("boss");
        koBossInfo=(ActivityBossKOInfo)getIntent().getSerializableExtra("koboss_info");
        if(isWin){
            // Only stage 3 copies the KO reward into the Boss; koBossInfo is read here before the
            // null check further down, so it must be present for a stage-3 win.
            if(boss.getStage()==3){
                boss.setItemattack(koBossInfo.getRewardAttack());
                boss.setItemdefense(koBossInfo.getRewardDefense());
                boss.setReward_id(koBossInfo.getRewardid());
                boss.setReward_name(koBossInfo.getRewardName());
            
                // The dialog is created and shown before setContentView, using an empty Intent.
                BossDialogFactory.createGetRewardDialog(this, new Reward(koBossInfo.getRewardid(),koBossInfo.getRewardName(),koBossInfo.getRewardAttack(),koBossInfo.getRewardDefense()), new Intent()).show();
            }
            setContentView(R.layout.pkboss_result_win);
            // The top bar's background is cleared in both layouts.
            findViewById(R.id.TopBar).setBackgroundDrawable(null);
            ((TextView)findViewById(R.id.get_reward_1)).setText("药包"+"x"+"1");
            ((TextView)findViewById(R.id.get_reward_2)).setText("炸弹"+"x"+"1");
            ((TextView)findViewById(R.id.BossNameText)).setText(boss.getName());
            findViewById(R.id.okay).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.purple_button_bg, null));
            findViewById(R.id.okay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action string and the CURRENT_ACTIVITY_CLASS key must match what the
                    // receiving side listens for; Constant.MainActivity picks the destination.
                    Intent intent=new Intent("I Love You");
                    intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MainActivity);
                    sendBroadcast(intent);
                }
            });
            // With no KO info, experience and coins keep their layout text and the level-up check
            // is skipped; the return also skips the System.gc call at the end of onCreate.
            if(koBossInfo==null){
                return;
            }
            ((TextView)findViewById(R.id.get_exp)).setText("+"+koBossInfo.getWinexp());
            ((TextView)findViewById(R.id.get_coin)).setText("+"+koBossInfo.getCoin());
            // Only the value 1 triggers the level-up dialog.
            if(koBossInfo.getLevelup()==1){
                DialogFactory.createLevelUpDialog(this).show();
            }
        }else{
            setContentView(R.layout.pkboss_result_lose);
            findViewById(R.id.TopBar).setBackgroundDrawable(null);
            ((TextView)findViewById(R.id.BossNameText)).setText(boss.getName());
            ((TextView)findViewById(R.id.back_shop)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            ((TextView)findViewById(R.id.back_shop)).getPaint().setStrokeWidth(0.2F);
            ((TextView)findViewById(R.id.back_shop)).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.purple_button_bg, null));
            ((TextView)findViewById(R.id.re_choose_boss)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            ((TextView)findViewById(R.id.re_choose_boss)).getPaint().setStrokeWidth(0.2F);
            ((TextView)findViewById(R.id.re_choose_boss)).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.purple_button_bg, null));
            findViewById(R.id.back_shop).setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The listener is removed on the first tap, so repeated taps send only one
                    // shop broadcast.
                    findViewById(R.id.back_shop).setOnClickListener(null);
                    Intent intent=new Intent("I Love You");
                    intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ShopActivity);
                    sendBroadcast(intent);
                }
            });
            findViewById(R.id.re_choose_boss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The session ID, user id, activity id and boss stage all come from the
                    // current user's network info.
                    doWeakAsync(PKActivityBossResultActivity.this, false, 1, 1, 1, new Callable<ActivityBossInfo>() {
                        @Override
                        public ActivityBossInfo call() throws IOException, JSONException {
                            ActivityBossInfo info=new ActivityBossAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID()).getActivityBossInfo(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(), ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getActivityInfo().getActivityId(), ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getActivityInfo().getBossstage());
                            return info;
                        }
                    }, new Callback<ActivityBossInfo>() {
                        @Override
                        public void onCallback(ActivityBossInfo activityBossInfo) {
                            // A null result sends no broadcast, so the user stays on this screen.
                            if(activityBossInfo!=null){
                                Intent intent=new Intent("I Love You");
                                intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ActivityBossActivity);
                                // The description is copied onto the Boss before the Boss is put
                                // into the intent, so the boss screen receives it.
                                activityBossInfo.getBoss().setDescription(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getActivityInfo().getBossDescription());
                                intent.putExtra("boss", activityBossInfo.getBoss());
                                intent.putExtra("koboss_info", activityBossInfo.getActivityBossKOInfo());
                                sendBroadcast(intent);
                            }
                        }
                    }, new Callback<Exception>() {
                        @Override
                        public void onCallback(Exception e) {
                            // Only printed; nothing is broadcast, and the button keeps its
                            // listener so the user can try again.
                            e.printStackTrace();
                        }
                    });
                }
            });
        }
        // Requests a collection once the chosen layout has been built.
        System.gc();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests another collection once the activity's views are released.
        System.gc();
    }
}
