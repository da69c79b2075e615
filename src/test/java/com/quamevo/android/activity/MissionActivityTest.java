package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.dialog;
import static com.quamevo.android.activity.GameScreens.enterMissions;
import static com.quamevo.android.activity.GameScreens.find;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.stubData;
import static com.quamevo.android.activity.GameScreens.tap;
import static com.quamevo.android.activity.GameScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
		Host host = enterMissions();
		MissionActivity missions = (MissionActivity) screen(host);
		assertEquals("第一阶", text(host, "level_title"));
		assertEquals("(初级)剧情1:荒野中的石门 100%, (初级)剧情2:坍塌的甬道 0%", rows(host));
		// the whole level is kept in the mission table, under the version the user info gives
		assertEquals(5, new MissionServiceImpl(missions).getMissionListByStage(3, 1).size());
		assertEquals(1, missions.getSharedPreferences("game_guide10001", 0).getInt("missionversion", 0));
	}

	@Test
	public void theMissionTableServesWhileItsVersionIsTheUsersOne() throws Exception {
		Host host = enterMissions();
		StandInServer.answer("mission.missionlist", "-1");
		reopen(host);
		assertEquals("(初级)剧情1:荒野中的石门 100%, (初级)剧情2:坍塌的甬道 0%", rows(host));

		// a table saved under another version goes back to the server
		screen(host).getSharedPreferences("game_guide10001", 0).edit().putInt("missionversion", 0).commit();
		reopen(host);
		assertEquals("服务器繁忙，暂时无法获取任务列表信息，您可以稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals("", rows(host));
	}

	@Test
	public void worldMapPagesAndGoesToALevel() throws Exception {
		MissionActivity.isFirstInToday = true;
		Host host = enterMissions("\"missionlevel\": 1", "\"missionlevel\": 2");
		// the day's first visit below the reached level offers that level
		assertEquals("您已到达第二阶，是否立即前往？", text(host, "word"));
		tap(host, "cancel_btn");

		tap(host, "end_mission");
		assertTrue(screen(host) instanceof MapActivity);
		assertEquals("古墓外围", text(host, "MapName"));
		ViewGroup levels = (ViewGroup) find(host, "MissionListView");
		assertEquals("未解锁", ((TextView) levels.getChildAt(2).findViewById(R.id.map_item_run_to_do_button)).getText().toString());
		StandInServer.answer("map.list", stubData("map.list").replaceFirst("\"id\": 1", "\"id\": 2"));
		tap(host, "MapNameRightButton");
		assertEquals("地下迷宫", text(host, "MapName"));
		StandInServer.answer("map.list", stubData("map.list"));
		tap(host, "MapNameLeftButton");
		assertEquals("古墓外围", text(host, "MapName"));

		tap(host, ((ViewGroup) find(host, "MissionListView")).getChildAt(0), "map_item_run_to_do_button");
		assertTrue(screen(host) instanceof MissionActivity);
		assertEquals("第一阶", text(host, "level_title"));
		// a level already passed shows all its stages, without the boss panel
		assertEquals(View.GONE, find(host, "mission_preface").getVisibility());
		assertEquals(5, ((ViewGroup) find(host, "mission_listview_layout")).getChildCount());
	}

	/** The footer sends a player without experience to the missions again. */
	private static void reopen(Host host) {
		host.click("footer_friend_btn");
		host.click("ok_btn");
		host.waitFor(() -> dialog(host) != null, 3000);
	}

	/** Each row's title and progress. */
	static String rows(Host host) {
		ViewGroup list = (ViewGroup) find(host, "mission_listview_layout");
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.append(i > 0 ? ", " : "")
					.append(((TextView) list.getChildAt(i).findViewById(R.id.mission_title_text)).getText()).append(' ')
					.append(((TextView) list.getChildAt(i).findViewById(R.id.mission_percent_text)).getText());
		}
		return rows.toString();
	}
}
