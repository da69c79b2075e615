/*
 * Checks RoleActivity, reached by logging in with GameSteps.login(false) and picking the last
 * server. One test picks a role, keeps the random nickname and reaches GuideActivity with vocation
 * 1. The other checks the nickname rules, which are shown as EditText errors before any request,
 * and a nickname the server refuses. The member.nickname override is reset after each test.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.quamevo.android.GameSteps;
import com.quamevo.app.DefaultApplication;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoleActivityTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	private static Host roleScreen() throws Exception {
		Host host = GameSteps.login(false);
		host.click("last_server");
		return host;
	}

	@Test
	public void aRoleAndItsRandomNameLeadToTheTutorial() throws Exception {
		Host host = roleScreen();
		host.click("role_id_role1");
		assertEquals("探险家阿宝", host.text("role_id_nickname_edit"));
		host.click("role_id_confirm");
		// Waits up to 5000 ms for GuideActivity to reach the top, since the test does not expect
		// it to appear at once after the tap.
		host.waitFor(() -> host.top() instanceof GuideActivity, 5000);
		assertTrue(host.top() instanceof GuideActivity);
		assertEquals("探险家阿宝", host.text("player_name"));
		// Vocation 1 matches the role1 button picked above.
		assertEquals(1, ((DefaultApplication) host.top().getApplication()).getCurrentUser().getUserNetInfo().getVocation());
	}

	@Test
	public void nicknamesAreCheckedBeforeAndByTheServer() throws Exception {
		Host host = roleScreen();
		EditText nickname = (EditText) host.find("role_id_nickname_edit");
		host.click("role_id_role2");
		// The three nicknames fail by a leading digit, by being too short and by being too long;
		// wrong is passed as the assertion message so that a failure names the nickname that
		// failed.
		for (String wrong : new String[] {"1探险家", "abc", "探险家阿宝猎人"}) {
			host.type("role_id_nickname_edit", wrong);
			host.click("role_id_confirm");
			assertEquals(wrong, "昵称的长度为4到15个字节且不能以数字开头！", String.valueOf(nickname.getError()));
		}
		// A space is checked on its own and has its own error text.
		host.type("role_id_nickname_edit", "探险 阿宝");
		host.click("role_id_confirm");
		assertEquals("昵称中不能带有空格", String.valueOf(nickname.getError()));

		StandInServer.answer("member.nickname", "-1");
		host.type("role_id_nickname_edit", "探险家阿宝");
		host.click("role_id_confirm");
		assertEquals("您的昵称已被占用，换一个更个性点的吧", ShadowToast.getTextOfLatestToast());
		// The refusal keeps the player on RoleActivity to choose another name.
		assertTrue(host.top() instanceof RoleActivity);
	}
}
