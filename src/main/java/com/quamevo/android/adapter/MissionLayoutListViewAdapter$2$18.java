/*
 * Handles the server's reply to executing one mission row, acting only while the hosting activity
 * is still present and not finishing. It first resets the people countdown timers from the user
 * info held by the application, then branches on the action type. Negative types play sound 2 and
 * explain why the mission could not run, sometimes with a one-time guide dialog whose shown-flag
 * lives in a per-user SharedPreferences file. Type 1 fills the row to 100% and then either reloads
 * the user info and mission list or fetches boss info. Types 2 to 4 advance the row through
 * showActionResult and show level-up, item or treasure dialogs.
 */
package com.quamevo.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.dialog.MissionDialogFactory;
import com.quamevo.api.UserNetInfoAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Action;
import com.quamevo.bean.Mission;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Use this class to execute a mission
 */
class MissionLayoutListViewAdapter$2$18 implements Callback<Action> {
	/**
	 * Index of the mission in outer.adapter.mData; cases 1 to 4 read the Mission at this index,
	 * and case 1 also reads the one after it.
	 */
	private final int position;
	/**
	 * Views of the row the mission was started from; progress, percent and title are read or
	 * written on it directly.
	 */
	private final MissionLayoutListViewAdapter$ViewHolder holder;
	/**
	 * Enclosing listener; gives access to the adapter and its activity, and holds the sound field
	 * that each negative case and case 1 overwrite before playing.
	 */
	final MissionLayoutListViewAdapter$2 outer;

	MissionLayoutListViewAdapter$2$18(
			MissionLayoutListViewAdapter$2 parent,
			MissionLayoutListViewAdapter$ViewHolder viewHolder, int position) {
		outer = parent;
		holder = viewHolder;
		this.position = position;
	}

	@Override
	public void onCallback(Action action) {
		// The cast assumes mActivity is a MissionActivity; a null or finishing activity makes the
		// whole reply a no-op, so no toast or dialog is attached to a dead window.
		if (outer.adapter.mActivity != null
				&& !((MissionActivity) outer.adapter.mActivity).isFinishing()) {
			// A null action only shows a toast; the timers are not reset and System.gc is not run.
			if (action == null) {
				Toast.makeText(outer.adapter.mActivity, "执行后获取的数据为空！！",
						Toast.LENGTH_SHORT).show();
			} else {
				// Reset the people countdown timers from the current user
				// info
				long[] taskTimes = new long[] {
						((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
								.getApplication()).getCurrentUser()
								.getUserNetInfo().getLeftTaskTime() * 1000,
						((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
								.getApplication()).getCurrentUser()
								.getUserNetInfo().getLeftAttackTime() * 1000,
						((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
								.getApplication()).getCurrentUser()
								.getUserNetInfo().getLeftDefenseTime() * 1000 };
				// The left times are multiplied by 1000, e.g. 90 left becomes 90000, in the order
				// task, attack, defense; they come from the user info currently held by the
				// application, not from the action.
				MissionActivity.abstractActivityInstance
						.resetPeopleCountDownTimer(taskTimes);

				// Process the response data according to action type
				switch (action.getType()) {
				// Mission unavailable: plays sound 2 and shows a short toast, nothing else
				// changes.
				case -3:// If the mission
						// is not avaliable
					outer.sound = ((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
							.getApplication()).getSoundLibrary().get(2);
					// The sound library entry may be null, so playback is guarded here and in
					// every other case.
					if (outer.sound != null) {
						outer.sound.play();
					}
					Toast.makeText(outer.adapter.mActivity, "当前任务不可用",
							Toast.LENGTH_SHORT).show();
					break;
				// Items missing: the guide appears at most once per user, because its flag is
				// stored right after showing in a preferences file whose name ends with the user
				// id.
				case -2:// If current
						// equipment
						// is not
						// enough
					SharedPreferences sp = ((MissionActivity) outer.adapter.mActivity)
							.getSharedPreferences(
									Constant.GUIDE_SHAREDPREFERENCES_FILE_NAME
											+ ((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
													.getApplication())
													.getCurrentUser()
													.getUserNetInfo().getId(),
									Activity.MODE_PRIVATE);
					// Defaults to false, so a user with no stored flag sees the guide.
					boolean isGuided = sp.getBoolean(
							Constant.GUIDED_ITEM_NOT_ENOUGH, false);
					if (!isGuided) {
						View view = (View) ((MissionActivity) outer.adapter.mActivity)
								.getLayoutInflater().inflate(
										R.layout.message_guide_layout, null);
						// Fixed 480x476 size, unlike the people guide below, which uses the full
						// display size.
						final Dialog dialog = DialogFactory.createDialog(
								outer.adapter.mActivity, false, true, view,
								480, 476);
						// Back does not close it; the only way out is the tap handler on
						// dialog_layout set below.
						dialog.setCancelable(false);
						TextView messageTextView = (TextView) view
								.findViewById(R.id.dialog_text);
						messageTextView
								.setText("有时候探险需要一些道具,要购买该道具后才能继续进行探险。（关闭本提示后，请点击右边的发红光的”购买“按钮）");
						view.findViewById(R.id.continue_txt)
								.setVisibility(View.VISIBLE);

						view.findViewById(R.id.dialog_layout)
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.cancel();
									}
								});

						dialog.show();
						// The flag is written when the dialog is shown, not when it is closed, so
						// leaving while it is open still counts as guided; commit() writes
						// synchronously.
						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean(Constant.GUIDED_ITEM_NOT_ENOUGH,
								true);
						editor.commit();
					}

					// Sound 2 plays for every -2 reply, whether or not the guide appeared; when
					// checkItemsEnough returns false it plays a second time before returning.
					outer.sound = ((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
							.getApplication()).getSoundLibrary().get(2);
					if (outer.sound != null) {
						outer.sound.play();
					}
					// If checkItemsEnough fails, the method returns here and skips the System.gc at the
					// end.
					if (!MissionLayoutListViewAdapter.checkItemsEnough(outer.adapter, holder)) {
						outer.sound = ((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
								.getApplication()).getSoundLibrary().get(2);
						if (outer.sound != null) {
							outer.sound.play();
						}
						return;
					}
					break;
				// People missing: the people-not-enough dialog built from the action always
				// appears, and the guide is added only for users below level 8 without the stored
				// flag, e.g. level 7 gets both once, level 8 only the first.
				case -1:// If current
						// people is
						// not enough
					outer.sound = ((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
							.getApplication()).getSoundLibrary().get(2);
					if (outer.sound != null) {
						outer.sound.play();
					}
					MissionDialogFactory.createPeopleNotEnoughDialog(
							outer.adapter.mActivity, action).show();

					SharedPreferences sharedPreferences = ((MissionActivity) outer.adapter.mActivity)
							.getSharedPreferences(
									Constant.GUIDE_SHAREDPREFERENCES_FILE_NAME
											+ ((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
													.getApplication())
													.getCurrentUser()
													.getUserNetInfo().getId(),
									Activity.MODE_PRIVATE);
					boolean guide = sharedPreferences.getBoolean(
							Constant.GUIDED_PEOPLE_NOT_ENOUGH, false);
					if (!guide
							&& ((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
									.getApplication()).getCurrentUser()
									.getUserNetInfo().getLevel() < 8) {
						View view = (View) ((MissionActivity) outer.adapter.mActivity)
								.getLayoutInflater().inflate(
										R.layout.message_guide_layout, null);
						// Sized to the full display in pixels, taken from the application's
						// display metrics.
						final Dialog dialog = DialogFactory.createDialog(
								outer.adapter.mActivity, false, true, view,
								((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
										.getApplication()).getDisplayMetrics().widthPixels,
								((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
										.getApplication()).getDisplayMetrics().heightPixels);
						dialog.setCancelable(false);
						TextView messageTextView = (TextView) view
								.findViewById(R.id.dialog_text);
						messageTextView
								.setText("你的探险人员不足\n现在使用“猎人号角”立即恢复你的探险人员吧");
						view.findViewById(R.id.continue_txt)
								.setVisibility(View.VISIBLE);

						View.OnClickListener oc = new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.cancel();
							}
						};
						view.findViewById(R.id.dialog_layout)
								.setOnClickListener(oc);

						dialog.show();

						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putBoolean(Constant.GUIDED_PEOPLE_NOT_ENOUGH,
								true);
						editor.commit();
					}

					break;
				case 1:// Mission completed
					// Completed: the row is set to 100% directly instead of going through
					// showActionResult.
					holder.progressBar.setProgress(100);
					holder.percentText.setText("100%");

					// Only a positive broken item id calls onActionResult; 0 or a negative id
					// skips it.
					if (action.getBrokeitemid() > 0) {
						outer.adapter.onActionResult(
								holder, action, (Mission) outer.adapter.mData.get(position));
					}
					// The toast shows the row's current title text.
					Toast.makeText(outer.adapter.mActivity,
							"顺利完成任务:" + holder.titleText.getText(),
							Toast.LENGTH_LONG).show();
					// A complete value of 0 loads the next mission; any other value hides the top
					// marker, stops the bottom marker animation and requests boss info instead.
					if (action.getComplete() == 0) {
						((MissionActivity) outer.adapter.mActivity)
								.doWeakAsync(
										outer.adapter.mActivity,
										false,
										R.string.notice,
										R.string.loading,
										R.string.loading_failed,
										new Callable<UserNetInfo>() {

											@Override
											public UserNetInfo call()
													throws IOException,
													JSONException {
												// Fetches fresh user info using the id and session
												// ID of the user info the application currently
												// holds.
												return new UserNetInfoAPI()
														.getUserNetInfo(
																((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
																		.getApplication())
																		.getCurrentUser()
																		.getUserNetInfo()
																		.getId(),
																((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
																		.getApplication())
																		.getCurrentUser()
																		.getUserNetInfo()
																		.getSessionID());
											}
										}, new Callback<UserNetInfo>() {

											@Override
											public void onCallback(
													UserNetInfo userNetInfo) {
												// A null result only shows a toast; the stored user
												// info and the mission list stay as they were.
												if (userNetInfo == null) {
													Toast
															.makeText(
																	outer.adapter.mActivity,
																	"自动获取下一任务信息失败,您可以选择手动选择",
																	Toast.LENGTH_SHORT)
															.show();
												} else {
													// The fetched info takes the country of the info it
													// replaces, so that field survives the swap; the top
													// bar is then redrawn and the list reloaded using
													// the new stage and mission id.
													userNetInfo
															.setCountry(((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
																	.getApplication())
																	.getCurrentUser()
																	.getUserNetInfo()
																	.getCountry());
													((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
															.getApplication())
															.getCurrentUser()
															.setUserNetInfo(
																	userNetInfo);

													((MissionActivity) outer.adapter.mActivity)
															.changeTopUserInfo();

													((MissionActivity) outer.adapter.mActivity)
															.getMissionList(
																	false,
																	((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
																			.getApplication())
																			.getCurrentUser()
																			.getUserNetInfo()
																			.getMissionstage(),
																	((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
																			.getApplication())
																			.getCurrentUser()
																			.getUserNetInfo()
																			.getMissionid());
													// The last mission of a stage has no next row in this list; its successor
													// comes with the reload started above.
													if (position + 1 < outer.adapter.mData.size())
													DialogFactory
															.createCommonBigWithoutCancelBottonDialog(
																	outer.adapter.mActivity,
																	"新任务:\n"
																			+ ((Mission) outer.adapter.mData
																					.get(
																							position + 1))
																					.getDescription(),
																	null)
															.show();
												}
											}
										}, new Callback<Exception>() {

											@Override
											public void onCallback(
													Exception result) {
												// Network failure: the trace is printed and a toast
												// is shown; user info and the list are left
												// unchanged.
												result.printStackTrace();
												Toast
														.makeText(
																outer.adapter.mActivity,
																"网络错误,自动获取下一任务信息失败,您可以选择手动选择",
																Toast.LENGTH_SHORT)
														.show();
											}
										});
					} else {
						holder.markerTop.setVisibility(View.GONE);
						holder.markerBottom.clearAnimation();
						((MissionActivity) outer.adapter.mActivity)
								.getBossInfo();
					}
					// Level-up handling runs after either complete branch; the level-up dialog is
					// shown right after the request is started, not from its callback, which only
					// redraws the top user info.
					if (action.getLevelup() > 0) {
						((MissionActivity) outer.adapter.mActivity)
								.doWeakAsyncWithOutNotice(
										outer.adapter.mActivity,
										new Callable<Object>() {

											@Override
											public Object call()
													throws IOException,
													JSONException {
												((MissionActivity) outer.adapter.mActivity)
														.getNewUserNetInfo();
												// The result is not used; the success callback only
												// calls changeTopUserInfo.
												return null;
											}
										}, new Callback<Object>() {

											@Override
											public void onCallback(
													Object result) {
												((MissionActivity) outer.adapter.mActivity)
														.changeTopUserInfo();
											}
										}, new Callback<Exception>() {

											@Override
											public void onCallback(
													Exception result) {
												// Level-up refresh errors are only printed; the
												// level-up dialog has already been shown.
												result.printStackTrace();
											}
										});
						DialogFactory.createLevelUpDialog(
								outer.adapter.mActivity).show();
					}
					break;

				case 2:
					// In this case the row is advanced through showActionResult rather than being
					// set to 100.
					MissionLayoutListViewAdapter.showActionResult(outer.adapter, holder,
							action);
					// Same broken-item rule as case 1: only a positive id calls onActionResult.
					if (action.getBrokeitemid() > 0) {
						outer.adapter.onActionResult(
								holder, action, (Mission) outer.adapter.mData.get(position));
					}
					if (action.getLevelup() > 0) {
						((MissionActivity) outer.adapter.mActivity)
								.doWeakAsyncWithOutNotice(
										outer.adapter.mActivity,
										new Callable<Object>() {

											@Override
											public Object call()
													throws IOException,
													JSONException {
												((MissionActivity) outer.adapter.mActivity)
														.getNewUserNetInfo();
												return null;
											}
										}, new Callback<Object>() {

											@Override
											public void onCallback(
													Object result) {
												((MissionActivity) outer.adapter.mActivity)
														.changeTopUserInfo();
											}
										}, new Callback<Exception>() {

											@Override
											public void onCallback(
													Exception result) {
												result.printStackTrace();
											}
										});
						DialogFactory.createLevelUpDialog(
								outer.adapter.mActivity).show();
					}
					// Extra dialog only when current exp is exactly 13, the row's mission id is 2
					// and the action's complete value is 20; all three must match.
					if (((DefaultApplication) ((MissionActivity) outer.adapter.mActivity)
							.getApplication()).getCurrentUser()
							.getUserNetInfo().getCurrentExp() == 13
							&& ((Mission) outer.adapter.mData.get(position)).getMissionId() == 2
							&& action.getComplete() == 20) {
						MissionLayoutListViewAdapter.createTreasureRobbedDialog(
								outer.adapter, outer.adapter.mActivity).show();
					}
					break;

				case 3:// If equipment
						// dropped
					MissionLayoutListViewAdapter.showActionResult(outer.adapter, holder,
							action);
					// Unlike cases 2 and 4, when no item broke the mission is refreshed through
					// refreshMissionAsync instead.
					if (action.getBrokeitemid() > 0) {
						outer.adapter.onActionResult(
								holder, action, (Mission) outer.adapter.mData.get(position));
					} else {
						outer.adapter.refreshMissionAsync(
								holder, (Mission) outer.adapter.mData.get(position));
					}
					if (action.getLevelup() > 0) {
						((MissionActivity) outer.adapter.mActivity)
								.doWeakAsyncWithOutNotice(
										outer.adapter.mActivity,
										new Callable<Object>() {

											@Override
											public Object call()
													throws IOException,
													JSONException {
												((MissionActivity) outer.adapter.mActivity)
														.getNewUserNetInfo();
												return null;
											}
										}, new Callback<Object>() {

											@Override
											public void onCallback(
													Object result) {
												((MissionActivity) outer.adapter.mActivity)
														.changeTopUserInfo();
											}
										}, new Callback<Exception>() {

											@Override
											public void onCallback(
													Exception result) {
												result.printStackTrace();
											}
										});
						DialogFactory.createLevelUpDialog(
								outer.adapter.mActivity).show();
					}
					// The item dialog is shown after the level-up dialog when both apply.
					MissionDialogFactory.createGetItemDialog(
							outer.adapter.mActivity, action).show();
					break;
				case 4:// If
						// treasure
						// dropped
					MissionLayoutListViewAdapter.showActionResult(outer.adapter, holder,
							action);
					if (action.getBrokeitemid() > 0) {
						outer.adapter.onActionResult(
								holder, action, (Mission) outer.adapter.mData.get(position));
					}
					if (action.getLevelup() > 0) {
						((MissionActivity) outer.adapter.mActivity)
								.doWeakAsyncWithOutNotice(
										outer.adapter.mActivity,
										new Callable<Object>() {

											@Override
											public Object call()
													throws IOException,
													JSONException {
												((MissionActivity) outer.adapter.mActivity)
														.getNewUserNetInfo();
												return null;
											}
										}, new Callback<Object>() {

											@Override
											public void onCallback(
													Object result) {
												((MissionActivity) outer.adapter.mActivity)
														.changeTopUserInfo();
											}
										}, new Callback<Exception>() {

											@Override
											public void onCallback(
													Exception result) {
												result.printStackTrace();
											}
										});
						DialogFactory.createLevelUpDialog(
								outer.adapter.mActivity).show();
					}
					// The treasure dialog is built from the action and shown after any level-up
					// dialog.
					MissionDialogFactory.createGetTreasureDialog(
							outer.adapter.mActivity, action).show();

					// Only a collectiondone of exactly 1 adds the collection-complete dialog,
					// built from the action's collection objects and reward.
					if (action.getCollectiondone() == 1) {
						MissionDialogFactory.createCollectionCompleteDialog(
								outer.adapter.mActivity,
								action.getCollectionObjects(),
								action.getReward()).show();
					}

					break;
				// Any other type, including 0, only shows a toast.
				default:
					Toast.makeText(outer.adapter.mActivity, "服务器返回的数据类型不匹配",
							Toast.LENGTH_SHORT).show();
					break;
				}
				// Reached for every non-null action except the -2 early return.
				System.gc();
			}
		}
	}
}
