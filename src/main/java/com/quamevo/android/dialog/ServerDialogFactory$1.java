/*
 * Handles cancellation of the server-selection dialog. It tells the list's current adapter to
 * close everything, then puts in a new adapter built with a null server list, and finally clears
 * the list's child views.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.quamevo.android.R;
import com.quamevo.android.adapter.ServerSelectListViewAdapter;
import com.quamevo.android.base.BaseActivity;

class ServerDialogFactory$1 implements DialogInterface.OnCancelListener {

	private final View view;
	private final BaseActivity context;
	private final Dialog serverDialog;
	private final boolean isTryPlay;
	private final boolean isSaveAccount;

	ServerDialogFactory$1(View view, BaseActivity context, Dialog serverDialog, boolean isTryPlay, boolean isSaveAccount) {
		this.view = view;
		this.context = context;
		this.serverDialog = serverDialog;
		this.isTryPlay = isTryPlay;
		this.isSaveAccount = isSaveAccount;
	}

	public void onCancel(DialogInterface dialog) {
		// The null check is needed because the list has no adapter when the factory was given a
		// null server list. Without it, the closeAll call would run on null.
		if(((ListView) this.view.findViewById(R.id.server_listview)).getAdapter() != null){
			((ServerSelectListViewAdapter) ((ListView) this.view.findViewById(R.id.server_listview)).getAdapter()).closeAll();
		}
		((ListView) this.view.findViewById(R.id.server_listview)).setAdapter(new ServerSelectListViewAdapter(context, null, serverDialog, isTryPlay, isSaveAccount));
		((ListView) this.view.findViewById(R.id.server_listview)).removeAllViewsInLayout();
	}
}
