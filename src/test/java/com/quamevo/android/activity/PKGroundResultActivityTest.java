/*
 * Checks a won fight's result screen when the pk.pk answer carries a broken item, a completed
 * collection and a level-up. The collection and level-up dialogs come in that order, then the
 * broken-item hint shows and one more fight leads back to the owners list.
 */
package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.answerWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PKGroundResultActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	@Test
	public void aWinThatBreaksAnItemCompletesACollectionAndLevelsUpOffersOneMore() throws Exception {
		// The first pair turns the empty item into itemid 7 named 洛阳铲 and sets completed to 1. The
		// second changes every "level":0 in the answer to 1.
		answerWith("pk.pk", "\"itemid\":0,\"itemname\":\"\",\"completed\":0", "\"itemid\":7,\"itemname\":\"洛阳铲\",\"completed\":1",
				"\"level\":0", "\"level\":1");
		Host host = Frame.enter();
		host.click("item1");
		host.click("attack_button");
		host.click("pk_button");
		host.waitFor(() -> host.child() instanceof PKGroundResultActivity, 15000);

		assertEquals(View.VISIBLE, host.find("message_collection_complete_layout").getVisibility());
		// The collection dialog comes first. Backing out of it brings the level-up dialog, and
		// backing out of that leaves the result screen.
		host.topDialog().onBackPressed();
		assertEquals(View.VISIBLE, host.find("message_levelup_new_layout").getVisibility());
		host.topDialog().onBackPressed();
		host.settle(500);
		assertEquals(View.VISIBLE, host.find("pkgroundresult_arena_brokenitem_hint2_linearlayout").getVisibility());
		assertEquals("洛阳铲在战斗中损坏了", host.text("pkgroundresult_arena_brokenitemname2_textview"));
		assertEquals("身价+3万", host.text("pkgroundresult_arena_result_desc_textview"));

		host.click("one_more_arena_textview");
		assertTrue(host.child() instanceof PKActivity);
	}
}
