/*
 * Moves the multi-step pay flow to a new PayActivity page. The next step is the current step minus
 * 1, except step 4, which jumps to 0. A non-negative result starts a PayActivity carrying a new
 * ChargeStep; a negative one only sets result 1. The current page finishes in both cases.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.view.View;

import cn.uc.gamesdk.core.ChargeStep;

final class NextStepClickListener
  implements View.OnClickListener
{
  final PayActivity activity;

  NextStepClickListener(PayActivity payActivity)
  {
    this.activity = payActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // Examples: step 3 goes to 2, step 4 goes to 0, and step 0 gives -1, which ends the flow with
    // result 1.
    int nextStep = this.activity.chargeStep.getStep() - 1;
    if (this.activity.chargeStep.getStep() == 4)
      nextStep = 0;
    if (nextStep >= 0)
    {
      // The new page gets the current step as its source, plus the payment info and any channel
      // model, return activity and server id from this page.
      ChargeStep chargeStep = new ChargeStep();
      chargeStep.setSourceStep(this.activity.chargeStep.getStep());
      chargeStep.setStep(nextStep);
      Intent intent = new Intent(this.activity, PayActivity.class);
      intent.putExtra("cn.uc.gamesdk.chargestep", chargeStep);
      intent.putExtra("cn.uc.gamesdk.paymentinfo", this.activity.paymentInfo);
      if (this.activity.getIntent().getSerializableExtra("cn.uc.gamesdk.chargechannelmodel") != null)
        intent.putExtra("cn.uc.gamesdk.chargechannelmodel", this.activity.getIntent().getSerializableExtra("cn.uc.gamesdk.chargechannelmodel"));
      if (this.activity.returnActivity.length() > 0)
        intent.putExtra("cn.uc.gamesdk.returnactivity", this.activity.returnActivity);
      if (this.activity.getIntent().hasExtra("cn.uc.gamesdk.gameserverid"))
        intent.putExtra("cn.uc.gamesdk.gameserverid", this.activity.getIntent().getIntExtra("cn.uc.gamesdk.gameserverid", this.activity.gameServerId));
      this.activity.startActivity(intent);
    }
    else
    {
      this.activity.setResult(1);
    }
    this.activity.finish();
  }
}
