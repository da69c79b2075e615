/*
 * Tests the frame around the game's screens. After entering, the top bar shows level, gold,
 * experience and free staff from the member answer. A footer button opens another screen and hides
 * that bar, and back returns to MainActivity with the bar shown again. A second test lowers the
 * level to 3 and expects the footer to refuse with a message while MainActivity stays.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractActivityTest {

	/**
	 * Clears the answers a test has set, so that edits such as the lowered level do not carry into
	 * the next test.
	 */
	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	@Test
	public void theTopBarShowsThePlayerAndTheFooterSwitchesTheScreenInTheFrame() throws Exception {
		Host host = Host.enterGame();
		host.click("ok_btn"); // the day's announcement
		host.waitFor(() -> host.find("add").isShown(), 5000);
		assertEquals("6", host.text("level"));
		assertEquals("2000", host.text("gold"));
		assertEquals("EXP:150/300", host.text("exp_percentage"));
		assertEquals("可分配人员: 2", host.text("add"));

		host.click("footer_setting_btn");
		assertNotNull(host.activity(SettingActivity.class));
		assertFalse(host.find("add").isShown());
		host.back();
		assertNotNull(host.activity(MainActivity.class));
		assertTrue(host.waitFor(() -> host.find("add").isShown(), 5000));
	}

	@Test
	public void beforeLevelFiveTheFooterStaysShut() throws Exception {
		// Made before enterGame, so the first member request already reports level 3.
		StandInServer.answer("member", StandInServer.read("member").replaceFirst("\"level\": 6", "\"level\": 3"));
		Host host = Host.enterGame();
		host.click("ok_btn");
		host.waitFor(() -> "3".equals(host.text("level")), 5000);
		host.click("footer_shop_btn");
		assertTrue(host.text("word").startsWith("5级之前无法使用该功能！"));
		assertNotNull(host.activity(MainActivity.class));
	}
}
