/*
 * Robolectric tests of the main screen, entered with Host.enterGame and keeping its dialogs: the
 * daily check-in, the newbie-pack banner and its first automatic pack, the activity banner,
 * treasure slots filled from collection.home, and a card payment through the UC game SDK's pay
 * screen. GameSteps.dialogWith finds a dialog by a view id in its layout. StandInServer answers
 * are edited before the step that loads them, and resetStandIn clears every override.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cn.uc.gamesdk.ResIds;

import com.quamevo.android.GameSteps;
import com.quamevo.android.R;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	/**
	 * Casts the view found in the dialog by id to TextView and returns its text. The test fails if
	 * the id isn't in that dialog.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static String mainText(Host host, int id) {
		return ((TextView) host.activity(MainActivity.class).findViewById(id)).getText().toString();
	}

	@Test
	public void theDailyCheckInCollectsTheDaysReward() throws Exception {
		Host host = Host.enterGame();
		// Waits up to 5 seconds, since the check-in dialog appears only after the main screen's
		// data has arrived.
		host.waitFor(() -> GameSteps.dialogWith(R.id.check_in_new_layout) != null, 5000);
		Dialog checkIn = GameSteps.dialogWith(R.id.check_in_new_layout);
		assertEquals("你获得了金钱:$200", text(checkIn, R.id.title));
		host.click("collect_btn");
		assertEquals("恭喜您，成功领取今日奖励！", ShadowToast.getTextOfLatestToast());
		// Collecting the reward also closes the check-in dialog.
		assertFalse(checkIn.isShowing());
	}

	@Test
	public void theNewbiePackBannerCollectsThePackAndShowsTheNextOne() throws Exception {
		Host host = Host.enterGame();
		host.waitFor(() -> GameSteps.dialogWith(R.id.check_in_new_layout) != null, 5000); // the main screen has its data
		assertEquals("5级大礼包", mainText(host, R.id.tv_newbie_packs_level));
		// the server's player now has the pack taken, so the reload after collecting keeps the next one
		StandInServer.answer("member", StandInServer.read("member").replaceFirst("(\"rewardlevel\":\\s*\\{\\s*\"level\":\\s*)5", "$110"));
		host.click("ll_newbie_packs");
		host.click("collect_btn");
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		assertEquals("10级大礼包", mainText(host, R.id.tv_newbie_packs_level));
	}

	@Test
	public void theFirstPackOpensByItselfAndLeadsToTheFirstMission() throws Exception {
		// Lowers a "level": 5 to 1 before entering, so the first pack's dialog opens without a
		// click. replaceFirst changes only the first match in the file.
		StandInServer.answer("member", StandInServer.read("member").replaceFirst("\"level\": 5", "\"level\": 1"));
		Host host = Host.enterGame();
		host.waitFor(() -> GameSteps.dialogWith(R.id.iv_newbie_packs) != null, 5000);
		host.click("iv_newbie_packs");
		host.click("collect_btn");
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		// Collecting leads into two guide messages, each closed with ok_btn, and the second opens
		// the mission screen.
		assertEquals("恭喜你成功领取新手大礼包，接下来跟随我一起探险吧", text(GameSteps.dialogWith(R.id.word), R.id.word));
		host.click("ok_btn");
		assertEquals("点击确定，开始你的第一次探险！", text(GameSteps.dialogWith(R.id.word), R.id.word));
		host.click("ok_btn");
		assertNotNull(host.activity(MissionActivity.class));
	}

	@Test
	public void theActivityBannerShowsTheActivity() throws Exception {
		Host host = Host.enterGame();
		host.click("iv_activity_laba");
		assertEquals("端午寻宝：活动期间击败活动BOSS可获得稀有珍宝。", text(GameSteps.dialogWith(R.id.word), R.id.word));
	}

	@Test
	public void fewerThanSevenSlotsFillOnlyTheirOwn() throws Exception {
		// Only slots 1 and 2 get items. Waiting for item2's click listener shows the slots have
		// been filled, and item3 must stay without one.
		StandInServer.answer("collection.home", "{\"1\": {\"itemid\": 11, \"type\": 0, \"robber\": 0}, \"2\": {\"itemid\": 12, \"type\": 2, \"robber\": 0}}");
		Host host = Host.enterGame();
		host.waitFor(() -> host.activity(MainActivity.class).findViewById(R.id.item2).hasOnClickListeners(), 5000);
		Activity main = host.activity(MainActivity.class);
		assertTrue(main.findViewById(R.id.item1).hasOnClickListeners());
		assertFalse(main.findViewById(R.id.item3).hasOnClickListeners());
	}

	@Test
	public void aSubmittedPaymentIsShownToThePlayer() throws Exception {
		Host host = Host.enterGame();
		host.click("main_charge_btn"); // the SDK's pay screen
		host.click("toCardChargeBtn");
		host.click("channelChargeListBtn");
		Activity pay = host.top();
		((TextView) pay.findViewById(ResIds.cardInput)).setText("12345678901234567");
		((TextView) pay.findViewById(ResIds.passwordInput)).setText("123456789012345678");
		// Answers the SDK's card-pay call with code 1 and an order id, so the payment goes through
		// as submitted.
		StandInServer.answer("pay.charge.card.pay", "{\"code\": 1, \"message\": \"\", \"data\": {\"sid\": \"ucsid2\", \"timeout\": 3600, \"orderId\": \"o1\"}}");
		// The SDK's button is named to Host.click by its numeric id in text form.
		host.click(String.valueOf(ResIds.chargeButton));
		// The game reports the SDK's result in a word dialog, whose text must begin with status
		// code 0 and the card pay type.
		assertTrue(text(GameSteps.dialogWith(R.id.word), R.id.word).startsWith("支付返回的状态码是: 0\nPayTypeName：移动充值卡"));
	}
}
