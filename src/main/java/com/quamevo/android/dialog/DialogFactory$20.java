/*
 * Dispatches clicks inside the merchandise detail dialog by the clicked view's id. The close
 * button cancels the dialog, and the quantity field opens a list dialog whose picks go to
 * DialogFactory$20$7. The buy and use buttons each start a background request through doWeakAsync,
 * with a work object, a result handler and an error handler. Every helper gets the same activity,
 * dialog, merchandise, view or callback, so they all act on one dialog. Ids not listed are
 * ignored.
 */
package com.quamevo.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

/**
 * 兑换商城商品详情对话框的点击监听
 */
class DialogFactory$20 implements View.OnClickListener {
	private final BaseActivity activity;
	private final Dialog dialog;
	private final Merchandise merchandise;
	private final View view;
	private final Callback callback;

	DialogFactory$20(BaseActivity activity, Dialog dialog,
			Merchandise merchandise, View view, Callback callback) {
		this.activity = activity;
		this.dialog = dialog;
		this.merchandise = merchandise;
		this.view = view;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_close:
			dialog.cancel();
			break;

		// The list items and its listener both use R.array.select_merchandise_number, so a tapped
		// position maps straight into that array.
		case R.id.item_buy_num://点击数量框，弹出数量选择列表
			new AlertDialog.Builder(activity)
					.setTitle(R.string.notice)
					.setItems(R.array.select_merchandise_number, new DialogFactory$20$7(this, activity, view, merchandise, dialog, callback))
					.create().show();
			break;

		case R.id.buy_btn:
			activity.doWeakAsync(activity, false, R.string.notice,
					R.string.loading, R.string.loading_failed,
					new DialogFactory$20$4(this, activity, merchandise, view),
					new DialogFactory$20$5(this, activity, dialog, view, callback),
					new DialogFactory$20$6(this, activity));
			break;

		case R.id.use_btn:
			activity.doWeakAsync(activity, false, R.string.notice,
					R.string.loading, R.string.loading_failed,
					new DialogFactory$20$1(this, activity, merchandise),
					new DialogFactory$20$2(this, merchandise, activity, dialog),
					new DialogFactory$20$3(this, activity));
			break;

		default:
			break;
		}
	}
}
