/*
 * Moves the payment flow to step 4, recording the current step as the source and forwarding the
 * payment info, return target and server id.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.view.View;

import cn.uc.gamesdk.core.ChargeStep;

/**
 * 支付下一步点击事件处理类.
 * 
 */
final class PayNextStepClickListener implements View.OnClickListener {
	/**
	 * PayActivity.
	 */
    final PayActivity payActivity;

	/**
     * 构造方法.
	 * @param mActivity activity
	 */
	PayNextStepClickListener(final PayActivity mActivity) {
		this.payActivity = mActivity;
	} 

    @Override
    public final void onClick(final View v) {
    	ChargeStep chargeStep = new ChargeStep();
		chargeStep.setSourceStep(payActivity.chargeStep.getStep());
		// Step 4 is set after the source step is copied; unlike PayChannelClickListener, no
		// channel model is forwarded.
		chargeStep.setStep(4);
		Intent intent = new Intent(payActivity,PayActivity.class);
		intent.putExtra("cn.uc.gamesdk.chargestep", chargeStep);
		intent.putExtra("cn.uc.gamesdk.paymentinfo", payActivity.paymentInfo);
		if(payActivity.returnActivity.length()>0)
			intent.putExtra("cn.uc.gamesdk.returnactivity", payActivity.returnActivity);
		if(payActivity.getIntent().hasExtra("cn.uc.gamesdk.gameserverid")){
			// The server id is copied only when the incoming intent has it, with gameServerId as
			// getIntExtra's default.
			intent.putExtra("cn.uc.gamesdk.gameserverid", payActivity.getIntent().getIntExtra("cn.uc.gamesdk.gameserverid", payActivity.gameServerId));
		}
		payActivity.startActivity(intent);
		// The current screen finishes once the next step has been started.
		payActivity.finish();
    }
}
