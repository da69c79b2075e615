/*
 * Cancel listener set on the treasure dialog; its body is empty, so cancelling the dialog triggers
 * nothing more here.
 */
package com.quamevo.android.activity;

import android.content.DialogInterface;

class PKGroundActivity$7$1 implements DialogInterface.OnCancelListener {
    final PKGroundActivity$7 owner;
    PKGroundActivity$7$1(final PKGroundActivity$7 owner) {
        this.owner = owner;
    }
    @Override
    public void onCancel(DialogInterface arg0) {

    }
}
