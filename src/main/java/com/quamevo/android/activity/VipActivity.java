/*
 * Screen showing the user's VIP status and charge options. onCreate builds the layout, hides the
 * charge and back buttons and zeroes the progress bar. Each onResume reloads VipInfo
 * asynchronously, and its handler fills the texts, shows the UC charge buttons and animates the
 * bar. A click on the first charge button opens the charge dialog. The UC charge button starts UC
 * payment when a UC session id exists and otherwise asks for a UC re-login that leads to server
 * selection.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.uc.gamesdk.model.SessionInfo;
import cn.uc.gamesdk.SdkNotInitializedException;
import cn.uc.gamesdk.UCGameSdk;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.dialog.ChargeDialogFactory;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.constants.Constant;
import com.quamevo.utils.BitmapUtil;

public class VipActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip);
		findViewById(R.id.root_view).setBackgroundDrawable(
				BitmapUtil.getBitmapDrawableFromResourceId(this, R.drawable.discount, null));
		findViewById(R.id.vip_charge_imgbtn).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.icon_btn_bg, null));
		findViewById(R.id.vip_charge_imgbtn2).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.icon_btn_bg, null));
		findViewById(R.id.vip_charge_imgbtn3).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.icon_btn_bg, null));
		findViewById(R.id.vip_back_imgbtn).setBackgroundDrawable(
				BitmapUtil.getStateListDrawableFromResourceId(this, R.drawable.icon_back_bg, null));

		// All four buttons start hidden; the VIP load handler re-shows only the first two, when
		// isUc() is true, and hides the third again.
		findViewById(R.id.vip_charge_imgbtn2).setVisibility(View.GONE);
		findViewById(R.id.vip_charge_imgbtn3).setVisibility(View.GONE);
		findViewById(R.id.vip_charge_imgbtn).setVisibility(View.GONE);
		findViewById(R.id.vip_back_imgbtn).setVisibility(View.GONE);
		
		// Listeners are attached even while the buttons are hidden; onClick dispatches by view id.
		findViewById(R.id.vip_back_imgbtn).setOnClickListener(this);
		findViewById(R.id.vip_charge_imgbtn).setOnClickListener(this);
		findViewById(R.id.vip_charge_imgbtn2).setOnClickListener(this);
		findViewById(R.id.vip_charge_imgbtn3).setOnClickListener(this);
		
		((ProgressBar) findViewById(R.id.vip_progressBar)).setProgress(0);
		((ProgressBar) findViewById(R.id.vip_progressBar)).setBackgroundDrawable(null);
		
		((TextView) findViewById(R.id.vip_charge_imgbtn2)).setText("充 值");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so returning to the screen fetches VipInfo
		// again and restarts the bar animation from the bar's current value.
		doWeakAsync(
		        this,
		        true,
		        1,
				2,
				3,
		        new VipActivity$1(this),
		        new VipActivity$2(this),
		        new VipActivity$3(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.vip_charge_imgbtn:
				// This button opens the charge dialog without checking for any UC session.
				ChargeDialogFactory.createChargeDialog(this).show();
				break;
			case R.id.vip_charge_imgbtn2:
				UCGameSdk.getInstance();
				// Goes on only when UCGameSdk.getSid() is neither null nor empty; otherwise it falls through to
				// the re-login dialog below.
				if (UCGameSdk.getSid() != null) {
					UCGameSdk.getInstance();
					if (!"".equals(UCGameSdk.getSid())) {
						SessionInfo session = new SessionInfo();
						session.markReady();
			            // The session id is a small JSON object: s holds the API domain up to its
			            // first dot, and uid holds the user's id, unquoted. With abc before the
			            // first dot and id 42 it reads {"s":"abc","uid":42}; a domain with no dot
			            // makes substring(0, -1) throw.
			            session.setSessionId("{\"s\":\"" + Constant.API.DOMAIN.substring(0, Constant.API.DOMAIN.indexOf(".")) + "\",\"uid\":" + ((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId() + "}");
			            session.resetStatusCode();
			            // The user name is set to the same user id.
			            session.setUserName(((DefaultApplication) getApplication()).getCurrentUser().getUserNetInfo().getId());
			            try
			            {
			            	UCGameSdk.getInstance();
			                // VipActivity$5 receives the pay result and forwards the order to the
			                // server.
			                UCGameSdk.pay(VipActivity.this, session, new VipActivity$5(this));
			            }
			            catch (SdkNotInitializedException e)
			            {
			                // If SdkNotInitializedException is thrown it is only logged.
			                e.printStackTrace();
			            }
						// This break skips the re-login dialog, whether or not SdkNotInitializedException was thrown.
						break;
					}
				}
				// No UC session available: ask the user to log in again
				DialogFactory.createCommonBigWithoutCancelBottonDialog(this, "无法获取UC用户信息，你需要重新登录游戏", new VipActivity$4(this)).show();
				break;
			default:
				break;
		}
	}
}
