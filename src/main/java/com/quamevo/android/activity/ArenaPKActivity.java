/*
 * Shows an animated fight against the opponent passed in the "pkplayer" extra while the challenge
 * request runs, then reports the outcome by broadcast. onCreate builds each fighter's portrait
 * resource id from their vocation and starts ArenaPKTask. The task first posts the view setup: it
 * loads both portraits, starts the flash and background frame animations, and slides the portraits
 * in. doInBackground plays a sound on its own thread, calls the arena pk API and may pause so the
 * animation stays on screen. onPostExecute clears every animation and releases the bitmaps, then
 * calls either the success or the error callback, which broadcast which screen to show next.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.WeakAsyncTask;
import com.quamevo.api.ArenaAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.sound.Sound;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPKResult;
import com.quamevo.bean.ArenaPlayer;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class ArenaPKActivity extends BaseActivity {
	
	/**
	 * Read once in onCreate and used both for the right-hand portrait and as the pk target id; a
	 * missing "pkplayer" extra makes the later getVocation call throw.
	 */
	ArenaPlayer opponent;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.arena_pk_layout);
		
		opponent = (ArenaPlayer)getIntent().getSerializableExtra("pkplayer");
				
		// The resource name is the role_img_ prefix followed by the vocation, and both sides look
		// their portraits up the same way.
		final int left = AndroidUtil.getDrawableOrRawResourceIdFromName(
				this,
				Constant.Prefix.role_img_.name() + 
				((DefaultApplication)getApplication())
				.getCurrentUser().getUserNetInfo().getVocation()
		);
		
		final int right = AndroidUtil.getDrawableOrRawResourceIdFromName(
				this,
				Constant.Prefix.role_img_.name() + opponent.getVocation()
		);
				
		// The activity is passed twice: typed, so the task can call findViewById, and as the
		// Activity that WeakAsyncTask receives.
		new ArenaPKTask(
				this,
				this,
				new Callable<ArenaPKResult>() {
					@Override
					public ArenaPKResult call() throws IOException, JSONException {						
						// Runs on the task's background thread through work.call(); the session id
						// and user id are read from the current user at that moment.
						return new ArenaAPI(((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getSessionID())
						.pk(
								((DefaultApplication)getApplication()).getCurrentUser().getUserNetInfo().getId(),
								opponent.getUid()
						);						
					}					
				},
				new Callback<ArenaPKResult>() {
					@Override
					public void onCallback(ArenaPKResult result) {
						// A null result sends no broadcast, so the fight screen stays up.
						if(result != null) {
							Intent intent = new Intent("I Love You");
							intent.putExtra("arena_pk_result", (ArenaPKResult)result);
							// arena_my_info is forwarded from this activity's own intent because
							// ArenaPKResultActivity reads it for its buy-tries dialog.
							intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ArenaPKResultActivity);
							// 传递玩家自己的信息
							intent.putExtra("arena_my_info", (ArenaMyInfo)getIntent().getSerializableExtra("arena_my_info"));
							sendBroadcast(intent);
						}						
					}				
				},
				new Callback<Exception>() {
					@Override
					public void onCallback(Exception error) {
						// Also reached on cancellation, with a CancelledException; the broadcast
						// names the arena screen instead of the result screen.
						error.printStackTrace();
						Intent intent = new Intent("I Love You");
						intent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.ArenaActivity);
						sendBroadcast(intent);
					}					
				},
				left,
				right
		)
		.execute();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
}

class ArenaPKTask extends WeakAsyncTask<Void, Void, Object, Activity> {
	/**
	 * Written in doInBackground and read in onPostExecute; null there means work.call() returned
	 * normally.
	 */
	private Exception error = null;	
	private final Callback onSuccess;
	private final Callback onError;
	
	private final Callable work;
	private final int leftDrawableId;
	private final int rightDrawableId;
	
	/**
	 * Captured when the task is constructed in onCreate, before execute, and compared after the
	 * API call.
	 */
	private long startTime = SystemClock.currentThreadTimeMillis();
	
	final ArenaPKActivity activity;	
	
	ArenaPKTask(final ArenaPKActivity activity, final Activity context, final Callable work, final Callback onSuccess, final Callback onError, final int leftDrawableId, final int rightDrawableId) {
		super(context);
		
		this.activity = activity;
		this.work = work;
		this.onSuccess = onSuccess;
		this.onError = onError;
		this.leftDrawableId = leftDrawableId;
		this.rightDrawableId = rightDrawableId;
	}
	
	@Override
	protected void onPreExecute(final Activity context) {
		super.onPreExecute(context);
		
		//左右头像分别滑入
		Handler mHandler = new Handler();
        // The view setup goes through a Handler created in onPreExecute, so it runs after
        // onPreExecute returns, about 1 ms later.
        mHandler.postDelayed(new Runnable() {
            public void run() {
            	//获取操作控件
        		ImageView fightFlushView = (ImageView)activity.findViewById(R.id.flush);
        		ImageView leftImageView = (ImageView)activity.findViewById(R.id.left);
        		ImageView rightImageView = (ImageView)activity.findViewById(R.id.right);
        		View backgroundView = activity.findViewById(R.id.fight_background);		
        		
        		final Drawable leftResDrawable = BitmapUtil.getBitmapDrawableFromResourceId(activity, leftDrawableId, null);
        		final Drawable rightResDrawable = BitmapUtil.getBitmapDrawableFromResourceId(activity, rightDrawableId, null);
        		
        		//加载左右头像
        		leftImageView.setImageDrawable(leftResDrawable);
        		rightImageView.setImageDrawable(rightResDrawable);
        		
        		//开始播放战斗动画
        		((AnimationDrawable)fightFlushView.getDrawable()).start();
        		//开始播放背景动画
        		((AnimationDrawable)backgroundView.getBackground()).start();        		
        		
        		//创建滑入动画
        		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
	                    Animation.RELATIVE_TO_SELF, 0.0f,
	                    Animation.RELATIVE_TO_SELF, 0.0f,
	                    Animation.RELATIVE_TO_SELF, 0.0f);
        		// The left portrait starts one of its own widths to the left (-1.0) and the right
        		// one starts one width to the right (1.0), and both end at their layout position
        		// after 800 ms.
        		slideAnimation.setRepeatCount(0);	//重复次数
        		slideAnimation.setDuration(800);	//持续时长
        		activity.findViewById(R.id.left).startAnimation(slideAnimation);
        		//创建滑入动画
        		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
	                    Animation.RELATIVE_TO_SELF, 0.0f,
	                    Animation.RELATIVE_TO_SELF, 0.0f,
	                    Animation.RELATIVE_TO_SELF, 0.0f);
        		slideAnimation.setRepeatCount(0);	//重复次数
        		slideAnimation.setDuration(800);	//持续时长
        		activity.findViewById(R.id.right).startAnimation(slideAnimation);	
        		
        		// The drawables stay set on the ImageViews; only their callbacks are cleared after
        		// the animations start.
        		leftResDrawable.setCallback(null);
        		rightResDrawable.setCallback(null);
            }
        }, 1);			
	}
	
	@Override
	protected Object doInBackground(final Activity context, Void... params) {	
		Object result = null;
		
		try {
			//战斗音效
			new Thread(new Runnable() {					
				@Override
				public void run() {
					// Runs on a separate thread so sound playback does not hold up the API call; a
					// null entry skips playback.
					Sound sound = ((DefaultApplication)activity.getApplication()).getSoundLibrary().get(6);
					if(sound != null) {
						sound.play();
					}							
				}					
			}).start();

			//执行后台任务
			result = work.call();
			//不足1秒时暂停1.5秒
			if(SystemClock.currentThreadTimeMillis() - startTime < 1000) {
				try {
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}	
			}			
		} catch (Exception e) {
			// Any failure of work.call() ends up here, result stays null, and onPostExecute routes
			// it to onError.
			error = e;
			e.printStackTrace();				
		}
		
		return result;
	}	
	
	@Override
	protected void onPostExecute(final Activity context, Object result) {
		super.onPostExecute(context, result);
		
		// Once the activity is finishing, nothing is cleaned up and neither callback runs.
		if(!context.isFinishing()) {
			//清除动画
			activity.findViewById(R.id.left).clearAnimation();
			activity.findViewById(R.id.right).clearAnimation();
    		((AnimationDrawable)((ImageView)activity.findViewById(R.id.flush)).getDrawable()).stop();
    		((AnimationDrawable)activity.findViewById(R.id.fight_background).getBackground()).stop();
    		activity.findViewById(R.id.flush).clearAnimation();
    		activity.findViewById(R.id.fight_background).clearAnimation();
    		
    		//解除控件之间的绑定关系
    		((ImageView)activity.findViewById(R.id.flush)).getDrawable().setCallback(null);
    		((ImageView)activity.findViewById(R.id.left)).getDrawable().setCallback(null);
    		((ImageView)activity.findViewById(R.id.right)).getDrawable().setCallback(null);
    		activity.findViewById(R.id.fight_background).getBackground().setCallback(null);
    		slideAnimation = null;
    		ViewUtils.recycleImageViewBitmap((ImageView)activity.findViewById(R.id.left));
    		ViewUtils.recycleImageViewBitmap((ImageView)activity.findViewById(R.id.right));
    		
    		//清理内存
    		System.gc();	
			
			// A cancelled task replaces any result with a CancelledException, so it always goes to
			// onError.
			boolean isCancelled = isCancelled();
			
			if (isCancelled) {
				error = new BaseActivity.CancelledException();
			}

			if (error == null) {
				if (!context.isFinishing()) {
					// onSuccess may receive a null result; the success callback above checks for
					// that itself.
					onSuccess.onCallback(result);					
				}			
			} else if (onError != null) {
				// onError may be null and is checked first, while onSuccess is called without a
				// check.
				onError.onCallback(error);				
			}
		}
	}
	
	/**
	 * Holds the left slide, then is overwritten with the right slide, and is set to null in
	 * onPostExecute.
	 */
	TranslateAnimation slideAnimation;
}
