/*
 * Tests one poll by calling PushService.checkMessage directly. After enterGame, the frame has
 * started the service and saved a session. Once isGamePlaying is false, the poll posts the
 * server's message as notification 1000. The service helper builds a bare service with no saved
 * session, for the cases where no message may show.
 */
package com.quamevo.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	/** The service as the system runs it for a start request; its thread's poll is called, not waited for. */
	private static PushService service(boolean playing) {
		// The isgameplaying extra rides on the start intent, which startCommand delivers the way
		// the system would.
		return Robolectric.buildService(PushService.class, new Intent().putExtra("isgameplaying", playing)).create().startCommand(0, 1).get();
	}

	@Test
	public void outOfTheGameThePollPostsTheServersMessage() throws Exception {
		Host host = Host.enterGame(); // the frame keeps the player's session and server, and starts the service
		PushService service = host.service(PushService.class);
		// isGamePlaying is a static field, so setting it changes what the running service sees
		// without a new start.
		PushService.isGamePlaying = false; // the player has left the game
		assertTrue(service.checkMessage());
		ShadowNotificationManager notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
		Notification notification = notifications.getNotification(1000);
		assertEquals("新消息", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("你的珍宝正在被人抢夺，快回来看看吧！", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void noMessageWhilePlayingOrWithoutAnAccountAndNoAccountEndsThePolls() throws Exception {
		PushService service = service(true);
		// True means polling goes on; false without a saved session means the polls end.
		assertTrue(service.checkMessage());
		service = service(false);
		assertFalse(service.checkMessage()); // no session saved yet
		ShadowNotificationManager notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
		// No notification with id 1000 was posted by these polls.
		assertNull(notifications.getNotification(1000));
	}
}
