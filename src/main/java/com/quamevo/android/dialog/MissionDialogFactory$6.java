/*
 * Cancel-button handler of the reward detail dialog. It clears the click listeners of the cancel,
 * goto and quantity-chooser buttons, including any $8 set by $4$2. It then cancels the dialog so
 * that $5 recycles its bitmap.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;

final class MissionDialogFactory$6
	implements View.OnClickListener
{

	final private View view;
	final private Dialog dialog;
	
	MissionDialogFactory$6 (final View view, final Dialog dialog)
	{
		this.view = view;
		this.dialog = dialog;
	}//constructor 

	final public void onClick(View v)
	{
		this.view.findViewById(R.id.mission_reward_item_detail_cancel_button).setOnClickListener(null);
		this.view.findViewById(R.id.mission_reward_item_goto_button).setOnClickListener(null);
		this.view.findViewById(R.id.shop_item_buy_choose).setOnClickListener(null);
		this.dialog.cancel();
	}//method onClick



}//class
