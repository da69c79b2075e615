/*
 * Tests calling a helper to a mission boss. With the mission complete at stage 2, the second role
 * slot opens CallMemberActivity, whose list shows the helpers by name. Inviting the helper in row
 * 1 returns to MissionBossPrepareActivity.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.GameSteps;
import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallMemberActivityTest {

	@After
	public void reset() {
		StandInServer.reset();
	}

	@Test
	public void helpersAreListedAndOneIsInvited() throws Exception {
		Host host = GameSteps.missions("\"missioncomplete\": 0", "\"missioncomplete\": 100", "\"missionstage\": 1", "\"missionstage\": 2");
		host.click("find_boss");
		host.click("role_second");
		assertTrue(host.child() instanceof CallMemberActivity);
		ViewGroup helpers = (ViewGroup) host.find("missionCallMemberListView");
		// Row 1 is the list's second child, read through its name view.
		assertEquals("小雪", ((TextView) helpers.getChildAt(1).findViewById(R.id.name)).getText().toString());

		host.item("missionCallMemberListView", 1, "invitefriends");
		assertTrue(host.child() instanceof MissionBossPrepareActivity);
	}
}
