package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.quamevo.android.adapter.ProfileMyTreasureLayoutListViewAdapter;
import com.quamevo.bean.Treasure;
import com.quamevo.constants.Constant;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

	/**
	 * Runs after every test so replies set with StandInServer.answer, here or in other tests, do
	 * not carry over.
	 */
	@After
	public void tearDown() {
		StandInServer.reset();
	}

	@Test
	public void ownProfileShowsTheRecordAndEditsTheMood() throws Exception {
		// Frame.enter leaves the host inside the main frame; the footer button then opens the
		// player's own profile rather than someone else's.
		Host host = Frame.enter();
		host.click("footer_profile_btn");
		assertEquals("探险家10001", host.text("profileName"));
		assertEquals("防御：3胜 4败", host.text("complexdefense"));

		// The same button toggles editing: the first tap enables the status field and the second
		// submits it, after which the field is disabled and the label is back to 编辑.
		host.click("statusEdit");
		host.type("status", "心情不错");
		host.click("statusEdit");
		assertEquals("修改心情成功", Frame.toast());
		assertFalse(host.find("status").isEnabled());
		assertEquals("编辑", host.text("statusEdit"));

		// With the mood call answered -1, the same enable-and-submit pair of taps ends in the
		// failure toast instead.
		StandInServer.answer("member.mood", "-1");
		host.click("statusEdit");
		host.click("statusEdit");
		assertEquals("修改心情失败", Frame.toast());
	}

	@Test
	public void tabsListFriendsCollectionsAndOwnedItems() throws Exception {
		Host host = Frame.enter();
		host.click("footer_profile_btn");
		host.click("attackBt");
		ListView list = (ListView) host.find("profileListView");
		// The adapter count includes footer views, so they are subtracted to leave friend rows:
		// three before the delete, two once ok_btn confirms it.
		assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
		host.item("profileListView", 0, "layout_profile_friend_list_item_delete_text");
		host.click("ok_btn");
		assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());

		host.click("treasureBt");
		list = (ListView) host.find("profileListView");
		assertEquals("楼兰古卷", ((android.widget.TextView) list.getChildAt(0).findViewById(com.quamevo.android.R.id.treasure_name)).getText().toString());
		// a row bound again while its earlier group's image still loads keeps that slot empty
		ProfileMyTreasureLayoutListViewAdapter treasures = new ProfileMyTreasureLayoutListViewAdapter(
				host.activity(ProfileActivity.class), new ArrayList<Object>(Arrays.asList(group(1), group(2))));
		// Binds the row for group 1, then rebinds the same view for group 2, the way a ListView
		// recycles a row while scrolling.
		final View row = treasures.getView(0, null, list);
		treasures.getView(1, row, list);
		// Waits up to 5 seconds for group 2's image to land in item2, the slot its treasure was
		// given.
		assertTrue(host.waitFor(() -> row.findViewById(com.quamevo.android.R.id.item2).getBackground() != null, 5000));
		// The extra settle gives group 1's earlier load time to finish; item1 must still be empty,
		// so a late image is not drawn onto a row already bound to another group.
		host.settle(500);
		assertNull(row.findViewById(com.quamevo.android.R.id.item1).getBackground());

		host.click("shopBt");
		GridView grid = (GridView) host.find("profileShopListView");
		// The shop tab shows three owned items in a grid, and tapping the first opens its detail
		// with name and price.
		assertEquals(3, grid.getAdapter().getCount());
		host.item("profileShopListView", 0, "Item");
		assertEquals("青铜短剑 $300", host.text("item_name") + " " + host.text("item_price"));
	}

	/** A treasure group of one treasure, in that slot. */
	private static HashMap<String, ArrayList<Treasure>> group(int slot) {
		// The key is the group name, 组1 or 组2, mapped to a one-element list; the second Treasure
		// argument is 100 plus the slot, e.g. 101 for slot 1.
		HashMap<String, ArrayList<Treasure>> group = new HashMap<String, ArrayList<Treasure>>();
		group.put("组" + slot, new ArrayList<Treasure>(Arrays.asList(new Treasure(slot, 100 + slot))));
		return group;
	}

	@Test
	public void anotherPlayersProfileSendsAMessageAppliesAndStartsAPk() throws Exception {
		Host host = Frame.enter();
		host.click("footer_friend_btn");
		// A friend's avatar opens that friend's profile, where the mood edit button is hidden and
		// the message envelope is shown.
		host.item("friendsListView", 0, "layout_friend_list_avatar");
		assertEquals(View.INVISIBLE, host.find("statusEdit").getVisibility());
		assertEquals(View.VISIBLE, host.find("envelopeLayout").getVisibility());

		host.click("sendMsg");
		host.type("message", "一起去探险");
		host.click("send_btn");
		// No dialog left open means the send closed the message dialog.
		assertNull(Frame.dialog());

		// A -3 from friend.apply gives the already-applied toast; after the reset the default
		// reply succeeds and the apply button disappears.
		StandInServer.answer("friend.apply", "-3");
		host.click("applyForFriend");
		assertEquals("已经申请过", Frame.toast());
		StandInServer.reset();
		host.click("applyForFriend");
		assertEquals("申请成功", Frame.toast());
		assertEquals(View.GONE, host.find("applyForFriend").getVisibility());

		host.click("sendPk");
		assertNotNull(host.activity(PKGroundActivity.class));
	}

	@Test
	public void anotherPlayersTabsListTheirFriendsAndCollections() throws Exception {
		Host host = Frame.enter();
		host.click("footer_friend_btn");
		// The second friend row opens another player; an avatar on their friends tab must open a
		// new ProfileActivity, for uid 1002 as its intent extra shows.
		host.item("friendsListView", 1, "layout_friend_list_avatar");
		ProfileActivity other = host.activity(ProfileActivity.class);
		host.click("attackBt");
		host.item("profileListView", 0, "layout_profile_friend_avatar_img");
		assertNotSame(other, host.activity(ProfileActivity.class));
		assertEquals("1002", host.activity(ProfileActivity.class).getIntent().getStringExtra("uid"));

		host.click("treasureBt");
		ListView list = (ListView) host.find("profileListView");
		// On another player's treasure tab the first row's name sits in treasurgroup, not in the
		// treasure_name view the own tab uses.
		assertEquals("楼兰古卷", ((android.widget.TextView) list.getChildAt(0).findViewById(com.quamevo.android.R.id.treasurgroup)).getText().toString());
	}

	@Test
	public void backWithNoOriginAsksForTheMainScreenOnce() throws Exception {
		Host host = Frame.enter();
		host.click("footer_profile_btn");
		final List<Object> asked = new ArrayList<Object>();
		// Records the class extra of each broadcast on the action the profile sends when it is
		// backed out of with no origin.
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				asked.add(intent.getSerializableExtra("CURRENT_ACTIVITY_CLASS"));
			}
		}, new IntentFilter("I Love You"));
		host.back();
		// Exactly one broadcast, naming the main screen, and a MainActivity is running afterwards.
		assertEquals(Arrays.asList((Object) Constant.MainActivity), asked);
		assertNotNull(host.activity(MainActivity.class));
	}
}
