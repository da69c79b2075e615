/*
 * Lets the signed-in user spend unassigned points on task, attack and defence members, and shows
 * how many attack or defence members lack weapons, armour and vehicles. Every figure is read from
 * the user info held by DefaultApplication. The three counters start from the user's stored
 * totals, and each tap on an add button moves one point from remainingPoint into one counter.
 * Confirming hands ressignMemberTask to doWeakAsync, which sends only the amounts added; on
 * success, ressignMemberCallback turns the confirm button into a close button. The equipment tab
 * fetches EquipStatus once, caches it in equipStatus, and its two view buttons redraw the same
 * panel against either the attack or the defence head count.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.MissionAPI;
import com.quamevo.api.PointAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.EquipStatus;
import com.quamevo.constants.Constant;
import com.quamevo.constants.Constant.ACTIVITY;
import com.quamevo.utils.BitmapUtil;
import com.quamevo.utils.ViewUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * 用户提交对积分的分配
 */
public class PointAddActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Counter labels for the three roles; onClick rewrites them after every tap that ends in
	 * break.
	 */
	private TextView taskText, attackText, defenseText;
	/**
	 * Points still free to spend. It starts at getPoint() and drops by one per add tap, and
	 * closebtn forces it to 0. The confirm case compares it with getPoint() to tell whether
	 * anything was spent.
	 */
	private int remainingPoint;
	private TextView remainingText;
	private TextView taskAddButton, attackAddButton, defenseAddButton;// 分别是上加的按钮
	/**
	 * Totals being built for each role. They start at the user's stored totals and only grow, so
	 * ressignMemberTask can send taskPoints minus getAlltaskp(), and likewise for the other two,
	 * as the amounts added.
	 */
	int taskPoints, attackPoints, defensePoints;
	TextView confirmButton;
	/**
	 * Decode options shared by the button drawables loaded here. They are set up at the top of
	 * onCreate, before any image load, and dropped in onDestroy.
	 */
	private BitmapFactory.Options bitmapOptions;
	/**
	 * Stays null until the first non-null fetch result. switchTab requests data only while it is
	 * null, and the two view buttons do nothing until it is set.
	 */
	EquipStatus equipStatus;// 保存服务器返回的装备数据资料
	/**
	 * Two cuts of the same tab image; switchTab swaps them between the two tab labels.
	 */
	private BitmapDrawable tabDrawableSelected, tabDrawableNormal;

	/** 切换tab的时候调用 **/
	private void switchTab(int tabId) {
		// tabId is FENPEI or ZHUANGBEI. Any other value falls to default and leaves both labels
		// and panels as they were.
		switch (tabId) {
		case FENPEI:// 分配

			((TextView) (findViewById(R.id.bd_id_point_add_fenpei_tv_textview)))
					.setTextColor(0xFF490303);
			((TextView) (findViewById(R.id.bd_id_point_add_zhuangbei_tv_textview)))
					.setTextColor(0xFF490303);

			// In this case the allocation label gets the normal cut and the equipment label the
			// selected one; the ZHUANGBEI case hands them out the other way round.
			findViewById(R.id.bd_id_point_add_fenpei_tv_textview)
					.setBackgroundDrawable(tabDrawableNormal);
			findViewById(R.id.bd_id_point_add_zhuangbei_tv_textview)
					.setBackgroundDrawable(tabDrawableSelected);

			// 显示分配面板
			findViewById(R.id.bd_id_point_add_fenpei_layout_linearlayout)
					.setVisibility(View.VISIBLE);
			// 隐藏装备面板
			findViewById(R.id.bd_id_point_add_zhuangbei_layout_linearlayout)
					.setVisibility(View.GONE);

			break;
		case ZHUANGBEI:// 装备
			((TextView) (findViewById(R.id.bd_id_point_add_fenpei_tv_textview)))
					.setTextColor(0xFF490303);
			((TextView) (findViewById(R.id.bd_id_point_add_zhuangbei_tv_textview)))
					.setTextColor(0xFF490303);
			findViewById(R.id.bd_id_point_add_fenpei_tv_textview)
					.setBackgroundDrawable(tabDrawableSelected);
			findViewById(R.id.bd_id_point_add_zhuangbei_tv_textview)
					.setBackgroundDrawable(tabDrawableNormal);

			// 隐藏分配面板
			findViewById(R.id.bd_id_point_add_fenpei_layout_linearlayout)
					.setVisibility(View.GONE);
			// 显示装备面板
			findViewById(R.id.bd_id_point_add_zhuangbei_layout_linearlayout)
					.setVisibility(View.VISIBLE);

			// Only the first visit sends a request. Later visits redraw from the cached
			// equipStatus, so the figures stay as first fetched for the life of this activity.
			// This branch always measures against the attack head count, even if the defence view
			// was shown last. Example: 5 attackers and 7 weapons gives -2 unequipped, shown as 0.
			if (equipStatus == null) {// 需要请求装备数据
				doWeakAsync(PointAddActivity.this, false,
						1, 2,
						3, EquipStatusTask,
						equipStatusCall, exceptionCallback);
			} else {// 不需要请求数据则显示上次的数据
				// 计算未配备人数
				int weaponNum = ((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAllattackp() - equipStatus
						.getWeaponNum();
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnumother_tvid_textview))
						.setText(Html
								.fromHtml("<font color='yellow'>"
										+ (weaponNum < 0 ? 0 : weaponNum)
										+ "</font>"
										+ "名队员未配备武器"));
				int armorNum = ((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAllattackp() - equipStatus
						.getArmorNum();
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_armornumother_tvid_textview))
						.setText(Html
								.fromHtml("<font color='yellow'>"
										+ (armorNum < 0 ? 0 : armorNum)
										+ "</font>"
										+ "名队员未配备防具"));
				int vehicleNum = ((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAllattackp() - equipStatus
						.getVehicleNum();
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenumother_tvid_textview))
						.setText(Html
								.fromHtml("<font color='yellow'>"
										+ (vehicleNum >= 0 ? vehicleNum : 0)
										+ "</font>"
										+ "名队员未配备车辆"));

				// 计算百分比
				int percent = equipStatus
						.getWeaponNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnumpercent_procid_progressbar))
						.setProgress(percent);
				// Integer percentage of attack members equipped: with 3 armours and 4 attackers it
				// is 300 / 4 = 75. Math.max(1, …) keeps a zero head count from dividing by zero,
				// so with no attackers the raw count times 100 is passed to the bar.
				percent = equipStatus
						.getArmorNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_armornumpercent_procid_progressbar))
						.setProgress(percent);
				percent = equipStatus
						.getVehicleNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenumpercent_procid_progressbar))
						.setProgress(percent);

				// 显示具体的文字描述
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnum_tvid_textview))
						.setText("当前武器配备情况:"
								+ equipStatus.getWeaponNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());

				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_armornum_tvid_textview))
						.setText("当前防具配备情况:"
								+ equipStatus.getArmorNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());

				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenum_tvid_textview))
						.setText("当前车辆配备情况:"
								+ equipStatus.getVehicleNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());
			}

			// The equipment panel is already visible at this point; with no cached data, the
			// request's callback fills it in later.
			break;

		default:
			break;
		}
	}

	/** 装备状态 **/
	private Callable<EquipStatus> EquipStatusTask = new Callable<EquipStatus>() {

		@Override
		public EquipStatus call() throws IOException, JSONException {
			// Runs through doWeakAsync, which also receives exceptionCallback. The session id and
			// user id are read from the application when the call runs, not when the field is
			// created.
			PointAPI patAPI = new PointAPI(
					((DefaultApplication) getApplication())
							.getCurrentUser().getUserNetInfo().getSessionID());
			return patAPI.getEquipStatus(((DefaultApplication) getApplication())
					.getCurrentUser().getUserNetInfo().getId());
		}
	};
	/** 请求装备数据出错时 **/
	private Callback<Exception> exceptionCallback = new Callback<Exception>() {

		@Override
		public void onCallback(Exception is) {

			// Only logs the failure. equipStatus stays null, so the next switch to the equipment
			// tab asks again.
			is.printStackTrace();

		}
	};

	/** 装备状态 **/
	private Callback<EquipStatus> equipStatusCall = new Callback<EquipStatus>() {

		@Override
		public void onCallback(EquipStatus result) {

			// A null result leaves equipStatus null and the panel untouched, so the next tab
			// switch fetches again.
			if (result == null) {
			} else {
				// Cached before drawing, so later tab switches and the attack view button reuse
				// this result without another request.
				PointAddActivity.this.equipStatus = result;

				// 计算未配备人数
				int num = (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo().getAllattackp() - result
						.getWeaponNum()) > 0 ? (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo().getAllattackp() - result
						.getWeaponNum()) : 0;
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnumother_tvid_textview))
						.setText(Html
								.fromHtml("<font color='yellow'>"
										+ num
										+ "</font>"
										+ "名队员未配备武器"));
				// Same clamp as the weapon line, written in two steps: 6 members and 8 armours
				// gives -2, shown as 0.
				num = (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo().getAllattackp() - result
						.getArmorNum());
                    num = num >=0?num:0;
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_armornumother_tvid_textview))
						.setText(Html
								.fromHtml("<font color='yellow'>"
										+ num
										+ "</font>"
										+ "名队员未配备防具"));
				// Here the clamp is inside the condition; a difference of exactly 0 takes the else
				// branch and also shows 0.
				num = (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo().getAllattackp() - result
						.getVehicleNum() > 0) ? (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo().getAllattackp() - result
						.getVehicleNum()) : 0;
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenumother_tvid_textview))
						.setText(Html
								.fromHtml("<font color='yellow'>"
										+ num
										+ "</font>"
										+ "名队员未配备车辆"));

				// 计算百分比
				num = result
						.getWeaponNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnumpercent_procid_progressbar))
						.setProgress(num);
				// Same percentage as the weapon bar; with 2 armours and 8 attackers it gives 200 /
				// 8 = 25.
				num = result
						.getArmorNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_armornumpercent_procid_progressbar))
						.setProgress(num);
				num = result
						.getVehicleNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenumpercent_procid_progressbar))
						.setProgress(num);

				// 显示具体的文字描述
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnum_tvid_textview))
						.setText("当前武器配备情况:"
								+ result.getWeaponNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());

				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_armornum_tvid_textview))
						.setText("当前防具配备情况:"
								+ result.getArmorNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());

				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenum_tvid_textview))
						.setText("当前车辆配备情况:"
								+ result.getVehicleNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());

			}

		}

	};

	/**
	 * 关闭加点的按钮的函数
	 */
	protected void closebtn() {
		// Zeroing here makes remainingPoint mark that all points are spent. The confirm check then
		// sees 0 against getPoint() and submits, unless getPoint() was itself 0.
		remainingPoint = 0;
		// Removing the listeners, not only changing the picture, is what stops further taps. The
		// three add buttons stay dead until the activity is created again.
		taskAddButton.setOnClickListener(null);
		taskAddButton
				.setBackgroundDrawable(BitmapUtil
						.getBitmapDrawableFromResourceId(this,
								R.drawable.add_button_close, bitmapOptions));
		attackAddButton
				.setBackgroundDrawable(BitmapUtil
						.getBitmapDrawableFromResourceId(this,
								R.drawable.add_button_close, bitmapOptions));
		defenseAddButton
				.setBackgroundDrawable(BitmapUtil
						.getBitmapDrawableFromResourceId(this,
								R.drawable.add_button_close, bitmapOptions));
		// Unlike the level check in onCreate, this also closes the task button, so after the last
		// point nothing can be added anywhere.
		attackAddButton.setOnClickListener(null);
		defenseAddButton.setOnClickListener(null);
	}

	@Override
	public void onClick(View arg0) {
		// Each case that ends in break falls through to the counter redraw at the end of this
		// method. Cases that return skip the redraw.
		switch (arg0.getId()) {

		case R.id.bd_id_point_add_fenpei_modify_confirm_text:// 确认修改你的点数分配方案

			// Equal means nothing was spent, because only the add cases lower remainingPoint and
			// closebtn runs only after a tap. In that case the user goes back to MainActivity
			// without a request. Example: with getPoint() 3 and two taps, remainingPoint is 1, so
			// the allocation is submitted. After a successful submit this case is no longer
			// reached, because the button's listener is replaced.
			if (remainingPoint == ((DefaultApplication) getApplication())
					.getCurrentUser().getUserNetInfo().getPoint()) {
				Toast.makeText(PointAddActivity.this, "您刚刚没有对人员进行分配。",
						Toast.LENGTH_LONG).show();
				Intent i = new Intent(PointAddActivity.this, MainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				abstractActivityInstance.startGroupActivity(
						ACTIVITY.MainActivity, i);
			} else
				doWeakAsync(PointAddActivity.this, false,
						R.string.pointAddActivity_RessignMissionManloading,
						R.string.pointAddActivity_RessignMissionManError,
						R.string.pointAddActivity_RessignMissionManException,
						ressignMemberTask, ressignMemberCallback,
						ressignMemberExceptionCallback);

			break;
		case R.id.bd_id_point_add_fenpei_tv_textview:// 切换tab
			switchTab(FENPEI);
			break;
		case R.id.bd_id_point_add_zhuangbei_tv_textview:// 切换tab
			switchTab(ZHUANGBEI);
			break;

		case R.id.bd_id_point_add_fenpei_task_add:// 增加任务分配
			// Reached when a tap arrives with nothing left, for example from a user who started
			// with 0 points. closebtn disables the buttons, and return skips the redraw because no
			// counter changed.
			if (remainingPoint <= 0)// 超出点数设置的上限
			{
				closebtn();
				return;

			}
			// Worked run: with 3 free points and taskPoints 5, three taps give remaining 2, 1, 0
			// and taskPoints 6, 7, 8; the third tap closes the buttons at once.
			remainingPoint--;
			taskPoints++;
			// Marks this counter as changed; nothing in this screen sets the colour back.
			taskText.setTextColor(0xFFFFA101);
			if (remainingPoint == 0)// 执行到最后一步了
				closebtn();
			break;
		// Same steps as the task case, for attack points. Below level 10, onCreate has already
		// removed this button's listener, so this case is not reached.
		case R.id.bd_id_point_add_fenpei_attack_add:// 增加攻击力分配
			if (remainingPoint <= 0)// 超出点数设置的上限
			{
				closebtn();
				return;

			}
			remainingPoint--;
			attackPoints++;
			attackText.setTextColor(0xFFFFA101);
			if (remainingPoint == 0)// 执行到最后一步了
				closebtn();
			break;
		// Same steps again, for defence points, with the same level limit as attack.
		case R.id.bd_id_point_add_fenpei_defense_add:// 增加防御力分配
			if (remainingPoint <= 0)// 超出点数设置的上限
			{
				closebtn();
				return;

			}
			remainingPoint--;
			defensePoints++;
			defenseText.setTextColor(0xFFFFA101);
			if (remainingPoint == 0)// 执行到最后一步了
				closebtn();
			break;
		// Redraws the equipment panel with every count and percentage measured against the attack
		// head count getAllattackp(). It does nothing until equipStatus has been fetched. Each
		// unequipped number is wrapped in a yellow font tag through Html.fromHtml.
		case R.id.bd_id_point_add_zhuangbei_whichequip_tvid_textview:// 按攻击人员显示装备情况

			{
				// 装备数据尚未取得
				if (equipStatus == null)
					break;
				// 计算未配备人数
				int weaponNum = (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAllattackp() - equipStatus
						.getWeaponNum()) > 0 ? (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAllattackp() - equipStatus
						.getWeaponNum()) : 0;
				final TextView weapon1 = ((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnumother_tvid_textview));
				weapon1.setText(Html
								.fromHtml("<font color='yellow'>"
										+ weaponNum
										+ "</font>" + "名队员未配备武器"));
				// 铠甲配备
				int armorNum = (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAllattackp() - equipStatus
						.getArmorNum());
				armorNum = armorNum >=0?armorNum:0;
				final TextView armor1 = ((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_armornumother_tvid_textview));
				
				armor1.setText(Html
								.fromHtml("<font color='yellow'>"
										+ armorNum
										+ "</font>"
										+ "名队员未配备防具"));
				// 车辆配备
				int vehicleNum = ((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAllattackp() - equipStatus
						.getVehicleNum();
				final TextView vehicleNum1 = ((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenumother_tvid_textview));
				vehicleNum1.setText(Html
								.fromHtml("<font color='yellow'>"
										+ (vehicleNum>=0?vehicleNum:0)
										+ "</font>"
										+ "名队员未配备车辆"));

				// 计算百分比
				int num = equipStatus
						.getWeaponNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnumpercent_procid_progressbar))
						.setProgress(num);
				num = equipStatus
						.getArmorNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_armornumpercent_procid_progressbar))
						.setProgress(num);
				num = equipStatus
						.getVehicleNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAllattackp());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenumpercent_procid_progressbar))
						.setProgress(num);

				// 显示具体的文字描述
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnum_tvid_textview))
						.setText("当前武器配备情况:"
								+ equipStatus.getWeaponNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());

				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_armornum_tvid_textview))
						.setText("当前防具配备情况:"
								+ equipStatus.getArmorNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());

				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenum_tvid_textview))
						.setText("当前车辆配备情况:"
								+ equipStatus.getVehicleNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAllattackp());

			}

			break;
		// Same layout as the attack view, but every count and percentage is taken against
		// getAlldefensep(), counted as 1 when nobody defends.
		case R.id.bd_id_point_add_zhuangbei_whichequip_ttid_textview:// 按防御人员显示装备情况

			{
				// 装备数据尚未取得
				if (equipStatus == null)
					break;
				// 计算未配备人数

				int weaponNum = (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAlldefensep() - equipStatus
						.getWeaponNum());
				// Clamps a surplus of equipment to 0: 4 defenders and 6 weapons shows 0 rather
				// than -2.
				weaponNum = weaponNum > 0 ? weaponNum : 0;
				final TextView weapon1 = ((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnumother_tvid_textview));
				
				weapon1.setText(Html
								.fromHtml("<font color='yellow'>"
										+ weaponNum
										+ "</font>" + "名队员未配备武器"));

				// 铠甲配备
				int armorNum = (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAlldefensep() - equipStatus
						.getArmorNum());
				armorNum = armorNum >=0?armorNum:0;
				final TextView armor1 = ((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_armornumother_tvid_textview));
				
				armor1.setText(Html
								.fromHtml("<font color='yellow'>"
										+ armorNum
										+ "</font>"
										+ "名队员未配备防具"));

				// 车辆配备
				int vehicleNum = (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.getAlldefensep() - equipStatus
						.getVehicleNum());
				// Each percentage below divides by at least 1, so a user with no defenders gets
				// the raw count times 100.
				vehicleNum = vehicleNum >= 0 ? vehicleNum : 0;
				final TextView vehicleNum1 = ((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenumother_tvid_textview));
				vehicleNum1.setText(Html
								.fromHtml("<font color='yellow'>"
										+ vehicleNum
										+ "</font>"
										+ "名队员未配备车辆"));

				// 计算百分比
				int num = equipStatus
						.getWeaponNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAlldefensep());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnumpercent_procid_progressbar))
						.setProgress(num);
				num = equipStatus
						.getArmorNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAlldefensep());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_armornumpercent_procid_progressbar))
						.setProgress(num);
				num = equipStatus
						.getVehicleNum()
						* 100
						/ Math.max(1, ((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo()
								.getAlldefensep());
				((ProgressBar) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenumpercent_procid_progressbar))
						.setProgress(num);

				// 显示具体的文字描述
				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_weaponnum_tvid_textview))
						.setText("当前武器配备情况:"
								+ equipStatus.getWeaponNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAlldefensep());

				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_armornum_tvid_textview))
						.setText("当前防具配备情况:"
								+ equipStatus.getArmorNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAlldefensep());

				((TextView) findViewById(R.id.bd_id_point_add_zhuangbei_vehiclenum_tvid_textview))
						.setText("当前车辆配备情况:"
								+ equipStatus.getVehicleNum()
								+ "/"
								+ ((DefaultApplication) getApplication())
										.getCurrentUser().getUserNetInfo()
										.getAlldefensep());

			}

			break;
		case R.id.bd_id_point_add_fenpei_modify_goshop_text:// 点击了商城
			// Broadcasts on the same action string the close button uses later. It carries the
			// shop screen constant as the target and this screen's id as the source; nothing here
			// waits for a reply.
			Intent intent = new Intent("I Love You");
			intent.putExtra("CURRENT_ACTIVITY_CLASS",
					Constant.ShopActivity);
			intent.putExtra("from_activity_id",
					Constant.PointAddActivity);
			PointAddActivity.this.sendBroadcast(intent);
			break;

		default:
			break;
		}
		// 控件重设,原来的数据是在有变化的地方自动替换的
		taskText.setText(taskPoints + "");
		attackText.setText(attackPoints + "");
		defenseText.setText(defensePoints + "");
		// A negative remainingPoint is shown as 0. The counters are written unconditionally, so
		// tab and view clicks also rewrite them with unchanged values.
		remainingText
				.setText((remainingPoint > 0 ? remainingPoint : 0) + "");
	}

	/** 用户分配积分的task **/
	private Callable<Integer> ressignMemberTask = new Callable<Integer>() {

		@Override
		public Integer call() throws IOException {
			// Runs through doWeakAsync after confirm. The counters are read when the call runs, so
			// they are sent as they stand at that moment.
			MissionAPI missionAPI = new MissionAPI(
					((DefaultApplication) getApplication())
							.getCurrentUser().getUserNetInfo()
							.getSessionID());
			// Sends the amounts added, not the totals: stored totals 5/2/1 and counters 8/2/1 send
			// 3, 0, 0. The server's reply code is kept in result.
			Integer result = missionAPI.ressignMember(
					((DefaultApplication) getApplication())
							.getCurrentUser().getUserNetInfo().getId(),
					taskPoints
							- ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAlltaskp(),
					attackPoints
							- ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAllattackp(),
					defensePoints
							- ((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getAlldefensep());
			// The user info is refreshed inside the task, so it is already updated before
			// ressignMemberCallback runs. If the refresh throws, the local counters are written
			// into the user info as the new totals.
			try {
				getNewUserNetInfo();
			} catch (Exception e) {
				e.printStackTrace();
				// 获取失败时以本地的分配结果更新人员资料
				((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.setAlltaskp(taskPoints);
				((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.setAllattackp(attackPoints);
				((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo()
						.setAlldefensep(defensePoints);
			}

			// The server's code is returned whatever the refresh did; ressignMemberCallback reads
			// 1 as success and -1 as failure.
			return result;
		}
	};

	/** 分配积分的task的返回值 **/
	private Callback<Integer> ressignMemberCallback = new Callback<Integer>() {
		public void onCallback(Integer result) {
			// Any code other than 1 or -1 falls to default and shows no message.
			switch (result) {
			case 1:
				Toast.makeText(PointAddActivity.this, "人员分配成功！",
						Toast.LENGTH_LONG).show();
				// 更新人员信息
				changeTopUserInfo();
				checkAdd();
				// After success, the button text and listener change together, so the screen
				// cannot resubmit the same allocation.
				confirmButton.setText("关 闭");
				// 确认按钮改为关闭
				confirmButton.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent intent = new Intent("I Love You");
						intent.putExtra("CURRENT_ACTIVITY_CLASS",
								Constant.MainActivity);
						PointAddActivity.this.sendBroadcast(intent);
					}});
				

				break;
			case -1:
				Toast.makeText(PointAddActivity.this,
						"人员分配失败，请稍候重试", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}

		}
	};

	/** 分配积分的task出错时 **/
	private Callback<Exception> ressignMemberExceptionCallback = new Callback<Exception>() {

		@Override
		public void onCallback(Exception is) {
			// Shows a network error. The counters and remainingPoint keep their values, so the
			// user can confirm again.
			is.printStackTrace();
			Toast.makeText(PointAddActivity.this, "人员分配时网络错误",
					Toast.LENGTH_LONG).show();
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. bitmapOptions must exist before any drawable is loaded, and views
		// must be found before listeners and text are set. switchTab runs after the tab drawables
		// are loaded because it applies them.
		super.onCreate(savedInstanceState);
		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inJustDecodeBounds = false;
		// RGB_565 uses two bytes per pixel and keeps no alpha. The purgeable and input-sharable
		// flags are deprecated, which is why onCreate suppresses deprecation warnings.
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapOptions.inPurgeable = true;
		bitmapOptions.inInputShareable = true;

		setContentView(R.layout.point_add);

		findViewById(R.id.bd_id_point_add_fenpei_modify_goshop_text)
				.setOnClickListener(this);

		taskText = ((TextView) findViewById(R.id.bd_id_point_add_fenpei_task_pointnew));
		attackText = ((TextView) findViewById(R.id.bd_id_point_add_fenpei_attack_pointnew));
		defenseText = ((TextView) findViewById(R.id.bd_id_point_add_fenpei_defense_pointnew));
		remainingText = ((TextView) findViewById(R.id.bd_id_point_add_fenpei_remaining));
		// 分别加载的图片
		tabDrawableSelected = getDesPartBitmapDrawableFromVertical(this,
				R.drawable.mission_tab_bar_selected_bg, true, bitmapOptions);
		// Same image as the line above; only the boolean differs, and switchTab needs one of each.
		tabDrawableNormal = getDesPartBitmapDrawableFromVertical(this,
				R.drawable.mission_tab_bar_selected_bg, false, bitmapOptions);
		// 下面关于图片的设置
		taskAddButton = ((TextView) findViewById(R.id.bd_id_point_add_fenpei_task_add));
		attackAddButton = ((TextView) findViewById(R.id.bd_id_point_add_fenpei_attack_add));
		defenseAddButton = ((TextView) findViewById(R.id.bd_id_point_add_fenpei_defense_add));
		confirmButton = ((TextView) findViewById(R.id.bd_id_point_add_fenpei_modify_confirm_text));

		// 设置正常的按钮状态
		taskAddButton
				.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.add_button_selector, bitmapOptions));
		attackAddButton
				.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.add_button_selector, bitmapOptions));
		defenseAddButton
				.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.add_button_selector, bitmapOptions));
		// The confirm button gets its own selector; the three add buttons share
		// add_button_selector until closebtn replaces it.
		confirmButton
				.setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this,
						R.drawable.btn_bg_selector, bitmapOptions));

		// onClick tells every source apart by view id, so this one listener serves all the
		// buttons, tabs and view switches.
		confirmButton.setOnClickListener(this);
		taskAddButton.setOnClickListener(this);
		attackAddButton.setOnClickListener(this);
		defenseAddButton.setOnClickListener(this);
		// tab的按钮
		findViewById(R.id.bd_id_point_add_fenpei_tv_textview).setOnClickListener(
				this);
		findViewById(R.id.bd_id_point_add_zhuangbei_tv_textview)
				.setOnClickListener(this);
		// 装备ui的初始化
		findViewById(R.id.bd_id_point_add_zhuangbei_whichequip_tvid_textview)
				.setOnClickListener(this);
		findViewById(R.id.bd_id_point_add_zhuangbei_whichequip_ttid_textview)
				.setOnClickListener(this);

		// 下面是具体数据的赋值
		taskPoints = ((DefaultApplication) getApplication())
				.getCurrentUser().getUserNetInfo().getAlltaskp();
		attackPoints = ((DefaultApplication) getApplication())
				.getCurrentUser().getUserNetInfo().getAllattackp();
		defensePoints = ((DefaultApplication) getApplication())
				.getCurrentUser().getUserNetInfo().getAlldefensep();
		// The user's unspent points; this is also the value the confirm check compares against.
		remainingPoint = ((DefaultApplication) getApplication())
				.getCurrentUser().getUserNetInfo().getPoint();
		taskText.setText(taskPoints + "");
		attackText.setText(attackPoints + "");
		defenseText.setText(defensePoints + "");
		remainingText.setText(remainingPoint + "");
		// 变化序列图

		findViewById(R.id.bd_id_point_add_fenpei_task_sequence).setBackgroundDrawable(BitmapUtil
						.getDesPartBitmapDrawable(PointAddActivity.this,
								R.drawable.snake_numbers, 1, null));
		// Each of the three rows gets a different index, 1 to 3, into the same image; the
		// equipment rows below do the same with their own image.
		findViewById(R.id.bd_id_point_add_fenpei_attack_sequence).setBackgroundDrawable(BitmapUtil
						.getDesPartBitmapDrawable(PointAddActivity.this,
								R.drawable.snake_numbers, 2, null));
		findViewById(R.id.bd_id_point_add_fenpei_defense_sequence).setBackgroundDrawable(BitmapUtil
						.getDesPartBitmapDrawable(PointAddActivity.this,
								R.drawable.snake_numbers, 3, null));
		findViewById(R.id.bd_id_point_add_zhuangbei_weaponsequence).setBackgroundDrawable(BitmapUtil
						.getDesPartBitmapDrawable(PointAddActivity.this,
								R.drawable.remaining_time, 1, null));
		findViewById(R.id.bd_id_point_add_zhuangbei_armorsequence).setBackgroundDrawable(BitmapUtil
						.getDesPartBitmapDrawable(PointAddActivity.this,
								R.drawable.remaining_time, 2, null));
		findViewById(R.id.bd_id_point_add_zhuangbei_vehiclesequence).setBackgroundDrawable(BitmapUtil
						.getDesPartBitmapDrawable(PointAddActivity.this,
								R.drawable.remaining_time, 3, null));
		findViewById(R.id.bd_id_point_add_zhuangbei_whichequip_tvid_textview)
				.setBackgroundDrawable(BitmapUtil
						.getStateListDrawableFromResourceId(this,
								R.drawable.btn_bg_selector, null));
		findViewById(R.id.bd_id_point_add_zhuangbei_whichequip_ttid_textview)
				.setBackgroundDrawable(BitmapUtil
						.getStateListDrawableFromResourceId(this,
								R.drawable.btn_bg_selector, null));

		// 跳转到指定的模块
		switchTab(getIntent().getIntExtra("int_extra", 1));

		// switchTab above opens FENPEI when the intent carries no int_extra. Below level 10, only
		// task points can be added: the attack and defence add buttons lose the listeners set
		// earlier in this method and show the closed picture.
		if (((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo().getLevel() < 10) {
			attackAddButton
					.setBackgroundDrawable(BitmapUtil
							.getBitmapDrawableFromResourceId(this,
									R.drawable.add_button_close,
									bitmapOptions));
			defenseAddButton
					.setBackgroundDrawable(BitmapUtil
							.getBitmapDrawableFromResourceId(this,
									R.drawable.add_button_close,
									bitmapOptions));
			attackAddButton.setOnClickListener(null);
			defenseAddButton.setOnClickListener(null);

		}

	}

	/** 关闭 **/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each button is null-checked, since these fields are only assigned once onCreate has
		// reached its findViewById calls.
		if (taskAddButton != null)
			taskAddButton.setOnClickListener(null);
		if (attackAddButton != null)
			attackAddButton.setOnClickListener(null);
		if (defenseAddButton != null)
			defenseAddButton.setOnClickListener(null);
		if (confirmButton != null)
			confirmButton.setOnClickListener(null);
		System.gc();
		// Dropping the cache and the options here means neither is reused once the activity is
		// destroyed.
		equipStatus = null;
		bitmapOptions = null;
		// 释放tab和面板的图片
		ViewUtils.recycleViewBitmap(findViewById(R.id.bd_id_point_add_fenpei_tv_textview));
		ViewUtils.recycleViewBitmap(findViewById(R.id.bd_id_point_add_zhuangbei_tv_textview));
		ViewUtils.recycleViewBitmap(findViewById(R.id.bd_id_point_add_fenpei_layout_linearlayout));
		ViewUtils.recycleViewBitmap(findViewById(R.id.bd_id_point_add_zhuangbei_layout_linearlayout));
		ViewUtils.recycleViewBitmap(findViewById(R.id.bd_id_point_add_zhuangbei_whichequip_tvid_textview));
		ViewUtils.recycleViewBitmap(findViewById(R.id.bd_id_point_add_zhuangbei_whichequip_ttid_textview));

		ViewUtils.recycleViewBitmap(findViewById(R.id.bd_id_point_add_zhuangbei_layout_linearlayout));

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only the shop button's background is handed over here, and this happens on every stop,
		// not only at destroy.
		ViewUtils.recycleViewBitmap(findViewById(R.id.bd_id_point_add_fenpei_modify_goshop_text));
	}

	/** 想要跳转至指定的tab需要设定 **/
	public static final int ZHUANGBEI = 2;// 装备
	/**
	 * Values for the intent extra int_extra read in onCreate; FENPEI is also the default when the
	 * extra is absent.
	 */
	public static final int FENPEI = 1;// 分配

}
