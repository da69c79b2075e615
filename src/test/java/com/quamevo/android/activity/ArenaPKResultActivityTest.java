package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.enterGame;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.tap;
import static com.quamevo.android.activity.GameScreens.text;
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
		Host host = enterGame();
		host.click("footer_arena_btn");
		tap(host, "arena_layout_player_challenge");
		tap(host, "arena_vsplayer_info_2_player_view");
		host.waitFor(() -> screen(host) instanceof ArenaPKResultActivity, 15000);

		tap(host, "buytimes");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		host.settle(1000);
		assertEquals("花费:100点券,增加5次挑战机会", text(host, "word"));
		tap(host, "ok_btn");
		assertEquals("今日可用挑战次数为:5\n可购买挑战次数为:4", text(host, "word"));
		assertEquals("5", text(host, "final_times"));
	}
}
