/*
 * Screen that lists products and runs a payment through MobileSecurePayer. onCreate loads the
 * product list in the background with doWeakAsync and hands it to AlipayProductListAdapter.
 * Tapping a row fetches a signed order for that product, builds the payment string and calls pay
 * with this activity's handler. The result later arrives as a RQF_PAY message, which closes the
 * progress dialog and shows the parsed memo. progressDialog is shared by the tap flow, the handler
 * and dismissProgress, which clears it after dismissing.
 */
package com.quamevo.alipay.android.activity;

import com.quamevo.android.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.api.AlipayAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.AlipayOrderInfo;
import com.quamevo.bean.AlipayProduct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class AlipayActivity extends BaseActivity implements
		OnItemClickListener, OnItemLongClickListener {
	static String LOG_TAG = "AlipayActivity";
	ListView productList = null;
	AlipayProductListAdapter adapter = null;

	ProgressDialog progressDialog = null; // 进度显示
	/**
	 * msg.obj is expected to be the result string; any exception here, including a failed cast, is
	 * only printed.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case AlixId.RQF_PAY:
					dismissProgress();
					BaseHelper.log(LOG_TAG, strRet);
					// 处理交易结果
					try {
						// 获取交易状态码
						String tradeStatus = "resultStatus={";
						int imemoStart = strRet.indexOf("resultStatus={");
						imemoStart += tradeStatus.length();
						int imemoEnd = strRet.indexOf("};");
						tradeStatus = strRet.substring(imemoStart, imemoEnd);

						// 获取返回结果
						tradeStatus = "memo={";
						// Cuts out the text between memo={ and };result=. For
						// memo={done};result={x} the start is the index of memo={ plus 6 and the
						// end is the index of };result=, giving done. If either marker is missing
						// the range is invalid, substring throws, and the catch shows the raw
						// result string instead.
						imemoStart = strRet.indexOf("memo={");
						imemoStart += tradeStatus.length();
						imemoEnd = strRet.indexOf("};result=");
						tradeStatus = strRet.substring(imemoStart, imemoEnd);

						// 未验证签名，直接显示返回结果
						DialogFactory
								.createCommonBigWithoutCancelBottonDialog(
										AlipayActivity.this, tradeStatus, null)
								.show();

					} catch (Exception e) {
						e.printStackTrace();
						DialogFactory
								.createCommonBigWithoutCancelBottonDialog(
										AlipayActivity.this, strRet, null)
								.show();
					}
					break;
				// Any other message id is shown as an error, with the message object as its code.
				default:
					dismissProgress();
					DialogFactory.createCommonBigWithoutCancelBottonDialog(
							AlipayActivity.this, "出现错误,错误代码:[" + strRet + "]",
							null).show();
					break;
				}
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Dismisses and clears the shared progress dialog; a second call finds it null and does
	 * nothing, and dismiss failures are only printed.
	 */
	final void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The result is ignored here; onItemClick checks it again before paying.
		MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(this);
		mspHelper.detectMobile_sp();// 检测是否安装了安全支付组件
		setContentView(R.layout.alipay);

		((TextView) findViewById(R.id.report_area)).setText(getString(
				R.string.alipay_info_interactive));

		// The int arguments go unchanged to BaseActivity.doWeakAsync. The Callable requests the
		// list with the current user's session id and user id; the first Callback receives its
		// result and the second any exception, which is only printed.
		doWeakAsync(this, false, 1, 2, 3, new Callable<HashMap>() {
			@Override
			public HashMap call() throws IOException, JSONException {
				return new AlipayAPI(((DefaultApplication) getApplication())
						.getCurrentUser().getUserNetInfo().getSessionID())
						.getMerchandiseList(((DefaultApplication) getApplication())
								.getCurrentUser().getUserNetInfo().getId());
			}
		}, new Callback<HashMap>() {
			@Override
			public void onCallback(HashMap result) {
				// The response map's item entry is taken as the product list; the adapter casts
				// each element to AlipayProduct.
				ArrayList productsArray = (ArrayList) result.get("item");
				productList = (ListView) findViewById(R.id.fav_book_result_list);
				adapter = new AlipayProductListAdapter(AlipayActivity.this,
						productsArray);
				productList.setAdapter(adapter);
				// Listeners are attached only after the data arrives, so rows can't be tapped
				// before loading finishes.
				productList.setOnItemClickListener(AlipayActivity.this);
				productList.setOnItemLongClickListener(AlipayActivity.this);
			}
		}, new Callback<Exception>() {

			@Override
			public void onCallback(Exception result) {
				result.printStackTrace();
			}
		});
	}

	/**
	 * Dismisses the progress dialog as the activity goes away; any exception from that is only
	 * printed.
	 */
	public void onDestroy() {
		super.onDestroy();
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View v, final int position,
			long id) {
		MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(this);

		// Payment goes ahead only when detectMobile_sp returns true; otherwise the tap does
		// nothing.
		boolean bRet = mspHelper.detectMobile_sp();

		if (bRet) {
			// position is final so the background Callable can pick the tapped product from the
			// adapter's data.
			doWeakAsync(this, false, 1, 2, 3, new Callable<AlipayOrderInfo>() {
				@Override
				public AlipayOrderInfo call() throws IOException, JSONException {
					AlipayAPI api = new AlipayAPI(
							((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo()
									.getSessionID());
					AlipayOrderInfo info = api.getSign(
							((DefaultApplication) getApplication())
									.getCurrentUser().getUserNetInfo().getId(),
							((AlipayProduct) adapter.getmData().get(position))
									.getId() + "");
					return info;
				}
			}, new Callback<AlipayOrderInfo>() {
				@Override
				public void onCallback(AlipayOrderInfo result) {
					// A null order info is ignored without any message.
					if (result != null) {
						try {
							String strOrderInfo = result.getOrderinfo();
							// Appends the server-supplied signature and the RSA sign type as
							// quoted pairs: order info A and sign S give
							// A&sign="S"&sign_type="RSA".
							strOrderInfo += "&sign=\"" + result.getSign() + "\"";
							strOrderInfo += "&" + "sign_type=\"RSA\"";

							MobileSecurePayer msp = new MobileSecurePayer();
							// pay gets handler and RQF_PAY so its result comes back through
							// handleMessage above; the progress dialog is shown only when pay
							// reports it started, after any earlier one is dismissed.
							if (msp.pay(strOrderInfo, handler,
									AlixId.RQF_PAY, AlipayActivity.this)) {
								dismissProgress();
								progressDialog = BaseHelper.showProgress(
										AlipayActivity.this, null, "正在支付",
										false, true);
							}
						} catch (Exception ex) {
							// Failures while building or starting the payment end in a short
							// remote-call-failed toast.
							ex.printStackTrace();
							Toast.makeText(AlipayActivity.this,
									R.string.remote_call_failed,
									Toast.LENGTH_SHORT).show();
						}
					}
				}
			}, new Callback<Exception>() {

				@Override
				public void onCallback(Exception result) {
					result.printStackTrace();
				}
			});
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View v, int position,
			long id) {
		// Returning false leaves long presses unconsumed.
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and is reported as handled; other keys return false without
		// calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BaseHelper.log(LOG_TAG, "onKeyDown back");
			finish();
			return true;
		}
		return false;
	}

	/**
	 * Cancel listener attached by BaseHelper.showProgress; it treats a cancelled dialog like the
	 * back key. When the context is an AlipayActivity, its onKeyDown ignores the null event and
	 * finishes the activity.
	 */
	static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
		Activity mcontext;

		AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}
}
