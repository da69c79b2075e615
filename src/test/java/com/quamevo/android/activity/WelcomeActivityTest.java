/*
 * Checks WelcomeActivity from launch onward. It covers the splash text, the update dialog with its
 * download and install, a forced update that cannot be dismissed, the SDK LoginActivity reopening
 * after back, and the login reply that either leads to the server list or refuses it. Host.launch
 * starts the app and GameSteps.login(false) logs in. The notice.get and 1.uc.login replies are
 * overridden per test and restored in resetStandIn.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import cn.uc.gamesdk.activity.LoginActivity;

import com.quamevo.android.GameSteps;
import com.quamevo.android.R;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	@Test
	public void launchShowsSplashAndTheUpdateOfTheServerWhichDownloadsTheApkAndOpensItsInstall() throws Exception {
		Host host = Host.launch();
		WelcomeActivity welcome = host.activity(WelcomeActivity.class);
		assertEquals("游戏正在初始化...", ((TextView) welcome.findViewById(R.id.loading)).getText().toString());
		// The default notice.get reply offers a new version at launch.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("新版本"));

		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 更新
		Application app = RuntimeEnvironment.getApplication();
		Intent install = null;
		// Polls up to 200 times at 50 ms each, about 10 seconds, idling the main looper every
		// round so that work posted by the download can run, until an activity is started for
		// result.
		for (int i = 0; i < 200 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
			install = started == null ? null : started.intent;
		}
		// The apk is expected in the app's private temp directory under the download's file name.
		File apk = new File(app.getDir("temp", Context.MODE_PRIVATE), "gumulieren2.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The saved file must match the served bytes exactly.
		try (InputStream served = new URL("http://uc.app.example/download/gumulieren2.apk").openStream()) {
			assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
		}
	}

	@Test
	public void aForcedUpdateCannotBeDismissedAndItsCancelEndsTheWelcome() throws Exception {
		// Status 2 marks the update as forced.
		StandInServer.answer("notice.get", "{\"status\": 2, \"notice\": {\"version\": \"3\", \"description\": \"必须更新\", \"url\": \"http://uc.app.example/download/gumulieren3.apk\"}}");
		Host host = Host.launch();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("必须更新", shadowOf(update).getMessage().toString());
		// The forced update dialog is not cancelable, so back does not dismiss it.
		assertFalse(shadowOf(update).isCancelable());
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 取消
		// Allows 500 ms for the welcome screen to finish.
		host.settle(500);
		assertTrue(host.activity(WelcomeActivity.class) == null);
	}

	@Test
	public void leavingTheSdkLoginOpensItAgainAndThatLoginReachesTheServers() throws Exception {
		Host host = Host.launch();
		LoginActivity first = host.activity(LoginActivity.class);
		host.back();
		assertEquals("登录失败，正在尝试重新登录...", ShadowToast.getTextOfLatestToast());
		// Back from the SDK login shows the retry toast and starts a new LoginActivity rather than
		// returning to the first one.
		assertTrue(host.top() instanceof LoginActivity && host.top() != first);
		host.type("userLoginText", "123456");
		host.type("pwdEditText", "secret1");
		host.click("buttonLogin");
		// A successful login reaches the server screen with the last server filled in.
		assertEquals("一区 古墓初探", host.text("last_server"));
	}

	@Test
	public void aRefusedServerListShowsItsMessage() throws Exception {
		// Status -2 is shown as a wrong password, and the player stays on WelcomeActivity with no
		// server list.
		StandInServer.answer("1.uc.login", "{\"status\": -2, \"uid\": \"0\"}");
		Host host = GameSteps.login(false);
		assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof WelcomeActivity);
		assertFalse(host.describe().contains("server_listview"));
	}

	@Test
	public void aServerListWithoutDataShowsTheNetworkError() throws Exception {
		// A reply of -1 carries no data and is reported as a network error.
		StandInServer.answer("1.uc.login", "-1");
		Host host = GameSteps.login(false);
		assertEquals("登录时网络出错", ShadowToast.getTextOfLatestToast());
	}
}
