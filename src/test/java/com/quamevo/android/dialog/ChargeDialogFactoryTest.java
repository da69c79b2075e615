package com.quamevo.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quamevo.alipay.android.activity.AlipayActivity;
import com.quamevo.android.R;
import com.quamevo.android.activity.ShopActivity;
import com.quamevo.android.activity.VipActivity;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChargeDialogFactoryTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	/** Taps a view of the frame's screen or of its dialogs and waits for the next dialog. */
	static Dialog tapForDialog(Host host, View view) {
		final Dialog before = ShadowDialog.getLatestDialog();
		view.performClick();
		host.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000);
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void chargeMenuLeadsToEachWay() throws Exception {
		Host host = Host.enterGame();
		host.back();
		host.click("footer_shop_btn");
		host.activity(ShopActivity.class).findViewById(R.id.vip_btn).performClick();
		assertTrue(host.waitFor(() -> host.activity(VipActivity.class) != null
				&& host.activity(VipActivity.class).findViewById(R.id.vip_charge_imgbtn).isShown(), 3000));
		View charge = host.activity(VipActivity.class).findViewById(R.id.vip_charge_imgbtn);

		final Dialog menu = tapForDialog(host, charge);
		assertTrue(host.waitFor(() -> "神州付充值卡".equals(text(menu, R.id.shenzhou_btn)), 3000));
		Dialog payCode = tapForDialog(host, menu.findViewById(R.id.card_btn));
		((TextView) payCode.findViewById(R.id.chargecode1)).setText("1234");
		((TextView) payCode.findViewById(R.id.chargecode4)).setText("7890");
		assertEquals("充值码无效或已被使用", text(tapForDialog(host, payCode.findViewById(R.id.ok_btn)), R.id.word));

		Dialog card = tapForDialog(host, tapForDialog(host, charge).findViewById(R.id.shenzhou_btn));
		assertEquals("神州付支持移动、联通、电信充值卡，请选择与卡面值一致的金额。", text(card, R.id.szf_info));
		((TextView) card.findViewById(R.id.card_id)).setText("1234567890");
		((TextView) card.findViewById(R.id.card_pw)).setText("123456");
		assertEquals("充值卡支付未成功，请核对卡号和密码", text(tapForDialog(host, card.findViewById(R.id.ok_btn)), R.id.word));

		String packages = text(tapForDialog(host, tapForDialog(host, charge).findViewById(R.id.sp_btn)), R.id.word);
		assertTrue(packages, packages.contains("16点券（2元）") && packages.contains("50点券（5元）"));

		tapForDialog(host, charge).findViewById(R.id.alipay_btn).performClick();
		assertTrue(host.waitFor(() -> host.top() instanceof AlipayActivity, 3000));
	}
}
