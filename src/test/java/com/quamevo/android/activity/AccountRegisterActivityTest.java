/*
 * Tests registering from the account screen. A valid name and password are saved, a toast says the
 * game is being entered, and the server list follows. Entering from there reaches RoleActivity
 * without the trial flag. Local checks refuse empty fields, short names and passwords with other
 * characters. Each negative status in the register answer gives its own toast while the register
 * screen stays open.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.dbservice.account.impl.AccountServiceImpl;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountRegisterActivityTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	private static Host registerScreen() throws Exception {
		Host host = AccountLoginActivityTest.accountScreen();
		host.click("register_new_account");
		return host;
	}

	/**
	 * Types over both fields and confirms, so each call starts from exactly the values given,
	 * whatever an earlier call left.
	 */
	private static void register(Host host, String name, String password) {
		host.type("et_accountregister_username", name);
		host.type("et_accountregister_password", password);
		host.click("btn_accountregister_sure");
	}

	@Test
	public void aNewAccountIsKeptAndTakenToTheServers() throws Exception {
		Host host = registerScreen();
		assertTrue(host.top() instanceof AccountRegisterActivity);
		register(host, "hunter02", "secret_2");
		assertEquals("注册成功，正在以该账号登陆游戏...", ShadowToast.getTextOfLatestToast());
		assertEquals("一区 古墓初探", host.text("last_server"));
		assertNotNull(new AccountServiceImpl(host.top()).getFromUserName("hunter02"));
		host.click("last_server"); // a registered account enters as a guest of that server, not on trial
		assertTrue(host.top() instanceof RoleActivity);
		// The default is true here, so this passes only when the extra is present and false.
		assertFalse(host.top().getIntent().getBooleanExtra("isTryPlay", true));
	}

	@Test
	public void namesAndPasswordsAreCheckedHereAndByTheServer() throws Exception {
		Host host = registerScreen();
		register(host, "hunter02", "");
		assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
		register(host, "hunt", "secret_2");
		assertEquals("账号只能是英文数字的组合，长度最少为5个字符", ShadowToast.getTextOfLatestToast());
		register(host, "hunter02", "se-cret");
		assertEquals("密码只能是英文数字或下划线的组合，长度为6-16个字符", ShadowToast.getTextOfLatestToast());
		String[] messages = {"用户名格式不正确", "密码格式不正确", "用户名已存在", "用户名或密码不能为空"};
		// Statuses -1 down to -4 map onto messages by index -status - 1, so -1 picks the first
		// message and -4 the fourth. Each round sets a new register answer before confirming
		// again.
		for (int status = -1; status >= -4; status--) {
			StandInServer.answer("1.register.reg", "{\"status\": " + status + ", \"uid\": \"0\"}");
			register(host, "hunter02", "secret_2");
			assertEquals(messages[-status - 1], ShadowToast.getTextOfLatestToast());
		}
		assertTrue(host.top() instanceof AccountRegisterActivity);
		host.back();
		assertTrue(host.top() instanceof AccountLoginActivity);
	}
}
