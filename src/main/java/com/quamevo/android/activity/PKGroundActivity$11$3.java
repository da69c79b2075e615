/*
 * Error callback of the arrow-dialog path's loading screen. Unlike the pk button's error path it
 * does not leave the screen: it prints the exception, opens PKGroundResultActivity with the
 * treasure id, opponent and inviter plus the same fixed PKPlayerReturnedValue used for a null
 * result, then shows a long toast with a fixed message. It runs without checking whether the
 * activity is finishing.
 */
package com.quamevo.android.activity;

import android.content.Intent;
import android.widget.Toast;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.PKPlayerReturnedValue;
import com.quamevo.constants.Constant.ACTIVITY;

class PKGroundActivity$11$3 implements Callback<Exception> {
    final PKGroundActivity$11 owner;
    PKGroundActivity$11$3(final PKGroundActivity$11 owner) {
        this.owner = owner;
    }
    @Override
    public void onCallback(Exception exception) {
        exception.printStackTrace();
        Intent intent = new Intent(owner.activity,
                PKGroundResultActivity.class);
        intent.putExtra("pkitemid",
                owner.activity.treasureId);
        intent.putExtra("pkplayer",
                owner.activity.opponent);
        PKPlayerReturnedValue pKPlayerReturnedValue2 = new PKPlayerReturnedValue(
                0, 2, 1, 1, 1, "幸福之光", 0, "",
                0, 1, 0, null, null, 0, 0, 0);
        intent.putExtra("pkplayerreturnedvalue",
                pKPlayerReturnedValue2);

        intent.putExtra("inviter",
                owner.activity.inviter);
        PKGroundActivity.abstractActivityInstance
        .startGroupActivity(
                ACTIVITY.PKGroundResultActivity,
                intent);

        Toast.makeText(owner.activity,
                "网络出错", Toast.LENGTH_LONG)
                .show();
    }
}
