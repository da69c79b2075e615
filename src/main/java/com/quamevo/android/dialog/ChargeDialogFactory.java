/*
 * Builds the charge menu and the dialogs behind each of its ways. Every step dismisses the dialog
 * it came from before opening the next, and every server call goes through doWeakAsync with a
 * Callable for the request, a success Callback and ErrorCallback. Requests use the current user's
 * session id; charges end in ChargeResultCallback, which shows the server's message.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quamevo.alipay.android.activity.AlipayActivity;
import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.api.ChargeAPI;
import com.quamevo.api.PayAPI;
import com.quamevo.api.SmsSpAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.ChargeReturnedValue;
import com.quamevo.bean.PayInfoItem;
import com.quamevo.bean.PayInfoReturnedValue;
import com.quamevo.bean.UserNetInfo;
import com.quamevo.constants.Constant;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * The game's own charge menu: pay code (shop&m=paycode), 神州付 card (szf&m=info, szf&m=order), Alipay
 * (AlipayActivity) and SMS packages (sp&m=paylist). payfor&m=index names and opens the ways: each
 * button's tag is its pay way id.
 */
public class ChargeDialogFactory extends DialogFactory {

	public static Dialog createChargeDialog(final BaseActivity activity) {
		final View view = LayoutInflater.from(activity).inflate(R.layout.charge_dialog_layout, null);
		final DefaultDialog dialog = createDialog(activity, true, true, view, 0, 0);
		// Read once when the menu opens and shared by every step below, so all later requests use
		// this session.
		final UserNetInfo user = ((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo();
		view.findViewById(R.id.card_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				createPayCodeDialog(activity, user).show();
			}
		});
		view.findViewById(R.id.shenzhou_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showShenzhoufuDialog(activity, user);
			}
		});
		view.findViewById(R.id.alipay_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.startActivity(new Intent(activity, AlipayActivity.class));
			}
		});
		// Shown only when Constant.OPEN_SHOPPAY is set; the listener is attached either way.
		view.findViewById(R.id.sp_btn).setVisibility(Constant.OPEN_SHOPPAY ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.sp_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showSmsPackages(activity, user);
			}
		});
		// The menu is returned while this request is still running; the button texts change when
		// the answer comes.
		activity.doWeakAsync(activity, false, 1, 2, 3, new Callable<PayInfoReturnedValue>() {
			@Override
			public PayInfoReturnedValue call() throws Exception {
				return new PayAPI(user.getSessionID()).getPayInfo(user.getId());
			}
		}, new Callback<PayInfoReturnedValue>() {
			@Override
			public void onCallback(PayInfoReturnedValue info) {
				// With no answer, a status other than 1 or no items, every button keeps its layout
				// text and stays visible.
				if (info != null && info.getStatus() == 1 && info.getPayInfoItems() != null) {
					for (Object item : info.getPayInfoItems()) {
						// Items are matched to buttons by tag as a string, e.g. id 3 finds the
						// view tagged "3"; an id with no such view is skipped.
						TextView button = (TextView) view.findViewWithTag(String.valueOf(((PayInfoItem) item).getId()));
						if (button != null) {
							button.setText(((PayInfoItem) item).getMessage());
							// Any open value other than 1 hides the button.
							if (((PayInfoItem) item).getOpen() != 1) {
								button.setVisibility(View.GONE);
							}
						}
					}
				}
			}
		}, new ErrorCallback());
		return dialog;
	}

	/** The four parts of a pay code, sent as one code. */
	static Dialog createPayCodeDialog(final BaseActivity activity, final UserNetInfo user) {
		final View view = LayoutInflater.from(activity).inflate(R.layout.charge_layout, null);
		final DefaultDialog dialog = createDialog(activity, true, true, view, 0, 0);
		view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The four fields are read before the dialog closes and captured as final strings
				// for the Callable; each is trimmed, so " 1234 " and "5678" join as "12345678...".
				final String code = text(view, R.id.chargecode1) + text(view, R.id.chargecode2)
						+ text(view, R.id.chargecode3) + text(view, R.id.chargecode4);
				dialog.dismiss();
				activity.doWeakAsync(activity, false, 1, 2, 3, new Callable<ChargeReturnedValue>() {
					@Override
					public ChargeReturnedValue call() throws Exception {
						return new ChargeAPI(user.getSessionID()).charge(null, code);
					}
				}, new ChargeResultCallback(activity), new ErrorCallback());
			}
		});
		return dialog;
	}

	/** Shows the 神州付 notes above the card number and password. */
	static void showShenzhoufuDialog(final BaseActivity activity, final UserNetInfo user) {
		// The card dialog is built only after the notes arrive; if that request fails,
		// ErrorCallback just prints the trace and no dialog appears.
		activity.doWeakAsync(activity, false, 1, 2, 3, new Callable<String>() {
			@Override
			public String call() throws Exception {
				return new ChargeAPI(user.getSessionID()).getShenzhoufuInfo();
			}
		}, new Callback<String>() {
			@Override
			public void onCallback(String info) {
				final View view = LayoutInflater.from(activity).inflate(R.layout.charge_card_layout, null);
				final DefaultDialog dialog = createDialog(activity, true, true, view, 0, 0);
				((TextView) view.findViewById(R.id.szf_info)).setText(info);
				view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Card number and password are captured before the dialog closes, as with
						// the pay code.
						final String id = text(view, R.id.card_id);
						final String pw = text(view, R.id.card_pw);
						dialog.dismiss();
						activity.doWeakAsync(activity, false, 1, 2, 3, new Callable<ChargeReturnedValue>() {
							@Override
							public ChargeReturnedValue call() throws Exception {
								return new ChargeAPI(user.getSessionID()).cardCharge(null, id, pw);
							}
						}, new ChargeResultCallback(activity), new ErrorCallback());
					}
				});
				dialog.show();
			}
		}, new ErrorCallback());
	}

	/** Lists the SMS packages, each "ticket-message" by its SP code. */
	static void showSmsPackages(final BaseActivity activity, final UserNetInfo user) {
		activity.doWeakAsync(activity, false, 1, 2, 3, new Callable<HashMap<String, String>>() {
			@Override
			public HashMap<String, String> call() throws Exception {
				return new SmsSpAPI(user.getSessionID()).getSuitInfo(user.getId());
			}
		}, new Callback<HashMap<String, String>>() {
			@Override
			public void onCallback(HashMap<String, String> suits) {
				StringBuilder text = new StringBuilder("短信充值套餐：");
				// A null map gives the header plus a no-packages line; an empty map gives the
				// header alone.
				if (suits == null) {
					text.append("\n暂无可用套餐");
				} else {
					for (String suit : suits.values()) {
						// Keeps the text after the first dash, so "10-ten pack" becomes "ten
						// pack"; a value with no dash stays whole, since indexOf gives -1. Lines
						// follow HashMap iteration order, which is not fixed.
						text.append("\n").append(suit.substring(suit.indexOf('-') + 1));
					}
				}
				createCommonBigWithoutCancelBottonDialog(activity, text, null).show();
			}
		}, new ErrorCallback());
	}

	/**
	 * Trimmed text of the TextView with this id inside view; the id must name a TextView.
	 */
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString().trim();
	}

	/** Shows the server's answer; status 1 charged the account, so the player's figures reload. */
	static final class ChargeResultCallback implements Callback<ChargeReturnedValue> {
		private final BaseActivity activity;

		ChargeResultCallback(BaseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCallback(ChargeReturnedValue result) {
			// A null result gets a fixed failure message; otherwise the server's own message is
			// shown whatever the status.
			if (result == null) {
				createCommonBigWithoutCancelBottonDialog(activity, "充值失败，请稍后再试", null).show();
				return;
			}
			createCommonBigWithoutCancelBottonDialog(activity, result.getMessage(), null).show();
			if (result.getStatus() == 1) {
				activity.updateUserInfoAsync();
			}
		}
	}

	/**
	 * Failures are only printed; the user sees no message.
	 */
	static final class ErrorCallback implements Callback<Exception> {
		@Override
		public void onCallback(Exception e) {
			e.printStackTrace();
		}
	}
}
