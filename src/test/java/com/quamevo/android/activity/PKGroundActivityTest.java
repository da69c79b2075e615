/*
 * Robolectric tests of the fight screen opened from a treasure's owners. They cover picking
 * another treasure to fight for, the result, and the local PK record that allows three fights a
 * day against one opponent. fightFirstOwner runs one fight and returns once the screen is left or
 * a dialog opens, so callers check which of the two happened.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.dbservice.pkrecord.impl.PKRecordServiceImpl;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PKGroundActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	/** From the owners of a main-screen treasure: attack, pick another treasure, fight, land on the result. */
	private static void fightFirstOwner(Host host, String slot) {
		host.click("attack_button");
		if (slot != null) {
			host.click("opponent_treasure_image");
			host.click(slot);
		}
		host.click("pk_button");
		// Ends on either outcome, so both the result screen and the lost dialog can be checked. Up
		// to 15 seconds are allowed for the fight's timed steps.
		host.waitFor(() -> !(host.child() instanceof PKGroundActivity) || host.topDialog() != null, 15000);
	}

	@Test
	public void anOwnerIsFoughtForAPickedTreasureAndThePkIsCounted() throws Exception {
		Host host = Frame.enter();
		host.click("item1");
		host.click("attack_button");
		assertEquals("摸金校尉", host.text("opponent_nickname_text"));
		assertEquals("10/10", host.text("attack_people_text"));

		host.click("opponent_treasure_image");
		host.click("pk_treasure_image2");
		// pk_treasure_image2 sets treasureId to 102, and the result screen receives it as
		// pkitemid.
		assertEquals(102, ((PKGroundActivity) host.child()).treasureId);
		host.click("pk_button");
		host.waitFor(() -> host.child() instanceof PKGroundResultActivity, 15000);
		assertEquals(102, host.child().getIntent().getIntExtra("pkitemid", 0));
		assertEquals("身价+3万", host.text("pkgroundresult_arena_result_desc_textview"));
		assertEquals("+260", host.text("pkgroundresult_arena_coin_textview"));
		// After one fight, getPKNum for 10001 and 20001 returns 1.
		assertEquals(1, new PKRecordServiceImpl(RuntimeEnvironment.getApplication()).getPKNum("10001", "20001"));
	}

	@Test
	public void aFourthPkOnOneOpponentTheSameDayIsRefused() throws Exception {
		Host host = Frame.enter();
		host.click("item1");
		for (int i = 0; i < 3; i++) {
			// Each fight lands on the result, and one_more leads back to the owners list for the
			// next.
			fightFirstOwner(host, null);
			assertTrue(host.child() instanceof PKGroundResultActivity);
			host.click("one_more_arena_textview");
			host.click("item1");
		}
		// The fourth attack stays on PKActivity and shows the limit dialog instead of the fight
		// screen.
		host.click("attack_button");
		assertTrue(host.child() instanceof PKActivity);
		assertEquals("你今天已经攻击对方3次了,就饶过他这次吧!", host.text("word"));
	}

	@Test
	public void aTreasureTakenBeforeThePkShowsTheLostDialogAndBackToTheSameOpponent() throws Exception {
		// With pk.pk answering -1 the fight ends in the lost dialog, yet the attempt is still
		// counted once.
		StandInServer.answer("pk.pk", "-1");
		Host host = Frame.enter();
		host.click("item1");
		fightFirstOwner(host, null);
		assertTrue(host.text("word").startsWith("非常不幸,有人在你之前抢走了该宝物"));
		assertEquals(1, new PKRecordServiceImpl(RuntimeEnvironment.getApplication()).getPKNum("10001", "20001"));
		host.click("ok_btn");
		// ok goes back to the fight screen with the same opponent.
		assertTrue(host.child() instanceof PKGroundActivity);
		assertEquals("摸金校尉", host.text("opponent_nickname_text"));
	}
}
