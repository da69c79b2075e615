/*
 * Seek-bar listener for choosing how many attackers to send. Touching the bar hides the decorative
 * arrow image; each progress change stores the amount in attackAmount and updates the count label
 * and the shown attack power.
 */
package com.quamevo.android.activity;

import com.quamevo.android.R;
import android.view.View;
import android.widget.SeekBar;

import com.quamevo.app.DefaultApplication;

class PKGroundActivity$2 implements SeekBar.OnSeekBarChangeListener {
    final PKGroundActivity activity;
    PKGroundActivity$2(final PKGroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.findViewById(R.id.deco_image).clearAnimation();
        activity.findViewById(R.id.deco_image).setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar,
            int progress, boolean fromUser) {
        // Progress 0 still sends one attacker, so attackAmount never drops below 1 through this
        // listener.
        activity.attackAmount = progress == 0 ? 1 : progress;
        activity.attackCountText.setText(activity.attackAmount + "/"
                + seekBar.getMax());
        // At the full amount the stored attack value is shown as is, without the division below.
        if (activity.attackAmount == ((DefaultApplication) activity.getApplication())
                .getCurrentUser().getUserNetInfo()
                .getAllattackp()) {
            activity.ownAttackText.setText("攻击力:"
                    + ((DefaultApplication) activity.getApplication())
                    .getCurrentUser().getUserNetInfo()
                    .getAttack());
        } else {
            // Otherwise the value is evaluated left to right, attack divided by allattackp, then
            // times attackAmount; e.g. attack 300, allattackp 100, amount 2 shows 6.
            activity.ownAttackText.setText("攻击力:"
                    + ((DefaultApplication) activity.getApplication())
                    .getCurrentUser().getUserNetInfo()
                    .getAttack()
                    / ((DefaultApplication) activity.getApplication())
                    .getCurrentUser().getUserNetInfo()
                    .getAllattackp() * activity.attackAmount);
        }
    }
}
