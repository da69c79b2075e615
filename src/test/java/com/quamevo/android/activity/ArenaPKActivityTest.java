/*
 * Tests a whole arena fight. From the arena's challenge dialog, clicking the opponent starts the
 * fight, which is waited for for up to 15 seconds. The result screen then shows rank, coins and
 * remaining times from the answers, and exit returns to ArenaActivity.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArenaPKActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	@Test
	public void anArenaFightEndsOnItsResultAndGoesBackToTheArena() throws Exception {
		Host host = Frame.enter();
		host.click("footer_arena_btn");
		host.click("arena_layout_player_challenge");
		host.click("arena_vsplayer_info_2_player_view");
		// The assertion wraps waitFor, so the test fails if the result screen never comes.
		assertTrue(host.waitFor(() -> host.child() instanceof ArenaPKResultActivity, 15000)); // the fight (ArenaPKActivity) ends
		assertEquals("第4名", host.text("final_rank"));
		assertEquals("$ 120", host.text("final_coin"));
		assertEquals("2", host.text("final_times"));

		host.click("exit");
		assertTrue(host.child() instanceof ArenaActivity);
	}
}
