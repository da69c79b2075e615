/*
 * Checks VipActivity, reached from the shop's vip button after the opening dialog is closed with
 * back. It reads the level, the charge total, the privilege text and the charge buttons from the
 * ucpay.index reply. It then changes that reply and expects the screen shown after cancelling a
 * charge to reflect it. tearDown restores the reply.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	@Test
	public void vipScreenShowsTheVipInfoAndItsChargeButtonsAsTheServerSays() throws Exception {
		Host host = Host.enterGame();
		host.back();
		host.click("footer_shop_btn");
		host.click("vip_btn");
		final VipActivity vip = host.activity(VipActivity.class);
		assertEquals("VIP 1", ((TextView) vip.findViewById(R.id.vip_level_textview)).getText().toString());
		assertEquals("累计充值：300/1000", ((TextView) vip.findViewById(R.id.vip_score_textview)).getText().toString());
		assertEquals("VIP1特权：每日体力+10", ((TextView) vip.findViewById(R.id.vip_number_textview)).getText().toString());
		assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_charge_imgbtn).getVisibility());
		assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_charge_imgbtn2).getVisibility());
		// 300 of 1000 is 30 percent; waitFor allows up to 3000 ms because the bar need not reach
		// its value at once.
		assertTrue(host.waitFor(() -> ((ProgressBar) vip.findViewById(R.id.vip_progressBar)).getProgress() == 30, 3000));

		// The new reply has uc set to 0 under openchannel and level VIP 0.
		StandInServer.answer("ucpay.index", "{\"limit\":0,\"toplimit\":1000,\"limit_str\":\"累计充值：0/1000\",\"notice\":\"\","
				+ "\"item\":\"\",\"level\":\"VIP 0\",\"openchannel\":{\"uc\":0}}");
		host.click("vip_charge_imgbtn2");
		host.click("buttonCancel1");
		// The activity is looked up again after the cancel, since the expected texts come from the
		// new reply; both charge buttons are then gone.
		VipActivity closed = host.activity(VipActivity.class);
		assertEquals("VIP 0", ((TextView) closed.findViewById(R.id.vip_level_textview)).getText().toString());
		assertEquals(View.GONE, closed.findViewById(R.id.vip_charge_imgbtn).getVisibility());
		assertEquals(View.GONE, closed.findViewById(R.id.vip_charge_imgbtn2).getVisibility());
	}
}
