/*
 * Starts the app process: it points the music and sound factories at their asset folders, makes an
 * empty current user, caches the version code and name, and turns three boolean settings into
 * Constant flags. It ends by calling setMusicEnabled, which builds or releases the shared
 * MusicManager, SoundManager and SoundLibrary that other code reads through the getters.
 * onLowMemory and onTerminate free sound resources again, so any getter for those objects may
 * return null.
 */
package com.quamevo.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.quamevo.android.db.DBOpenHelper;
import com.quamevo.audio.music.MusicFactory;
import com.quamevo.audio.music.MusicManager;
import com.quamevo.audio.sound.SoundFactory;
import com.quamevo.audio.sound.SoundLibrary;
import com.quamevo.audio.sound.SoundManager;
import com.quamevo.bean.User;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;
import com.quamevo.thread.ThreadPool;
import com.quamevo.utils.AndroidUtil;

import dalvik.system.VMRuntime;

import java.io.IOException;

/**
 * 功能: 应用主入口类<br>
 */
public class DefaultApplication extends Application
{
    /**
     * Static, set only in onCreate, so the static getters return 0 and null if called before the
     * application is created.
     */
    private static int    versionCode;
    private static String versionName;

    private MusicManager  musicManager;
    /**
     * Package-private and replaced or set to null by setMusicEnabled, onLowMemory and onTerminate,
     * so holders of an old reference may keep a released manager.
     */
    SoundManager          soundManager;
    SoundLibrary          soundLibrary;

    private DisplayMetrics displayMetrics;

    public static int getCurrentVersionCode()
    {
        return versionCode;
    }

    public static String getCurrentVersionNanme()
    {
        return versionName;
    }

    private User currentUser;

    public User getCurrentUser()
    {
        // Recreates a user with an empty UserNetInfo when none is set, for example after
        // setCurrentUser(null), so callers never get null.
        if (currentUser == null)
        {
            currentUser = new User();
            currentUser.setUserNetInfo(new UserNetInfo());
        }
        return currentUser;
    }

    public DisplayMetrics getDisplayMetrics()
    {
        // Read from resources on the first call and cached; later calls return that same object.
        if (displayMetrics == null)
        {
            displayMetrics = this.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public String getMacAddress()
    {
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String macAddress = info.getMacAddress();
        // TextUtils.isEmpty covers both null and "", so the result is never null.
        if (TextUtils.isEmpty(macAddress))
            macAddress = "";
        return macAddress;
    }

    public MusicManager getMusicManager()
    {
        return musicManager;
    }

    public SoundLibrary getSoundLibrary()
    {
        return soundLibrary;
    }

    public SoundManager getSoundManager()
    {
        return soundManager;
    }

    @Override
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // 初始化语音设置
        MusicFactory.setAssetBasePath("music/");
        SoundFactory.setAssetBasePath("sound/");

        // 初始化当前用户
        currentUser = new User();
        currentUser.setUserNetInfo(new UserNetInfo());

        versionCode = AndroidUtil.getVersionCode(this);
        versionName = AndroidUtil.getVersionName(this);

        // 初始化设定
        SharedPreferences preferences = this.getSharedPreferences("game_setting", MODE_PRIVATE);
        // Each key is written only when absent, so the first launch stores true and a value the
        // user later set to false is kept; commit writes synchronously.
        if (!preferences.contains("MUSIC_ENABLE"))
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("MUSIC_ENABLE", true);
            editor.commit();
        }
        if(!preferences.contains("SOUND_ENABLE")){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("SOUND_ENABLE", true);
            editor.commit();
        }
        if(!preferences.contains("SPEAKER_ENABLE")){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("SPEAKER_ENABLE", true);
            editor.commit();
        }
        // All three keys exist by now, so the true defaults here are not used for a normal read.
        Constant.SOUND_ENABLE
            = preferences.getBoolean("SOUND_ENABLE", true);
        Constant.SPEAKER_ENABLE
            = preferences.getBoolean("SPEAKER_ENABLE",true);
        Constant.MUSIC_ENABLE
                = preferences.getBoolean("MUSIC_ENABLE",true);
        
        // Builds or releases every audio object based only on MUSIC_ENABLE; SOUND_ENABLE does not
        // decide whether sound effects are loaded here.
        this.setMusicEnabled(Constant.MUSIC_ENABLE);

        // 设定堆内存参数
        VMRuntime.getRuntime().setMinimumHeapSize(16 * 1024 * 1024);
        VMRuntime.getRuntime().setTargetHeapUtilization(0.75f);
        Process.setThreadPriority(-5);
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        // Frees only the sound side: the library is emptied and the manager released, while
        // musicManager stays; getSoundManager returns null until setMusicEnabled(true) runs again.
        if (soundManager != null)
        {
            soundLibrary = new SoundLibrary();
            soundManager.releaseAll();
            soundManager = null;
        }
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
        // Opens the database through DBOpenHelper and closes it at once, before the sound manager
        // is released.
        DBOpenHelper openHelper = new DBOpenHelper(this.getApplicationContext());
        SQLiteDatabase database = openHelper.getWritableDatabase();
        database.close();
        if (soundManager != null)
        {
            soundManager.releaseAll();
            soundManager = null;
        }
    }

    public void setCurrentUser(User currentUser)
    {
        this.currentUser = currentUser;
    }

    public void setMusicEnabled(boolean enabled)
    {
        Constant.MUSIC_ENABLE = enabled;
        // Enabling creates new managers and an empty library every time it is called, then fills
        // the library in the background, so the method returns before any clip is loaded.
        if (enabled)
        {
            musicManager = new MusicManager();
            soundManager = new SoundManager(3);
            soundLibrary = new SoundLibrary();
            // The task reads soundLibrary and soundManager when it runs, not when it is queued, so
            // it fills whichever objects those fields hold at that moment.
            ThreadPool.getThreadPoolInstance().execute(new Runnable() {

                @Override
                public void run()
                {
                    try
                    {
                        // Keys are fixed integers that callers use to look up clips; keys 7 and 8
                        // both load levelup.mp3.
                        soundLibrary.put(0, SoundFactory.createSoundFromAsset(soundManager,
                                DefaultApplication.this, "action.mp3"));
                        soundLibrary.put(2, SoundFactory.createSoundFromAsset(
                                soundManager, DefaultApplication.this, "action_failed.ogg"));
                        soundLibrary.put(7, SoundFactory.createSoundFromAsset(soundManager,
                                DefaultApplication.this, "levelup.mp3"));
                        soundLibrary.put(8, SoundFactory.createSoundFromAsset(soundManager,
                                DefaultApplication.this, "levelup.mp3"));
                        soundLibrary.put(9, SoundFactory.createSoundFromAsset(soundManager,
                                DefaultApplication.this, "horn.mp3"));
                        soundLibrary.put(6, SoundFactory.createSoundFromAsset(soundManager,
                                DefaultApplication.this, "fight.mp3"));
                        soundLibrary.put(10, SoundFactory.createSoundFromAsset(
                                soundManager, DefaultApplication.this, "mission_get_item.mp3"));

                        soundLibrary.put(11, SoundFactory.createSoundFromAsset(soundManager,
                                DefaultApplication.this, "pk_win.mp3"));
                        soundLibrary.put(12, SoundFactory.createSoundFromAsset(soundManager,
                                DefaultApplication.this, "pk_lose.mp3"));
                        soundLibrary.put(13, SoundFactory.createSoundFromAsset(soundManager,
                                DefaultApplication.this, "boss_attack.ogg"));
                        soundLibrary.put(14, SoundFactory.createSoundFromAsset(
                                soundManager, DefaultApplication.this, "player1_attack.mp3"));
                        soundLibrary.put(15, SoundFactory.createSoundFromAsset(
                                soundManager, DefaultApplication.this, "player2_attack.mp3"));
                        soundLibrary.put(16, SoundFactory.createSoundFromAsset(
                                soundManager, DefaultApplication.this, "player3_attack.mp3"));
                    }
                    catch (IOException e)
                    {
                        // The first failing clip ends the loop of puts, so that clip and every
                        // later key stay missing from the library.
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            // Disabling leaves an empty library and releases both managers; their getters then
            // return null.
            soundLibrary = new SoundLibrary();
            if (musicManager != null)
            {
                musicManager.releaseAll();
                musicManager = null;
            }
            if (soundManager != null)
            {
                soundManager.releaseAll();
                soundManager = null;
            }
        }
    }
}
