package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.enterMissions;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.tap;
import static com.quamevo.android.activity.GameScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		Host host = enterMissions("\"missioncomplete\": 0", "\"missioncomplete\": 100", "\"missionstage\": 1", "\"missionstage\": 2");
		tap(host, "find_boss");
		assertTrue(screen(host) instanceof MissionBossPrepareActivity);
		assertEquals("阿飞 Lv:4 2", text(host, "firstteam_role_name") + " " + text(host, "firstteam_role_level") + " "
				+ text(host, "generalMedicineValue"));
		assertEquals("呼 叫", text(host, "role_second"));

		tap(host, "first_role_value");
		assertEquals("呼叫", text(host, "role_first"));
	}
}
