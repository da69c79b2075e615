/*
 * Handles the integer result of a help call. A result of -1 shows a toast saying three calls have
 * already been made today. A result of 1 shows a success toast, returns to the PK activity,
 * detaches the row's button listener and closes the adapter. Any other value does nothing.
 */
package com.quamevo.android.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.quamevo.android.activity.PKActivity;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.constants.Constant;

class PkHelpListLayoutListViewAdapter$1$2 implements Callback<Integer> {
	final PkHelpListLayoutListViewAdapter$1 clickListener;
	private final PkHelpListLayoutListViewAdapter$Holder holder;

	PkHelpListLayoutListViewAdapter$1$2(final PkHelpListLayoutListViewAdapter$1 clickListener, final PkHelpListLayoutListViewAdapter$Holder holder) {
		this.clickListener = clickListener;
		this.holder = holder;
	}

	public void onCallback(Integer result) {

		switch(result){
			case -1:
				Toast.makeText(this.clickListener.adapter.mActivity, "您今天已经呼叫3次了", Toast.LENGTH_LONG).show();
				break;
			case 1:
				Toast.makeText(this.clickListener.adapter.mActivity, "呼叫成功,请等待好友接受请求", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(this.clickListener.adapter.mActivity, PKActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	// The toast and navigation run before closeAll, because closeAll nulls the
            	// adapter's mActivity, which both of them need.
            	BaseActivity.abstractActivityInstance.startGroupActivity(Constant.ACTIVITY.PKActivity, intent);
				// Removing the listener stops a further tap on this row from sending another call
				// after the adapter has been closed.
				this.holder.button.setOnClickListener(null);
				this.clickListener.adapter.closeAll();
				break;
			default:
				break;
		}
	}
}
