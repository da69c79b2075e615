/*
 * Tests the game's own account login, reached through GameSteps.login with a role and the first
 * server row. Logging in with a name and password and taking the last server enters the frame with
 * MainActivity, and the password is saved. A registered account appears in the saved list, fills
 * both fields when picked, and can be deleted from it. Trying the game as a guest leads past the
 * servers to RoleActivity with the isTryPlay flag and the session id from the answers.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.quamevo.android.GameSteps;
import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.app.DefaultApplication;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	/** The way in to the game's own accounts: a player with a role takes the partner server (the first row). */
	static Host accountScreen() throws Exception {
		Host host = GameSteps.login(true);
		host.click("server_select_name_text"); // 合作区 古墓联盟
		return host;
	}

	@Test
	public void anAccountLoginTakesItsServerIntoTheGameAndKeepsTheAccount() throws Exception {
		Host host = accountScreen();
		assertTrue(host.top() instanceof AccountLoginActivity);
		// The empty form is refused with a toast and the login screen stays, so the typing below
		// goes into the same fields.
		host.click("login_btn");
		assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());

		host.type("login_edit_account", "hunter01");
		host.type("login_edit_pwd", "secret1");
		host.click("login_btn");
		// last_server is on the server list that the login leads to; clicking it enters the game.
		host.click("last_server");
		assertTrue(host.top() instanceof AbstractActivity);
		assertNotNull(host.activity(MainActivity.class));
		assertEquals("secret1", new AccountServiceImpl(host.top()).getFromUserName("hunter01").getPassword());
	}

	@Test
	public void aSavedAccountIsPickedAndDeleted() throws Exception {
		Host host = accountScreen();
		host.click("register_new_account"); // an account is kept once registered
		host.type("et_accountregister_username", "hunter02");
		host.type("et_accountregister_password", "secret_2");
		host.click("btn_accountregister_sure");
		host.back(); // the server list
		host.back(); // the register screen
		assertTrue(host.top() instanceof AccountLoginActivity);

		// A different name is typed first to show that picking from the list overwrites the field.
		host.type("login_edit_account", "someone");
		host.click("more_select");
		ListView accounts = (ListView) host.find("account_list");
		// Only the account registered above is saved, so the list has exactly one row.
		assertEquals(1, accounts.getCount());
		host.item("account_list", 0);
		assertEquals("hunter02", host.text("login_edit_account"));
		assertEquals("secret_2", host.text("login_edit_pwd"));
		// Picking a row closes the list, so more_select opens it again before the delete.
		assertFalse(accounts.isShown());
		host.click("more_select");
		host.click("account_delete");
		assertEquals(0, accounts.getCount());
		// The delete empties the adapter and also removes the account from the stored accounts.
		assertNull(new AccountServiceImpl(host.top()).getFromUserName("hunter02"));
	}

	@Test
	public void tryPlayTakesAGuestThroughTheServersToTheRoleScreen() throws Exception {
		Host host = accountScreen();
		host.click("try_play_btn");
		assertEquals("一区 古墓初探", host.text("last_server"));
		host.click("last_server");
		assertTrue(host.top() instanceof RoleActivity);
		// The default is false, so the test fails if the extra is missing.
		assertTrue(host.top().getIntent().getBooleanExtra("isTryPlay", false));
		assertEquals("gsid20001", ((DefaultApplication) host.top().getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
	}
}
