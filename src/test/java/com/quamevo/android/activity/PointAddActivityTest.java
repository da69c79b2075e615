/*
 * Drives the point-assignment screen of PointAddActivity through Frame.enter and a Host that taps
 * views by their id names, with StandInServer supplying the server replies. Each test changes a
 * reply with StandInServer.answer only for the steps that follow. tearDown resets every reply so
 * that no override carries into the next test. The tests cover confirming with and without an
 * assignment, a failing and then succeeding assignment, the shop link and the equipment coverage
 * counts.
 */
package com.quamevo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quamevo.host.Host;
import com.quamevo.host.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointAddActivityTest {

	/**
	 * Runs after every test, pass or fail, because an override left behind by answer would change
	 * the replies that later tests see.
	 */
	@After
	public void tearDown() {
		StandInServer.reset();
	}

	@Test
	public void pointsAreAssignedToTaskStaff() throws Exception {
		Host host = Frame.enter();
		host.click("add");
		host.click("bd_id_point_add_fenpei_modify_confirm_text");
		// Confirming before any add tap is refused with a toast and leads back to MainActivity
		// instead of sending an assignment.
		assertEquals("您刚刚没有对人员进行分配。", Frame.toast());
		assertNotNull(host.activity(MainActivity.class));

		host.click("add");
		host.click("bd_id_point_add_fenpei_task_add");
		host.click("bd_id_point_add_fenpei_attack_add");
		// After one tap on each add button the screen is expected to show task 21, attack 10 and
		// one point still to assign.
		assertEquals("21", host.text("bd_id_point_add_fenpei_task_pointnew"));
		assertEquals("10", host.text("bd_id_point_add_fenpei_attack_pointnew"));
		assertEquals("1", host.text("bd_id_point_add_fenpei_remaining"));
		// While member.assign answers -1, confirming shows the failure toast and keeps the screen
		// open, so the same button can be pressed again after the reset.
		StandInServer.answer("member.assign", "-1");
		host.click("bd_id_point_add_fenpei_modify_confirm_text");
		assertEquals("人员分配失败，请稍候重试", Frame.toast());
		StandInServer.reset();
		host.click("bd_id_point_add_fenpei_modify_confirm_text");
		assertEquals("人员分配成功！", Frame.toast());
		// On success the confirm button turns into a close button, and one more tap leaves for
		// MainActivity.
		assertEquals("关 闭", host.text("bd_id_point_add_fenpei_modify_confirm_text"));
		host.click("bd_id_point_add_fenpei_modify_confirm_text");
		assertNotNull(host.activity(MainActivity.class));

		host.click("add");
		host.click("bd_id_point_add_fenpei_modify_goshop_text");
		assertNotNull(host.activity(ShopActivity.class));
		// Back from the shop returns to the assignment screen, not to MainActivity.
		host.back();
		assertNotNull(host.activity(PointAddActivity.class));
	}

	@Test
	public void equipmentCoverageAgainstAttackAndDefenseStaff() throws Exception {
		Host host = Frame.enter();
		host.click("footer_role_btn");
		// The counts fit 10 attack and 10 defense staff: 10 minus 2 armored leaves 8, and 10 minus
		// 1 vehicle leaves 9.
		assertEquals("当前武器配备情况:3/10", host.text("bd_id_point_add_zhuangbei_weaponnum_tvid_textview"));
		assertEquals("8名队员未配备防具", host.text("bd_id_point_add_zhuangbei_armornumother_tvid_textview"));
		assertEquals("9名队员未配备车辆", host.text("bd_id_point_add_zhuangbei_vehiclenumother_tvid_textview"));
	}

	@Test
	public void coverageOfZeroStaffShowsNoneMissing() throws Exception {
		Host host = Frame.enter();
		// The reply is changed after entering, so only member replies fetched from here on report
		// zero attack and defense staff.
		StandInServer.answer("member", StandInServer.read("member")
				.replace("\"allattackp\": 10", "\"allattackp\": 0").replace("\"alldefensep\": 10", "\"alldefensep\": 0"));
		host.click("add");
		host.click("bd_id_point_add_fenpei_task_add");
		host.click("bd_id_point_add_fenpei_modify_confirm_text");
		host.click("bd_id_point_add_zhuangbei_tv_textview");
		host.click("bd_id_point_add_zhuangbei_whichequip_tvid_textview");
		assertEquals("当前车辆配备情况:1/0", host.text("bd_id_point_add_zhuangbei_vehiclenum_tvid_textview"));
		// With no staff the missing count is expected to read 0 rather than go below zero.
		assertEquals("0名队员未配备武器", host.text("bd_id_point_add_zhuangbei_weaponnumother_tvid_textview"));
		host.click("bd_id_point_add_zhuangbei_whichequip_ttid_textview");
		assertEquals("当前防具配备情况:2/0", host.text("bd_id_point_add_zhuangbei_armornum_tvid_textview"));
	}
}
