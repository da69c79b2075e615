/*
 * Tests binding a guest to a name and password. From the account screen, the bind button opens the
 * bind screen. A confirmed bind shows a success toast and moves on to the server list. It also
 * stores the account in the AccountServiceImpl store and in the account_new preferences. Another
 * test shows that a non-back key leaves the screen open, an empty form is refused, and only back
 * returns to AccountLoginActivity.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountBindActivityTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	@Test
	public void aGuestBoundToANameAndPasswordGoesToTheServers() throws Exception {
		Host host = AccountLoginActivityTest.accountScreen();
		host.click("bind_account_btn");
		assertTrue(host.top() instanceof AccountBindActivity);
		host.type("et_accountbind_username", "hunter03");
		host.type("et_accountbind_password", "secret3");
		host.click("btn_accountbind_sure");
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals("一区 古墓初探", host.text("last_server"));
		assertNotNull(new AccountServiceImpl(host.top()).getFromUserName("hunter03"));
		assertEquals("hunter03", host.top().getSharedPreferences("account_new", 0).getString("username", null));
	}

	@Test
	public void onlyBackLeavesTheBindScreen() throws Exception {
		Host host = AccountLoginActivityTest.accountScreen();
		host.click("bind_account_btn");
		AccountBindActivity bind = (AccountBindActivity) host.top();
		// Volume up is sent straight to dispatchKeyEvent. settle gives any delayed finish time to
		// happen before the check, so the assertion really shows that the screen stayed.
		bind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		host.settle(200);
		assertTrue(host.top() == bind && !bind.isFinishing());
		// Nothing was typed, so the empty-field check answers with a toast and the screen stays
		// for the back step.
		host.click("btn_accountbind_sure");
		assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
		host.back();
		assertTrue(host.top() instanceof AccountLoginActivity);
	}
}
