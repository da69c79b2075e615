/*
 * Shows the result screen after a boss fight, choosing a win or lose layout from the "iswin"
 * intent extra. On a win it may play a typewriter-style boss speech chosen by mission level and
 * stage, show reward and level-up dialogs, and fill in the experience and coin gains; its next
 * button refreshes the user's data through doWeakAsync and then asks for the mission screen. On a
 * loss, two buttons ask for the shop or the boss-prepare screen instead. Every screen change is
 * requested by broadcasting an "I Love You" intent whose CURRENT_ACTIVITY_CLASS extra names the
 * target, not by starting an activity here.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.BossDialogFactory;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Boss;
import com.quamevo.bean.BossKOInfo;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class PKBossResultActivity extends BaseActivity {
	
	private boolean isWin;
	private BossKOInfo koBossInfo;
	private Boss boss;
	private AsyncImageLoader imageLoader;
	/**
	 * Count of characters of the speech text revealed so far; the handler in showTypewriterDialog
	 * advances it and sets it back to 0 only once the whole text has been shown.
	 */
	int typeIndex;
	
	/**
	 * 打字机窗口,输出文本信息
	 * @param text
	 */
	private void showTypewriterDialog(final String text){
		final View view = getLayoutInflater().inflate(R.layout.boss_conversation, null);
		final Dialog dialog = DialogFactory.createDialog(PKBossResultActivity.this, false, true, view, 
				((DefaultApplication)getApplication()).getDisplayMetrics().widthPixels, 
				((DefaultApplication)getApplication()).getDisplayMetrics().heightPixels);
		
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		// Moves the dialog window 400 pixels along x from where its gravity would place it.
		layoutParams.x = 400;
		dialog.getWindow().setAttributes(layoutParams);
		
		final Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
                super.handleMessage(msg);
				// The check uses <= so the last tick shows the full string; for a 3-character
				// text, ticks show lengths 0, 1, 2 and 3, and the fifth tick takes the else
				// branch.
				if(typeIndex<=text.length()){
                    ((TextView)view.findViewById(R.id.BossSpeakText)).setText(text.substring(0, typeIndex));
                    typeIndex+=1;
                    // Message code 1000 only identifies this loop so it can be removed later; each
                    // character appears after 50 ms.
                    sendEmptyMessageDelayed(1000, 50L);
                }else{
                	typeIndex=0;
                    // The close button is only wired up once the whole text is showing, so it does
                    // nothing while typing is in progress.
                    view.findViewById(R.id.BossSpeakButtonClose).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialog.cancel();
						}
					});
                    view.findViewById(R.id.continue_txt).setVisibility(View.VISIBLE);
                    removeMessages(1000);
                }
			}
		};
		// Cancelling stops the pending ticks so the handler no longer writes into the dismissed
		// view, and detaches the close listener.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				handler.removeMessages(1000);
				view.findViewById(R.id.BossSpeakButtonClose).setOnClickListener(null);
			}
		});
		dialog.show();
		// Sends the first tick at once, which shows an empty string and starts the 50 ms loop.
		handler.sendEmptyMessage(1000);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new AsyncImageLoader(this);
		
		isWin = getIntent().getBooleanExtra("iswin", false);
		koBossInfo = (BossKOInfo)getIntent().getSerializableExtra("koboss_info");
		boss = (Boss)getIntent().getSerializableExtra("boss");
		//koboss界面
		if(isWin)
		{
			// Only level 1 stage 1 and level 1 stage 3 get a speech; any other level and stage
			// pair shows none.
			if(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel()==1 && ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionstage()==1) {
				showTypewriterDialog("再次见识了你的实力！不过那家伙还会回来的,到时会是更艰苦的战斗,请别大意！");
			}else if(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel()==1 && ((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionstage()==3){
				showTypewriterDialog("祝贺你完美的完成第一关卡,更多冒险和宝藏在等着你,你一定会成为伟大的古墓猎人！");
			}
			// The reward dialog is only shown when the KO info carries a reward; it is given a
			// blank Intent.
			if(koBossInfo != null && koBossInfo.getReward() != null)//任务胜利有奖励要显示
				BossDialogFactory.createGetRewardDialog(PKBossResultActivity.this,	koBossInfo.getReward(), new Intent()).show();
			((DefaultApplication) getApplication())
			.getCurrentUser().getUserNetInfo().getMissionstage();
			((DefaultApplication) getApplication())
			.getCurrentUser().getUserNetInfo().getMissionlevel();
			// The layout is set after the dialogs are shown; dialogs have their own windows, so
			// they stay above this content.
			setContentView(R.layout.mission_boss_result_layout);
			// The image key is the prefix name plus the mission level, e.g. "boss_avatar_1" for
			// level 1; the returned drawable is set now and the callback sets it again when
			// loading completes.
			findViewById(R.id.PKBossResultBossIcon).setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.boss_avatar_.name()+((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel(), new AsyncImageLoader.ImageCallback() {
				
				@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					findViewById(R.id.PKBossResultBossIcon).setBackgroundDrawable(imageDrawable);
				}
			}));
			((TextView)findViewById(R.id.PKBossResultBossName)).setText(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getBoss().getName());
			findViewById(R.id.PKBossResultButtonNext).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.kb_icon, null));
			
			findViewById(R.id.PKBossResultButtonNext).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					// The same string resource is passed for all three message arguments.
					doWeakAsync(PKBossResultActivity.this, false, R.string.GettingNewUserNetInfo, R.string.GettingNewUserNetInfo, R.string.GettingNewUserNetInfo,
							new Callable<UserNetInfo>() {

								@Override
								public UserNetInfo call()
										throws IOException, JSONException 
								{
									// The fetch result is not returned, so the success callback
									// receives null and reads the user's data from the application
									// instead.
									getNewUserNetInfo();
									return null;
								}
							}, 
							new Callback<UserNetInfo>() { //成功回调函数

								@Override
								public void onCallback(UserNetInfo info) {	//不弹出dialog，直接跳转

									changeTopUserInfo();
									Intent intent = new Intent("I Love You");		
									intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MissionActivity);
									// On success the current mission level is sent as-is, while
									// the failure path below sends level + 1 and raises the
									// mission id by one locally.
									intent.putExtra("missionlevelfromintent", ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel());
									sendBroadcast(intent);
								}
							}, 
							new Callback<Exception>() {	//失败回调函数

								@Override
								public void onCallback(Exception exception) 
								{
									changeTopUserInfo();
									Intent intent = new Intent("I Love You");		
									intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MissionActivity);
									intent.putExtra("missionlevelfromintent", ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel()+1);
									sendBroadcast(intent);
									((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().setMissionid(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionid()+1);
								}	
							});		
				}
			});
			//显示杀死怪物的获益
			if(koBossInfo == null){
				// Without KO info the screen keeps its layout and the next button, but no gains
				// are filled in and no level-up dialog is shown.
				return;
			}
			((TextView)findViewById(R.id.PKBossResultExp)).setText("+"+koBossInfo.getExpadd());
			((TextView)findViewById(R.id.PKBossResultDungeonCoin)).setText("+"+koBossInfo.getCoinadd());
			
			// A levelup value of 1 means the fight raised the player's level; any other value
			// skips the dialog.
			if(koBossInfo.getLevelup() == 1){
				//弹出升级对话框
				DialogFactory.createLevelUpDialog(PKBossResultActivity.this).show();
			}
		}else {
			setContentView(R.layout.mission_boss_lose_result_layout);
			findViewById(R.id.PKBossResultBossIcon).setBackgroundDrawable(imageLoader.loadDrawable(Constant.Prefix.boss_avatar_.name()+((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getMissionlevel(), new AsyncImageLoader.ImageCallback() {
				
				@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					findViewById(R.id.PKBossResultBossIcon).setBackgroundDrawable(imageDrawable);
				}
			}));
			((TextView)findViewById(R.id.PKBossResultBossName)).setText(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getBoss().getName());
			((TextView)findViewById(R.id.PKBossResultButtonLevelUpToWin)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE); 
			((TextView)findViewById(R.id.PKBossResultButtonLevelUpToWin)).getPaint().setStrokeWidth(0.2F);
			((TextView)findViewById(R.id.PKBossResultButtonLevelUpToWin)).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.kb_icon, null));
			
			((TextView)findViewById(R.id.PKBossResultButtonTryAgain)).getPaint().setStyle(Paint.Style.FILL_AND_STROKE); 
			((TextView)findViewById(R.id.PKBossResultButtonTryAgain)).getPaint().setStrokeWidth(0.2F);
			((TextView)findViewById(R.id.PKBossResultButtonTryAgain)).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.kb_icon, null));
			
			findViewById(R.id.PKBossResultButtonLevelUpToWin).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is removed on the first tap so repeated taps cannot send the
					// broadcast more than once.
					findViewById(R.id.PKBossResultButtonLevelUpToWin).setOnClickListener(null);
					Intent intent = new Intent("I Love You");		
					intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ShopActivity);
					// Tells the shop screen which screen the player came from.
					intent.putExtra("from_activity_id", Constant.PKBossResultActivity);
					sendBroadcast(intent);
				}
			});
			findViewById(R.id.PKBossResultButtonTryAgain).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					findViewById(R.id.PKBossResultButtonTryAgain).setOnClickListener(null);
					Intent intent = new Intent("I Love You");		
					intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MissionBossPrepareActivity);
					
					sendBroadcast(intent);
				}
			});
		}
		// Asks the VM to collect garbage after the screen is built; the call is only a hint.
		System.gc();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
