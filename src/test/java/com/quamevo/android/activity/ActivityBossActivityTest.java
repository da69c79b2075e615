package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.enterGame;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.stubData;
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
public class ActivityBossActivityTest {

	@After
	public void reset() {
		StandInServer.reset();
	}

	@Test
	public void theActivityBossFoughtToVictory() throws Exception {
		// a stage-3 boss gives its reward
		StandInServer.answer("activityboss.start", stubData("activityboss.start").replace("\"stage\": 1", "\"stage\": 3"));
		Host host = toTheBoss();
		assertEquals("沙漠巨蝎\n\n守护古墓千年的石像", text(host, "boss_story"));
		tap(host, "boss_start_btn");
		assertEquals("沙漠巨蝎 3000/3000 100/100", text(host, "mission_boss_name") + " " + text(host, "mission_boss_blood_num") + " "
				+ text(host, "mission_boss_role_blood_num1"));

		tap(host, "button_attack");
		host.waitFor(() -> screen(host) instanceof PKActivityBossResultActivity, 8000);
		assertEquals("挑战成功 巨蝎之钳 +80 +300", text(host, "TopBar") + " " + text(host, "getitem_name") + " "
				+ text(host, "get_exp") + " " + text(host, "get_coin"));
		tap(host, "ok_btn");
		tap(host, "okay");
		assertTrue(screen(host) instanceof MainActivity);
	}

	@Test
	public void theActivityBossFoughtToDefeatOrFled() throws Exception {
		Host host = toTheBoss();
		tap(host, "boss_start_btn");
		// a round the player survives, then the blood pack
		StandInServer.answer("activityboss.pk", "{\"1\":{\"type\":2,\"status\":1,\"blood\":40}}");
		tap(host, "button_attack");
		host.settle(2000);
		assertEquals("40/100", text(host, "mission_boss_role_blood_num1"));
		tap(host, "button_blood");
		assertEquals("100/100", text(host, "mission_boss_role_blood_num1"));

		StandInServer.answer("activityboss.pk", "{\"1\":{\"type\":2,\"status\":1,\"blood\":0}}");
		tap(host, "button_attack");
		host.waitFor(() -> screen(host) instanceof PKActivityBossResultActivity, 5000);
		assertEquals("挑战失败", text(host, "TopBar"));
		tap(host, "re_choose_boss");
		assertTrue(screen(host) instanceof ActivityBossActivity);

		tap(host, "boss_start_btn");
		tap(host, "button_escape");
		tap(host, "ok_btn");
		host.waitFor(() -> screen(host) instanceof PKActivityBossResultActivity, 5000);
		tap(host, "back_shop");
		assertTrue(screen(host) instanceof ShopActivity);
	}

	/** The main screen's entry to the boss of the running activity. */
	private static Host toTheBoss() throws Exception {
		Host host = enterGame();
		host.back();
		tap(host, "activity_boss_enter_img");
		assertTrue(screen(host) instanceof ActivityBossActivity);
		return host;
	}
}
