/*
 * Runs a multi-step recharge flow inside one ListActivity, where the ChargeStep passed in the
 * launching Intent decides which layout is inflated, which buttons are wired and which status text
 * is shown. Step 0 is the start page, step 1 lists the payment channels held in the static
 * channelOptions, step 2 shows the card form of one channel, step 3 shows the result of a
 * submitted charge and step 4 offers mobile-bill amounts. State moves between instances through
 * Intent extras (payment info, game server id, return activity, channel index) and through static
 * fields shared by every instance. The lifecycle order matters: onCreate inflates the layout and
 * sets the status, onPostCreate fills the channel list at step 1, and onResume redirects to login,
 * starts the channel fetch and binds the buttons. Server requests start from onPrepareDialog, so
 * showing dialog 9 or 10 both displays a loading dialog and sends the request.
 */
package cn.uc.gamesdk.activity;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.DrawableIds;
import cn.uc.gamesdk.LayoutIds;
import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.ViewIds;
import cn.uc.gamesdk.api.ServerRequestTask;
import cn.uc.gamesdk.config.HostConfig;
import cn.uc.gamesdk.core.CallbackRegistry;
import cn.uc.gamesdk.core.ChannelModel;
import cn.uc.gamesdk.core.ChargeStep;
import cn.uc.gamesdk.core.SdkConfig;
import cn.uc.gamesdk.core.request.ApiRequest;
import cn.uc.gamesdk.core.request.ChannelUsageRequest;
import cn.uc.gamesdk.core.request.PaywayRequest;
import cn.uc.gamesdk.core.response.ParseResult;
import cn.uc.gamesdk.model.PayInfo;
import cn.uc.gamesdk.model.SessionInfo;
import cn.uc.gamesdk.ui.ConfirmDialog;
import cn.uc.gamesdk.ui.LoadingDialog;
import cn.uc.gamesdk.util.ConnectivityStatus;
import cn.uc.gamesdk.util.DateTimeUtil;
import cn.uc.gamesdk.util.FileLogger;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 支付Activity
 *
 */


public class PayActivity extends ListActivity {
	/**
	 * Current step, taken from the "chargestep" extra or newly built; its getStep() value picks
	 * the branch in every switch below.
	 */
	ChargeStep chargeStep;
	/**
	 * Session info from the launching Intent; when it is null no layout is inflated, error dialog
	 * 5 is shown instead and onPostCreate does nothing.
	 */
	SessionInfo paymentInfo;
	/**
	 * Parsed server result, read only on the step 3 result page; code 1 is treated as success and
	 * anything else as failure.
	 */
	ParseResult chargeResponse;
	int gameServerId = 0;
	/**
	 * An empty string means no return target; onActivityResult forwards it only when it is
	 * non-empty.
	 */
	String returnActivity = "";
	private int requestedOrientation = 2;
	/**
	 * Set once redirectToLogin has launched the login screen, so later redirects are skipped
	 * unless a pay URL is configured.
	 */
	private boolean loginRequested = false;
	private boolean autoPayEnabled = false;
	Handler handler = new PayHandler(this);
	
	/**
	 * Shared by all instances; when true and the connection is WAP, step 0 gets an extra
	 * phone-bill button.
	 */
	static boolean cmwapPayEnabled = false;
	/**
	 * Shared by all instances and read when step 3 binds its buttons, so a change applies to
	 * result pages bound afterwards.
	 */
	private static boolean payButtonVisible = true;

	/**
	 * Numeric amount strings that run in parallel with the spinner labels built in
	 * showChannelPage; getChargeAmount looks them up by spinner position.
	 */
	ArrayList channelValues;
	/**
	 * Shared list of ChannelModel entries; null means not yet loaded, which makes onResume at step
	 * 0 show dialog 10. The "chargechannelmodel" extra is an index into it.
	 */
	static ArrayList channelOptions;
	private ChannelListAdapter channelAdapter;
	
	/*
	 * Joins the allowed digit counts into a readable list
	 */
	static String formatWidths(ArrayList widths, String separator) {
		// Example: widths [16, 17] with separator "或" give "16位或17位". The separator goes only
		// between items, and an empty list gives an empty string.
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < widths.size(); i++) {
			builder.append(widths.get(i) + "位");
			if (i < widths.size() - 1) {
				builder.append(separator);
			}
		}
		return builder.toString();
	}
	
	/*
	 * Sets whether the recharge button is shown on the result page
	 */
	public static void setPayButtonVisible(boolean pPayButtonVisible) {
		payButtonVisible = pPayButtonVisible;
	}
	
	/*
	 * An empty pattern accepts any input
	 */
	static boolean matchesRegex(String input, String regex) {
		// matches() needs the whole input to fit, so "\\d{16}" accepts sixteen digits but not
		// sixteen digits followed by a space. The pattern is compiled again on every call.
		return regex.length() > 0 ? Pattern.compile(regex).matcher(input).matches() : true;
	}

	/*
	 * Reads the selected charge amount of the current step
	 */
	static float getChargeAmount(PayActivity activity) {
		// At step 2 the view with id 12 is read: an EditText is parsed as a float, and a Spinner
		// maps its position into channelValues, so "50" gives 50.0. Other view types and other
		// steps give 0. Non-numeric text makes Float.parseFloat throw NumberFormatException.
		float amount;
		if (activity.chargeStep.getStep() == 2) {
			View amountView = activity.findViewById(12);
			if (amountView instanceof EditText) {
				amount = Float.parseFloat(((TextView) amountView).getText().toString());
			} else if (amountView instanceof Spinner) {
				int position = ((Spinner) amountView).getSelectedItemPosition();
				amount = Float.parseFloat((String) activity.channelValues.get(position));
			} else {
				amount = 0.0F;
			}
		} else {
			amount = 0.0F;
		}
		// At step 4 the amount comes from the ViewIds.amountValues string array at the spinner
		// position, so that array must line up item for item with the spinner's adapter.
		if (activity.chargeStep.getStep() == 4) {
			Spinner amountSpinner = (Spinner) activity.findViewById(ResIds.amountSpinner);
			amount = Float.parseFloat(activity.getResources().getStringArray(
					ViewIds.amountValues)[amountSpinner.getSelectedItemPosition()]);
		}
		return amount;
	}
	
	/**
	 * Fills the step 2 card page from the field config of the channel at this position in
	 * channelOptions. The head and foot tip layouts are made visible only when their text is
	 * non-empty. The card and password rules are handed to the charge button's listener, which
	 * does the validation and submission.
	 */
	void showChannelPage(int position) {
		final ChannelModel channelModel = (ChannelModel) (channelOptions
				.get(position));

		final int channelId = channelModel.getChannelId();

		if (((String) channelModel.getFieldConfig().getTips().get("head")).length() > 0) {
			LinearLayout headPlaceholder = (LinearLayout) findViewById(ResIds.headLayout);

			headPlaceholder.setVisibility(View.VISIBLE);

			TextView headTextView = (TextView) findViewById(ResIds.headText);
			headTextView.setText((CharSequence) channelModel.getFieldConfig().getTips().get("head"));
		}

		// Get card information
		final TextView cardTextView = (TextView) findViewById(ResIds.cardInput);
		cardTextView.setHint(channelModel.getFieldConfig().getCardField().get("label").toString());

		// Get card number rules
		final String cardRegx = channelModel.getFieldConfig().getCardField().get("regx").toString();
		final ArrayList cardWidth = (ArrayList) channelModel.getFieldConfig().getCardField()
				.get("width");

		// Get password information
		final TextView pwdTextView = (TextView) findViewById(ResIds.passwordInput);
		pwdTextView.setHint(channelModel.getFieldConfig().getPasswordField().get("label").toString());

		// Get password rules
		final String pwdRegx = channelModel.getFieldConfig().getPasswordField().get("regx").toString();
		final ArrayList pwdWidth = (ArrayList) channelModel.getFieldConfig().getPasswordField()
				.get("width");

		// Get the amount information
		final Spinner amountSpinner = (Spinner) findViewById(ResIds.amountSpinner);
		TextView amountLabelView = (TextView) findViewById(ResIds.amountLabel);
		amountLabelView.setText(channelModel.getFieldConfig().getAmountField().get("label").toString());

		JSONArray payments = (JSONArray) channelModel.getFieldConfig().getAmountField().get("value");
		String unitStr = channelModel.getFieldConfig().getAmountField().get("unit").toString();
		// The default stays 0 when the "default" value is missing or not an integer; the failure
		// is logged rather than thrown.
		int defaultSelection = 0;
		try {
			defaultSelection = Integer.parseInt(channelModel.getFieldConfig().getAmountField()
					.get("default").toString());
		} catch (Exception e) {
			FileLogger
					.logError("PayActivity", String.valueOf(channelModel.getFieldConfig().getAmountField()
							.get("default"))
							+ "value parse failed\n" + e.toString(),
							getApplicationContext());
		}

		int nItems = payments.length();
		ArrayList<String> pItems = new ArrayList<String>();
		// Replaced on every call so that its positions match the spinner adapter built below.
		channelValues = new ArrayList<String>();

		int nDefaultPosition = 0;
		int payment;
		for (int i = 0; i < nItems; ++i) {
			// An entry that is not an int becomes 0 but is still added, which keeps labels and
			// values aligned by position.
			payment = 0;
			try {
				payment = payments.getInt(i);
			} catch (JSONException e) {
				FileLogger.logError("PayActivity", payments.toString()
						+ " parse failed\n" + e.toString(),
						getApplicationContext());
				e.printStackTrace();
			}

			// Example: payment 50 with unit "元" gives the label "50元" and the value "50".
			String label = String.valueOf(payment) + unitStr;
			String value = String.valueOf(payment);
			pItems.add(label);
			channelValues.add(value);
			
			// The default is matched by amount, not by index: default 100 with values [50, 100,
			// 300] selects position 1. A default of 0 never matches, and if an amount repeats, the
			// last match wins.
			if(defaultSelection > 0 && defaultSelection == payment) {
				nDefaultPosition = i;	
			}
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				LayoutIds.spinnerItem, pItems);
		adapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem);
		amountSpinner.setAdapter(adapter);
		
		// Position 0 is already the adapter's initial selection, so only other positions need
		// setSelection.
		if(nDefaultPosition > 0) {
			amountSpinner.setSelection(nDefaultPosition);
		}

		// Get the charge hint information
		if (((String) channelModel.getFieldConfig().getTips().get("foot")).length() > 0) {
			LinearLayout headPlaceholder = (LinearLayout) findViewById(ResIds.footLayout);
			headPlaceholder.setVisibility(View.VISIBLE);

			TextView footTextView = (TextView) findViewById(ResIds.footText);
			footTextView.setText((CharSequence) channelModel.getFieldConfig().getTips().get("foot"));
		}

		// Show charge button
		Button chargeButton = (Button) findViewById(ResIds.chargeButton);
		chargeButton.setVisibility(View.VISIBLE);

		// Set submit action for the card charge
		chargeButton
				.setOnClickListener(new CardPayClickListener(this, cardTextView, pwdTextView,
						cardWidth, pwdWidth, cardRegx, pwdRegx, amountSpinner,
						channelId, channelModel));

	}

	/**
	 * The first call always launches LoginActivity. Later calls return early unless the pay URL is
	 * non-empty. SINGLE_TOP reuses a login screen that is already on top, and paymentInfo travels
	 * along so the payment can resume.
	 */
	final void redirectToLogin() {
		// 返回登录画面
		if (loginRequested
				&& (UCGameSdk.getInstance().getPayUrl() == null || UCGameSdk
						.getInstance().getPayUrl().length() <= 0)) {

			return;
		}
		Intent intent = new Intent(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("cn.uc.gamesdk.paymentinfo", paymentInfo);
		startActivity(intent);
		loginRequested = true;
	}

	/**
	 * Builds the step 4 spinner from the ViewIds.secondaryViewId array resource. The PayInfo
	 * starts empty and is shared with MobileChargeListener, which handles the charge button.
	 */
	private void setupAmountSpinner() {
		final Spinner amountSpinner = (Spinner) findViewById(ResIds.amountSpinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				ViewIds.secondaryViewId, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem);
		amountSpinner.setAdapter(adapter);

		amountSpinner.setPrompt("请选择");

		final PayInfo payInfo = new PayInfo();

		Button nextButton = (Button) findViewById(ResIds.chargeButton);
		nextButton
				.setOnClickListener(new MobileChargeListener(this, amountSpinner, payInfo));

	}

	/**
	 * Sets the header text for the current step. At step 3 it builds the result page, checking a
	 * parsed chargeResponse first, then the cmwap result message extra, and otherwise showing a
	 * generic failure.
	 */
	private void updateChargeStatus() {
		TextView chargeTip = (TextView) findViewById(ResIds.chargeTip);

		switch (chargeStep.getStep()) {
		case 2:
		case 4:
			chargeTip.setText("充值金额选择");
			break;
		case 0:
			chargeTip.setText("充值方式选择");
			break;
		case 1:
			chargeTip.setText("充值卡选择");
			break;
		case 3:
			if (getIntent().hasExtra("cn.uc.gamesdk.chargeresponse.message")) {
				chargeResponse = (ParseResult) getIntent()
						.getSerializableExtra("cn.uc.gamesdk.chargeresponse.message");
			} else {
				chargeResponse = null;
			}

			TextView chargeResult = null;

			RelativeLayout chargeStepLayout = (RelativeLayout) findViewById(ResIds.successLayout);

			RelativeLayout chargeResultLayout = (RelativeLayout) findViewById(ResIds.failureLayout);
			// The failure layout is shown by default; only the success branches swap it for the
			// success layout.
			chargeResultLayout.setVisibility(View.VISIBLE);
			chargeStepLayout.setVisibility(View.GONE);

			chargeResult = (TextView) findViewById(ResIds.resultMessage);

			PayInfo payInfo = null;
			// Get the Amount
			if (getIntent().hasExtra("cn.uc.gamesdk.charge.orderinfo")) {
				payInfo = (PayInfo) getIntent().getSerializableExtra(
						"cn.uc.gamesdk.charge.orderinfo");
			}

			if (chargeResponse != null) {
				if (chargeResponse.getCode() == 1) {

					String balance = null;
					String amount = null;
					String ownerName = null;

					chargeTip.setText("充值提交成功");

					chargeResultLayout.setVisibility(View.GONE);
					chargeStepLayout.setVisibility(View.VISIBLE);

					TextView tvBalance = (TextView) findViewById(ResIds.userIdText);
					TextView tvOwner = (TextView) findViewById(ResIds.accountNameText);
					TextView tvAmount = (TextView) findViewById(ResIds.amountText);
					TextView tvProductName = (TextView) findViewById(ResIds.productNameText);

					// Get user info
					balance = String.valueOf(SdkConfig.getInstance().getUserId());
					ownerName = getUserLabel();

					tvBalance.setText(balance);
					tvOwner.setText(ownerName);

					if (payInfo != null) {
						amount = DateTimeUtil.formatFloat(payInfo.getAmount())
								+ "元";
						tvAmount.setText(amount);
						tvProductName.setText(payInfo.getOrderId());

						// 调用充值交易成功的回调接口，每个结果页只调用一次
						if (CallbackRegistry.getPayCallback() != null && !getIntent().hasExtra("cn.uc.gamesdk.payreported")) {
							getIntent().putExtra("cn.uc.gamesdk.payreported", true);
							CallbackRegistry.getPayCallback().callback(
									0, payInfo);
						}
					}
				} else {
					chargeTip.setText("充值提交失败");
					String errorMessage = chargeResponse
							.getMessage();
					// Falls back to a generic failure text when the server sent no message.
					if (errorMessage != null) {
						chargeResult.setText(errorMessage);
					} else {
						chargeResult.setText("充值提交失败，请您稍后再次尝试");
					}
				}
			} else if (getIntent().getStringExtra("cn.uc.gamesdk.cmwapresultmsg") != null) {
				String cwapMessage = getIntent().getStringExtra(
						"cn.uc.gamesdk.cmwapresultmsg");
				// The cmwap message is sorted by substring: the order-submitted marker means
				// success, the please-wait marker means pending, and anything else means failure.
				if (cwapMessage.indexOf("提交订单成功") >= 0) {

					chargeResultLayout.setVisibility(View.GONE);
					chargeStepLayout.setVisibility(View.VISIBLE);

					String balance = null;
					String amount = null;

					TextView tvBalance = (TextView) findViewById(ResIds.userIdText);
					TextView tvOwner = (TextView) findViewById(ResIds.accountNameText);
					TextView tvAmount = (TextView) findViewById(ResIds.amountText);
					TextView tvProductName = (TextView) findViewById(ResIds.productNameText);
					TextView tvTip = (TextView) findViewById(ResIds.resultTip);

					tvOwner.setText(getUserLabel());
					tvProductName.setText("手机话费充值");

					if (tvTip != null) {
						tvTip.setVisibility(View.VISIBLE);
					}

					FileLogger.debug("PayActivity", cwapMessage);

					chargeTip.setText("充值提交成功");
					balance = String.valueOf(SdkConfig.getInstance().getUserId());

					tvBalance.setText(balance);
					if (payInfo != null) {
						amount = DateTimeUtil.formatFloat(payInfo.getAmount())
								+ "元";
						tvAmount.setText(amount);
						tvProductName.setText(payInfo.getOrderId());

						// 调用充值交易成功的回调接口，每个结果页只调用一次
						if (CallbackRegistry.getPayCallback() != null && !getIntent().hasExtra("cn.uc.gamesdk.payreported")) {
							getIntent().putExtra("cn.uc.gamesdk.payreported", true);
							// Loading dialog 11 wraps the callback call, which runs on this thread
							// before the dialog is dismissed.
							this.showDialog(11);
							CallbackRegistry.getPayCallback().callback(
									0, payInfo);
							this.dismissDialog(11);
						}
					}

				} else if (cwapMessage.indexOf("请您稍候") >= 0) {
					// Pending: the message is shown in dark grey and the recharge button is hidden
					// while the charge is still in progress.
					chargeTip.setText("充值中");
					chargeResult.setText(cwapMessage);
					chargeResult.setTextColor(Color.rgb(0x21, 0x21, 0x21));
					Button bReCharge = (Button) findViewById(ResIds.rechargeButton);
					if (bReCharge != null) {
						bReCharge.setVisibility(View.GONE);
					}

				} else {
					chargeTip.setText("充值提交失败");
					// cwapMessage cannot be null in this branch, so only the empty case reaches
					// the generic text.
					if (cwapMessage != null && cwapMessage.length() > 0) {
						chargeResult.setText(cwapMessage);
					} else {
						chargeResult.setText("充值提交失败！请您稍后再次尝试！");
					}

				}
			} else {
				// Reached when there is neither a parsed response nor a cmwap message.
				chargeTip.setText("充值提交失败");
				chargeResult.setText("充值提交失败！请您稍后再次尝试！");

			}

		}
	}

	/**
	 * Shows "nick(id)" when a nickname is set, for example nick "abc" and id 42 give "abc(42)",
	 * and otherwise only the id; the owner field shows the game name.
	 */
	private void updateBalanceView() {
		TextView balance = (TextView) findViewById(ResIds.userIdText);
		TextView owner = (TextView) findViewById(ResIds.accountNameText);

		if (SdkConfig.getInstance().getNickName() == null || SdkConfig.getInstance().getNickName().length() == 0) {
			balance.setText(String.valueOf(SdkConfig.getInstance().getUserId()));
		} else {
			balance.setText(SdkConfig.getInstance().getNickName() + "("
					+ String.valueOf(SdkConfig.getInstance().getUserId()) + ")");
		}

		owner.setText(getUserLabel());
	}

	/**
	 * Reads the channel index from the Intent. A channel that needs a usage check shows dialog 9,
	 * whose onPrepareDialog sends the check; other channels get their page at once. A missing
	 * extra or an index past the list end shows a toast and leaves the form empty.
	 */
	private void initChannelSelection() {
		int nChannel = 0;
		if (getIntent().hasExtra("cn.uc.gamesdk.chargechannelmodel")) {
			nChannel = getIntent().getIntExtra("cn.uc.gamesdk.chargechannelmodel",
					nChannel);

			if (channelOptions != null && channelOptions.size() > nChannel) {
				ChannelModel channelModel = (ChannelModel) channelOptions
						.get(nChannel);

				if (!channelModel.isUsageCheckRequired()) {
					showChannelPage(nChannel);
				} else {
					this.showDialog(9);
				}
			} else {
				Toast.makeText(getApplicationContext(), "初始化选项错误，请返回 !",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getApplicationContext(), "初始化选项错误，请返回 !",
					Toast.LENGTH_SHORT).show();
		}
	}

	// Bind charge buttons
	final void bindChargeButtons() {
		// Runs on every onResume and after configuration changes, so each branch must allow
		// repeated calls on the same views.
		switch (chargeStep.getStep()) {
		case 0:
			Button btCharge = (Button) findViewById(ResIds.chargeTypeButton);
			btCharge.setOnClickListener(new ChargeButtonListener(this));

			FileLogger.debug("PayActivity", "手机话费显示:"+cmwapPayEnabled);	
			// Looking up id 15 first keeps repeated calls from adding a second phone button. The
			// new button copies the layout params of the existing button and is appended to its
			// parent, which is cast to LinearLayout.
			if (ConnectivityStatus.isWapConnected(getApplicationContext()) && cmwapPayEnabled) {
				Button btPhoneCharge = (Button) findViewById(15);

				if (btPhoneCharge == null) {
					ViewGroup.LayoutParams btLayoutParams = btCharge.getLayoutParams();

					btPhoneCharge = new Button(getApplicationContext());
					btPhoneCharge
							.setLayoutParams(btLayoutParams);
					btPhoneCharge.setText("移动手机话费充值");
					btPhoneCharge.setTextSize(17);
					btPhoneCharge.setId(15);
					btPhoneCharge.setTextColor(Color.rgb(0x33, 0x33, 0x33));
					btPhoneCharge
							.setBackgroundResource(DrawableIds.second_button);

					LinearLayout ll = (LinearLayout) btCharge.getParent();
					btPhoneCharge
							.setOnClickListener(new PayNextStepClickListener(this));
					if (ll != null) {
						ll.addView(btPhoneCharge);
					}

				}
			}

			bindNavigationButtons();
			break;
		case 1:
			bindNavigationButtons();
			break;
		case 2:
			bindNavigationButtons();
			break;
		case 3:
			// The result page wires recharge and return instead of the navigation buttons; the
			// recharge button is hidden when payButtonVisible is false.
			Button btReCharge = (Button) findViewById(ResIds.rechargeButton);
			if (!PayActivity.payButtonVisible) {
				btReCharge.setVisibility(View.GONE);
			}
			btReCharge.setOnClickListener(new PayChannelClickListener(this));
			Button btReturn = (Button) findViewById(ResIds.returnButton);
			btReturn.setOnClickListener(new ReturnClickListener(this));
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the optional spacer views, then wires next and cancel. Next is hidden at steps 0 and
	 * 3, and cancel at step 3. findViewById gives null for a missing id, so every layout that
	 * reaches this method must contain both buttons.
	 */
	private void bindNavigationButtons() {
		// Hide the spacer views
		TextView tvSpacer1 = (TextView) findViewById(ResIds.leftSpacer);
		if (tvSpacer1 != null) {
			tvSpacer1.setVisibility(View.GONE);
		}

		TextView tvSpacer2 = (TextView) findViewById(ResIds.rightSpacer);
		if (tvSpacer2 != null) {
			tvSpacer2.setVisibility(View.GONE);
		}

		Button nextButton = (Button) findViewById(ResIds.nextButton);
		Button cancelButton = (Button) findViewById(ResIds.cancelButton);

		nextButton.setOnClickListener(new NextStepClickListener(this));
		if (chargeStep.getStep() == 3
				|| chargeStep.getStep() == 0) {
			nextButton.setVisibility(View.GONE);
		}

		cancelButton.setOnClickListener(new CancelClickListener(this));

		if (chargeStep.getStep() == 3) {
			nextButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the configured game name, or an empty string when it is null or empty, so callers
	 * never get null.
	 */
	static String getUserLabel() {
		String label = null;

		if (SdkConfig.getInstance().getGameName() != null
				&& SdkConfig.getInstance().getGameName().length() > 0) {
			label = SdkConfig.getInstance().getGameName();
		} else {
			label = "";
		}

		return label;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On request 1 with RESULT_OK, starts a fresh PayActivity that carries the return
		// activity, payment info and server id. No chargestep extra is passed, so the new instance
		// builds its own ChargeStep. Without payment info it shows a toast and finishes.
		if (requestCode == 1
				&& resultCode == RESULT_OK) {
			Intent intent = new Intent(this, PayActivity.class);

			if (returnActivity.length() > 0) {
				intent.putExtra("cn.uc.gamesdk.returnactivity", returnActivity);
			}

			SessionInfo sessionInfo = null;
			if (getIntent().hasExtra("cn.uc.gamesdk.paymentinfo")) {
				sessionInfo = (SessionInfo) getIntent().getSerializableExtra(
						"cn.uc.gamesdk.paymentinfo");
			}

			if (sessionInfo != null) {
				intent.putExtra("cn.uc.gamesdk.paymentinfo", sessionInfo);

				if (getIntent().hasExtra("cn.uc.gamesdk.gameserverid")) {
					intent.putExtra("cn.uc.gamesdk.gameserverid",
							getIntent().getIntExtra(
									"cn.uc.gamesdk.gameserverid",
									gameServerId));
				}

				startActivity(intent);
			} else {
				Toast.makeText(this, "错误，没有需要的信息 !", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (paymentInfo != null) {
			switch (this.chargeStep.getStep()) {
			case 0:
				setContentView(LayoutIds.beginLayout);
				updateBalanceView();
				break;
			case 1:
				setContentView(LayoutIds.chargeTypeLayout);
				updateBalanceView();
				break;
			case 2:
				setContentView(LayoutIds.chargeCardLayout);
				initChannelSelection();
				break;
			case 3:
				setContentView(LayoutIds.chargeResultLayout);
				bindNavigationButtons();
				break;
			case 4:
				setContentView(LayoutIds.mobileChargeLayout);
				bindNavigationButtons();
				setupAmountSpinner();
			default:
				break;
			}

			updateChargeStatus();
			bindChargeButtons();
		} else {
			showDialog(5);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestedOrientation = getRequestedOrientation();

		if (getIntent().hasExtra("cn.uc.gamesdk.gameserverid")) {
			gameServerId = getIntent().getIntExtra("cn.uc.gamesdk.gameserverid",
					gameServerId);
		}

		if (getIntent().hasExtra("cn.uc.gamesdk.chargestep")) {
			this.chargeStep = (ChargeStep) getIntent().getSerializableExtra(
					"cn.uc.gamesdk.chargestep");
		} else {
			this.chargeStep = new ChargeStep();
		}
		
		FileLogger.debug("PayActivity", "charge step:" + this.chargeStep.getStep());

		if (getIntent().hasExtra("cn.uc.gamesdk.paymentinfo")) {
			this.paymentInfo = (SessionInfo) getIntent().getSerializableExtra(
					"cn.uc.gamesdk.paymentinfo");
		}

		// requestWindowFeature must run before any setContentView, which is why it comes before
		// the layout switch.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (SdkConfig.getInstance().isFullScreen()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		if (getIntent().hasExtra("cn.uc.gamesdk.returnactivity")) {
			this.returnActivity = getIntent().getStringExtra(
					"cn.uc.gamesdk.returnactivity");
		} else {
			this.returnActivity = "";
		}
		// Buttons for steps 0 to 2 are not bound here; onResume binds them after creation.
		if (paymentInfo != null) {

			switch (this.chargeStep.getStep()) {
			case 0:
				setContentView(LayoutIds.beginLayout);
				break;
			case 1:
				setContentView(LayoutIds.chargeTypeLayout);
				break;
			case 2:
				setContentView(LayoutIds.chargeCardLayout);
				initChannelSelection();
				break;
			case 3:
				setContentView(LayoutIds.chargeResultLayout);
				bindNavigationButtons();
				break;
			case 4:
				setContentView(LayoutIds.mobileChargeLayout);
				bindNavigationButtons();
				setupAmountSpinner();
			default:
				break;
			}

			updateChargeStatus();
		} else {
			showDialog(5);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids 3, 9, 10 and 11 give a loading dialog, 6 a charging dialog and 5 a missing-parameter
		// error whose button dismisses it; other ids give null. Managed dialogs are created once
		// per id, while onPrepareDialog runs on every show.
		Dialog dialog = null;
		switch (id) {
		case 3:
			dialog = new LoadingDialog(this, "加载中...");
			break;
		case 6:
			dialog = new LoadingDialog(this, "充值中....");
			break;
		case 9:
			dialog = new LoadingDialog(this, "加载中...");
			break;
		case 11:
			dialog = new LoadingDialog(this, "加载中...");
			break;
		case 10:
			dialog = new LoadingDialog(this, "加载中...");
			break;
		case 5: {
			ConfirmDialog cd = new ConfirmDialog(this, "错误", "参数缺失，不能执行充值操作");

			cd.setFirstButton("确定", new DismissClickListener(this));

			dialog = cd;
			break;
		}
		default:
			break;
		}

		return dialog;
	}

	/*
	 * 屏蔽返回键和搜索键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes BACK and SEARCH, so the page can only be left through its own buttons.
		if (KeyEvent.KEYCODE_SEARCH == keyCode
				|| KeyEvent.KEYCODE_BACK == keyCode) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Only at step 1 with a logged-in user: the channel list adapter is built from
		// channelOptions, with loading dialog 3 shown and dismissed within the same call.
		if (paymentInfo != null) {

			if (SdkConfig.getInstance().getUserId() > 0) {

				switch (this.chargeStep.getStep()) {
				case 1:

					showDialog(3);

					channelAdapter = new ChannelListAdapter(this,
							getApplicationContext(), channelOptions);
					this.setListAdapter(channelAdapter);
					this.dismissDialog(3);

					break;
				default:
					break;
				}

			}
		}

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs on every showDialog, so each showing of dialog 9 or 10 sends a new request. Dialog
		// 9 checks usage of the channel at the "chargechannelmodel" index (0 by default) and
		// reports to PayResultCallback with that index. Dialog 10 asks for the payway list with an
		// empty payway and reports to CardListCallback.
		switch (id) {
		case 9: {
			// 触发获取支付渠道信息，通过的渠道可以进行支付
			int channelIndex = getIntent().getIntExtra(
					"cn.uc.gamesdk.chargechannelmodel", 0);
			ChannelModel channelModel = (ChannelModel) channelOptions
					.get(channelIndex);
			int channelID = channelModel.getChannelId();

			Context applicationContext = getApplicationContext();

			PayResultCallback callback = new PayResultCallback(this,
					channelIndex);

			ApiRequest apiRequest = new ApiRequest(applicationContext,
					"pay.charge.config.paywayUsage");

			ChannelUsageRequest channelUsage = new ChannelUsageRequest();
			channelUsage.setChannelId(channelID);
			apiRequest.setData(channelUsage);

			ServerRequestTask task = new ServerRequestTask(applicationContext,
					callback, 307);

			task.execute(HostConfig.getHostAddress(), apiRequest);
		}
			break;
		case 10: {
			Context applicationContext = getApplicationContext();

			CardListCallback callback = new CardListCallback(this);

			ApiRequest apiRequest = new ApiRequest(applicationContext,
					"pay.charge.config.payway");

			PaywayRequest paywayRequest = new PaywayRequest();
			paywayRequest.setPayway("");

			apiRequest.setData(paywayRequest);

			ServerRequestTask task = new ServerRequestTask(applicationContext,
					callback, 306);

			task.execute(HostConfig.getHostAddress(), apiRequest);
		}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        // User id 0 means no login, so the login screen is opened. Otherwise step 0 with no
        // channels loaded shows dialog 10 to fetch them. Buttons are rebound on every resume.
        if(SdkConfig.getInstance().getUserId() == 0){
            redirectToLogin();
        }else if(this.chargeStep.getStep() == 0 && channelOptions == null) {
				PayActivity.this.showDialog(10);
		}

		bindChargeButtons();

		// The user and game labels are refreshed only on the two pages that show them.
		if (this.chargeStep.getStep() == 0
				|| this.chargeStep.getStep() == 1)

		{
			updateBalanceView();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

}
