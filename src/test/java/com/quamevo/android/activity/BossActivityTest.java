/*
 * Tests a mission boss. GameSteps.missions edits the member so the mission is complete and at
 * stage 2, and find_boss and addBtn open BossActivity. A two-round attack answer with blood 0 ends
 * in defeat, whose try-again button returns to MainActivityBossPrepareActivity's screen,
 * MissionBossPrepareActivity. A second attempt escapes, and its level-up button leads to the shop.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.GameSteps;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BossActivityTest {

	@After
	public void reset() {
		StandInServer.reset();
	}

	@Test
	public void aBossFoughtToDefeatOrFled() throws Exception {
		// Pairs of regex and replacement for GameSteps.missions: missioncomplete 0 becomes 100 and
		// missionstage 1 becomes 2.
		Host host = GameSteps.missions("\"missioncomplete\": 0", "\"missioncomplete\": 100", "\"missionstage\": 1", "\"missionstage\": 2");
		host.click("find_boss");
		host.click("addBtn");
		assertTrue(host.child() instanceof BossActivity);
		// Set once the boss screen is open and before the attack, so the first attack gets both
		// rounds, each ending at blood 0.
		StandInServer.answer("bossnew.attack", "{\"1\":{\"type\":2,\"blood\":0,\"vid\":1,\"attack\":250,\"attackType\":2,\"beattack_uid\":\"10001\"},"
				+ "\"2\":{\"type\":2,\"blood\":0,\"vid\":1,\"attack\":300,\"attackType\":1,\"beattack_uid\":\"10002\"}}");
		host.click("boss_introduce_button");
		host.click("button_attack");
		host.waitFor(() -> host.child() instanceof PKBossResultActivity, 9000);
		assertEquals("守墓人 再试一次", host.text("PKBossResultBossName") + " " + host.text("PKBossResultButtonTryAgain"));
		host.click("PKBossResultButtonTryAgain");
		assertTrue(host.child() instanceof MissionBossPrepareActivity);

		host.click("addBtn");
		host.click("boss_introduce_button");
		host.click("button_escape");
		host.click("ok_btn");
		host.waitFor(() -> host.child() instanceof PKBossResultActivity, 5000);
		host.click("PKBossResultButtonLevelUpToWin");
		assertTrue(host.child() instanceof ShopActivity);
	}
}
