/*
 * Handles the reply to the single-attempt purchase with the same result codes as
 * BuyTimesConfirmResultCallback: -1 tickets short, 0 daily limit, 1 success, 2 server busy; other
 * codes are ignored. Success differs in two ways. Its notice dialog carries a ShowVsInfoCallback,
 * which can reopen the versus dialog for the stored player. The listener also receives formatted
 * HTML text rather than a number.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.quamevo.android.activity.ArenaActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.TextViewTextChangedListener;
import com.quamevo.bean.ArenaBuyTimesReturnedValue;
import com.quamevo.bean.ArenaMyInfo;
import com.quamevo.bean.ArenaPlayer;

class ChallengeBuyTimesResultCallback implements Callback{

	final ChallengeTimesNotEnoughCallback outer;
	private final ArenaActivity activity;
	private final ArenaMyInfo info;
	private final TextViewTextChangedListener listener;
	private final ArenaPlayer player;
	
	ChallengeBuyTimesResultCallback(final ChallengeTimesNotEnoughCallback outer,
			final ArenaActivity activity, final ArenaMyInfo info,
			final TextViewTextChangedListener listener,
			final ArenaPlayer player) {
		this.outer = outer;
		this.activity = activity;
		this.info = info;
		this.listener = listener;
		this.player = player;
	}

	public void onCallback(ArenaBuyTimesReturnedValue value){
		// Skips a null reply and an activity that is finishing.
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
					// Bought count is maxtimes minus more; e.g. maxtimes 5 and more 1 shows 4
					// bought and 1 left.
					Spanned str = Html.fromHtml("对不起,今日挑战上限次数为:<font color='#ffdf3e'>"+value.getMaxtimes()+"</font><br/>您已经购买了<font color='#ffdf3e'>"+(value.getMaxtimes()-value.getMore())+"</font>次<br/>还剩下<font color='#ffdf3e'>"+value.getMore()+"</font>次购买机会");
					Dialog limitDialog = ArenaDialogFactory.createCommonBigWithoutCancelBottonDialog(activity,str,null);
					limitDialog.show();
				}
				break;
			case 1:
				//购买成功
				Spanned str = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ffdf3e'>购买成功</font><br/>您当前可用挑战次数为:<font color='#ffdf3e'>"+value.getTimes()+"</font><br>还可购买次数为:<font color='#ffdf3e'>"+value.getMore()+"</font>");
				
				// The notice dialog is given ShowVsInfoCallback, which builds and shows a fresh
				// versus dialog for player when invoked.
				Callback callback = new ShowVsInfoCallback(this, activity, info, player);
				Dialog buyDialog = ArenaDialogFactory.createCommonBigWithoutCancelBottonDialog(activity, str, callback);
				buyDialog.show();
				// info is the shared state that the arena screen passed in; the listener gets the
				// new count wrapped in coloured label text.
				info.setTimes(value.getTimes());
				if(listener!=null){
					listener.onChanged(Html.fromHtml("<font color='#d4d4d4'>今日还可挑战次数:</font><font color='#ffe931'> "+value.getTimes()+"</font>"));
				}
				break;
			case 2:
				//服务器繁忙
				Toast.makeText(activity, "购买失败,服务器繁忙,请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	@Override
	public void onCallback(Object origin) {
		onCallback((ArenaBuyTimesReturnedValue)origin);
	}
	
}
