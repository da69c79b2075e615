package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.bean.Merchandise;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	/** The row the shop list makes for the item of that name. */
	private static View row(Host host, String name) {
		ListView list = (ListView) host.find("shop_listview");
		// Walks item positions only, leaving out the footer; getView with a null convertView
		// builds a fresh row, so it reflects the adapter's current data rather than what is on
		// screen.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			if (name.equals(((Merchandise) list.getAdapter().getItem(i)).getName())) {
				return list.getAdapter().getView(i, null, list);
			}
		}
		// Fails the test when no listed item has that name.
		throw new AssertionError("no row " + name);
	}

	private static View footer(Host host) {
		ListView list = (ListView) host.find("shop_listview");
		// The footer is the adapter's last position.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	/** A shop page of n items named 物品1..n, each costing price coin. */
	private static String page(int n, int price) {
		StringBuilder json = new StringBuilder("{");
		for (int i = 1; i <= n; i++) {
			// Ids start at 101, e.g. page(3, 100) gives ids 101 to 103 named 物品1 to 物品3 at 100
			// each.
			json.append(i > 1 ? "," : "").append('"').append(i).append("\":{\"id\":").append(100 + i)
					.append(",\"name\":\"物品").append(i).append("\",\"price\":").append(price)
					.append(",\"attack\":10,\"defense\":0,\"number\":0,\"gettype\":1}");
		}
		return json.append('}').toString();
	}

	@Test
	public void anItemIsBoughtFromTheList() throws Exception {
		Host host = Frame.enter();
		host.click("footer_shop_btn");
		// The adapter count less the one footer leaves five items.
		assertEquals(5, ((ListView) host.find("shop_listview")).getAdapter().getCount() - 1);
		assertEquals(View.GONE, row(host, "守墓人之刃").findViewById(R.id.shop_list_item_buy_button).getVisibility());

		// Buying the fourth row spends coin, leaving gold at 4900, and raises that row's owned
		// count to 2.
		host.item("shop_listview", 3, "shop_list_item_buy_button"); // 青铜短剑
		assertEquals("商品购买成功！", Frame.toast());
		assertEquals("4900", host.text("gold"));
		ListView list = (ListView) host.find("shop_listview");
		// getChildAt takes an index among visible children, so adapter position 3 is offset by the
		// first visible position.
		View row = list.getChildAt(3 - list.getFirstVisiblePosition());
		assertEquals("拥有数:2", ((TextView) row.findViewById(R.id.shop_list_item_owned)).getText().toString());
		// the row made again for the item shows the count bought
		assertEquals("拥有数:2", ((TextView) row(host, "青铜短剑").findViewById(R.id.shop_list_item_owned)).getText().toString());
	}

	@Test
	public void theFooterPagesOnWhileAPageIsFull() throws Exception {
		Host host = Frame.enter();
		// A full page of ten keeps the footer visible; tapping it at position 10 with a three-item
		// reply brings the items to 13 and hides the footer, since that page fell short.
		StandInServer.answer("shop.list", page(10, 100));
		host.click("footer_shop_btn");
		assertEquals(View.VISIBLE, footer(host).getVisibility());

		StandInServer.answer("shop.list", page(3, 100));
		host.item("shop_listview", 10);
		assertEquals(13, ((ListView) host.find("shop_listview")).getAdapter().getCount() - 1);
		assertEquals(View.GONE, footer(host).getVisibility());
	}

	@Test
	public void theItemDetailBuysSeveralAndUsesAnItem() throws Exception {
		Host host = Frame.enter();
		host.click("footer_shop_btn");
		host.item("shop_listview", 3);
		assertEquals("青铜短剑 $300", host.text("item_name") + " " + host.text("item_price"));
		// The count picker's second choice is 5, so buy_btn buys five at once.
		host.click("item_buy_num");
		host.item("select_dialog_listview", 1);
		assertEquals("5", host.text("item_buy_num"));
		host.click("buy_btn");
		assertEquals("商品购买成功！", Frame.toast());
		// Closes the detail before the next item's detail is opened.
		host.click("button_close");

		host.item("shop_listview", 4); // 猎人号角
		host.click("use_btn");
		assertEquals("使用\"猎人号角\"成功，探险人员全部恢复！", Frame.toast());
	}

	@Test
	public void tooLittleCoinHidesTheBuyButtonOrShowsTheMoneyNotEnoughDialog() throws Exception {
		Host host = Frame.enter();
		host.click("footer_shop_btn");
		assertEquals(View.GONE, row(host, "考古铲").findViewById(R.id.shop_list_item_buy_button).getVisibility()); // $2500

		StandInServer.answer("shop.list", page(1, 300));
		// The buy reply's status -1 brings up the money-not-enough dialog; gold then reads 2000,
		// not the reply's coin of 100.
		StandInServer.answer("shop.buyitem", "{\"status\":-1,\"coin\":100,\"ticket\":20,\"id\":101,\"name\":\"物品1\","
				+ "\"description\":\"\",\"price\":300,\"type\":1,\"attack\":10,\"defense\":0,\"number\":0,\"newattack\":180,"
				+ "\"newdefense\":150,\"nowattack\":180,\"nowdefense\":150,\"endurance\":0,\"gettype\":1}");
		// Switching tab reloads the list, so the row shown is the one-item page(1, 300) reply.
		host.click("shop_tab2");
		host.item("shop_listview", 0, "shop_list_item_buy_button");
		assertEquals("你的金钱不足,探险以前做过的任务可以获得金钱!", host.text("word"));
		assertEquals("2000", host.text("gold"));
	}
}
