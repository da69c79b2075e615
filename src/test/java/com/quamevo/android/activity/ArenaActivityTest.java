package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.answerWith;
import static com.quamevo.android.activity.GameScreens.dialog;
import static com.quamevo.android.activity.GameScreens.enterGame;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.tap;
import static com.quamevo.android.activity.GameScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quamevo.android.R;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArenaActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	@Test
	public void theFooterArenaShowsRankRewardCountdownPlayersAndNotices() throws Exception {
		Host host = enterGame();
		host.click("footer_arena_btn");
		assertTrue(screen(host) instanceof ArenaActivity);
		assertEquals("第5名", text(host, "arena_rank_textview"));
		assertEquals("$800", text(host, "arena_reward_textview"));
		assertTrue(text(host, "arena_reward_start_time_textview").matches("0[01]:\\d\\d:\\d\\d"));
		assertEquals("今日还可挑战次数: 3", text(host, "arena_today_remain_challenge_times_textview"));
		assertEquals("天下第二", text(host, "arena_layout_player_name"));
		assertEquals(2, ((ArenaActivity) screen(host)).noticeListView.getChildCount());
	}

	@Test
	public void aClaimableRewardIsTakenWithTheFirstButtonAndTheNextOneWhenItsCountdownEnds() throws Exception {
		answerWith("arena.index", "\"dateline\":3600", "\"dateline\":0");
		answerWith("arena.reward", "\"dateline\":86399", "\"dateline\":2");
		Host host = enterGame();
		host.click("footer_arena_btn");
		assertEquals(View.GONE, host.find("arena_get_reward_bt_2").getVisibility());
		tap(host, "arena_get_reward_bt_1");
		assertEquals("成功领取奖励:800金钱\n您目前的竞技榜排名是: 第5名", text(host, "word"));
		tap(host, "ok_btn");
		assertEquals(View.GONE, host.find("arena_get_reward_bt_1").getVisibility());

		host.settle(2500);
		tap(host, "arena_get_reward_bt_2");
		assertTrue(text(host, "word").startsWith("成功领取奖励:800金钱"));
	}

	@Test
	public void theRankButtonListsTheArenaRanks() throws Exception {
		Host host = enterGame();
		host.click("footer_arena_btn");
		tap(host, "arena_rank_button");
		assertEquals("天下第一", text(host, "player_name"));
		assertEquals("$3000", text(host, "arena_layout_player_coin"));
		tap(host, "arena_rank_closebtn");
		assertNull(dialog(host));
	}

	@Test
	public void aChallengeShowsBothPlayersFaceToFace() throws Exception {
		Host host = enterGame();
		host.click("footer_arena_btn");
		tap(host, "arena_layout_player_challenge");
		assertEquals("探险家阿宝", text(host, "arena_vsplayer_info_playername"));
		assertEquals("天下第二", text(host, "arena_vsplayer_info_2_player_name"));
		assertEquals("第 2 名", text(host, "arena_vsplayer_info_2_rank"));
		tap(host, "arena_vsplayer_info_btn_ok");
		assertNull(dialog(host));
	}

	@Test
	public void aChallengeWithNoTimesLeftBuysOneAndThenFacesTheOpponent() throws Exception {
		answerWith("arena.index", "\"times\":3", "\"times\":0");
		Host host = enterGame();
		host.click("footer_arena_btn");
		tap(host, "arena_layout_player_challenge");
		assertTrue(text(host, "word").startsWith("挑战次数已用完,增加一次挑战机会"));
		tap(host, "ok_btn");
		assertTrue(text(host, "word").contains("您当前可用挑战次数为:1"));
		assertEquals("今日还可挑战次数: 1", text(host, "arena_today_remain_challenge_times_textview"));
		tap(host, "ok_btn");
		assertEquals("天下第二", text(host, "arena_vsplayer_info_2_player_name"));
	}

	@Test
	public void aPowerUpCountsTheAttackUpOnTheFaceToFaceAndTheArena() throws Exception {
		Host host = enterGame();
		host.click("footer_arena_btn");
		tap(host, "arena_layout_player_challenge");
		tap(host, "arena_vsplayer_info_powerup_btn");
		assertTrue(text(host, "word").startsWith("是否将攻击力提升至:1100"));
		tap(host, "ok_btn");
		assertEquals("900", text(host, "arena_vsplayer_anim_1"));
		host.waitFor(() -> dialog(host).findViewById(R.id.arena_vsplayer_anim_1) == null, 10000);
		assertTrue(text(host, "arena_vsplayer_info_playerattack").startsWith("攻击力: 1000"));
		assertEquals("点击鼓舞可提升攻击力至:1100", text(host, "arena_vsplayer_info_powerup_tip"));
		assertTrue(text(host, "arena_atk_textview").startsWith("攻击力: 1000"));
	}
}
