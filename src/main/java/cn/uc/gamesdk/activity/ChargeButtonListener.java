/*
 * Restarts the payment screen at step 1 when the listened view is clicked. It builds a new
 * ChargeStep that carries only the current pay type and forwards the payment info. It also
 * forwards the return activity if one is set and the game server id if the launching intent had
 * one. It then starts a new PayActivity and finishes the current one.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.view.View;

import cn.uc.gamesdk.core.ChargeStep;

final class ChargeButtonListener
    implements android.view.View.OnClickListener
{
    final PayActivity activity;

    ChargeButtonListener(PayActivity payactivity)
    {
        activity = payactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // A fresh ChargeStep is sent instead of the activity's own, so only the pay type carries
        // over and the step value is 1.
        ChargeStep chargestep = new ChargeStep();
        chargestep.setPayType(activity.chargeStep.getPayType());
        chargestep.setStep(1);
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("cn.uc.gamesdk.chargestep", chargestep);
        intent.putExtra("cn.uc.gamesdk.paymentinfo", activity.paymentInfo);
        if (activity.returnActivity.length() > 0)
        {
            intent.putExtra("cn.uc.gamesdk.returnactivity", activity.returnActivity);
        }
        if (activity.getIntent().hasExtra("cn.uc.gamesdk.gameserverid"))
        {
            // The default passed to getIntExtra is never returned here, since hasExtra has just
            // confirmed the extra is present.
            intent.putExtra("cn.uc.gamesdk.gameserverid", activity.getIntent().getIntExtra("cn.uc.gamesdk.gameserverid", activity.gameServerId));
        }
        activity.startActivity(intent);
        // Finishing after startActivity keeps the old screen off the back stack, so Back does not
        // return to it.
        activity.finish();
    }
}
