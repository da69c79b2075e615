package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.enterMissions;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.tap;
import static com.quamevo.android.activity.GameScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		assertEquals("   千百年来，守墓人一直守护着这座古墓，任何闯入者都逃不过他的巨斧。", text(host, "boss_story_text"));
		tap(host, "boss_introduce_button");
		assertEquals("守墓人 6000/6000 探险者 250/250 阿飞 300/300", text(host, "mission_boss_name") + " "
				+ text(host, "mission_boss_blood_num") + " " + text(host, "mission_boss_role1") + " "
				+ text(host, "mission_boss_role_blood_num1") + " " + text(host, "mission_boss_role2") + " "
				+ text(host, "mission_boss_role_blood_num2"));

		// the round: a hit on the boss, the boss on a helper, the blow that knocks it out
		tap(host, "button_attack");
		host.waitFor(() -> screen(host) instanceof PKBossResultActivity, 9000);
		assertEquals("守墓人的巨斧 +50 +200", text(host, "getitem_name") + " " + text(host, "PKBossResultExp") + " "
				+ text(host, "PKBossResultDungeonCoin"));
		tap(host, "ok_btn");
		tap(host, "PKBossResultButtonNext");
		assertTrue(screen(host) instanceof MissionActivity);
	}

	@Test
	public void aBossFoughtToDefeatOrFled() throws Exception {
		Host host = toTheBoss();
		StandInServer.answer("bossnew.attack", "{\"1\":{\"type\":2,\"blood\":0,\"vid\":1,\"attack\":250,\"attackType\":2,\"beattack_uid\":\"10001\"},"
				+ "\"2\":{\"type\":2,\"blood\":0,\"vid\":1,\"attack\":300,\"attackType\":1,\"beattack_uid\":\"10002\"}}");
		tap(host, "boss_introduce_button");
		tap(host, "button_attack");
		host.waitFor(() -> screen(host) instanceof PKBossResultActivity, 9000);
		assertEquals("守墓人 再试一次", text(host, "PKBossResultBossName") + " " + text(host, "PKBossResultButtonTryAgain"));
		tap(host, "PKBossResultButtonTryAgain");
		assertTrue(screen(host) instanceof MissionBossPrepareActivity);

		tap(host, "addBtn");
		tap(host, "boss_introduce_button");
		tap(host, "button_escape");
		tap(host, "ok_btn");
		host.waitFor(() -> screen(host) instanceof PKBossResultActivity, 5000);
		tap(host, "PKBossResultButtonLevelUpToWin");
		assertTrue(screen(host) instanceof ShopActivity);
	}

	/** The boss of the level, from the prepare screen. */
	private static Host toTheBoss() throws Exception {
		Host host = enterMissions("\"missioncomplete\": 0", "\"missioncomplete\": 100", "\"missionstage\": 1", "\"missionstage\": 2");
		tap(host, "find_boss");
		tap(host, "addBtn");
		assertTrue(screen(host) instanceof BossActivity);
		return host;
	}
}
