/*
 * Success callback of the arrow-dialog path's loading screen. When the activity is still alive it
 * refreshes the top user info and in both branches opens PKGroundResultActivity through the group
 * host with the treasure id, the opponent and the inviter. The branches differ only in the result
 * value passed on.
 */
package com.quamevo.android.activity;

import android.content.Intent;

import com.quamevo.android.base.Callback;
import com.quamevo.bean.PKPlayerReturnedValue;
import com.quamevo.constants.Constant.ACTIVITY;

class PKGroundActivity$11$2 implements Callback<PKPlayerReturnedValue> {
    final PKGroundActivity$11 owner;
    PKGroundActivity$11$2(final PKGroundActivity$11 owner) {
        this.owner = owner;
    }
    @Override
    public void onCallback(PKPlayerReturnedValue pKPlayerReturnedValue) {
        if (!owner.activity.isFinishing()) {

            owner.activity.changeTopUserInfo();
            // A null server result is replaced by a fixed PKPlayerReturnedValue built from
            // constant fields, the same value the error callback uses, so a missing response and a
            // failure show the same result screen.
            if (pKPlayerReturnedValue == null) {
                Intent intent = new Intent(
                        owner.activity,
                        PKGroundResultActivity.class);
                intent.putExtra("pkitemid",
                        owner.activity.treasureId);
                intent.putExtra("pkplayer",
                        owner.activity.opponent);
                PKPlayerReturnedValue pKPlayerReturnedValue2 = new PKPlayerReturnedValue(
                        0, 2, 1, 1, 1, "幸福之光", 0, "",
                        0, 1, 0, null, null, 0, 0, 0);
                intent.putExtra(
                        "pkplayerreturnedvalue",
                        pKPlayerReturnedValue2);

                intent.putExtra("inviter",
                        owner.activity.inviter);
                // Launches through the static abstractActivityInstance and its startGroupActivity
                // rather than startActivity, so the result screen opens inside the group host.
                PKGroundActivity.abstractActivityInstance
                .startGroupActivity(
                        ACTIVITY.PKGroundResultActivity,
                        intent);
            } else {

                Intent intent = new Intent(
                        owner.activity,
                        PKGroundResultActivity.class);
                intent.putExtra("pkitemid",
                        owner.activity.treasureId);
                intent.putExtra("pkplayer",
                        owner.activity.opponent);
                intent.putExtra("pkplayerreturnedvalue",
                        pKPlayerReturnedValue);

                intent.putExtra("inviter",
                        owner.activity.inviter);
                PKGroundActivity.abstractActivityInstance
                .startGroupActivity(
                        ACTIVITY.PKGroundResultActivity,
                        intent);

            }

        }

    }
}
