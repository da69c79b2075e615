package com.quamevo.android.dialog;

import android.content.DialogInterface;

/**
 * {@link DefaultDialog#setOnDefaultDialogShowListener(DefaultDialog$OnDefaultDialogShowListener)} sets the listener to be called when the dialog is
 * shown.
 */
public interface DefaultDialog$OnDefaultDialogShowListener {
    /**
     * Receives the DefaultDialog itself, after super.show() returns.
     */
    void onShow(DialogInterface dialog);
}
