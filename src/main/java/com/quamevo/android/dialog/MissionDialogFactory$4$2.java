/*
 * Fills the reward detail dialog from the Merchandise that $4$1 fetched. It starts the big item
 * image load, hangs one $8 listener on both buy buttons, and sets the price row by get type. It
 * then writes balances, stock, stats, description, name and owned count into the view. $8$2 and
 * $8$4$2 repeat these filling steps after a purchase or a quantity change, so a layout change must
 * be made in all three.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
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

import android.text.Html;

final class MissionDialogFactory$4$2
	implements Callback<Merchandise>
{

	final private Dialog dialog;
	final private MissionActivity activity;
	final private View view;
	/**
	 * Optional; when set, it receives the owned count after every fill.
	 */
	final private TextViewTextContentChangedListener listener;
	/**
	 * mission and itemIndex are only forwarded to $8, which uses them for the goto button on get
	 * type 3.
	 */
	final private Mission mission;
	final private int itemIndex;
	
	MissionDialogFactory$4$2 (final MissionDialogFactory$4 outer, final Dialog dialog, final MissionActivity activity, final View view, final TextViewTextContentChangedListener listener, final Mission mission, final int itemIndex)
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
		// The fetch starts 200 ms after the dialog is built and then waits on the request, so the
		// dialog may already be closed. A null result or a dialog that is no longer showing leaves
		// the view untouched.
		if (result != null && this.dialog.isShowing())
		{
			// The key is item_big_ plus the id, so id 42 gives item_big_42. loadDrawable's return
			// value is set now, and $7 sets the background again when the image arrives.
			this.view.findViewById(R.id.buy_mission_item).setBackgroundDrawable(new AsyncImageLoader(this.activity).loadDrawable(("item_big_" + result.getId()), new MissionDialogFactory$7(this.view)));
			// One $8 serves both views, since its onClick switches on the clicked id.
			View.OnClickListener buyListener = new MissionDialogFactory$8(result, this.mission, this.itemIndex, this.dialog ,this.activity, this.view, this.listener);
			// Both listeners are replaced, so a listener from an earlier fill no longer acts on
			// older merchandise.
			this.view.findViewById(R.id.mission_reward_item_goto_button).setOnClickListener(buyListener);
			this.view.findViewById(R.id.shop_item_buy_choose).setOnClickListener(buyListener);
			((TextView)this.view.findViewById(R.id.mission_reward_item_goto_button)).setText("前往");
			// Get type picks the price row. Type 1 prices against the coin balance with a $
			// prefix, and type 2 against the ticket balance with a suffix. Type 3 hides the
			// chooser and makes the goto button open the mission dialog through $8. Any other type
			// leaves the row as laid out.
			if (result.getGettype() == 1)
			{
				((TextView)this.view.findViewById(R.id.shop_item_price)).setText("$" + result.getPrice());
				// Both buttons are hidden when the price is zero or less or the coin balance is
				// below one unit. For example, price 50 with 30 coins hides them, while 50 coins
				// leaves them as they were.
				if (result.getPrice() <= 0 || ((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getCoin() < result.getPrice())
				{
					(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.GONE);
					(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.GONE);
				}//if
			} else if (result.getGettype() == 2)
			{
				((TextView)this.view.findViewById(R.id.shop_item_price)).setText(result.getPrice() + "点");
				// The same rule applies against the ticket balance: price 10 with 9 tickets hides
				// both buttons, and price 0 hides them whatever the balance.
				if (result.getPrice() <= 0 || ((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getTicket() < result.getPrice()) 
				{
					(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.GONE);
					(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.GONE);
				}//if
			}  else if(result.getGettype() == 3)
			{
				((TextView)this.view.findViewById(R.id.shop_item_price)).setText("战利品");
				(this.view.findViewById(R.id.shop_item_buy_choose)).setVisibility(View.INVISIBLE);
				(this.view.findViewById(R.id.mission_reward_item_goto_button)).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_big_orange_states, null));
				(this.view.findViewById(R.id.mission_reward_item_goto_button)).setVisibility(View.VISIBLE);
				this.view.findViewById(R.id.mission_reward_item_goto_button).setOnClickListener(buyListener);
			}//if
			// After any listener is notified, each stat row shows the current value plus a yellow
			// gain beside the new value; for example, nowattack 10 and newattack 15 display as
			// 10+5 and 15.
			if (this.listener != null)
			{
				this.listener.onChanged(result.getNumber());
			}//if
			((TextView)this.view.findViewById(R.id.shop_ticket)).setText(((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getTicket() + "点");
			((TextView)this.view.findViewById(R.id.shop_coin)).setText(((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getCoin() + "");
			((TextView)this.view.findViewById(R.id.shop_item_buy_number)).setText("x" + result.getNumber());
			((TextView)this.view.findViewById(R.id.shopnowattack)).setText(Html.fromHtml(result.getNowattack() + "<font color='yellow'>+" + (result.getNewattack() - result.getNowattack()) + "</font>"));
			((TextView)this.view.findViewById(R.id.shopnewattack)).setText(result.getNewattack() + "");
			((TextView)this.view.findViewById(R.id.shopnowdefense)).setText(Html.fromHtml(result.getNowdefense() + "<font color='yellow'>+" + (result.getNewdefense() - result.getNowdefense()) + "</font>"));
			((TextView)this.view.findViewById(R.id.shopnewdefense)).setText(result.getNewdefense() + "");
			((TextView)this.view.findViewById(R.id.shopitemintroduce)).setText("\t\t" + result.getDescription());
			// Button backgrounds are built from state-list drawable resources: orange for
			// mask_common_button_1 and middle blue for the cancel button.
			this.view.findViewById(R.id.mask_common_button_1).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_big_orange_states, null));
			this.view.findViewById(R.id.mission_reward_item_detail_cancel_button).setBackgroundDrawable(BitmapUtil.getStateListDrawableFromResourceId(this.activity, R.drawable.button_middle_blue_states, null));
			((TextView)this.view.findViewById(R.id.shop_item_buy_name)).setText(result.getName());
			((TextView)this.view.findViewById(R.id.shop_item_buy_hasnumber)).setText("已拥有:" + result.getNumber());
		}//if
	}//method onCallback
		
}//class
