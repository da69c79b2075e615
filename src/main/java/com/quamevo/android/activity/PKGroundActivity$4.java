/*
 * Success callback for the pk button's loading screen. It first saves a record for the user and
 * opponent pair in PKRecordServiceImpl, the count the pk button reads to stop at three. When the
 * activity is still alive it refreshes the top user info; a null result shows the treasure-lost
 * dialog, while any other result opens PKGroundResultActivity through the group host with the
 * treasure id, opponent, result and inviter.
 */
package com.quamevo.android.activity;

import android.app.Dialog;
import android.content.Intent;

import com.quamevo.android.base.Callback;
import com.quamevo.android.dbservice.pkrecord.impl.PKRecordServiceImpl;
import com.quamevo.android.dialog.PKDialogFactory;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.PKPlayerReturnedValue;
import com.quamevo.constants.Constant.ACTIVITY;

class PKGroundActivity$4 implements Callback<PKPlayerReturnedValue> {
    final PKGroundActivity activity;
    private final PKRecordServiceImpl recordService;
    PKGroundActivity$4(final PKGroundActivity activity, final PKRecordServiceImpl recordService) {
        this.activity = activity;
        this.recordService = recordService;
    }
    @Override
    public void onCallback(PKPlayerReturnedValue pKPlayerReturnedValue) {
        // The record is saved before the finishing check, so a completed pk counts toward the
        // limit even when no dialog or result screen follows.
        recordService
        .save(((DefaultApplication) activity
                .getApplication())
                .getCurrentUser().getUserNetInfo()
                .getId(), activity.opponent.getUid());
        if (!activity.isFinishing()) {
            activity.changeTopUserInfo();
            if (pKPlayerReturnedValue == null) {
                Dialog treasureLostDialog = PKDialogFactory
                        .createPkTreasureLostDialog(
                                activity, activity.opponent);
                treasureLostDialog.show();
            } else {
                Intent intent = new Intent(
                        activity,
                        PKGroundResultActivity.class);

                intent.putExtra(
                        "pkitemid", activity.treasureId);

                intent.putExtra(
                        "pkplayer", activity.opponent);
                intent.putExtra(
                        "pkplayerreturnedvalue",
                        pKPlayerReturnedValue);
                intent.putExtra("inviter",
                        activity.inviter);

                PKGroundActivity.abstractActivityInstance
                .startGroupActivity(
                        ACTIVITY.PKGroundResultActivity,
                        intent);

            }

        }

    }
}
