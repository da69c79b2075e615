package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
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
public class TreasureHuntActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	/** Into the game, past the day's announcement, then the frame's footer button of the treasure hunt. */
	private static Host openTreasureHunt() throws Exception {
		Host host = Frame.enter();
		host.click("footer_activity_btn");
		return host;
	}

	private static View view(Host host, int id) {
		return host.activity(TreasureHuntActivity.class).findViewById(id);
	}

	private static String text(Host host, int id) {
		return ((TextView) view(host, id)).getText().toString();
	}

	private static String dialogText() {
		// Refusal and confirmation dialogs here carry their message in the word view; only the
		// dialog shown last is read.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.word)).getText().toString();
	}

	@Test
	public void infoShowsFragmentsCostAndTheCurrentSite() throws Exception {
		Host host = openTreasureHunt();
		// By default the player holds fragments 6, 1 and 0 and a hunt costs 200, with the current
		// site's boss named in item1 and item2 empty.
		assertEquals("6", text(host, R.id.treasure_hunt_ensure_fragment1));
		assertEquals("1", text(host, R.id.treasure_hunt_ensure_fragment2));
		assertEquals("0", text(host, R.id.treasure_hunt_ensure_fragment3));
		assertEquals("花费:200", text(host, R.id.treasure_hunt_ensure_money));
		assertEquals("山贼头目", text(host, R.id.item1));
		assertEquals("", text(host, R.id.item2));
		// The sixth site carries the activity's name as its tag.
		assertEquals("中秋寻宝", view(host, R.id.treasure_hunt_item6).getTag());
		// With no cooldown running, the clear panel stays invisible.
		assertEquals(View.INVISIBLE, view(host, R.id.treasure_hunt_eliminate).getVisibility());
	}

	@Test
	public void huntMovesToTheNextSiteWithItsRewardAndCooldownAndDuringTheCooldownIsRefused() throws Exception {
		Host host = openTreasureHunt();
		// One hunt moves from site 1 to site 2: the boss name moves from item1 to item2, fragment2
		// goes from 1 to 2, the cost doubles to 400 and gold reads 9800.
		host.click("treasure_hunt_ensure_btn");
		assertEquals("2", text(host, R.id.treasure_hunt_ensure_fragment2));
		assertEquals("花费:400", text(host, R.id.treasure_hunt_ensure_money));
		assertEquals("沙漠蝎王", text(host, R.id.item2));
		assertEquals("", text(host, R.id.item1));
		assertEquals("9800", host.text("gold"));
		assertEquals("1", text(host, R.id.treasure_hunt_get_reward_count));
		assertEquals(View.VISIBLE, view(host, R.id.treasure_hunt_eliminate_time_btn).getVisibility());
		// The timer counts down, so only its prefix is checked, with the full text as the failure
		// message.
		assertTrue(text(host, R.id.treasure_hunt_time), text(host, R.id.treasure_hunt_time).startsWith("冷却时间:4"));

		// Status -2 is the cooldown refusal: a dialog appears and fragment2 stays at 2.
		StandInServer.answer("treasure.xunbao", "{\"status\":-2,\"reward\":0}");
		host.click("treasure_hunt_ensure_btn");
		assertEquals("请先等待冷却时间", dialogText());
		assertEquals("2", text(host, R.id.treasure_hunt_ensure_fragment2));
	}

	@Test
	public void clearingTheCooldownIsRefusedWithTheReasonOrStopsTheTimer() throws Exception {
		// Starts with the cooldown already running so the clear button can be tried at once.
		StandInServer.answer("treasure.list", listWithCooldown());
		// Status -1 from cleartime is the not-needed refusal and -2 the short-of-coupons one;
		// neither stops the timer.
		StandInServer.answer("treasure.cleartime", "{\"status\":-1}");
		Host host = openTreasureHunt();
		host.click("treasure_hunt_eliminate_time_btn");
		assertEquals("清除需要花费5点券，确定要清除吗？", dialogText());
		// Confirming the 5-coupon price dialog is what sends the clear call.
		host.click("ok_btn");
		assertEquals("现在还不需要清除", dialogText());
		StandInServer.answer("treasure.cleartime", "{\"status\":-2}");
		host.click("treasure_hunt_eliminate_time_btn");
		host.click("ok_btn");
		assertTrue(dialogText().startsWith("您的点券不足"));
		assertTrue(text(host, R.id.treasure_hunt_time).startsWith("冷却时间:2"));

		// Status 1 clears it: the timer reads zero and the clear panel is hidden again.
		StandInServer.answer("treasure.cleartime", "{\"status\":1}");
		host.click("treasure_hunt_eliminate_time_btn");
		host.click("ok_btn");
		assertEquals("冷却时间:00:00:00", text(host, R.id.treasure_hunt_time));
		assertEquals(View.INVISIBLE, view(host, R.id.treasure_hunt_eliminate).getVisibility());
	}

	@Test
	public void exchangeListOpensOverTheBoardAndAKeyClosesIt() throws Exception {
		Host host = openTreasureHunt();
		// The list button shows the exchange list and relabels itself 关闭; a back press hides the
		// list and restores the label.
		host.click("treasure_hunt_list_btn");
		ListView list = (ListView) view(host, R.id.treasure_hunt_list_id);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("关闭", text(host, R.id.treasure_hunt_list_btn));
		assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
		host.back();
		assertEquals(View.GONE, list.getVisibility());
		assertEquals("碎片兑换", text(host, R.id.treasure_hunt_list_btn));
	}

	@Test
	public void exchangeSpendsFragmentsForTheItemUntilTooFewAreLeft() throws Exception {
		Host host = openTreasureHunt();
		host.click("treasure_hunt_list_btn");
		// Takes the first row before exchanging so the same view can be checked after the tap
		// updates it.
		View row = row(host);
		// A successful exchange takes fragment1 from 6 to 1, raises fragment2 from 1 to 2 and adds
		// one to the row's owned count.
		host.item("treasure_hunt_list_id", 0, "btn_change");
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(host, R.id.treasure_hunt_ensure_fragment1));
		assertEquals("2", text(host, R.id.treasure_hunt_ensure_fragment2));
		assertEquals("拥有数:1", ((TextView) row.findViewById(R.id.text_cardnum)).getText().toString());
		// The second reply gives itemnum 2; a row built fresh with a null convertView must show
		// it, so the count has to be kept in the adapter's data, not only in the old view.
		StandInServer.answer("treasure.exchange", "{\"status\":1,\"fragment1\":1,\"fragment2\":2,\"fragment3\":0,\"itemnum\":2}");
		host.item("treasure_hunt_list_id", 0, "btn_change");
		ListView list = (ListView) view(host, R.id.treasure_hunt_list_id);
		View again = list.getAdapter().getView(0, null, list); // the row scrolled away and back
		assertEquals("拥有数:2", ((TextView) again.findViewById(R.id.text_cardnum)).getText().toString());

		// Status -1 refuses with a dialog and leaves fragment1 at 1.
		StandInServer.answer("treasure.exchange", "{\"status\":-1}");
		host.item("treasure_hunt_list_id", 0, "btn_change");
		assertEquals("你的碎片不够了", dialogText());
		assertEquals("1", text(host, R.id.treasure_hunt_ensure_fragment1));
	}

	/** The first row of the exchange list as the list shows it. */
	private static View row(Host host) {
		ListView list = (ListView) view(host, R.id.treasure_hunt_list_id);
		View row = list.getChildAt(0);
		// Falls back to building the row through the adapter when the list has no laid-out child
		// yet.
		return row != null ? row : list.getAdapter().getView(0, null, list);
	}

	/** The stand-in's treasure.list with a 30-minute cooldown running. */
	private static String listWithCooldown() {
		// Apart from dateline, the member part matches the default info: site 1, fragments 6, 1
		// and 0, and a cost of 200.
		return "{\"boss\":{\"1\":{\"id\":1,\"name\":\"山贼头目\",\"consume\":200}},\"activity\":{\"status\":0},"
				+ "\"member\":{\"site\":1,\"fragment1\":6,\"fragment2\":1,\"fragment3\":0,\"dateline\":1800,\"consume\":200}}";
	}
}
