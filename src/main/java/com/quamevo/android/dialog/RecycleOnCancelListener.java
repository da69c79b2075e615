/*
 * Cancel listener of the count-up dialog: recycles the background bitmap that the factory decoded
 * from a resource onto its view's image.
 */
package com.quamevo.android.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.utils.ViewUtils;

class RecycleOnCancelListener implements DialogInterface.OnCancelListener{

	private final View view;
	
	RecycleOnCancelListener(View view) {
		this.view = view;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		ViewUtils.recycleViewBitmap(view.findViewById(R.id.message_arena_powerup_result_bg_img));
	}

}
