/*
 * Tests the event card screen opened from the frame's footer. The index answer sets the ticket
 * count, the end time, which reward slots show, and whether the claim button and overlay appear.
 * Claiming adds a ticket and starts a wait. Begin removes the overlay so a card can be flipped,
 * which shows its item and adds a reward. A disabled event locks the screen with a message, and a
 * refused claim or a draw without tickets tells the wait.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventCardActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	/** Into the game, past the day's announcement, then the frame's footer button of the event cards. */
	private static Host openEventCards() throws Exception {
		Host host = Frame.enter();
		host.click("footer_activerole_btn");
		return host;
	}

	/**
	 * Looks the view up in EventCardActivity itself, wherever that activity sits in the frame.
	 */
	private static View view(Host host, int id) {
		return host.activity(EventCardActivity.class).findViewById(id);
	}

	private static String text(Host host, int id) {
		return ((TextView) view(host, id)).getText().toString();
	}

	/**
	 * Reads from the latest dialog Robolectric recorded, whether or not it is still showing.
	 */
	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void indexShowsTicketsEndTimeAndRewardsAndATicketIsClaimed() throws Exception {
		Host host = openEventCards();
		assertEquals("剩余次数:2", text(host, R.id.count_text));
		assertEquals("2014-10-07 24:00", text(host, R.id.power_tower_text));
		assertEquals(View.VISIBLE, view(host, R.id.reward1).getVisibility());
		assertEquals(View.INVISIBLE, view(host, R.id.reward2).getVisibility());
		assertEquals(View.VISIBLE, view(host, R.id.action_button).getVisibility());
		assertEquals(View.VISIBLE, view(host, R.id.overlay).getVisibility());

		// claiming a ticket counts it and starts the wait
		host.click("action_button");
		// Three tickets: the index's two plus the one just claimed.
		assertEquals("领取成功。您现在共有3张奖券。", ShadowToast.getTextOfLatestToast());
		assertEquals("剩余次数:3", text(host, R.id.count_text));
		assertEquals(View.GONE, view(host, R.id.action_button).getVisibility());
		assertEquals("过30分钟可再领取奖券", text(host, R.id.timer_text));
	}

	@Test
	public void flippingTheSixthCardShowsItsItemAndAddsTheRewardWhoseSlotOpensItsDetail() throws Exception {
		Host host = openEventCards();
		host.click("begin_button");
		assertEquals(View.GONE, view(host, R.id.overlay).getVisibility());
		// Flipping a card uses a ticket, taking the count from 2 to 1, and opens the second reward
		// slot.
		host.click("card6");
		assertEquals("寻宝宝剑", dialogText(R.id.tvDescription));
		assertEquals("剩余次数:1", text(host, R.id.count_text));
		assertEquals(View.VISIBLE, view(host, R.id.reward2).getVisibility());
		// The first reward slot opens its item's detail in a dialog.
		host.click("reward1");
		assertEquals("寻宝战靴", dialogText(R.id.item_name));
	}

	@Test
	public void closedEventLocksTheScreenAndSaysSo() throws Exception {
		// Two tickets with disable 1, an empty end time and no prizes, set before entering.
		StandInServer.answer("event.index", "{\"number\":2,\"timer\":0,\"disable\":1,\"endtime\":\"\","
				+ "\"prize\":{\"p1\":0,\"p2\":0,\"p3\":0,\"p4\":0,\"p5\":0}}");
		Host host = openEventCards();
		assertEquals("本期活动已经关闭,请期待下次活动", dialogText(R.id.word));
		assertEquals(View.GONE, view(host, R.id.action_button).getVisibility());
		// The begin button gets no click listener, so no card can be started.
		assertFalse(view(host, R.id.begin_button).hasOnClickListeners());
	}

	@Test
	public void refusedClaimAndEmptyDrawTellTheWait() throws Exception {
		// One ticket and no timer; the claim answer is status -1 with 25 minutes to wait, and the
		// draw answer is -1.
		StandInServer.answer("event.index", "{\"number\":1,\"timer\":0,\"disable\":0,\"endtime\":\"\","
				+ "\"prize\":{\"p1\":0,\"p2\":0,\"p3\":0,\"p4\":0,\"p5\":0}}");
		StandInServer.answer("event.getitem", "{\"status\":-1,\"number\":1,\"timer\":25}");
		StandInServer.answer("event.action", "-1");
		Host host = openEventCards();
		host.click("action_button");
		assertEquals("领取失败。您在25分钟后才能领取奖券。", ShadowToast.getTextOfLatestToast());
		assertEquals("剩余次数:1", text(host, R.id.count_text));
		host.click("begin_button");
		host.click("card1");
		// The refused draw keeps the overlay up and card1 without a listener, so no card can be
		// flipped.
		assertEquals("你的抽奖券不足,距下次抽奖时间还剩0分钟(你也可以通过探险获得抽奖券)", dialogText(R.id.word));
		assertEquals(View.VISIBLE, view(host, R.id.overlay).getVisibility());
		assertFalse(view(host, R.id.card1).hasOnClickListeners());
	}
}
