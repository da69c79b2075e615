/*
 * Tests the boss of the running activity, reached from the main screen by toTheBoss once the
 * opening dialogs are backed out. One test edits the start answer to stage 3, fights once, and
 * follows the reward screens back to MainActivity. The other sets the fight answer round by round.
 * It shows blood falling, the blood pack restoring it, a defeat offering to choose again, and an
 * escape that leads to the shop.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.GameSteps;
import com.quamevo.android.R;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityBossActivityTest {

	@After
	public void reset() {
		StandInServer.reset();
	}

	@Test
	public void theActivityBossFoughtToVictory() throws Exception {
		// a stage-3 boss gives its reward
		StandInServer.answer("activityboss.start", StandInServer.read("activityboss.start").replace("\"stage\": 1", "\"stage\": 3"));
		// The stage edit above uses replace, so it changes every stage 1 in the start body, and it
		// is made before the host starts.
		Host host = toTheBoss();
		assertEquals("沙漠巨蝎\n\n守护古墓千年的石像", host.text("boss_story"));
		host.click("boss_start_btn");
		// Name, boss blood and role blood are joined with spaces into one assertion.
		assertEquals("沙漠巨蝎 3000/3000 100/100", host.text("mission_boss_name") + " " + host.text("mission_boss_blood_num") + " "
				+ host.text("mission_boss_role_blood_num1"));

		host.click("button_attack");
		// The fight plays out over time, so the result screen is waited for for up to 8 seconds.
		host.waitFor(() -> host.child() instanceof PKActivityBossResultActivity, 8000);
		assertEquals("巨蝎之钳", host.text("getitem_name"));
		host.click("ok_btn");
		assertEquals("挑战成功 +80 +300", host.text("TopBar") + " " + host.text("get_exp") + " " + host.text("get_coin"));
		host.click("okay");
		assertTrue(host.child() instanceof MainActivity);
	}

	@Test
	public void theActivityBossFoughtToDefeatOrFled() throws Exception {
		Host host = toTheBoss();
		host.click("boss_start_btn");
		// a round the player survives, then the blood pack
		StandInServer.answer("activityboss.pk", "{\"1\":{\"type\":2,\"status\":1,\"blood\":40}}");
		// The answer set above reports blood 40 after this attack. settle lets the round finish
		// before the blood text is read.
		host.click("button_attack");
		host.settle(2000);
		assertEquals("40/100", host.text("mission_boss_role_blood_num1"));
		// The pack brings the role back to its full 100.
		host.click("button_blood");
		assertEquals("100/100", host.text("mission_boss_role_blood_num1"));

		// Blood 0 in the next round's answer makes this attack a defeat.
		StandInServer.answer("activityboss.pk", "{\"1\":{\"type\":2,\"status\":1,\"blood\":0}}");
		host.click("button_attack");
		host.waitFor(() -> host.child() instanceof PKActivityBossResultActivity, 5000);
		assertEquals("挑战失败", host.text("TopBar"));
		host.click("re_choose_boss");
		assertTrue(host.child() instanceof ActivityBossActivity);

		host.click("boss_start_btn");
		// The escape asks for confirmation, which ok_btn gives.
		host.click("button_escape");
		host.click("ok_btn");
		host.waitFor(() -> host.child() instanceof PKActivityBossResultActivity, 5000);
		host.click("back_shop");
		assertTrue(host.child() instanceof ShopActivity);
	}

	/** The main screen's entry to the boss of the running activity. */
	private static Host toTheBoss() throws Exception {
		Host host = Host.enterGame();
		host.waitFor(() -> GameSteps.dialogWith(R.id.check_in_new_layout) != null, 5000);
		// The same clearing as in GameSteps.missions: every dialog on top is backed out, so the
		// entry image can be clicked.
		while (host.topDialog() != null) {
			host.back();
		}
		host.click("activity_boss_enter_img");
		assertTrue(host.child() instanceof ActivityBossActivity);
		return host;
	}
}
