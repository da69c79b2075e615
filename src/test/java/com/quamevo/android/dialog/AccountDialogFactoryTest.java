/*
 * Walks the find-password dialog, reached from the account screen of the partner server. An empty
 * name and a name with an underscore are refused by toast. A valid name gets a confirm word
 * showing the masked phone number. After the second ok, the SDK login screen is on top while
 * WelcomeActivity is still in the task.
 */
package com.quamevo.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.GameSteps;
import com.quamevo.android.activity.AccountLoginActivity;
import com.quamevo.android.activity.WelcomeActivity;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountDialogFactoryTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	@Test
	public void findingThePasswordChecksTheNameSendsTheTextAndStartsAgain() throws Exception {
		Host host = GameSteps.login(true);
		host.click("server_select_name_text"); // the partner server: the game's own account screen
		assertTrue(host.top() instanceof AccountLoginActivity);
		host.click("register_forget_password");
		// The name field is still empty on this first commit.
		host.click("findpsw_commitbtn");
		assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
		// "hunter_1" is refused for its underscore, since names may hold only letters and digits,
		// at least 5 of them.
		host.type("membername", "hunter_1");
		host.click("findpsw_commitbtn");
		assertEquals("账号只能是英文数字的组合，长度最少为5个字符", ShadowToast.getTextOfLatestToast());
		host.type("membername", "hunter01");
		host.click("findpsw_commitbtn");
		assertTrue(host.text("word").contains("138****8000"));
		host.click("ok_btn");
		assertEquals("找回密码的短信稍候将发送到您的手机，请查收", host.text("word"));
		host.click("ok_btn");
		// The SDK login screen is started again, over the welcome screen that was kept.
		assertTrue(host.top() instanceof cn.uc.gamesdk.activity.LoginActivity);
		assertTrue(host.activity(WelcomeActivity.class) != null);
	}
}
