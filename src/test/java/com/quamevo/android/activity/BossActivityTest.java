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
	public void aBossFoughtToVictory() throws Exception {
		Host host = toTheBoss();
		assertEquals("   千百年来，守墓人一直守护着这座古墓，任何闯入者都逃不过他的巨斧。", host.text("boss_story_text"));
		host.click("boss_introduce_button");
		assertEquals("守墓人 6000/6000 探险者 250/250 阿飞 300/300", host.text("mission_boss_name") + " "
				+ host.text("mission_boss_blood_num") + " " + host.text("mission_boss_role1") + " "
				+ host.text("mission_boss_role_blood_num1") + " " + host.text("mission_boss_role2") + " "
				+ host.text("mission_boss_role_blood_num2"));

		// the round: a hit on the boss, the boss on a helper, the blow that knocks it out
		host.click("button_attack");
		host.waitFor(() -> host.child() instanceof PKBossResultActivity, 9000);
		assertEquals("守墓人的巨斧", host.text("getitem_name"));
		host.click("ok_btn");
		assertEquals("+50 +200", host.text("PKBossResultExp") + " " + host.text("PKBossResultDungeonCoin"));
		host.click("PKBossResultButtonNext");
		assertTrue(host.child() instanceof MissionActivity);
	}

	@Test
	public void aBossFoughtToDefeatOrFled() throws Exception {
		Host host = toTheBoss();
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

	/** The boss of the level, from the prepare screen. */
	private static Host toTheBoss() throws Exception {
		Host host = GameSteps.missions("\"missioncomplete\": 0", "\"missioncomplete\": 100", "\"missionstage\": 1", "\"missionstage\": 2");
		host.click("find_boss");
		host.click("addBtn");
		assertTrue(host.child() instanceof BossActivity);
		return host;
	}
}
