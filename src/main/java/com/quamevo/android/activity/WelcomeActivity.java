/*
 * Splash screen that starts the login chain. onCreate plays looping cover music when enabled,
 * shows the loading text and starts UC game SDK initialization with an InitCallback. The listeners
 * behind that callback lead through login to the server selection dialog. On each resume, onResume
 * sets the API domain, redraws the splash background and runs the update check through
 * UpdateInfoCallable, UpdateCallback and UpdateErrorCallback. onPause, onResume and onDestroy keep
 * the single Music instance paused, resumed or released, and Back ends the whole process.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.uc.gamesdk.model.CodeHolder;
import cn.uc.gamesdk.SdkNotInitializedException;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.LogLevel;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.app.DefaultApplication;
import com.quamevo.audio.music.Music;
import com.quamevo.audio.music.MusicFactory;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Decode options built once in onCreate and reused for every splash decode in onResume.
	 */
	private BitmapFactory.Options bitmapOptions;
	private Music music;
	
	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = false;
    	// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4. For example, a 1280x720 image
    	// takes about 1.8 MB instead of 3.7 MB.
    	bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    	bitmapOptions.inPurgeable = true;
    	bitmapOptions.inInputShareable = true;
        
        if(Constant.MUSIC_ENABLE)
        {
	        try {
				music = MusicFactory.createMusicFromAsset(((DefaultApplication)getApplication()).getMusicManager(), this, "cover.ogg");
				music.setLooping(true);
				music.play();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        TextView loading = (TextView)findViewById(R.id.loading);
        loading.setText("游戏正在初始化...");
        
        //SDK初始化参数
        CodeHolder initInfo = new CodeHolder();
        // This same CodeHolder is also given to InitCallback, so a retry after -100 reuses it.
        initInfo.resetThirdCode();
        initInfo.resetSecondCode();
        initInfo.resetFirstCode();
        initInfo.resetFourthCode();
        
        try {
			// If this throws SdkNotInitializedException, the trace is printed and nothing else on
			// this screen starts the login chain.
			UCGameSdk.getInstance().init(getApplicationContext(), LogLevel.WARN, initInfo, new InitCallback(this, initInfo));
		} catch (SdkNotInitializedException e) {
			e.printStackTrace();
		}
        
        
        
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// music is null when music is disabled or when loading the asset threw IOException.
		if(music != null) {
			music.release();
		}
		music = null;
		System.gc();	
	}

    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
           
        	// abstractActivityInstance is inherited. When it is set, it is finished before this
        	// activity and before the process is killed.
        	if(abstractActivityInstance != null) {
        		abstractActivityInstance.finish();
        	}
        	finish();
        	// Killing the process means Back quits the app instead of returning to an earlier
        	// screen. The method returns true only for Back, and other keys go to the superclass.
        	android.os.Process.killProcess(android.os.Process.myPid());
        	System.exit(10);	
            return true;
        }  
        return super.onKeyDown(keyCode, event);  
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		// Both MUSIC_ENABLE and null are checked. onResume releases the track and sets it to null
		// when music is off.
		if(music != null && Constant.MUSIC_ENABLE) {
			music.pause();
		}
	}

	@Override
    protected void  onResume()
    {
		// Reassigned on every resume, before the update check at the end of this method starts.
		Constant.API.DOMAIN = "uc.app.server.example"; 
		// The splash is decoded again on each resume with the shared options and set as the
		// background of the main view.
		Drawable drawable = BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.splash, bitmapOptions);
		findViewById(R.id.main).setBackgroundDrawable(drawable);
		
        super.onResume();
        if(Constant.MUSIC_ENABLE) {
        	// An existing track is resumed. A null track was either never created or released
        	// earlier, so it is built and started again here.
        	if(music != null) {
				music.resume();
			}
			else {
				try {
					music = MusicFactory.createMusicFromAsset(((DefaultApplication)getApplication()).getMusicManager(), this, "cover.ogg");
					music.setLooping(true);
			        music.play();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
        else {
        	// With music disabled, any track left over is released and dropped.
        	if(music != null) {
				music.release();
			}
        	music = null;
        }
        // Runs on every resume, so each return to this screen checks for updates again. A failure
        // is only printed, by UpdateErrorCallback.
        this.doWeakAsyncWithOutNotice(this, new UpdateInfoCallable(this), new UpdateCallback(this), new UpdateErrorCallback(this));
    }
    
    @Override
	protected void onStop() {
		super.onStop();
	}
}
