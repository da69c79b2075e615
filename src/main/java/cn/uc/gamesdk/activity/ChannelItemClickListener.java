/*
 * Opens the payment screen for the tapped channel and closes the channel list, passing on the
 * payment info, the return target and the game server id.
 */
package cn.uc.gamesdk.activity;

import android.content.Intent;
import android.view.View;

import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.core.ChargeStep;

/**
 * 充值方式点击监听器.
 *
 */
final class ChannelItemClickListener implements View.OnClickListener {
    /**
     * ChannelListAdapter.
     */
    final ChannelListAdapter adapter;
    
    /**
     * 构造方法.
     * @param mAdapter adapter
     */
    ChannelItemClickListener(final ChannelListAdapter mAdapter) {
        this.adapter = mAdapter;
    }

    /**
     * 点击监听器处理.
     */
    @Override
    public final void onClick(final View v) {
        // The channel's position comes from the view tag that ChannelListAdapter.getView sets
        // under channelPositionTag.
        int index = Integer.parseInt(v.getTag(ResIds.channelPositionTag).toString());
        Intent intent = new Intent(adapter.payActivity, PayActivity.class);
        ChargeStep chargeStep = new ChargeStep();
        // Step 2 with source step 1 tells the next PayActivity instance which stage to show and
        // which stage it came from.
        chargeStep.setStep(2);
        chargeStep.setSourceStep(1);
        intent.putExtra("cn.uc.gamesdk.chargestep", chargeStep);
        intent.putExtra("cn.uc.gamesdk.chargechannelmodel", index);
        intent.putExtra("cn.uc.gamesdk.paymentinfo", adapter.payActivity.paymentInfo);
        // The return activity is forwarded only when it is non-empty, so the extra is absent
        // rather than blank.
        if(adapter.payActivity.returnActivity.length()>0)
        	intent.putExtra("cn.uc.gamesdk.returnactivity", adapter.payActivity.returnActivity);
		// The server id is copied only if the current intent carries one; gameServerId is used
		// only as getIntExtra's default.
		if(adapter.payActivity.getIntent().hasExtra("cn.uc.gamesdk.gameserverid")){
			intent.putExtra("cn.uc.gamesdk.gameserverid", adapter.payActivity.getIntent().getIntExtra("cn.uc.gamesdk.gameserverid", adapter.payActivity.gameServerId));
		}
        adapter.payActivity.startActivity(intent);
        // The list activity finishes, so Back from the payment step does not return to it.
        adapter.payActivity.finish();
    }
}
