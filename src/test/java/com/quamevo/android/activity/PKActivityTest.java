package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.answerWith;
import static com.quamevo.android.activity.GameScreens.enterGame;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.tap;
import static com.quamevo.android.activity.GameScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.app.DefaultApplication;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PKActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	@Test
	public void aMainScreenTreasureListsItsOwnersAndTheTabsListSeriesSameLevelPlayersAndEnemies() throws Exception {
		Host host = enterGame();
		tap(host, "item1");
		assertTrue(screen(host) instanceof PKActivity);
		assertEquals("摸金校尉", text(host, "member_nickname"));

		tap(host, "btn_attack_trasure");
		assertEquals("中秋活动宝物", text(host, "treasure_name"));
		tap(host, "item2");
		assertEquals("摸金校尉", text(host, "member_nickname"));
		assertEquals(1102, PKActivity.treasureid);

		tap(host, "btn_level_user");
		assertEquals("洛阳铲", text(host, "member_nickname"));
		tap(host, "btn_enemy_user");
		assertEquals("盗墓贼甲", text(host, "member_nickname"));
	}

	@Test
	public void theWarDrumRestoresAttackersAndARobCardAddsARobWhenNoneIsLeft() throws Exception {
		answerWith("member", "\"robnum\": 2", "\"robnum\": 0");
		Host host = enterGame();
		tap(host, "item1");

		tap(host, "btn_pk_zhangu");
		assertTrue(text(host, "word").contains("(3个)"));
		tap(host, "ok_btn");
		assertEquals("使用\"猎人战鼓\"成功，攻击人员全部恢复！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ((DefaultApplication) RuntimeEnvironment.getApplication()).getCurrentUser().getUserNetInfo().getZhanguNum());

		tap(host, "btn_attack_trasure");
		tap(host, "item1");
		assertTrue(text(host, "word").contains("你当前拥有3张抢夺卡"));
		tap(host, "ok_btn");
		assertEquals("使用\"抢夺卡\"成功，增加一次抢夺机会！", ShadowToast.getTextOfLatestToast());
		tap(host, "item1");
		assertEquals("摸金校尉", text(host, "member_nickname"));
	}
}
