/*
 * Task run for the help-call button. It builds the call-helper API from the current user's session
 * id, then sends the adapter's action id, the chosen friend's uid and the action message. The
 * integer the server returns goes to the result callback.
 */
package com.quamevo.android.adapter;

import com.quamevo.api.PKCallHelperAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Friend;

import java.io.IOException;
import java.util.concurrent.Callable;

class PkHelpListLayoutListViewAdapter$1$1 implements Callable<Integer> {
	final PkHelpListLayoutListViewAdapter$1 clickListener;
	private final int position;

	PkHelpListLayoutListViewAdapter$1$1(final PkHelpListLayoutListViewAdapter$1 clickListener, final int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	public Integer call() throws IOException {

		PKCallHelperAPI api = new PKCallHelperAPI(
				((DefaultApplication)this.clickListener.adapter.mActivity.getApplication()).getCurrentUser().getUserNetInfo().getSessionID());
		// Reads the friend at the position captured when the button was bound, so mData must still
		// hold that index when call() runs.
		return api.callHelper(this.clickListener.adapter.actionId, ((Friend) this.clickListener.adapter.mData.get(this.position)).getUid(),
				this.clickListener.adapter.actionMessage);

	}
}
