/*
 * Opens the boss preparation from a mission list edited to a completed stage, then checks the team
 * panel and the removal of a teamer.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.GameSteps;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionBossPrepareActivityTest {

	@After
	public void reset() {
		StandInServer.reset();
	}

	@Test
	public void theTeamIsShownAndATeamerRemoved() throws Exception {
		// Both pairs go through answerWith on the user info: missioncomplete becomes 100 and
		// missionstage becomes 2, so find_boss opens the boss screen.
		Host host = GameSteps.missions("\"missioncomplete\": 0", "\"missioncomplete\": 100", "\"missionstage\": 1", "\"missionstage\": 2");
		host.click("find_boss");
		assertTrue(host.child() instanceof MissionBossPrepareActivity);
		assertEquals("阿飞 Lv:4 2", host.text("firstteam_role_name") + " " + host.text("firstteam_role_level") + " "
				+ host.text("generalMedicineValue"));
		assertEquals("呼 叫", host.text("role_second"));

		// Clicking the first teamer's value removes it, and its slot turns into a call button.
		host.click("first_role_value");
		assertEquals("呼叫", host.text("role_first"));
	}
}
