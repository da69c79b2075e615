package com.quamevo.android.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.GameSteps;
import com.quamevo.android.R;
import com.quamevo.android.view.LinearLayoutForListView;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The mission rows: row 1 is mission 1 (its torch and key owned), row 2 mission 2 (a torch and
 * a rope short, both sold; buying them is in MissionActivityTest's new player's test).
 */
@RunWith(RobolectricTestRunner.class)
public class MissionLayoutListViewAdapterTest {

	/** The member part of an action's answer: level, and whether it levels up. */
	private static final String MEMBER = "\"member\":{\"exp\":20,\"taskp\":10,\"coin\":2100,\"level\":%d,\"levelup\":%d,\"dateline\":0}";

	@After
	public void reset() {
		StandInServer.reset();
	}

	/**
	 * Taps the first row's action button once for each answer type, in the order 2, -3, -2, -1, 3,
	 * 4, 1. The row view is fetched once before the taps, so each percent check reads the same
	 * view that was shown at the start.
	 */
	@Test
	public void anActionShowsEachOutcome() throws Exception {
		Host host = GameSteps.missions();
		View row = row(host, 0);

		// 2: the mission goes on; its gains float over the row and the top bar follows
		host.item("mission_listview_layout", 0, "mission_check_btn");
		assertEquals("40%", rowText(row, R.id.mission_percent_text));
		assertEquals("+15", rowText(row, R.id.mission_percent_coin_text));
		assertEquals("2015", host.text("gold"));

		StandInServer.answer("mission.action", "{\"type\":-3,\"value\":0}");
		host.item("mission_listview_layout", 0, "mission_check_btn");
		// Type -3 only shows a toast, so no dialog is left open before the next tap.
		assertEquals("当前任务不可用", ShadowToast.getTextOfLatestToast());

		// -2: an item is short; the guide to the buy button shows once
		StandInServer.answer("mission.action", "{\"type\":-2,\"value\":0}");
		host.item("mission_listview_layout", 0, "mission_check_btn");
		assertTrue(host.text("dialog_text").startsWith("有时候探险需要一些道具"));
		// The guide has to be closed by tapping it. Host.find searches the showing dialogs first,
		// so a guide left open would answer the next dialog_text lookup.
		host.click("dialog_layout");

		// -1: explorers are short; the horn dialog, and its guide below level 8
		StandInServer.answer("mission.action", "{\"type\":-1,\"value\":1}");
		host.item("mission_listview_layout", 0, "mission_check_btn");
		assertTrue(host.text("dialog_text").startsWith("你的探险人员不足"));
		host.click("dialog_layout");
		// The answer's value of 1 comes back as the owned count, "已拥有:1".
		assertEquals("已拥有:1", host.text("hasnumber"));
		// Button 2 closes the horn dialog without using a horn or buying one.
		// aHornRestoresTheExplorersOrIsBought covers button 1.
		host.click("mask_common_button_2");

		// 3: an item drops
		StandInServer.answer("mission.action", "{\"type\":3," + String.format(MEMBER, 6, 0)
				+ ",\"value\":{\"exp\":5,\"taskp\":1,\"coin\":12,\"complete\":60,\"getitemid\":103,\"getitemname\":\"绳索\"}}");
		// Here MEMBER carries level 6 and levelup 0. The answer's complete of 60 becomes the row's
		// "60%".
		host.item("mission_listview_layout", 0, "mission_check_btn");
		assertEquals("您获得了\"绳索\"", host.text("get_item_name"));
		assertEquals("60%", rowText(row, R.id.mission_percent_text));
		host.click("ok_btn");

		// 4: a treasure drops; below level 10 it cannot be trapped
		StandInServer.answer("mission.action", "{\"type\":4," + String.format(MEMBER, 6, 0)
				+ ",\"value\":{\"exp\":5,\"taskp\":1,\"coin\":12,\"complete\":80,\"getitemid\":7,\"getitemname\":\"虎纹之怒\",\"getitemstar\":3,\"getitemvalue\":2}}");
		host.item("mission_listview_layout", 0, "mission_check_btn");
		// getitemstar 3 becomes "★★★" and getitemvalue 2 becomes "2万". The assertion joins the
		// three texts with single spaces.
		assertEquals("虎纹之怒 ★★★ 2万", host.text("get_item_name") + " " + host.text("star_level") + " "
				+ host.text("get_treasure_item_lowest_price"));
		// aTrapIsSetOnADroppedTreasure sends the same drop with level 10 and finds the trap row's
		// setter, which is the other side of this bound.
		assertEquals(View.GONE, host.find("set_trap_row").getVisibility());
		host.click("ok_btn");

		// 1: the mission is done; the user info and the list are fetched again, the next mission
		// is announced, and the level-up shows
		StandInServer.answer("mission.action", "{\"type\":1," + String.format(MEMBER, 7, 1)
				+ ",\"value\":{\"exp\":5,\"taskp\":1,\"coin\":12,\"complete\":0}}");
		host.item("mission_listview_layout", 0, "mission_check_btn");
		// A finished mission sets off further server calls, so a fixed second of settling lets
		// them end before the toast and the next-mission word are read.
		host.settle(1000);
		assertEquals("顺利完成任务:(初级)剧情1:荒野中的石门", ShadowToast.getTextOfLatestToast());
		assertEquals("新任务:\n甬道坍塌了一半，需要火把照明，还要绳索爬下断层。", host.text("word"));
		host.click("ok_btn");
		// This member part carries level 7 and levelup 1, unlike the 0 of the earlier answers. The
		// level-up view is checked only after ok_btn has closed the next-mission dialog.
		assertTrue(host.find("message_levelup_new_layout").isShown());
	}

	/**
	 * An answer value of 1 shows a horn as owned, so button 1 uses it and the task detail reads
	 * full. With value 0, the same button is labelled "购 买" and leads to the shop.
	 */
	@Test
	public void aHornRestoresTheExplorersOrIsBought() throws Exception {
		Host host = GameSteps.missions();
		StandInServer.answer("mission.action", "{\"type\":-1,\"value\":1}");
		host.item("mission_listview_layout", 0, "mission_check_btn");
		host.click("dialog_layout");
		host.click("mask_common_button_1");
		assertEquals("使用\"猎人号角\"成功，探险人员全部恢复！", ShadowToast.getTextOfLatestToast());
		assertEquals("20 / 20", host.text("task_detail"));

		// without a horn the button buys one: the shop's detail of item 3
		StandInServer.answer("mission.action", "{\"type\":-1,\"value\":0}");
		// The fixed name is replaced with a ${id} placeholder, so the name shown depends on the
		// requested item. "道具3" below then ties the buy button to item 3.
		StandInServer.answer("shop.item", StandInServer.read("shop.item").replace("\"name\":\"喇叭\"", "\"name\":\"道具${id}\""));
		host.item("mission_listview_layout", 0, "mission_check_btn");
		assertEquals("购 买", host.text("mask_common_button_1"));
		host.click("mask_common_button_1");
		assertEquals("道具3", host.text("item_name"));
	}

	/**
	 * Tapping the first item slot buys one item from the default shop.buy answer. The owned text
	 * becomes "2/1" and the gold 1980. The next answers are keyed -1 and then 2, and each leads to
	 * a word dialog instead of a purchase.
	 */
	@Test
	public void oneMissingItemIsBought() throws Exception {
		Host host = GameSteps.missions();
		View row = row(host, 0);
		host.item("mission_listview_layout", 0, "missionRowItem1");
		assertEquals("2/1", rowText(row, R.id.mission_owned_text1));
		assertEquals("1980", host.text("gold"));

		StandInServer.answer("shop.buy", "{\"-1\":{\"n\":2,\"c\":1230,\"m\":0}}");
		host.item("mission_listview_layout", 0, "missionRowItem1");
		assertEquals("你的金钱不足,探险以前做过的任务可以获得金钱!", host.text("word"));
		// Closing the money-short word lets the next text("word") read the dialog that follows.
		host.click("ok_btn");

		// an item the shop does not sell leads to the mission that drops it
		StandInServer.answer("shop.buy", "{\"2\":{\"n\":2,\"c\":1230,\"m\":0}}");
		host.item("mission_listview_layout", 0, "missionRowItem1");
		assertTrue(host.text("word").startsWith("火把需要在任务中获得"));
	}

	@Test
	public void anItemsDetailLeadsToTheMissionThatDropsIt() throws Exception {
		Host host = GameSteps.missions();
		host.item("mission_listview_layout", 0, "mission_slot2");
		host.settle(500);
		assertEquals("铜钥匙 战利品", host.text("shop_item_buy_name") + " " + host.text("shop_item_price"));
		host.click("mission_reward_item_goto_button");
		assertEquals("铜钥匙需要在任务中获得 \n执行任务荒野中的石门有机会获得该道具\n点击【确定】立即前往该任务", host.text("word"));
		View before = row(host, 0);
		// The server's list is answered with -1, so the two rows that follow come from the mission
		// table. assertNotSame shows that row 0 was built again, not kept.
		StandInServer.answer("mission.missionlist", "-1");
		host.click("ok_btn");
		// the list is loaded again for that mission, from the mission table
		assertEquals(2, ((ViewGroup) host.child().findViewById(R.id.mission_listview_layout)).getChildCount());
		assertNotSame(before, row(host, 0));
	}

	@Test
	public void aTrapIsSetOnADroppedTreasure() throws Exception {
		Host host = GameSteps.missions();
		StandInServer.answer("mission.action", "{\"type\":4," + String.format(MEMBER, 10, 0)
				+ ",\"value\":{\"exp\":5,\"taskp\":1,\"coin\":12,\"complete\":80,\"getitemid\":7,\"getitemname\":\"虎纹之怒\",\"getitemstar\":3}}");
		host.item("mission_listview_layout", 0, "mission_check_btn");
		host.click("set_trap_row_setter");
		assertEquals("x2", host.text("set_trap_row_number"));

		StandInServer.answer("collection.trap", "{\"number\":0,\"trap\":0}");
		host.click("set_trap_row_setter");
		assertTrue(host.text("word").startsWith("你还没有炸弹"));
	}

	@Test
	public void aRecycledRowShowsOnlyItsNewMissionsCounts() throws Exception {
		Host host = GameSteps.missions();
		LinearLayoutForListView list = (LinearLayoutForListView) host.child().findViewById(R.id.mission_listview_layout);
		MissionLayoutListViewAdapter adapter = (MissionLayoutListViewAdapter) list.getAdpater();
		String second = rowText(row(host, 1), R.id.mission_owned_text1);
		View recycled = adapter.getView(1, row(host, 0), list);
		adapter.observable.setChanged();
		adapter.observable.notifyObservers();
		assertEquals(second, rowText(recycled, R.id.mission_owned_text1));
	}

	/**
	 * Returns null when position is past the last row, since getChildAt gives null out of range.
	 */
	private static View row(Host host, int position) {
		return ((ViewGroup) host.child().findViewById(R.id.mission_listview_layout)).getChildAt(position);
	}

	private static String rowText(View part, int id) {
		return ((TextView) part.findViewById(id)).getText().toString();
	}
}
