/*
 * Result callback for a purchase from the reward detail dialog. The map holds a Merchandise and a
 * BuyItemReturnedValue whose type picks the branch: -1 and -2 open the shared not-enough dialogs.
 * Every other type refills the detail view with the same steps as $4$2, writes the returned
 * balance into the user's network info and shows a long toast. Unlike $4$2, the refill does not
 * check whether the dialog is still showing.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.BuyItemReturnedValue;
import com.quamevo.bean.Merchandise;
import com.quamevo.bean.Mission;
import com.quamevo.utils.BitmapUtil;

import java.util.HashMap;

final class MissionDialogFactory$8$2
	implements Callback<HashMap>
{
	final private MissionActivity activity;
	final private Dialog dialog;
	final private View view;
	/**
	 * Optional; notified of the owned count after each refill.
	 */
	final private TextViewTextContentChangedListener listener;
	/**
	 * mission and itemIndex are only passed on to the new $8 for the goto button.
	 */
	final private Mission mission;
	final private int itemIndex;
	
	MissionDialogFactory$8$2(final MissionDialogFactory$8 outer, final MissionActivity activity, final Dialog dialog, final View view, final TextViewTextContentChangedListener listener, final Mission mission, final int itemIndex)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.view = view;
		this.listener = listener;
		this.mission = mission;
		this.itemIndex = itemIndex;
	}//constructor

	final public void onCallback(final HashMap result)
	{
		// A null map only produces a long toast; the view and balances stay as they are.
		if (result == null)
		{
			Toast.makeText(this.activity, "服务器返回的数据为空", Toast.LENGTH_LONG).show();
		}else{
			// Both entries are cast directly, so the map must hold a Merchandise under
			// "merchandise" and a BuyItemReturnedValue under "buyItemReturnedValue".
			Merchandise merchandise = (Merchandise)(result.get("merchandise"));
			BuyItemReturnedValue value = (BuyItemReturnedValue)(result.get("buyItemReturnedValue"));
			// Java matches cases by value, not by their order, so default is taken only for types
			// other than -1 and -2, such as 0 or 1.
			switch (value.getType()) {
			default:
				// The view is rebuilt from the merchandise returned with the purchase, not from
				// the one this listener's click started with.
				this.view.findViewById(R.id.buy_mission_item).setBackgroundDrawable(new AsyncImageLoader(this.activity).loadDrawable(("item_big_" + merchandise.getId()), new MissionDialogFactory$7(this.view)));
				// A fresh $8 replaces the old listeners, so later clicks act on the returned
				// merchandise.
				View.OnClickListener buyListener = new MissionDialogFactory$8(merchandise, this.mission, this.itemIndex, this.dialog, this.activity, this.view, this.listener);
				this.view.findViewById(R.id.mission_reward_item_goto_button).setOnClickListener(buyListener);
				this.view.findViewById(R.id.shop_item_buy_choose).setOnClickListener(buyListener);
				((TextView)this.view.findViewById(R.id.mission_reward_item_goto_button)).setText("前往");
				// The price row follows the same rules as in $4$2: get type 1 checks coins, type 2
				// checks tickets, and type 3 becomes a link to the mission.
				if(merchandise.getGettype()==1){
					((TextView)this.view.findViewById(R.id.shop_item_price)).setText("$"+merchandise.getPrice());
					// For example, price 20 with 15 coins hides both buttons, and price 0 hides
					// them at any balance.
					if(merchandise.getPrice()<=0||((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getCoin()<merchandise.getPrice()){
						(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.GONE);
						(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.GONE);
					}
				}else if(merchandise.getGettype()==2){
					((TextView)this.view.findViewById(R.id.shop_item_price)).setText(merchandise.getPrice()+"点");
					// Ticket counterpart of the check above; for example, price 10 with 9 tickets
					// hides both buttons.
					if(merchandise.getPrice()<=0||((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getTicket()<merchandise.getPrice()){
						(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.GONE);
						(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.GONE);
					}
				}else if(merchandise.getGettype()==3){
					((TextView)this.view.findViewById(R.id.shop_item_price)).setText("战利品");
					(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.INVISIBLE);
					(this.view.findViewById(R.id.mission_reward_item_goto_button)).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_big_orange_states, null));
					(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.VISIBLE);
					this.view.findViewById(R.id.mission_reward_item_goto_button).setOnClickListener(buyListener);
				}
				// Any listener receives the new owned count before the stat and balance rows are
				// rewritten.
				if(this.listener != null){
					this.listener.onChanged(merchandise.getNumber());
				}
				((TextView)this.view.findViewById(R.id.shop_ticket)).setText(((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getTicket()+"点");
				((TextView)this.view.findViewById(R.id.shop_coin)).setText(((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getCoin()+"");
				((TextView)this.view.findViewById(R.id.shop_item_buy_number)).setText("x"+merchandise.getNumber());
				((TextView)this.view.findViewById(R.id.shopnowattack)).setText(Html.fromHtml(merchandise.getNowattack()+"<font color='yellow'>+"+(merchandise.getNewattack()-merchandise.getNowattack())+"</font>"));
				((TextView)this.view.findViewById(R.id.shopnewattack)).setText(merchandise.getNewattack()+"");
				((TextView)this.view.findViewById(R.id.shopnowdefense)).setText(Html.fromHtml(merchandise.getNowdefense()+"<font color='yellow'>+"+(merchandise.getNewdefense()-merchandise.getNowdefense())+"</font>"));
				((TextView)this.view.findViewById(R.id.shopnewdefense)).setText(merchandise.getNewdefense()+"");
				((TextView)this.view.findViewById(R.id.shopitemintroduce)).setText("\t\t"+merchandise.getDescription());
				// Button backgrounds are rebuilt from the same state-list resources as in $4$2.
				this.view.findViewById(R.id.mask_common_button_1).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_big_orange_states, null));
				this.view.findViewById(R.id.mission_reward_item_detail_cancel_button).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_middle_blue_states, null));
				((TextView)this.view.findViewById(R.id.shop_item_buy_name)).setText(merchandise.getName());
				((TextView)this.view.findViewById(R.id.shop_item_buy_hasnumber)).setText("已拥有:"+merchandise.getNumber());
				// Only the balance for the item's currency is written back. Type 1 stores the
				// returned coin balance and the merchandise's current attack and defense, type 2
				// stores the returned ticket balance, and other types change nothing.
				if(merchandise.getGettype() == 1){
					((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().setCoin(value.getCoin());
					((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().setAttack(merchandise.getNowattack());
					((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().setDefense(merchandise.getNowdefense());
					// changeTopUserInfo is called only on the type 1 path, after the user info has
					// been updated.
					this.activity.changeTopUserInfo();
				}else if(merchandise.getGettype() == 2){
					((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().setTicket(value.getTicket());
				}
				Toast.makeText(this.activity, "商品购买成功！", Toast.LENGTH_LONG).show();
				break;
			
			// -1 and -2 only open the not-enough dialogs from DialogFactory; the detail view,
			// listeners and balances are left untouched.
			case -1:
				DialogFactory.createMoneyNotEnoughDialog(this.activity).show();
				break;
				
			case -2:
				DialogFactory.createTicketNotEnoughDialog(this.activity).show();
				break;

			}//switch
		}//if
	}//method onCallback



}//class
