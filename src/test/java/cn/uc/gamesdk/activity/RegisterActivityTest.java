/*
 * Robolectric tests of registration started from the login screen: the agreement page, the local
 * checks on agreement, nickname and password, and the success screen with the new account.
 */
package cn.uc.gamesdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.quamevo.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@Test
	public void registerShowsTheNewAccount() throws Exception {
		Host host = Host.launch();
		host.click("buttonRegister");
		host.click("agreementDetailTextView");
		// The agreement is an HTML file from the app's assets, loaded into the WebView.
		assertEquals("file:///android_asset/xieyi.html", shadowOf((WebView) host.find("webViewAgreement")).getLastLoadedUrl());
		// Agreeing ticks the agreement box; disagreeing, below, leaves it unticked and shows the
		// form again.
		host.click("buttonAgree");
		assertTrue(((CheckBox) host.find("agreementCheckBox")).isChecked());
		host.type("nickEditText", "新玩家");
		host.type("pwdEditText", "secret1");
		host.click("buttonRegister");
		assertEquals("注册成功", host.text("titletext"));
		// startsWith rather than equals, so any text after the password line does not affect the
		// result.
		assertTrue(host.text("introtext"), host.text("introtext").startsWith("Acme帐号:20120001\n昵称:新玩家\n密码:secret1"));
	}

	@Test
	public void registerNeedsTheAgreementAndValidNicknameAndPassword() throws Exception {
		Host host = Host.launch();
		host.click("buttonRegister");
		host.type("nickEditText", "新玩家");
		host.type("pwdEditText", "secret1");
		host.click("buttonRegister");
		// The checks run in order: agreement first, so a valid nickname and password are still
		// refused until the box is ticked; then a nickname containing @; then a five-character
		// password.
		assertEquals("注册需要同意用户协议！", ShadowToast.getTextOfLatestToast());
		host.click("agreementDetailTextView");
		host.click("buttonDisagree");
		assertEquals(View.VISIBLE, host.find("registerLayout").getVisibility());
		assertFalse(((CheckBox) host.find("agreementCheckBox")).isChecked());
		host.click("agreementCheckBox");
		host.type("nickEditText", "新@玩家");
		host.click("buttonRegister");
		assertEquals("昵称为2-20位，不包含*，@等非法字符", ShadowToast.getTextOfLatestToast());
		host.type("nickEditText", "新玩家");
		host.type("pwdEditText", "12345");
		host.click("buttonRegister");
		assertEquals("密码为6-20位，不包含*，@等非法字符", ShadowToast.getTextOfLatestToast());
		// Each refusal keeps RegisterActivity on top.
		assertEquals(RegisterActivity.class, host.top().getClass());
	}
}
