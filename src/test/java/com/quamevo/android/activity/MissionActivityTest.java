package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevo.android.GameSteps;
import com.quamevo.android.R;
import com.quamevo.android.dbservice.mission.impl.MissionServiceImpl;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MissionActivityTest {

	@After
	public void reset() {
		StandInServer.reset();
	}

	@Test
	public void showsTheMissionsOfTheLevelUpToTheReachedStage() throws Exception {
		Host host = GameSteps.missions();
		MissionActivity missions = host.activity(MissionActivity.class);
		assertEquals("第一阶", host.text("level_title"));
		assertEquals("(初级)剧情1:荒野中的石门 100%, (初级)剧情2:坍塌的甬道 0%", rows(host));
		// the whole level is kept in the mission table, under the version the user info gives
		assertEquals(5, new MissionServiceImpl(missions).getMissionListByStage(3, 1).size());
		assertEquals(1, missions.getSharedPreferences("game_guide10001", 0).getInt("missionversion", 0));
	}

	@Test
	public void theMissionTableServesWhileItsVersionIsTheUsersOne() throws Exception {
		Host host = GameSteps.missions();
		StandInServer.answer("mission.missionlist", "-1");
		reopen(host);
		assertEquals("(初级)剧情1:荒野中的石门 100%, (初级)剧情2:坍塌的甬道 0%", rows(host));

		// a table saved under another version goes back to the server
		host.child().getSharedPreferences("game_guide10001", 0).edit().putInt("missionversion", 0).commit();
		reopen(host);
		assertEquals("服务器繁忙，暂时无法获取任务列表信息，您可以稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals("", rows(host));
	}

	@Test
	public void worldMapPagesAndGoesToALevel() throws Exception {
		MissionActivity.isFirstInToday = true;
		Host host = GameSteps.missions("\"missionlevel\": 1", "\"missionlevel\": 2");
		// the day's first visit below the reached level offers that level
		assertEquals("您已到达第二阶，是否立即前往？", host.text("word"));
		host.click("cancel_btn");

		host.click("end_mission");
		assertTrue(host.child() instanceof MapActivity);
		assertEquals("古墓外围", host.text("MapName"));
		assertEquals("未解锁", ((TextView) ((ViewGroup) host.find("MissionListView")).getChildAt(2)
				.findViewById(R.id.map_item_run_to_do_button)).getText().toString());
		String map = StandInServer.read("map.list");
		StandInServer.answer("map.list", map.replaceFirst("\"id\": 1", "\"id\": 2"));
		host.click("MapNameRightButton");
		assertEquals("地下迷宫", host.text("MapName"));
		StandInServer.answer("map.list", map);
		host.click("MapNameLeftButton");
		assertEquals("古墓外围", host.text("MapName"));
		// a failed load stays on the map shown, and the next tap asks for the next map again
		StandInServer.answer("map.list", "-1");
		host.click("MapNameRightButton");
		StandInServer.answer("map.list", map.replaceFirst("\"id\": 1", "\"id\": \\${id}"));
		host.click("MapNameRightButton");
		assertEquals("地下迷宫", host.text("MapName"));
		StandInServer.answer("map.list", map);
		host.click("MapNameLeftButton");

		host.item("MissionListView", 0, "map_item_run_to_do_button");
		assertTrue(host.child() instanceof MissionActivity);
		assertEquals("第一阶", ((TextView) host.child().findViewById(R.id.level_title)).getText().toString());
		// a level already passed shows all its stages, without the boss panel
		assertEquals(View.GONE, host.child().findViewById(R.id.mission_preface).getVisibility());
		assertEquals(5, ((ViewGroup) host.child().findViewById(R.id.mission_listview_layout)).getChildCount());
	}

	@Test
	public void aNewPlayersFirstVisitShowsTheArrowAndActionsLeadThroughTheBossToTheNextLevel() throws Exception {
		Host host = GameSteps.login(false);
		host.click("last_server");
		host.click("role_id_role1");
		host.click("role_id_confirm"); // the stand-in's player now has no experience
		host.waitFor(() -> host.top() instanceof GuideActivity && host.find("dialog_next_button").isShown(), 8000);
		host.click("dialog_next_button");
		host.waitFor(() -> host.find("dialog_ok_button").isShown(), 8000);
		host.click("dialog_ok_button");
		for (int strike = 0; strike < 2; strike++) {
			host.click("attack_button");
			host.settle(2000);
		}
		host.back(); // the tutorial won, into the frame
		host.waitFor(() -> host.topDialog() != null, 5000);
		while (host.topDialog() != null) {
			host.back();
		}
		host.click("mission");
		host.click("common"); // the first visit's guide
		host.click("ok_btn");
		ViewGroup content = (ViewGroup) host.top().findViewById(android.R.id.content);
		View arrow = content.getChildAt(content.getChildCount() - 1); // the frame adds the arrow over its content
		assertTrue(arrow instanceof ImageView && arrow.isShown());
		assertEquals(226, arrow.getX(), 0);

		// the marked row: its missing torch and rope bought, then two actions go on, the third
		// completes the level and opens the boss; the footer opens on the way
		host.item("mission_listview_layout", 1, "mission_check_btn");
		assertEquals("火把x1 ($20) 绳索x1 ($35)", host.text("mission_reward_laout_first_name") + " "
				+ host.text("mission_reward_laout_second_name"));
		host.click("collect_btn");
		assertEquals("2/2 1/1", rowText(host, 1, R.id.mission_owned_text1) + " " + rowText(host, 1, R.id.mission_owned_text2));
		host.item("mission_listview_layout", 1, "mission_check_btn");
		assertEquals("40%", rowText(host, 1, R.id.mission_percent_text));
		host.click("footer_friend_btn");
		assertTrue(host.child() instanceof FriendActivity);
		host.click("footer_main_btn");
		host.click("mission");
		assertEquals("40%", rowText(host, 1, R.id.mission_percent_text));
		for (String progress : new String[] {"80%", "100%"}) {
			host.item("mission_listview_layout", 1, "mission_check_btn");
			assertEquals(progress, rowText(host, 1, R.id.mission_percent_text));
		}
		host.click("find_boss");
		assertTrue(host.child() instanceof MissionBossPrepareActivity);
		host.click("addBtn");
		assertEquals("   千百年来，守墓人一直守护着这座古墓，任何闯入者都逃不过他的巨斧。", host.text("boss_story_text"));
		host.click("boss_introduce_button");
		assertEquals("守墓人 6000/6000", host.text("mission_boss_name") + " " + host.text("mission_boss_blood_num"));
		// the round: a hit on the boss, the boss on a helper, the blow that knocks it out
		host.click("button_attack");
		host.waitFor(() -> host.child() instanceof PKBossResultActivity, 9000);
		assertEquals("守墓人的巨斧", host.text("getitem_name"));
		while (host.topDialog() != null) {
			host.back();
		}
		assertEquals("+50 +200", host.text("PKBossResultExp") + " " + host.text("PKBossResultDungeonCoin"));
		host.click("PKBossResultButtonNext");
		assertEquals("第二阶", host.text("level_title"));

		host.click("end_mission");
		host.item("MissionListView", 1);
		assertEquals("第二阶 (初级)剧情1:迷宫入口 0%, (初级)剧情2:岔路 0%", host.text("level_title") + " " + rows(host));
	}

	/** The footer sends a player without experience to the missions again. */
	private static void reopen(Host host) {
		host.click("footer_friend_btn");
		host.click("ok_btn");
		host.waitFor(() -> GameSteps.dialogWith(R.id.common) != null, 3000);
	}

	private static String rowText(Host host, int row, int id) {
		return ((TextView) ((ViewGroup) host.child().findViewById(R.id.mission_listview_layout)).getChildAt(row)
				.findViewById(id)).getText().toString();
	}

	/** Each row's title and progress. */
	private static String rows(Host host) {
		ViewGroup list = (ViewGroup) host.child().findViewById(R.id.mission_listview_layout);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.append(i > 0 ? ", " : "")
					.append(((TextView) list.getChildAt(i).findViewById(R.id.mission_title_text)).getText()).append(' ')
					.append(((TextView) list.getChildAt(i).findViewById(R.id.mission_percent_text)).getText());
		}
		return rows.toString();
	}
}
