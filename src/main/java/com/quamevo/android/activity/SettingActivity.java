/*
 * Shows a settings screen with a repair button and three toggles for music, sound and speaker. The
 * toggles' state lives in the static flags Constant.MUSIC_ENABLE, SOUND_ENABLE and SPEAKER_ENABLE.
 * onClick flips one flag, saves it under a key of the same name in the "game_setting" preferences
 * file, and then rewrites every label from the flags. The repair button opens a confirmation
 * dialog whose callback runs resetData, which deletes all mission records and then the account
 * data. The back key is consumed and turned into a broadcast that names MainActivity.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.mission.impl.MissionServiceImpl;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;
import com.quamevo.utils.BitmapUtil;

import java.io.File;

/**
 * 注销帐号,修复游戏
 *
 */
public class SettingActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_setting);
		// The close button gets a plain drawable and no click listener here; the other four
		// buttons get state-list drawables so they show a pressed state.
		findViewById(R.id.setting_close).setBackgroundDrawable(BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.greendark_button, null));
		findViewById(R.id.setting_repair).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.button_light, null));
		findViewById(R.id.setting_music).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.button_light, null));
		findViewById(R.id.setting_sound).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.button_light, null));
		findViewById(R.id.setting_speaker).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.button_light, null));
		findViewById(R.id.setting_repair).setOnClickListener(this);
		findViewById(R.id.setting_music).setOnClickListener(this);
		findViewById(R.id.setting_sound).setOnClickListener(this);
		findViewById(R.id.setting_speaker).setOnClickListener(this);
		// Each label shows the action a tap would take: "关闭" (turn off) while the flag is true and
		// "开启" (turn on) while it is false. The same rule applies to the sound and speaker labels
		// below.
		if (Constant.MUSIC_ENABLE) {
			((TextView) findViewById(R.id.setting_music)).setText("关闭");
		} else {
			((TextView) findViewById(R.id.setting_music)).setText("开启");
		}
		if (Constant.SOUND_ENABLE) {
			((TextView) findViewById(R.id.setting_sound)).setText("关闭");
		} else {
			((TextView) findViewById(R.id.setting_sound)).setText("开启");
		}
		if (Constant.SPEAKER_ENABLE) {
			((TextView) findViewById(R.id.setting_speaker)).setText("关闭");
		} else {
			((TextView) findViewById(R.id.setting_speaker)).setText("开启");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 删除文件与帐户信息
	 */
	public void deleteAccountFromDataAndSDCard() {
		// Only the "username" key is removed from "account_new"; any other keys in that file are
		// kept.
		SharedPreferences pref = getSharedPreferences("account_new", MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.remove("username");
		editor.commit();
		// The guide preference file name is the constant prefix plus the current user's id, so
		// each user has a separate file. clear() wipes every key in it.
		SharedPreferences guidePref = getSharedPreferences(Constant.GUIDE_SHAREDPREFERENCES_FILE_NAME + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId(), MODE_PRIVATE);
		Editor guideEditor = guidePref.edit();
		guideEditor.clear();
		guideEditor.commit();
		// A missing file counts as success, so the failure toast appears only when the file exists
		// and delete() returns false.
		File file = new File(AndroidUtil.getGameSDCardPath() + File.separator + "account_new");
		if (file.exists()) {
			if (!file.delete()) {
				Toast.makeText(SettingActivity.this, "清除记录失败", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(SettingActivity.this, "清除记录成功", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(SettingActivity.this, "清除记录成功", Toast.LENGTH_LONG).show();
		}
	}

	public void resetData() {
		// Mission data is deleted first; deleteAccountFromDataAndSDCard then shows the only toast
		// for the whole reset.
		MissionServiceImpl missionService = new MissionServiceImpl(SettingActivity.this);
		missionService.deleteAll(); // 删除所有任务数据
		deleteAccountFromDataAndSDCard();//删除账户数据
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.setting_repair:
				// The reset runs only from the dialog's callback, so dismissing the dialog leaves
				// all data untouched.
				DialogFactory.createCommonBigDialog(SettingActivity.this, "修复将删除部分缓存，不会影响游戏。", new Callback() {
					public void onCallback(Object data) {
						resetData();
					}
				}).show();
				break;
			case R.id.setting_music:
				// commit() writes synchronously, so the new flag value is stored before the labels
				// below are refreshed.
				SharedPreferences settingPref = getSharedPreferences("game_setting", MODE_PRIVATE);
				Editor settingEditor = settingPref.edit();
				Constant.MUSIC_ENABLE = Constant.MUSIC_ENABLE ? false : true;
				settingEditor.putBoolean("MUSIC_ENABLE", Constant.MUSIC_ENABLE);
				settingEditor.commit();
				break;
			case R.id.setting_sound:
				SharedPreferences settingPref2 = getSharedPreferences("game_setting", MODE_PRIVATE);
				Editor settingEditor2 = settingPref2.edit();
				Constant.SOUND_ENABLE = Constant.SOUND_ENABLE ? false : true;
				settingEditor2.putBoolean("SOUND_ENABLE", Constant.SOUND_ENABLE);
				settingEditor2.commit();
				break;
			case R.id.setting_speaker:
				SharedPreferences settingPref3 = getSharedPreferences("game_setting", MODE_PRIVATE);
				Editor settingEditor3 = settingPref3.edit();
				Constant.SPEAKER_ENABLE = Constant.SPEAKER_ENABLE ? false : true;
				settingEditor3.putBoolean("SPEAKER_ENABLE", Constant.SPEAKER_ENABLE);
				settingEditor3.commit();
				break;
		}
		// The labels are refreshed after every click, including repair, so they always match the
		// static flags.
		if (Constant.MUSIC_ENABLE) {
			((TextView) findViewById(R.id.setting_music)).setText("关闭");
		} else {
			((TextView) findViewById(R.id.setting_music)).setText("开启");
		}
		if (Constant.SOUND_ENABLE) {
			((TextView) findViewById(R.id.setting_sound)).setText("关闭");
		} else {
			((TextView) findViewById(R.id.setting_sound)).setText("开启");
		}
		if (Constant.SPEAKER_ENABLE) {
			((TextView) findViewById(R.id.setting_speaker)).setText("关闭");
		} else {
			((TextView) findViewById(R.id.setting_speaker)).setText("开启");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean result = false;
		switch (keyEvent.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// Returning true stops the default back handling from finishing this activity.
				// Instead, a broadcast with action "I Love You" carries Constant.MainActivity in
				// the CURRENT_ACTIVITY_CLASS extra.
				Intent resultIntent = new Intent("I Love You");
				resultIntent.putExtra("CURRENT_ACTIVITY_CLASS", Constant.MainActivity);
				sendBroadcast(resultIntent);
				result = true;
				break;
			default:
				result = super.onKeyDown(keyCode, keyEvent);
				break;
		}//end switch
		return result;
	}//end onKeyDown

}
