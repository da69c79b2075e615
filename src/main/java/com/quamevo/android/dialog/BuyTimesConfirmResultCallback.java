/*
 * Handles the server reply to a multi-attempt purchase by result code: -1 opens the
 * not-enough-tickets dialog, 0 explains the daily limit, 1 reports the new counts and updates info
 * and the listener, and 2 toasts that the server is busy. Any other code does nothing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.bean.ArenaBuyTimesReturnedValue;
import com.quamevo.bean.ArenaMyInfo;

class BuyTimesConfirmResultCallback implements Callback{

	final BuyTimesConfirmCallback outer;
	private final BaseActivity activity;
	private final ArenaMyInfo info;
	private final TextViewTextContentChangedListener listener;
	
	BuyTimesConfirmResultCallback(final BuyTimesConfirmCallback outer,
			final BaseActivity activity, final ArenaMyInfo info,
			final TextViewTextContentChangedListener listener) {
		this.outer = outer;
		this.activity = activity;
		this.info = info;
		this.listener = listener;
	}

	public void onCallback(ArenaBuyTimesReturnedValue value){
		// A null reply or an activity that is finishing skips all handling, so no dialog is shown
		// over an activity that is closing.
		if(	value != null && !activity.isFinishing()){
			switch(value.getResult()){
			case -1:
				//点券不足
				Dialog noTicketDialog = DialogFactory.createTicketNotEnoughDialog(activity);
				noTicketDialog.show();
				break;
			case 0:
				//已达到次数上限
				if(value.getMore() == 0){
					Spanned str = Html.fromHtml("已达到今日挑战次数上限<br/>今日挑战上限次数为:<font color='#ffdf3e'>"+value.getMaxtimes()+"</font>次");
					Dialog limitDialog = ArenaDialogFactory.createCommonBigWithoutCancelBottonDialog(activity,str,null);
					limitDialog.show();
				}
				else{
					// Purchased count is maxtimes minus the remaining more; e.g. maxtimes 5 and
					// more 2 reads as 3 bought and 2 left.
					Spanned str = Html.fromHtml("对不起,今日挑战上限次数为:<font color='#ffdf3e'>"+value.getMaxtimes()+"</font><br/>您已经购买了<font color='#ffdf3e'>"+(value.getMaxtimes()-value.getMore())+"</font>次<br/>还剩下<font color='#ffdf3e'>"+value.getMore()+"</font>次购买机会");
					Dialog limitDialog = ArenaDialogFactory.createCommonBigWithoutCancelBottonDialog(activity,str,null);
					limitDialog.show();
				}
				break;
			case 1:
				//购买成功
				Spanned str = Html.fromHtml("今日可用挑战次数为:<font color='#ffdf3e'>"+value.getTimes()+"</font><br/>可购买挑战次数为:<font color='#ffdf3e'>"+value.getMore()+"</font>");
				ArenaDialogFactory.createCommonBigWithoutCancelBottonDialog(activity,str,null).show();
				// Writes the new count into the shared info before notifying; this listener
				// receives the raw integer count.
				info.setTimes(value.getTimes());
				if(listener!=null){
					listener.onChanged(value.getTimes());
				}
				break;
			case 2:
				//服务器繁忙
				Toast.makeText(activity, "购买失败,服务器繁忙,请稍后再试",Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	@Override
	public void onCallback(Object origin) {
		onCallback((ArenaBuyTimesReturnedValue)origin);
	}
	
}
