/*
 * Handles a pick from the quantity list shown over the merchandise detail dialog. It writes the
 * chosen quantity into the quantity field and rewrites the price field according to the item's get
 * type. It then starts a background request through the activity's doWeakAsync, with
 * DialogFactory$20$7$1 as the work, $2 as the result handler and $3 as the error handler. The
 * view, dialog and callback it passes on come from the DialogFactory$20 that built this listener.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.bean.Merchandise;

/**
 * 选择兑换数量后的监听：更新数量和价格的显示，并发起异步请求
 */
class DialogFactory$20$7 implements DialogInterface.OnClickListener {
	final DialogFactory$20 outer;
	private final BaseActivity activity;
	private final View view;
	private final Merchandise merchandise;
	private final Dialog dialog;
	private final Callback callback;

	DialogFactory$20$7(DialogFactory$20 outer, BaseActivity activity, View view, Merchandise merchandise, Dialog dialog,
			Callback callback) {
		this.outer = outer;
		this.activity = activity;
		this.view = view;
		this.merchandise = merchandise;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {

		// which is the position tapped in the list built from R.array.select_merchandise_number,
		// so it indexes this same array; e.g. which 2 picks the third entry.
		String[] hrefogranatei = activity.getResources().getStringArray(
				R.array.select_merchandise_number);
		// The entry goes through Integer.valueOf before being shown, so each array entry must be a
		// whole number.
		TextView operationType = (TextView) view
				.findViewById(R.id.item_buy_num);

		/** 设置兑换数量 */
		operationType.setText("" + Integer.valueOf(hrefogranatei[which]));

		// Get type 1 shows the price with a leading $ and get type 2 with a trailing 点, both in
		// yellow; any other type leaves the price text as it was.
		if (merchandise.getGettype() == 1) {

			((TextView) view.findViewById(R.id.item_price))
					.setText(Html.fromHtml("<font color='yellow'>$"
							+ merchandise.getPrice() + "</font>"));
		} else if (merchandise.getGettype() == 2) {
			((TextView) view.findViewById(R.id.item_price))
					.setText(Html.fromHtml("<font color='yellow'>"
							+ merchandise.getPrice() + "点</font>"));
		}

		activity.doWeakAsync(activity, false, R.string.notice,
				R.string.loading, R.string.loading_failed,
				new DialogFactory$20$7$1(this, activity, view, merchandise),
				new DialogFactory$20$7$2(this, dialog, activity, view, callback),
				new DialogFactory$20$7$3(this, activity));
	}
}
