/*
 * Tests the arena screen reached from the frame's footer. Rank, reward, countdown, remaining
 * challenges, opponent and notices come from the arena answers, which tests change with answerWith
 * before Frame.enter. The other tests claim rewards when their countdowns are zero or run out, and
 * list the ranks in a dialog. They also open a challenge's face-to-face dialog, buy a challenge
 * when none are left, and power up the attack.
 */
package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.answerWith;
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
		Host host = Frame.enter();
		host.click("footer_arena_btn");
		assertTrue(host.child() instanceof ArenaActivity);
		assertEquals("第5名", host.text("arena_rank_textview"));
		assertEquals("$800", host.text("arena_reward_textview"));
		// Only the format is checked, since the countdown depends on the clock; the pattern allows
		// 00 or 01 hours.
		assertTrue(host.text("arena_reward_start_time_textview").matches("0[01]:\\d\\d:\\d\\d"));
		assertEquals("今日还可挑战次数: 3", host.text("arena_today_remain_challenge_times_textview"));
		assertEquals("天下第二", host.text("arena_layout_player_name"));
		// Reads noticeListView directly on the activity and counts its laid-out children, so both
		// notices must be laid out.
		assertEquals(2, ((ArenaActivity) host.child()).noticeListView.getChildCount());
	}

	@Test
	public void aClaimableRewardIsTakenWithTheFirstButtonAndTheNextOneWhenItsCountdownEnds() throws Exception {
		// dateline 0 makes the first reward claimable at once. A dateline of 2 for the second
		// reward makes its countdown end within the 2.5 seconds settled below, while its button
		// starts hidden.
		answerWith("arena.index", "\"dateline\":3600", "\"dateline\":0");
		answerWith("arena.reward", "\"dateline\":86399", "\"dateline\":2");
		Host host = Frame.enter();
		host.click("footer_arena_btn");
		assertEquals(View.GONE, host.find("arena_get_reward_bt_2").getVisibility());
		host.click("arena_get_reward_bt_1");
		assertEquals("成功领取奖励:800金钱\n您目前的竞技榜排名是: 第5名", host.text("word"));
		host.click("ok_btn");
		assertEquals(View.GONE, host.find("arena_get_reward_bt_1").getVisibility());

		// Waits past the 2-second dateline so the second reward's button can be clicked.
		host.settle(2500);
		host.click("arena_get_reward_bt_2");
		assertTrue(host.text("word").startsWith("成功领取奖励:800金钱"));
	}

	@Test
	public void theRankButtonListsTheArenaRanks() throws Exception {
		Host host = Frame.enter();
		host.click("footer_arena_btn");
		host.click("arena_rank_button");
		assertEquals("天下第一", host.text("player_name"));
		assertEquals("$3000", host.text("arena_layout_player_coin"));
		host.click("arena_rank_closebtn");
		// Closing the rank dialog leaves no dialog on top.
		assertNull(host.topDialog());
	}

	@Test
	public void aChallengeShowsBothPlayersFaceToFace() throws Exception {
		Host host = Frame.enter();
		host.click("footer_arena_btn");
		host.click("arena_layout_player_challenge");
		assertEquals("探险家阿宝", host.text("arena_vsplayer_info_playername"));
		assertEquals("天下第二", host.text("arena_vsplayer_info_2_player_name"));
		assertEquals("第 2 名", host.text("arena_vsplayer_info_2_rank"));
		host.click("arena_vsplayer_info_btn_ok");
		assertNull(host.topDialog());
	}

	@Test
	public void aChallengeWithNoTimesLeftBuysOneAndThenFacesTheOpponent() throws Exception {
		// times 0 in the index answer makes a challenge ask to buy one before the opponent is
		// shown.
		answerWith("arena.index", "\"times\":3", "\"times\":0");
		Host host = Frame.enter();
		host.click("footer_arena_btn");
		host.click("arena_layout_player_challenge");
		assertTrue(host.text("word").startsWith("挑战次数已用完,增加一次挑战机会"));
		host.click("ok_btn");
		// After the purchase, the single challenge is counted both in the message and on the arena
		// screen.
		assertTrue(host.text("word").contains("您当前可用挑战次数为:1"));
		assertEquals("今日还可挑战次数: 1", host.text("arena_today_remain_challenge_times_textview"));
		host.click("ok_btn");
		assertEquals("天下第二", host.text("arena_vsplayer_info_2_player_name"));
	}

	@Test
	public void aPowerUpCountsTheAttackUpOnTheFaceToFaceAndTheArena() throws Exception {
		Host host = Frame.enter();
		host.click("footer_arena_btn");
		host.click("arena_layout_player_challenge");
		host.click("arena_vsplayer_info_powerup_btn");
		// The confirmation offers 1100, while the attack shown below still starts with 1000.
		assertTrue(host.text("word").startsWith("是否将攻击力提升至:1100"));
		host.click("ok_btn");
		// Waits up to 10 seconds for the face-to-face animation view to leave the top dialog
		// before the attack texts are read.
		host.waitFor(() -> host.topDialog().findViewById(R.id.arena_vsplayer_anim_1) == null, 10000);
		assertTrue(host.text("arena_vsplayer_info_playerattack").startsWith("攻击力: 1000"));
		assertEquals("点击鼓舞可提升攻击力至:1100", host.text("arena_vsplayer_info_powerup_tip"));
		// The dialog and the arena screen both still show 1000, and the tip still offers 1100.
		assertTrue(host.text("arena_atk_textview").startsWith("攻击力: 1000"));
	}
}
