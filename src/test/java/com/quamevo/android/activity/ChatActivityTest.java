/*
 * Tests the chat screen opened from the frame's footer. shown collects the message texts of rows
 * the adapter makes visible, so tabs are checked by what they show. Sending appends new lines, or
 * keeps the text when the send fails. Empty and over-long lines are refused before sending. The
 * horn dialog counts horns and sends, and a name opens that player's profile.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

	/**
	 * 31 characters, one more than the 30 allowed.
	 */
	private static final String LONG_LINE = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一";

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	/** The messages of the rows the list shows. */
	private static List<String> shown(Host host) {
		ListView list = (ListView) host.find("chat_layout_listview");
		List<String> shown = new ArrayList<String>();
		// Builds every row from the adapter instead of reading the list's children, so rows that
		// are not laid out are included; hidden rows are left out.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.getVisibility() == View.VISIBLE) {
				shown.add(((TextView) row.findViewById(R.id.chat_listview_item_text)).getText().toString());
			}
		}
		return shown;
	}

	@Test
	public void allAndPrivateTabs() throws Exception {
		Host host = Frame.enter();
		host.click("footer_chat_btn");
		assertEquals(4, shown(host).size());
		ListView list = (ListView) host.find("chat_layout_listview");
		// getChildAt(0) is the first laid-out row, read here for its title.
		assertEquals("[世界]风之子说：(12:01)", ((TextView) list.getChildAt(0).findViewById(R.id.chat_listview_item_title)).getText().toString());
		host.click("chat_tab_private");
		assertEquals("[要组队吗？]", shown(host).toString());
		host.click("chat_tab_all");
		assertEquals(4, shown(host).size());
	}

	@Test
	public void aLineIsSentAndTheNewLinesFollowButAnEmptyOrOverLongLineIsRefused() throws Exception {
		Host host = Frame.enter();
		host.click("footer_chat_btn");
		host.type("chat_edittext", "大家好");
		host.click("chat_send_btn");
		assertEquals("", host.text("chat_edittext"));
		// Index 4 is the line after the four shown at first, and it comes from the answer rather
		// than from the typed text.
		assertEquals("新区人好多", shown(host).get(4));

		// The answer 0 makes the send fail, so the typed text stays in the field.
		StandInServer.answer("chat.send", "0");
		host.type("chat_edittext", "还有人吗");
		host.click("chat_send_btn");
		assertEquals("很抱歉，发送失败", Frame.toast());
		assertEquals("还有人吗", host.text("chat_edittext"));

		// an empty or over-long line is refused before sending
		host.type("chat_edittext", "  ");
		// Two spaces count as empty.
		host.click("chat_send_btn");
		assertEquals("聊天内容须为1到30个字", Frame.toast());
		// The toasts are cleared, so an equal message next can only come from the long line.
		ShadowToast.reset();
		host.type("chat_edittext", LONG_LINE);
		host.click("chat_send_btn");
		assertEquals("聊天内容须为1到30个字", Frame.toast());
		assertEquals(LONG_LINE, host.text("chat_edittext"));
	}

	@Test
	public void theHornDialogShowsTheHornsRefusesAnOverLongLineAndSends() throws Exception {
		Host host = Frame.enter();
		host.click("footer_chat_btn");
		host.click("chat_laba_btn");
		assertEquals("x3", host.text("tv_laba_counts"));
		host.type("et_message", LONG_LINE);
		host.click("btn_send");
		assertEquals("很抱歉，喇叭内容不能超过30字", Frame.toast());
		// The horn dialog stays open after the refusal and closes once a valid line is sent.
		assertNotNull(Frame.dialog());
		host.type("et_message", "出售宝物");
		host.click("btn_send");
		assertNull(Frame.dialog());

		host.click("chat_laba_btn");
		host.click("btn_laba_item");
		assertEquals("喇叭", host.text("item_name"));
	}

	@Test
	public void aNameOpensThatPlayersProfileAndBackReturnsToChat() throws Exception {
		Host host = Frame.enter();
		host.click("footer_chat_btn");
		// Clicking the first row opens the profile of its sender, whose id arrives as the uid
		// extra.
		host.item("chat_layout_listview", 0);
		ProfileActivity profile = host.activity(ProfileActivity.class);
		assertEquals("1002", profile.getIntent().getStringExtra("uid"));
		host.back();
		assertNotNull(host.activity(ChatActivity.class));
	}
}
