package com.quamevo.android.activity;

import static com.quamevo.android.activity.GameScreens.enterMissions;
import static com.quamevo.android.activity.GameScreens.find;
import static com.quamevo.android.activity.GameScreens.screen;
import static com.quamevo.android.activity.GameScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.R;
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
		Host host = enterMissions("\"missioncomplete\": 0", "\"missioncomplete\": 100", "\"missionstage\": 1", "\"missionstage\": 2");
		tap(host, "find_boss");
		tap(host, "role_second");
		assertTrue(screen(host) instanceof CallMemberActivity);
		ViewGroup helpers = (ViewGroup) find(host, "missionCallMemberListView");
		assertEquals("小雪", ((TextView) helpers.getChildAt(1).findViewById(R.id.name)).getText().toString());

		tap(host, helpers.getChildAt(1), "invitefriends");
		assertTrue(screen(host) instanceof MissionBossPrepareActivity);
	}
}
