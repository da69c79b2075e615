/*
 * Covers what follows a tap on the last server in the welcome screen. A new player reaches the
 * role screen, and a player with a role reaches the game frame. A refused or broken login keeps
 * the welcome screen. Constant.API.DOMAIN is read after a login to see which host the app will
 * talk to next.
 */
package com.quamevo.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.GameSteps;
import com.quamevo.android.activity.AbstractActivity;
import com.quamevo.android.activity.MainActivity;
import com.quamevo.android.activity.RoleActivity;
import com.quamevo.android.activity.WelcomeActivity;
import com.quamevo.constants.Constant;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerDialogFactoryTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	@Test
	public void aNewPlayerChoosingAServerGoesToTheRoleScreen() throws Exception {
		Host host = GameSteps.login(false);
		host.click("last_server");
		assertTrue(host.top() instanceof RoleActivity);
		// A successful login switches DOMAIN to the chosen server's host and finishes
		// WelcomeActivity.
		assertEquals("s1.game.example", Constant.API.DOMAIN);
		assertNull(host.activity(WelcomeActivity.class));
	}

	@Test
	public void aServerLoginWhileNoEventRunsStillGoesIn() throws Exception {
		Host host = GameSteps.login(false);
		String login = StandInServer.read("login.uclogin");
		// The stock reply is cut at its activity field and closed with an activity of status 0, so
		// the rest of the login data stays as it was.
		StandInServer.answer("login.uclogin", login.substring(0, login.indexOf("\"activity\"")) + "\"activity\": {\"status\": 0}}");
		host.click("last_server");
		assertTrue(host.top() instanceof RoleActivity);
	}

	@Test
	public void aPlayerWithARoleEntersTheFrameAndItsMainScreen() throws Exception {
		Host host = Host.enterGame();
		// The frame is on top, and activity() finds MainActivity as the frame's child screen.
		assertTrue(host.top() instanceof AbstractActivity);
		assertNotNull(host.activity(MainActivity.class));
		assertEquals("今日公告", host.text("title_txt"));
		assertNull(host.activity(WelcomeActivity.class));
	}

	@Test
	public void aRefusedOrFailedServerLoginKeepsTheListAndAFailureTheDefaultHost() throws Exception {
		Host host = GameSteps.login(false);
		// Status -2 in place of 1 gives a refused login with the wrong-password toast, and the
		// server list stays.
		StandInServer.answer("login.uclogin", StandInServer.read("login.uclogin").replaceFirst("\"status\":\\s*1", "\"status\": -2"));
		host.click("last_server");
		assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof WelcomeActivity);
		assertEquals("一区 古墓初探", host.text("last_server"));

		// A reply that is not JSON counts as a failure. DOMAIN falls back to the default host, and
		// the list is left as it was.
		StandInServer.answer("login.uclogin", "<html>");
		host.click("last_server");
		assertEquals("uc.app.server.example", Constant.API.DOMAIN);
		assertEquals("一区 古墓初探", host.text("last_server"));
	}
}
