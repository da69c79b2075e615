/*
 * Checks SettingActivity, reached by entering the game, dismissing the first dialog with ok_btn
 * and tapping the settings footer button. The toggle test reads both the game_setting preferences
 * and the Constant flags to prove each tap is saved and applied. The repair test seeds account and
 * guide preferences and checks what a confirmed repair clears. label reads texts from the
 * SettingActivity instance itself.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.constants.Constant;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	private static Host settings() throws Exception {
		Host host = Host.enterGame();
		host.click("ok_btn");
		host.click("footer_setting_btn");
		return host;
	}

	private static String label(Host host, int id) {
		return ((TextView) host.activity(SettingActivity.class).findViewById(id)).getText().toString();
	}

	@Test
	public void theTogglesSwitchAndAreSaved() throws Exception {
		Host host = settings();
		SharedPreferences saved = host.top().getSharedPreferences("game_setting", Context.MODE_PRIVATE);
		// A label of 关闭 goes with the setting being on, as the last step shows, so the three taps
		// below turn all three off.
		assertEquals("关闭", label(host, R.id.setting_music));
		host.click("setting_music");
		host.click("setting_sound");
		host.click("setting_speaker");
		assertEquals("开启", label(host, R.id.setting_music));
		assertEquals("开启", label(host, R.id.setting_sound));
		assertEquals("开启", label(host, R.id.setting_speaker));
		// A default of true makes a missing key fail this check, so it passes only if false values
		// were written.
		assertFalse(saved.getBoolean("MUSIC_ENABLE", true) || saved.getBoolean("SOUND_ENABLE", true) || saved.getBoolean("SPEAKER_ENABLE", true));
		assertFalse(Constant.MUSIC_ENABLE || Constant.SOUND_ENABLE || Constant.SPEAKER_ENABLE);

		host.click("setting_music");
		assertEquals("关闭", label(host, R.id.setting_music));
		// Here the default is false, so only a written true passes.
		assertTrue(saved.getBoolean("MUSIC_ENABLE", false) && Constant.MUSIC_ENABLE);
	}

	@Test
	public void repairAfterConfirmingForgetsTheSavedNameAndTheGuides() throws Exception {
		Host host = settings();
		SharedPreferences account = host.top().getSharedPreferences("account_new", Context.MODE_PRIVATE);
		// commit writes at once, so the values are stored before the repair runs.
		account.edit().putString("username", "探险家阿宝").putString("uid", "10001").commit();
		// Guide preferences are kept per user, in a file named by the constant followed by the
		// uid.
		SharedPreferences guides = host.top().getSharedPreferences(Constant.GUIDE_SHAREDPREFERENCES_FILE_NAME + "10001", Context.MODE_PRIVATE);
		guides.edit().putBoolean("main", true).commit();
		host.click("setting_repair");
		assertEquals("探险家阿宝", account.getString("username", null)); // nothing before the confirmation
		host.click("ok_btn");
		assertEquals("清除记录成功", ShadowToast.getTextOfLatestToast());
		// The repair removes the saved username but keeps the uid, and it empties the guide file.
		assertFalse(account.contains("username"));
		assertEquals("10001", account.getString("uid", null));
		assertTrue(guides.getAll().isEmpty());
	}
}
