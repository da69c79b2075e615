/*
 * Robolectric tests of the login screen, driven through Host, with StandInServer answering the
 * network calls. tearDown resets those answers after every test, even a failed one, so an answer
 * set in one test never carries into the next.
 */
package cn.uc.gamesdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Spinner;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@After
	public void tearDown() {
		StandInServer.reset();
	}

	@Test
	public void loginWithAnAccountShowsTheServersOfTheServer() throws Exception {
		Host host = Host.launch();
		Spinner accountType = (Spinner) host.find("typeSpinner");
		// The account type spinner offers a single fixed entry and cannot be clicked, so no other
		// account type can be chosen.
		assertEquals(1, accountType.getCount());
		assertEquals("UC账号", accountType.getSelectedItem());
		assertFalse(accountType.isClickable());
		host.type("userLoginText", "123456");
		host.type("pwdEditText", "secret1");
		host.click("buttonLogin");
		// A good login closes LoginActivity and lands on the server list, whose last-used server
		// and the other entries are checked by their text.
		assertNull(host.activity(LoginActivity.class));
		assertEquals("一区 古墓初探", host.text("last_server"));
		String servers = host.describe();
		assertTrue(servers, servers.contains("二区 龙脉秘境") && servers.contains("合作区 古墓联盟"));
	}

	@Test
	public void wrongOrEmptyFieldsGetTheSdkMessage() throws Exception {
		Host host = Host.launch();
		// Pressing login with an empty form is refused locally with the account-id message, and a
		// five-character password is refused next with the password message.
		host.click("buttonLogin");
		assertEquals("请输入正确的uid/手机号", ShadowToast.getTextOfLatestToast());
		host.type("userLoginText", "123456");
		host.type("pwdEditText", "12345");
		host.click("buttonLogin");
		assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
		// From here the login call answers code 0 with a message; the screen shows that message as
		// a toast, stays open, and leaves no dialog on top.
		StandInServer.answer("ucid.user.login", "{\"code\":0,\"message\":\"账号或密码错误\"}");
		host.type("pwdEditText", "wrong-secret");
		host.click("buttonLogin");
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertNotNull(host.activity(LoginActivity.class));
		assertNull(host.topDialog());
	}

	@Test
	public void forgotPasswordOffersTheBrowserOrOpensIt() throws Exception {
		Host host = Host.launch();
		host.click("textViewLostPWD");
		assertEquals("忘记密码", host.text("titletext"));
		// In the forgot-password dialog, btn1 opens the portal page with ACTION_VIEW and btn2 only
		// dismisses the dialog.
		host.find("btn1").performClick();
		Intent portal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, portal.getAction());
		assertEquals("http://www.portal.example", portal.getDataString());
		host.click("btn2");
		assertNull(host.topDialog());

		// Once a browser with this package name is installed, the same link sends that browser's
		// load-url action straight away, with the password-reset page and a recall action as
		// extras.
		PackageInfo browser = new PackageInfo();
		browser.packageName = "com.uc.browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(browser);
		host.find("textViewLostPWD").performClick();
		Intent reset = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.uc.browser.intent.action.LOADURL", reset.getAction());
		assertEquals("http://reg.portal.example/index.php?m=Act&do=PassReset", reset.getStringExtra("UC_LOADURL"));
		assertEquals("cn.uc.gamesdk.loginfromuc", reset.getStringExtra("recall_action"));
	}
}
