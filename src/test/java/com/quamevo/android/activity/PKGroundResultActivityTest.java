package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.answerWith;
import static com.quamevo.android.activity.GameScreens.dialog;
import static com.quamevo.android.activity.GameScreens.enterGame;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.tap;
import static com.quamevo.android.activity.GameScreens.text;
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
		answerWith("pk.pk", "\"itemid\":0,\"itemname\":\"\",\"completed\":0", "\"itemid\":7,\"itemname\":\"洛阳铲\",\"completed\":1",
				"\"level\":0", "\"level\":1");
		Host host = enterGame();
		tap(host, "item1");
		tap(host, "attack_button");
		tap(host, "pk_button");
		host.waitFor(() -> screen(host) instanceof PKGroundResultActivity, 15000);

		assertEquals(View.VISIBLE, host.find("message_collection_complete_layout").getVisibility());
		dialog(host).onBackPressed();
		assertEquals(View.VISIBLE, host.find("message_levelup_new_layout").getVisibility());
		dialog(host).onBackPressed();
		host.settle(500);
		assertEquals(View.VISIBLE, host.find("pkgroundresult_arena_brokenitem_hint2_linearlayout").getVisibility());
		assertEquals("洛阳铲在战斗中损坏了", text(host, "pkgroundresult_arena_brokenitemname2_textview"));
		assertEquals("身价+3万", text(host, "pkgroundresult_arena_result_desc_textview"));

		tap(host, "one_more_arena_textview");
		assertTrue(screen(host) instanceof PKActivity);
	}
}
