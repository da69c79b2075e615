package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.bean.RankItem;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	private static String firstRow(Host host, int id) {
		return ((TextView) ((ListView) host.find("RankListView")).getChildAt(0).findViewById(id)).getText().toString();
	}

	private static int rows(Host host) {
		ListView list = (ListView) host.find("RankListView");
		// The adapter counts footer views too, so they are taken off to leave player rows only.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	/** Taps a search button, types into its dialog and confirms. */
	private static void search(Host host, String button, String text) {
		host.click(button);
		host.type("custom", text); // the dialog's field has no id of its own
		// button1 is the dialog's positive button, which submits the typed text.
		host.click("button1");
	}

	@Test
	public void theThreeRankings() throws Exception {
		Host host = Frame.enter();
		host.click("footer_rank_btn");
		// The default tab ranks by 身价, with the top player's value in RankForce.
		assertEquals("身价", host.text("rank_type_label"));
		assertEquals("风之子", firstRow(host, R.id.ProfileName));
		assertEquals("480万", firstRow(host, R.id.RankForce));
		// Tab 1 switches to attack ranking and tab 3 to level ranking, which lists three players.
		host.click("fragment_tabbtn1");
		assertEquals("攻击力", host.text("rank_type_label"));
		assertEquals("2200", firstRow(host, R.id.RankForce));
		host.click("fragment_tabbtn3");
		assertEquals("Lv.30", firstRow(host, R.id.ProfileLevel));
		assertEquals(3, rows(host));
	}

	@Test
	public void myRankAndSearchesByNumberAndName() throws Exception {
		Host host = Frame.enter();
		host.click("footer_rank_btn");
		// My rank shows a single row, the player's own, at No.3.
		host.click("myRank");
		assertEquals(1, rows(host));
		assertEquals("No.3", firstRow(host, R.id.RankRanking));

		// Ranks past 5000 are refused with one toast, both 6000 and an 11-digit number beyond int
		// range; 3 fetches the player at that rank.
		search(host, "levelSearch", "6000");
		assertEquals("排行榜最多允许查询前5000名的玩家", Frame.toast());
		search(host, "levelSearch", "12345678901");
		assertEquals("排行榜最多允许查询前5000名的玩家", Frame.toast());
		search(host, "levelSearch", "3");
		assertEquals("沙漠之鹰", firstRow(host, R.id.ProfileName));

		// A status -3 reply makes the name search report a missing player; after the reset the
		// default reply finds 沙漠之鹰 at No.3.
		StandInServer.answer("rank.allfind", "{\"status\":-3,\"position\":0,\"list\":{}}");
		search(host, "nameSearch", "无名氏");
		assertEquals("搜索的玩家不存在", Frame.toast());
		StandInServer.reset();
		search(host, "nameSearch", "沙漠之鹰");
		assertEquals("No.3", firstRow(host, R.id.RankRanking));
	}

	@Test
	public void anEmptySearchIsRefusedAndAnEmptyResultSaysSo() throws Exception {
		Host host = Frame.enter();
		host.click("footer_rank_btn");
		// Empty input gets a separate prompt for each kind of search.
		search(host, "nameSearch", "");
		assertEquals("请输入玩家的名字！", Frame.toast());
		search(host, "levelSearch", "");
		assertEquals("请输入正确的等级数字", Frame.toast());

		// A -1 reply shows 暂时没有玩家 and keeps the three rows already listed.
		StandInServer.answer("rank.allfind", "-1");
		search(host, "nameSearch", "风之子");
		assertEquals("暂时没有玩家", Frame.toast());
		assertEquals(3, rows(host));
	}

	@Test
	public void aSearchThatSendsNothingLeavesTheFooterOnTheNextPage() throws Exception {
		StringBuilder page = new StringBuilder("{");
		for (int i = 1; i <= 10; i++) {
			page.append(i > 1 ? "," : "").append("\"").append(i).append("\":{\"uid\":").append(1000 + i)
					.append(",\"vocation\":1,\"level\":20,\"username\":\"第${p}页\",\"attack\":100,\"value\":10}");
		}
		StandInServer.answer("rank.all", page.append('}').toString());
		Host host = Frame.enter();
		host.click("footer_rank_btn");
		// Positions 10, 20 and 30 are the footer after each full page of ten, so each tap loads
		// the next page.
		host.item("RankListView", 10);
		host.item("RankListView", 20);
		// A dismissed search and one with non-numeric input 三 must both leave the footer in place,
		// so position 30 still loads page four.
		host.click("levelSearch");
		host.click("button2");
		search(host, "levelSearch", "三");
		host.item("RankListView", 30);
		ListView list = (ListView) host.find("RankListView");
		// Four pages of ten make 40 rows, the last one from page 4.
		assertEquals(40, rows(host));
		assertEquals("第4页", ((RankItem) list.getAdapter().getItem(39)).getUsername());
	}
}
