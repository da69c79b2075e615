/*
 * Checks TreasureActivity's collection room: the series list, the special-series tab, a series'
 * detail with its traps, and the PK screen opened for a missing treasure. Replies for
 * collection.cover and collection.detail are overridden to check the empty and error cases, then
 * restored in tearDown.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class TreasureActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	@Test
	public void theCollectionRoomListsNormalAndSpecialSeries() throws Exception {
		Host host = Frame.enter();
		host.click("footer_treasure_btn");
		View first = ((ListView) host.find("treasure_listview")).getChildAt(0);
		assertEquals("楼兰古卷 7/7", ((TextView) first.findViewById(R.id.title)).getText().toString());
		// A series with all 7 of 7 collected shows its complete mark.
		assertEquals(View.VISIBLE, first.findViewById(R.id.complete).getVisibility());

		host.click("treasure_mianbao");
		// Two special series plus the list's footer.
		assertEquals(2, ((ListView) host.find("treasure_listview")).getAdapter().getCount() - 1);
		StandInServer.answer("collection.cover", "-1");
		// Tapped again while collection.cover answers -1, which is shown as having no special
		// items.
		host.click("treasure_mianbao");
		assertEquals("你还没有特殊收藏品", Frame.toast());
	}

	@Test
	public void aSeriesShowsItsTreasuresSetsATrapAndSendsAMissingOneToPk() throws Exception {
		Host host = Frame.enter();
		host.click("footer_treasure_btn");
		host.item("treasure_listview", 0, "btnAction");
		assertEquals("法老遗物", host.text("hero_name"));
		assertEquals("身价+20万", host.text("worth"));

		host.click("detail1");
		assertEquals("法老面具", host.text("tvTreasureName"));
		host.click("btnSetTrap");
		assertEquals("炸弹设置成功。", Frame.toast());
		// Setting one trap brings the count to 2.
		assertEquals("已绑炸弹:2", host.text("tvTrapNum"));
		host.click("ibtnClose");

		host.click("collect4");
		// The missing fourth treasure opens PKActivity with treasureid 4.
		assertEquals(4, host.activity(PKActivity.class).getIntent().getIntExtra("treasureid", 0));
	}

	@Test
	public void aSeriesWithNoDetailSaysSo() throws Exception {
		Host host = Frame.enter();
		host.click("footer_treasure_btn");
		StandInServer.answer("collection.detail", "-1");
		host.item("treasure_listview", 0, "btnAction");
		assertEquals("数据处理出错", Frame.toast());
		// After the error the detail stays empty.
		assertEquals("", host.text("hero_name"));
	}
}
