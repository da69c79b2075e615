/*
 * Robolectric tests of the PK screen reached by clicking a main-screen treasure slot. They cover
 * the owners list for that treasure, switching treasures through btn_attack_trasure, the
 * same-level and enemy tabs, and the war drum and rob card. PKActivity.treasureid is a static
 * holding the treasure whose owners are listed.
 */
package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.answerWith;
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
		Host host = Frame.enter();
		host.click("item1");
		assertTrue(host.child() instanceof PKActivity);
		// Slot item1 on the main screen is treasure 1. On the treasure page after switching, item2
		// is 1102.
		assertEquals(1, PKActivity.treasureid);
		assertEquals("摸金校尉", host.text("member_nickname"));

		host.click("btn_attack_trasure");
		assertEquals("中秋活动宝物", host.text("treasure_name"));
		host.click("item2");
		assertEquals("摸金校尉", host.text("member_nickname"));
		assertEquals(1102, PKActivity.treasureid);

		host.click("btn_level_user");
		assertEquals("洛阳铲", host.text("member_nickname"));
		host.click("btn_enemy_user");
		assertEquals("盗墓贼甲", host.text("member_nickname"));
	}

	@Test
	public void theWarDrumRestoresAttackersAndARobCardAddsARobWhenNoneIsLeft() throws Exception {
		// With robnum at 0, clicking a treasure asks for a rob card instead of listing its owners.
		answerWith("member", "\"robnum\": 2", "\"robnum\": 0");
		Host host = Frame.enter();
		host.click("item1");

		host.click("btn_pk_zhangu");
		assertTrue(host.text("word").contains("(3个)"));
		host.click("ok_btn");
		assertEquals("使用\"猎人战鼓\"成功，攻击人员全部恢复！", ShadowToast.getTextOfLatestToast());
		// Three drums were offered, and after ok the current user's net info holds 2.
		assertEquals(2, ((DefaultApplication) RuntimeEnvironment.getApplication()).getCurrentUser().getUserNetInfo().getZhanguNum());

		host.click("btn_attack_trasure");
		host.click("item1");
		assertTrue(host.text("word").contains("你当前拥有3张抢夺卡"));
		host.click("ok_btn");
		assertEquals("使用\"抢夺卡\"成功，增加一次抢夺机会！", ShadowToast.getTextOfLatestToast());
		// Once the card has added a rob, the same slot lists its owners.
		host.click("item1");
		assertEquals("摸金校尉", host.text("member_nickname"));
	}
}
