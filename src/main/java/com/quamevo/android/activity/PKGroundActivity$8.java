/*
 * Error callback for the treasure list load: it prints the exception and shows a long toast with a
 * fixed message, leaving any dialog as it is.
 */
package com.quamevo.android.activity;

import android.widget.Toast;

import com.quamevo.android.base.Callback;

class PKGroundActivity$8 implements Callback<Exception> {
    final PKGroundActivity activity;
    PKGroundActivity$8(final PKGroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCallback(Exception exception) {
        exception.printStackTrace();
        Toast.makeText(activity,
                "网络有误", Toast.LENGTH_LONG)
                .show();
    }
}
