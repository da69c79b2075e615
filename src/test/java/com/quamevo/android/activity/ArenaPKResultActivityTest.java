/*
 * Tests buying challenges on the arena result screen after a fight. The buy button opens a list
 * dialog whose second item is picked, and a confirmation states the cost. After ok, both the
 * message and final_times show five challenges.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ArenaPKResultActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	@Test
	public void fiveMoreChallengesAreBoughtAfterAFight() throws Exception {
		Host host = Frame.enter();
		host.click("footer_arena_btn");
		host.click("arena_layout_player_challenge");
		host.click("arena_vsplayer_info_2_player_view");
		host.waitFor(() -> host.child() instanceof ArenaPKResultActivity, 15000);

		host.click("buytimes");
		// Item 1 is the second entry of the latest alert dialog. settle gives the following dialog
		// time to show.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		host.settle(1000);
		assertEquals("花费:100点券,增加5次挑战机会", host.text("word"));
		host.click("ok_btn");
		assertEquals("今日可用挑战次数为:5\n可购买挑战次数为:4", host.text("word"));
		assertEquals("5", host.text("final_times"));
	}
}
