/*
 * Checks that a lost fight offers a friend's help. answerWith raises the member's level from 6 to
 * 8 and changes pk.pk's win from 1 to 2, which the result screen reports as a loss. Calling the
 * listed friend toasts success and returns to the PK screen.
 */
package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.answerWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PkHelpActivityTest {

	@After
	public void resetServer() {
		StandInServer.reset();
	}

	@Test
	public void aLostPkAtLevelEightCallsAFriendToHelpAndGoesBackToPk() throws Exception {
		answerWith("member", "\"level\": 6", "\"level\": 8");
		answerWith("pk.pk", "\"win\":1", "\"win\":2");
		Host host = Frame.enter();
		host.click("item1");
		host.click("attack_button");
		host.click("pk_button");
		host.waitFor(() -> host.child() instanceof PKGroundResultActivity, 15000);
		assertEquals("失败了，你的攻击力没有超过对方防御力", host.text("pkgroundresult_arena_result_desc_textview"));

		// help_pk_btn opens the help screen with the first friend listed, and callmember_btn sends
		// the call.
		host.click("help_pk_btn");
		assertTrue(host.child() instanceof PkHelpActivity);
		assertEquals("风之子", host.text("member_nickname"));
		host.click("callmember_btn");
		assertEquals("呼叫成功,请等待好友接受请求", ShadowToast.getTextOfLatestToast());
		assertTrue(host.child() instanceof PKActivity);
	}
}
