/*
 * Sends the payment flow back to step 0 and records the current step as the source.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.view.View;

import cn.uc.gamesdk.core.ChargeStep;

/**
 * 充值通道点击事件处理类.
 * 
 */
final class PayChannelClickListener implements View.OnClickListener {
	/**
	 * PayActivity.
	 */
	final PayActivity payActivity;
	
	/**
	 * 构造方法.
	 * @param mActivity activity.
	 */
	PayChannelClickListener(final PayActivity mActivity) {
		// The activity supplies the current step, payment info and intent extras that are passed
		// on.
		this.payActivity = mActivity;
	} 
	@Override
	public final void onClick(final View v) {
		ChargeStep chargeStep = new ChargeStep();
		// The source step is read before the new step is set, so the next screen knows where it
		// came from.
		chargeStep.setSourceStep(payActivity.chargeStep.getStep());
		chargeStep.setStep(0);
		Intent intent = new Intent(payActivity,PayActivity.class);
		intent.putExtra("cn.uc.gamesdk.chargestep", chargeStep);
		intent.putExtra("cn.uc.gamesdk.paymentinfo", payActivity.paymentInfo);
		// The chosen channel model from the current intent is passed through unchanged so step 0
		// keeps the selection.
		intent.putExtra("cn.uc.gamesdk.chargechannelmodel",
			payActivity.getIntent().getSerializableExtra("cn.uc.gamesdk.chargechannelmodel"));
		// As in the other pay listeners, the return target and server id are forwarded only when
		// present.
		if(payActivity.returnActivity.length()>0)
			intent.putExtra("cn.uc.gamesdk.returnactivity", payActivity.returnActivity);
		if(payActivity.getIntent().hasExtra("cn.uc.gamesdk.gameserverid")){
			intent.putExtra("cn.uc.gamesdk.gameserverid", payActivity.getIntent().getIntExtra("cn.uc.gamesdk.gameserverid", payActivity.gameServerId));
		}
		payActivity.startActivity(intent);
		// The current screen finishes, so each step replaces the last instead of stacking.
		payActivity.finish();
	}
}
