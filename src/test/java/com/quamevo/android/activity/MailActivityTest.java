/*
 * Robolectric tests of the mail screen inside the frame: the announcement panel it opens on, the
 * personal, system and arena lists, and the popup each row's view button opens. mail() overrides
 * the pm.pm answer so that the next popup shows a letter of the chosen type. The popup's buttons
 * then lead to a friend acceptance, a reply, a counterattack, a help fight or the shop. tearDown
 * resets every override.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.ActivityGroup;
import android.view.View;
import android.widget.ListView;

import com.quamevo.bean.Player;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MailActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	/** A mail of that type from 寻宝人 (uid 1005); pkUid "0" when no fight goes with it. */
	private static void mail(int type, String pkUid) {
		// Only type and the pkuser uid vary. The sender stays member uid 1005, which is what a
		// counterattack fights, and a non-zero pkUid gives a help letter an opponent.
		StandInServer.answer("pm.pm", "{\"pm\":{\"type\":" + type + ",\"title\":\"信件\",\"fromuid\":\"1005\","
				+ "\"fromname\":\"寻宝人\",\"touid\":\"10001\",\"message\":\"信件内容\",\"itemid\":0,\"itemname\":\"\","
				+ "\"coin\":50,\"dateline\":\"05-01 11:30\",\"value\":0},"
				+ "\"member\":{\"uid\":\"1005\",\"vocation\":1,\"level\":10,\"attack\":120,\"defensep\":3,\"value\":20},"
				+ "\"pkuser\":{\"uid\":\"" + pkUid + "\",\"username\":\"盗墓贼\",\"vocation\":2,\"level\":9,\"attack\":90,\"defensep\":2},"
				+ "\"helpuser\":{\"uid\":\"0\",\"username\":\"\",\"vocation\":1,\"level\":0,\"attack\":0,\"defensep\":0}}");
	}

	@Test
	public void announcementPanelAndTheThreeLists() throws Exception {
		Host host = Frame.enter();
		host.click("footer_mail_btn");
		assertEquals("新版本公告", host.text("mail_announcement_title"));
		// Before any list opens, the personal highlight shows and the arena one doesn't. Opening
		// the personal list hides that highlight.
		assertEquals(View.VISIBLE, host.find("mail_personal_highlight").getVisibility());
		assertEquals(View.GONE, host.find("mail_arena_highlight").getVisibility());

		host.click("mail_personal_message_btn");
		ListView list = (ListView) host.find("mail_detail_list");
		assertEquals(View.VISIBLE, list.getVisibility());
		// Five letters, once footer views are left out of the adapter's count.
		assertEquals(5, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals(View.GONE, host.find("mail_personal_highlight").getVisibility());
		host.click("mail_system_message_btn");
		host.click("mail_arena_message_btn");
		assertEquals(View.VISIBLE, list.getVisibility());

		// With pm.list answering -1, opening the system list gives only the toast that there are
		// no notices.
		StandInServer.answer("pm.list", "-1");
		host.click("mail_system_message_btn");
		assertEquals("暂无通知信件", Frame.toast());
		host.click("mail_announcement_btn");
		// Back on the announcement, the list hides and the footer shows again.
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, host.find("mail_footer").getVisibility());
	}

	@Test
	public void aLetterIsAnsweredFromItsPopup() throws Exception {
		Host host = Frame.enter();
		host.click("footer_mail_btn");
		host.click("mail_personal_message_btn");
		host.item("mail_detail_list", 2, "notice_view_btn");
		assertEquals("一起去古墓探险吧！", host.text("message"));
		host.click("reply_btn");
		host.type("message", "好的");
		host.click("send_btn");
		// Sending closes the popup, so no dialog is still showing.
		assertNull(Frame.dialog());
	}

	@Test
	public void aFriendRequestIsAcceptedOnceAndTheNoticeTableRemembersIt() throws Exception {
		Host host = Frame.enter();
		host.click("footer_mail_btn");
		host.click("mail_personal_message_btn");
		// The answer is set after the list has loaded, so only the popup opened next reads this
		// type-6 letter.
		mail(6, "0");
		host.item("mail_detail_list", 1, "notice_view_btn");
		host.click("pass_btn");
		assertEquals("已接受对方好友请求，获得3名可分配人员", Frame.toast());
		assertNull(Frame.dialog());

		// Opening the same letter again hides pass and refuse, so an accepted request can't be
		// accepted a second time.
		host.item("mail_detail_list", 1, "notice_view_btn");
		assertEquals(View.INVISIBLE, host.find("pass_btn").getVisibility());
		assertEquals(View.INVISIBLE, host.find("refuse_btn").getVisibility());
	}

	@Test
	public void popupsLeadToACounterattackAHelpFightAndTheShop() throws Exception {
		Host host = Frame.enter();
		host.click("footer_mail_btn");
		host.click("mail_arena_message_btn");
		mail(3, "1006");
		host.item("mail_detail_list", 0, "notice_view_btn");
		host.click("fight_btn");
		// A counterattack from a type-3 letter passes the sender as the fight screen's pkplayer
		// extra.
		PKGroundActivity ground = host.activity(PKGroundActivity.class);
		assertEquals("寻宝人", ((Player) ground.getIntent().getSerializableExtra("pkplayer")).getName());

		host.click("footer_mail_btn");
		host.click("mail_arena_message_btn");
		mail(12, "1006");
		host.item("mail_detail_list", 0, "notice_view_btn");
		host.click("help_btn");
		// A type-12 help letter fights the pkuser instead and passes the sender's uid 1005 as the
		// inviter extra.
		ground = host.activity(PKGroundActivity.class);
		assertEquals("盗墓贼", ((Player) ground.getIntent().getSerializableExtra("pkplayer")).getName());
		assertEquals("1005", ground.getIntent().getStringExtra("inviter"));

		host.click("footer_mail_btn");
		host.click("mail_system_message_btn");
		mail(13, "0");
		host.item("mail_detail_list", 0, "notice_view_btn");
		host.click("shop_btn");
		assertNotNull(host.activity(ShopActivity.class));
		// The shop opens inside the frame's ActivityGroup, whose local activity manager must
		// report ShopActivity as current.
		assertEquals("ShopActivity", ((ActivityGroup) host.top()).getLocalActivityManager().getCurrentId());
	}
}
