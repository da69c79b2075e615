/*
 * Robolectric tests of the friends screen opened from the frame's footer. Each test enters with
 * Frame.enter, picks a list tab, presses a row's buttons, and checks the rows, counters and toasts
 * that StandInServer's answers lead to. An override made with StandInServer.answer affects only
 * later calls, and tearDown resets it so it can't leak into the next test.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;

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
public class FriendActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	private static int rows(Host host) {
		ListView list = (ListView) host.find("friendsListView");
		// Counts friends only. The adapter's count includes footer views, so subtracting
		// getFooterViewsCount keeps a list footer from passing as a row.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private static String firstName(Host host) {
		// getChildAt(0) is the first visible child, which is row 0 only while the list sits at the
		// top.
		return ((TextView) ((ListView) host.find("friendsListView")).getChildAt(0)
				.findViewById(R.id.layout_friend_list_nameText)).getText().toString();
	}

	@Test
	public void friendsAreListedAndOneIsDeleted() throws Exception {
		Host host = Frame.enter();
		host.click("footer_friend_btn");
		assertEquals("好友上限：5", host.text("friend_limit"));
		assertEquals("还可添加：2", host.text("left_friends_num"));
		assertEquals(3, rows(host));
		assertEquals("风之子", firstName(host));

		// Deleting asks for confirmation first. The row goes only after ok_btn, and the slots left
		// rise from 2 to 3.
		host.item("friendsListView", 0, "layout_friend_list_secondary_button");
		host.click("ok_btn");
		assertEquals(2, rows(host));
		assertEquals("月下舞", firstName(host));
		assertEquals("还可添加：3", host.text("left_friends_num"));
	}

	@Test
	public void myApplicationIsCancelled() throws Exception {
		Host host = Frame.enter();
		host.click("footer_friend_btn");
		host.click("applyingButton");
		// On the applying tab the first row's secondary button reads as cancel, and pressing it
		// toasts the cancellation and drops the rows to 2.
		assertEquals("取 消", ((TextView) ((ListView) host.find("friendsListView")).getChildAt(0)
				.findViewById(R.id.layout_friend_list_secondary_button)).getText().toString());
		host.item("friendsListView", 0, "layout_friend_list_secondary_button");
		assertEquals("已取消申请", Frame.toast());
		assertEquals(2, rows(host));
	}

	@Test
	public void requestsToMeAreConfirmedOrRefused() throws Exception {
		Host host = Frame.enter();
		host.click("footer_friend_btn");
		host.click("notPassedButton");
		host.item("friendsListView", 0, "layout_friend_list_primary_button");
		// Accepting a request toasts the reward and raises the assignable count shown in add to 5.
		assertEquals("已接受对方好友请求，获得3名可分配人员", Frame.toast());
		assertEquals("可分配人员: 5", host.text("add"));

		host.item("friendsListView", 0, "layout_friend_list_secondary_button");
		assertEquals("已拒绝对方请求", Frame.toast());
		assertEquals(1, rows(host));

		// From here friend.confirm answers "0". The screen reports this with the failure toast and
		// keeps the row count at 1.
		StandInServer.answer("friend.confirm", "0");
		host.item("friendsListView", 0, "layout_friend_list_primary_button");
		assertEquals("接受好友请求失败", Frame.toast());
		assertEquals(1, rows(host));
	}

	@Test
	public void searchByLevelAndApply() throws Exception {
		Host host = Frame.enter();
		host.click("footer_friend_btn");
		// An empty level field gives the toast asking for a level.
		host.type("friendSearchLevel", "");
		host.click("friendSearchButton");
		assertEquals("请输入好友等级", Frame.toast());

		host.type("friendSearchLevel", "10");
		host.click("friendSearchButton");
		assertEquals("寻宝人", firstName(host));
		host.item("friendsListView", 0, "layout_friend_list_primary_button");
		assertEquals(1, rows(host));
		assertEquals("还可添加：1", host.text("left_friends_num"));

		// An apply answer of -1 shows the friend-limit text in a dialog's word view rather than as
		// a toast.
		StandInServer.answer("friend.apply", "-1");
		host.item("friendsListView", 0, "layout_friend_list_primary_button");
		assertEquals("你的好友已达上限!(等级越高,好友上限越高)", host.text("word"));
	}
}
