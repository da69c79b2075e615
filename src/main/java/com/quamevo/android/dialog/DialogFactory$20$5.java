/*
 * Handles the map returned by a purchase by reading its "merchandise" and "buyItemReturnedValue"
 * entries and acting on the returned type. Type 1 is success, -1 and -2 open the money and ticket
 * shortage dialogs, and any other type does nothing. The fields are set once in the constructor
 * and used by each branch.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.bean.Merchandise;

import java.util.HashMap;

final class DialogFactory$20$5 implements Callback {

	@Override
	public void onCallback(final Object obj) {
		onCallback((HashMap) obj);
	}

	public void onCallback(final HashMap result) {
		// A null map only shows a toast saying the server returned no data; the dialog stays open.
		if(result == null) {
			Toast.makeText(activity, "服务器返回的数据为空", Toast.LENGTH_LONG).show();
		}else {
			final Merchandise merchandise = (Merchandise) result.get("merchandise");
			final BuyItemReturnedValue buyItemReturnedValue = (BuyItemReturnedValue) result.get("buyItemReturnedValue");
			// A map without a buyItemReturnedValue entry makes getType throw NullPointerException.
			switch(buyItemReturnedValue.getType()) {
			// Copies coin, attack, defense and ticket into the current user and sets the coin
			// label to "$" plus the coin, for example "$120". The dialog is then redrawn before
			// the caller's callback, if any, receives the merchandise.
			case 1:
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setCoin(buyItemReturnedValue.getCoin());
				activity.getCoinTextView().setText("$" + buyItemReturnedValue.getCoin());
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setAttack(merchandise.getNowattack());
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setDefense(merchandise.getNowdefense());
				((DefaultApplication) activity.getApplication()).getCurrentUser().getUserNetInfo().setTicket(buyItemReturnedValue.getTicket());
				DialogFactory.showMerchandiseDetail(dialog, activity, merchandise, view, callback);
				activity.changeTopUserInfo();
				if(callback != null) {
					callback.onCallback(merchandise);
				}
				Toast.makeText(activity, "商品购买成功！", Toast.LENGTH_SHORT).show();
				break;
			case -1:
				DialogFactory.createMoneyNotEnoughDialog(activity).show();
				break;
			// Unlike -1, this branch cancels the current dialog before it shows the ticket
			// shortage dialog.
			case -2:
				dialog.cancel();
				DialogFactory.createTicketNotEnoughDialog(activity).show();
				break;
				default:
					break;
			}
		}
	}

	final DialogFactory$20 outer;
	private final BaseActivity activity;
	private final Dialog dialog;
	private final View view;
	private final Callback callback;
		
	DialogFactory$20$5(final DialogFactory$20 outer, final BaseActivity activity, final Dialog dialog,
			final View view, final Callback callback) {
		this.outer = outer;
		this.activity = activity;
		this.dialog = dialog;
		this.view = view;
		this.callback = callback;
	}
}
