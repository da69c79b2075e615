package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.dialog;
import static com.quamevo.android.activity.GameScreens.enterGame;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.tap;
import static com.quamevo.android.activity.GameScreens.text;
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
		tap(host, "attack_button");
		if (slot != null) {
			tap(host, "opponent_treasure_image");
			tap(host, slot);
		}
		tap(host, "pk_button");
		host.waitFor(() -> !(screen(host) instanceof PKGroundActivity) || dialog(host) != null, 15000);
	}

	@Test
	public void anOwnerIsFoughtForAPickedTreasureAndThePkIsCounted() throws Exception {
		Host host = enterGame();
		tap(host, "item1");
		tap(host, "attack_button");
		assertEquals("摸金校尉", text(host, "opponent_nickname_text"));
		assertEquals("10/10", text(host, "attack_people_text"));

		tap(host, "opponent_treasure_image");
		tap(host, "pk_treasure_image2");
		assertEquals(102, ((PKGroundActivity) screen(host)).treasureId);
		tap(host, "pk_button");
		host.waitFor(() -> screen(host) instanceof PKGroundResultActivity, 15000);
		assertEquals(102, screen(host).getIntent().getIntExtra("pkitemid", 0));
		assertEquals("身价+3万", text(host, "pkgroundresult_arena_result_desc_textview"));
		assertEquals("+260", text(host, "pkgroundresult_arena_coin_textview"));
		assertEquals(1, new PKRecordServiceImpl(RuntimeEnvironment.getApplication()).getPKNum("10001", "20001"));
	}

	@Test
	public void aFourthPkOnOneOpponentTheSameDayIsRefused() throws Exception {
		Host host = enterGame();
		tap(host, "item1");
		for (int i = 0; i < 3; i++) {
			fightFirstOwner(host, null);
			assertTrue(screen(host) instanceof PKGroundResultActivity);
			tap(host, "one_more_arena_textview");
			tap(host, "item1");
		}
		tap(host, "attack_button");
		assertTrue(screen(host) instanceof PKActivity);
		assertEquals("你今天已经攻击对方3次了,就饶过他这次吧!", text(host, "word"));
	}

	@Test
	public void aTreasureTakenBeforeThePkShowsTheLostDialogAndBackToTheSameOpponent() throws Exception {
		StandInServer.answer("pk.pk", "-1");
		Host host = enterGame();
		tap(host, "item1");
		fightFirstOwner(host, null);
		assertTrue(text(host, "word").startsWith("非常不幸,有人在你之前抢走了该宝物"));
		assertEquals(1, new PKRecordServiceImpl(RuntimeEnvironment.getApplication()).getPKNum("10001", "20001"));
		tap(host, "ok_btn");
		assertTrue(screen(host) instanceof PKGroundActivity);
		assertEquals("摸金校尉", text(host, "opponent_nickname_text"));
	}
}
