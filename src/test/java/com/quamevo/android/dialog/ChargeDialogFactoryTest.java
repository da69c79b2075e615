/*
 * Opens the charge menu from the shop's VIP page and tries each way to pay in turn. The test taps
 * vip_charge_imgbtn again before each way and checks each failure word or the activity that opens.
 */
package com.quamevo.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.alipay.android.activity.AlipayActivity;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChargeDialogFactoryTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	@Test
	public void chargeMenuLeadsToEachWay() throws Exception {
		Host host = Host.enterGame();
		// back closes the notice shown on entry, so the shop button in the footer can be reached.
		host.back();
		host.click("footer_shop_btn");
		host.click("vip_btn");
		host.click("vip_charge_imgbtn");
		// The menu's buttons show after loading, so waitFor polls for up to 3 seconds until the
		// button's text is there.
		assertTrue(host.waitFor(() -> "神州付充值卡".equals(host.text("shenzhou_btn")), 3000));
		host.click("card_btn");
		host.type("chargecode1", "1234");
		host.type("chargecode4", "7890");
		host.click("ok_btn");
		assertEquals("充值码无效或已被使用", host.text("word"));

		host.click("vip_charge_imgbtn");
		host.click("shenzhou_btn");
		assertEquals("神州付支持移动、联通、电信充值卡，请选择与卡面值一致的金额。", host.text("szf_info"));
		host.type("card_id", "1234567890");
		host.type("card_pw", "123456");
		host.click("ok_btn");
		assertEquals("充值卡支付未成功，请核对卡号和密码", host.text("word"));

		host.click("vip_charge_imgbtn");
		host.click("sp_btn");
		String packages = host.text("word");
		assertTrue(packages, packages.contains("16点券（2元）") && packages.contains("50点券（5元）"));

		host.click("vip_charge_imgbtn");
		host.click("alipay_btn");
		// The last way opens an activity of its own, which the host starts on a later step; hence
		// waitFor and not a plain check.
		assertTrue(host.waitFor(() -> host.top() instanceof AlipayActivity, 3000));
	}
}
