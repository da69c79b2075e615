/*
 * Refills the reward detail dialog after a quantity change, from the Merchandise that $8$4$1
 * fetched. The steps mirror $4$2: image load through $7, a new $8 on both buy buttons, the price
 * row by get type, then stock, balances, stats, description, name and owned count.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;
import com.quamevo.bean.Mission;
import com.quamevo.utils.BitmapUtil;

final class MissionDialogFactory$8$4$2
	implements Callback<Merchandise>
{
	final private Dialog dialog;
	final private MissionActivity activity;
	final private View view;
	/**
	 * Optional; receives the owned count after the refill.
	 */
	final private TextViewTextContentChangedListener listener;
	/**
	 * mission and itemIndex are passed on unchanged to the new $8.
	 */
	final private Mission mission;
	final private int itemIndex;
	
	MissionDialogFactory$8$4$2(final MissionDialogFactory$8$4 outer, final Dialog dialog, final MissionActivity activity, final View view, final TextViewTextContentChangedListener listener, final Mission mission, final int itemIndex)
	{
		this.dialog = dialog;
		this.activity = activity;
		this.view = view;
		this.listener = listener;
		this.mission = mission;
		this.itemIndex = itemIndex;
	}//constructor

	final public void onCallback(final Merchandise result)
	{
		// Only a null result is skipped; with no isShowing check here, the view is filled even if
		// the dialog was closed while the request ran.
		if(result != null){
			// The key is item_big_ plus the id, as in $4$2, and $7 sets the loaded image later.
			this.view.findViewById(R.id.buy_mission_item).setBackgroundDrawable(new AsyncImageLoader(this.activity).loadDrawable("item_big_"+result.getId(), new MissionDialogFactory$7(this.view)));
			// A new $8 built from the refetched merchandise replaces the listeners on both
			// buttons, while the chooser keeps the quantity $8$4 wrote.
			View.OnClickListener buyListener = new MissionDialogFactory$8(result, this.mission, this.itemIndex, this.dialog ,this.activity, this.view, this.listener);
			this.view.findViewById(R.id.mission_reward_item_goto_button).setOnClickListener(buyListener);
			this.view.findViewById(R.id.shop_item_buy_choose).setOnClickListener(buyListener);
			((TextView)this.view.findViewById(R.id.mission_reward_item_goto_button)).setText("前往");
			// For get types 1 and 2, this overwrites the yellow total that $8$4 showed with the
			// price carried in the result.
			if(result.getGettype() == 1){
				((TextView)this.view.findViewById(R.id.shop_item_price)).setText("$"+result.getPrice());
				// Same balance check as in $4$2: a price of 0 or a coin balance below the price
				// hides both buttons.
				if(result.getPrice()<=0||((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getCoin()<result.getPrice()){
					(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.GONE);
					(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.GONE);
				}
			}else if(result.getGettype() == 2){
				((TextView)this.view.findViewById(R.id.shop_item_price)).setText(result.getPrice()+"点");
				// Ticket counterpart; for example, price 10 with 9 tickets hides both buttons.
				if(result.getPrice()<=0||((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getTicket()<result.getPrice()){
					(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.GONE);
					(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.GONE);
				}
			}else if(result.getGettype() == 3){
				((TextView)this.view.findViewById(R.id.shop_item_price)).setText("战利品");
				(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.INVISIBLE);
				(this.view.findViewById(R.id.mission_reward_item_goto_button)).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_big_orange_states, null));
				(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.VISIBLE);
				this.view.findViewById(R.id.mission_reward_item_goto_button).setOnClickListener(buyListener);
			}
			// Any listener receives the refetched owned count; the stat, balance, name and owned
			// rows below are then rewritten as in $4$2.
			if(this.listener != null){
				this.listener.onChanged(result.getNumber());
			}
			((TextView)this.view.findViewById(R.id.shop_ticket)).setText(((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getTicket()+"点");
			((TextView)this.view.findViewById(R.id.shop_coin)).setText(((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getCoin()+"");
			((TextView)this.view.findViewById(R.id.shop_item_buy_number)).setText("x"+result.getNumber());
			((TextView)this.view.findViewById(R.id.shopnowattack)).setText(Html.fromHtml(result.getNowattack()+"<font color='yellow'>+"+(result.getNewattack()-result.getNowattack())+"</font>"));
			((TextView)this.view.findViewById(R.id.shopnewattack)).setText(result.getNewattack()+"");
			((TextView)this.view.findViewById(R.id.shopnowdefense)).setText(Html.fromHtml(result.getNowdefense()+"<font color='yellow'>+"+(result.getNewdefense()-result.getNowdefense())+"</font>"));
			((TextView)this.view.findViewById(R.id.shopnewdefense)).setText(result.getNewdefense()+"");
			((TextView)this.view.findViewById(R.id.shopitemintroduce)).setText("\t\t"+result.getDescription());
			this.view.findViewById(R.id.mask_common_button_1).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_big_orange_states, null));
			this.view.findViewById(R.id.mission_reward_item_detail_cancel_button).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_middle_blue_states, null));
			((TextView)this.view.findViewById(R.id.shop_item_buy_name)).setText(result.getName());
			((TextView)this.view.findViewById(R.id.shop_item_buy_hasnumber)).setText("已拥有:"+result.getNumber());
		}
	}//method onCallback


}//class
