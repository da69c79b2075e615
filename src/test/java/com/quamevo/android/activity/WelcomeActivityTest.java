package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void launchShowsSplashAndTheUpdateOfTheServer() throws Exception {
		Host host = Host.launch();
		WelcomeActivity welcome = host.activity(WelcomeActivity.class);
		assertEquals("游戏正在初始化...", ((TextView) welcome.findViewById(R.id.loading)).getText().toString());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("新版本"));
	}
}
