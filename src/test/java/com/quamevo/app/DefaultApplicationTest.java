/*
 * Checks that the application's start writes the three sound settings as true into the
 * game_setting preferences and mirrors them in Constant. A value already stored is not
 * overwritten.
 */
package com.quamevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamevo.constants.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultApplicationTest {

	@Test
	public void startWritesDefaultSettingsOnlyWhereAbsent() {
		DefaultApplication app = (DefaultApplication) RuntimeEnvironment.getApplication();
		SharedPreferences settings = app.getSharedPreferences("game_setting", Context.MODE_PRIVATE);
		// Robolectric has already run onCreate for the test's application, so the defaults are
		// stored before any call here.
		assertTrue(settings.getBoolean("MUSIC_ENABLE", false));
		assertTrue(settings.getBoolean("SOUND_ENABLE", false));
		assertTrue(settings.getBoolean("SPEAKER_ENABLE", false));
		assertTrue(Constant.MUSIC_ENABLE);
		assertEquals(1, DefaultApplication.getCurrentVersionCode());

		settings.edit().putBoolean("SOUND_ENABLE", false).commit();
		// onCreate runs again after SOUND_ENABLE was stored as false. The false survives,
		// Constant.SOUND_ENABLE follows it, and SPEAKER_ENABLE stays true.
		app.onCreate();
		assertFalse(app.getSharedPreferences("game_setting", Context.MODE_PRIVATE).getBoolean("SOUND_ENABLE", true));
		assertFalse(Constant.SOUND_ENABLE);
		assertTrue(Constant.SPEAKER_ENABLE);
	}
}
