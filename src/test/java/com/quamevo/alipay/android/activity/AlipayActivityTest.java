/*
 * Robolectric test that opens the product list from the VIP screen, waits for it to fill, checks
 * the first row's text, and buys that product, which ends unpaid.
 */
package com.quamevo.alipay.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	@Test
	public void productListShownAndAPurchaseEndsUnpaid() throws Exception {
		Host host = Host.enterGame();
		host.back();
		host.click("footer_shop_btn");
		host.click("vip_btn");
		host.click("vip_charge_imgbtn");
		host.click("alipay_btn");
		// The list fills later, so the test polls for up to 3000 ms until that screen is on top
		// with two rows; settle then gives the rows time to be laid out, because getChildAt only
		// returns children already on screen.
		assertTrue(host.waitFor(() -> host.top() instanceof AlipayActivity
				&& ((ListView) host.find("fav_book_result_list")).getCount() == 2, 3000));
		host.settle(100);
		assertEquals("100点券（送10点券）", ((TextView) ((ListView) host.find("fav_book_result_list")).getChildAt(0)
				.findViewById(R.id.separator)).getText().toString());
		host.item("fav_book_result_list", 0);
		assertEquals("支付未完成，未扣款", host.text("word"));
	}
}
