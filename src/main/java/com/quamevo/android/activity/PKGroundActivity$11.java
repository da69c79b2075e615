/*
 * Click handler for the OK button of the arrow dialog shown by onCreate. It cancels the dialog and
 * starts the loading-screen fight, picking both role images by name from the role_img_ prefix plus
 * the user's and the opponent's vocation, with the Callable and callbacks nested under this
 * listener. Unlike the pk button it neither reads nor saves the pk count in PKRecordServiceImpl.
 */
package com.quamevo.android.activity;

import android.app.Dialog;
import android.view.View;

import com.quamevo.app.DefaultApplication;
import com.quamevo.constants.Constant;
import com.quamevo.utils.AndroidUtil;

class PKGroundActivity$11 implements View.OnClickListener {
    final PKGroundActivity activity;
    private final Dialog dialog;
    PKGroundActivity$11(final PKGroundActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.cancel();
        activity.runWithLoadingScreen(AndroidUtil.getDrawableResourceIdFromName(
                activity,
                Constant.Prefix.role_img_.name()
                + ((DefaultApplication) activity
                        .getApplication()).getCurrentUser()
                        .getUserNetInfo().getVocation()),
                        AndroidUtil.getDrawableResourceIdFromName(
                                activity,
                                Constant.Prefix.role_img_.name()
                                + activity.opponent.getVocation()),
                                activity, new PKGroundActivity$11$1(this),
                                new PKGroundActivity$11$2(this),
                                new PKGroundActivity$11$3(this));
    }
}
