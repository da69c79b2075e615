/*
 * Robolectric tests of the in-game charge flow: a card charge reached from the VIP screen and a
 * phone bill charge reached from the main screen, both ending in a refusal. tearDown resets
 * StandInServer after each test.
 */
package cn.uc.gamesdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.quamevo.android.activity.VipActivity;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	@Test
	public void cardPayFromTheVipScreenEndsOnTheUnpaidResultWithNoOrder() throws Exception {
		Host host = Host.enterGame();
		host.back();
		host.click("footer_shop_btn");
		host.click("vip_btn");
		host.click("vip_charge_imgbtn2");
		assertEquals("充值方式选择", host.text("textTitle"));
		host.click("toCardChargeBtn");
		assertEquals("充值卡选择", host.text("textTitle"));
		assertEquals(2, ((ListView) host.find("list")).getCount());
		host.click("channelChargeListBtn");
		assertEquals("请输入17位卡号", ((TextView) host.find("detailCardNoEditText")).getHint().toString());
		// A 16-digit card number is refused locally with a toast asking for 17 digits, and the
		// screen stays on amount selection.
		host.type("detailCardNoEditText", "1234567890123456");
		host.type("pwdEditText", "123456789012345678");
		host.click("buttonCharge");
		assertEquals("您输入的卡号应该为17位", ShadowToast.getTextOfLatestToast());
		assertEquals("充值金额选择", host.text("textTitle"));
		// With 17 digits the charge is sent, and the result screen reports the card as invalid or
		// already used.
		host.type("detailCardNoEditText", "12345678901234567");
		host.click("buttonCharge");
		assertEquals("充值提交失败", host.text("textTitle"));
		assertEquals("充值未成功：充值卡无效或已被使用", host.text("textViewErrorDesc"));
		// The result screen's intent carries no payreported extra for this unpaid outcome.
		assertFalse(host.top().getIntent().hasExtra("cn.uc.gamesdk.payreported"));
		host.click("btnReturn");
		// Return leaves PayActivity entirely and goes back to VipActivity.
		assertTrue(host.activity(VipActivity.class) != null && host.activity(PayActivity.class) == null);
	}

	@Test
	public void phoneBillChargeFromTheMainScreenGetsTheServersRefusal() throws Exception {
		// A connected mobile network whose extra info is cmwap is made the active network before
		// the game starts, so every later request runs on it.
		NetworkInfo wap = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(wap).setExtraInfo("cmwap");
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(wap);
		Host host = Host.enterGame();
		host.back();
		host.click("main_charge_btn");
		host.click("15"); // the pay centre's phone bill button, which has only a number for its id
		assertEquals("充值金额选择", host.text("textTitle"));
		host.click("buttonCharge");
		// The charge gives a failure toast and leaves the amount screen open; buttonBack1 then
		// returns to the choice of charge method.
		assertEquals("话费充值未成功，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals("充值金额选择", host.text("textTitle"));
		host.click("buttonBack1");
		assertEquals("充值方式选择", host.text("textTitle"));
	}
}
