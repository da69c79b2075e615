/*
 * Builds the full-screen find-password dialog. The entered account name is checked locally and
 * then sent to FindPwAPI in two chained requests. CheckUsername reports whether the account exists
 * and has a phone number. On success a confirmation dialog shows that number, and confirming it
 * runs SendPwUrl to send the reset text message. Each request goes through activity.doWeakAsync
 * with a Callable, a result callback and an Exception callback, and each returned status code is
 * mapped to a toast or a dialog. Both requests send the current user's id from DefaultApplication
 * together with the username.
 */
package com.quamevo.android.dialog;

import com.quamevo.android.R;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.FindPwAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.FindPwReturn;
import com.quamevo.utils.BitmapUtil;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class AccountDialogFactory extends DialogFactory {

	/**
	 * Inflates the form, sizes the dialog to the full screen and attaches the commit logic, then
	 * returns the dialog without showing it. The nested dialogs inside call show() themselves.
	 */
	public static Dialog createFindPswDialog(final BaseActivity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View view = inflater.inflate(R.layout.modulea_findpsw, null);
		Dialog dialog = createDialog(activity, false, true, view,
				((DefaultApplication) activity.getApplication())
						.getDisplayMetrics().widthPixels,
				((DefaultApplication) activity.getApplication())
						.getDisplayMetrics().heightPixels);
		dialog.getWindow().setWindowAnimations(-1);
		BitmapFactory.Options opts=new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves the memory
		// used by the button background. The purgeable and input-shareable flags let the decoder
		// drop the pixel data and decode it again later.
		opts.inJustDecodeBounds=false;
		opts.inPreferredConfig=Bitmap.Config.RGB_565;
		opts.inPurgeable=true;
		opts.inInputShareable=true;
		view.findViewById(R.id.findpsw_commitbtn).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(activity, R.drawable.common_btn2_bg, opts));
		view.findViewById(R.id.findpsw_commitbtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This listener is only attached to the commit button, so the switch has a single
				// case.
				switch (v.getId()) {
				case R.id.findpsw_commitbtn:
					// Trimming makes an input of only spaces count as empty, and it keeps leading
					// or trailing spaces from failing the pattern.
					final String username = ((EditText) view
							.findViewById(R.id.membername)).getText()
							.toString().trim();
					if (!"".equals(username) && username != null) {
						// Accepts 5 to 15 ASCII letters or digits. For example, "abc12" passes,
						// while "ab1" fails as too short and "abc_12" fails because of the
						// underscore.
						Pattern pattern = Pattern
								.compile("^[A-Za-z0-9]{5,15}+$");
						Matcher matcher = pattern.matcher(username);
						if (!matcher.matches()) {
							Toast.makeText(activity, "账号只能是英文数字的组合，长度最少为5个字符",
									Toast.LENGTH_LONG).show();
						} else {
							// 检验账号是否存在
							activity.doWeakAsync(activity,
									false,
									R.string.common_loadingdata_title,
									R.string.common_loadingdata_content,
									R.string.common_loadingdata_error,
									new Callable<FindPwReturn>() {

										@Override
										public FindPwReturn call()
												throws IOException,
												JSONException {
											// This Callable is handed to doWeakAsync. Its result
											// goes to the FindPwReturn callback and failures go to
											// the Exception callback.
											FindPwAPI api = new FindPwAPI();
											return api.CheckUsername(((DefaultApplication) activity
															.getApplication())
															.getCurrentUser()
															.getId(),
													username);
										}
									}, new Callback<FindPwReturn>() {

										@Override
										public void onCallback(FindPwReturn fpr) {
											// A null result is reported with the same
											// network-error toast as an exception.
											if (null != fpr) {
												// Status 1 means the account exists and has a phone
												// number, -1 means no phone number was registered,
												// and -2 means the account does not exist. Any other
												// status shows nothing.
												if (1 == fpr.getStatus()) {
													// Html.fromHtml renders the returned mobile number
													// in yellow inside the prompt. The Callback passed
													// here starts the second request.
													createCommonBigDialog(
															activity,
															Html.fromHtml("您注册时填写手机号是<font color='yellow'>"
																	+ fpr.getMobile()
																	+ "</font>"
																	+ "，确认无误后点击确认按钮，系统将发送一条短信到您的手机，"
																	+ "接收到短信后，访问短信中的链接即可修改密码，需要现在就找回吗？"),
															new Callback() {

																@Override
																public void onCallback(
																		Object o) {
																	// The second request reuses the same loading strings
																	// and username and asks the server to send the reset
																	// link by text message.
																	activity.doWeakAsync(
																					activity,
																					false,
																					R.string.common_loadingdata_title,
																					R.string.common_loadingdata_content,
																					R.string.common_loadingdata_error,
																					new Callable<FindPwReturn>() {

																						@Override
																						public FindPwReturn call()
																								throws IOException,
																								JSONException {
																							FindPwAPI api = new FindPwAPI();
																							return api.SendPwUrl(
																									((DefaultApplication) activity
																											.getApplication())
																											.getCurrentUser()
																											.getId(),
																									username);
																						}
																					},
																					new Callback<FindPwReturn>() {

																						@Override
																						public void onCallback(
																								FindPwReturn fpr) {
																							if (null != fpr) {
																								// Send status 1 opens the success dialog. Statuses
																								// -1 (sending failed), -2 (only one message per
																								// hour) and -3 (user not found) each show a long
																								// toast, and any other value shows nothing.
																								if (fpr.getSendstatus() == 1) {
																									createFindpwOkDialog(
																											activity)
																											.show();
																								} else if (fpr
																										.getSendstatus() == -1) {
																									Toast.makeText(
																											activity,
																											"找回密码的短信发送错误，请重试",
																											Toast.LENGTH_LONG)
																											.show();
																								} else if (fpr
																										.getSendstatus() == -2) {
																									Toast.makeText(
																											activity,
																											"每小时只能发送一次找回密码短信，请稍候再发送",
																											Toast.LENGTH_LONG)
																											.show();
																								} else if (fpr
																										.getSendstatus() == -3) {
																									Toast.makeText(
																											activity,
																											"您输入的用户不存在，请返回重新输入",
																											Toast.LENGTH_LONG)
																											.show();
																								}
																							} else {
																								Toast.makeText(
																										activity,
																										"网络出错,请重新尝试",
																										Toast.LENGTH_LONG)
																										.show();
																							}

																						}
																					},
																					new Callback<Exception>() {

																						@Override
																						public void onCallback(
																								Exception e) {
																							// The stack trace is printed first, then the same
																							// network-error toast as for a null result.
																							e.printStackTrace();
																							Toast.makeText(
																									activity,
																									"网络出错,请重新尝试",
																									Toast.LENGTH_LONG)
																									.show();
																						}
																					});

																}
															}).show();
												} else if (fpr.getStatus() == -1) {
													// With no phone number on record, a dialog without a
													// cancel button tells the user to contact customer
													// service and recover the password by hand.
													createCommonBigWithoutCancelBottonDialog(
															activity,
															"您注册时未填写手机号，请联系客服人工找回密码。\n客服QQ: 100000000。",
															null)
															.show();
												} else if (fpr.getStatus() == -2) {
													// The account-not-found result is shown in the small
													// no-cancel dialog variant.
													createCommonSmallWithoutCancelBottonDialog(
															activity, "您输入的账户不存在",
															null).show();
												}
											} else {
												Toast.makeText(activity,
														"网络出错,请重新尝试",
														Toast.LENGTH_LONG)
														.show();
											}

										}
									}, new Callback<Exception>() {

										@Override
										public void onCallback(Exception e) {
											// A failed first request is handled the same way as a
											// failed second request.
											e.printStackTrace();
											Toast.makeText(activity,
													"网络出错,请重新尝试",
													Toast.LENGTH_LONG).show();
										}
									});
						}
					} else {
						// Empty or all-space input never reaches the pattern check or the network.
						Toast.makeText(activity, "账号不能为空",
								Toast.LENGTH_LONG).show();
					}
					break;
				}
			}
		});
		return dialog;
	}
}
