/*
 * Plays the tutorial fight from login and role choice into the game frame, checking each health
 * readout as the guide's scripted steps advance. waitFor polls up to the given milliseconds for
 * the guide screen and its buttons, and settle lets timed steps run before the next click.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.GameSteps;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@After
	public void resetStandIn() {
		StandInServer.reset();
	}

	@Test
	public void theTutorialFightEndsInTheGameFrame() throws Exception {
		Host host = GameSteps.login(false);
		host.click("last_server");
		host.click("role_id_role1");
		host.click("role_id_confirm");
		host.waitFor(() -> host.top() instanceof GuideActivity && host.find("dialog_next_button").isShown(), 8000);
		host.click("dialog_next_button"); // the boss strikes first
		assertEquals("700/1000", host.text("boss_blood_text"));
		host.waitFor(() -> host.find("dialog_ok_button").isShown(), 8000);
		assertEquals("300/1000", host.text("player_blood_text"));
		host.click("dialog_ok_button"); // heal
		assertEquals("1000/1000", host.text("player_blood_text"));
		host.click("attack_button");
		// Each attack takes 600 from the boss: 1000 falls to 400, then 400 falls to 0, and
		// reaching 0 ends the fight with the success message.
		assertEquals("400/1000", host.text("boss_blood_text"));
		host.settle(1500);
		host.click("attack_button");
		assertEquals("0/1000", host.text("boss_blood_text"));
		assertEquals("挑战成功！", host.text("default_dialog_message_text"));
		host.settle(2000); // the victory note goes by itself
		// Once the victory note has gone, back leaves the guide, and MainActivity must exist under
		// the frame.
		host.back();
		assertTrue(host.top() instanceof AbstractActivity);
		assertNotNull(host.activity(MainActivity.class));
	}
}
