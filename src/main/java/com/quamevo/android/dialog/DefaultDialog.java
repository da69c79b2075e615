/*
 * Wraps Dialog so that every call to show() also invokes a custom show listener, right after the
 * platform show and apart from the framework's own OnShowListener. The constructors only pass
 * their arguments through to Dialog.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DefaultDialog extends Dialog {
	
	/**
	 * Stays null until it is set. While null, show() calls no listener.
	 */
	private DefaultDialog$OnDefaultDialogShowListener onShowListener;
	
	public DefaultDialog(Context context) {
		super(context);
	}
	
	public DefaultDialog(Context context, int theme) {
		super(context, theme);
	}
	
	protected DefaultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public DefaultDialog$OnDefaultDialogShowListener getDefaultDialogOnShowListener() {
		return this.onShowListener;
	}

    /**
     * Set a listener to be invoked when the dialog is shown.
     * @see Dialog#setOnShowListener(android.content.DialogInterface.OnShowListener)
     */
    public void setOnDefaultDialogShowListener(DefaultDialog$OnDefaultDialogShowListener listener) {
        this.onShowListener = listener;
    }
	
	@Override
	public void show() {
		// The listener runs after super.show() on the same thread, so the dialog is already shown
		// when it fires. It fires on every call, not only the first.
		super.show();
		if (this.onShowListener != null) {
			this.onShowListener.onShow(this);
		}
	}
	
}
