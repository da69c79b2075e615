package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.enterGame;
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
public class ArenaPKActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	@Test
	public void anArenaFightEndsOnItsResultAndGoesBackToTheArena() throws Exception {
		Host host = enterGame();
		host.click("footer_arena_btn");
		tap(host, "arena_layout_player_challenge");
		tap(host, "arena_vsplayer_info_2_player_view");
		assertTrue(screen(host) instanceof ArenaPKActivity);
		host.waitFor(() -> screen(host) instanceof ArenaPKResultActivity, 15000);
		assertEquals("第4名", text(host, "final_rank"));
		assertEquals("$ 120", text(host, "final_coin"));
		assertEquals("2", text(host, "final_times"));

		tap(host, "exit");
		assertTrue(screen(host) instanceof ArenaActivity);
	}
}
