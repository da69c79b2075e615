/*
 * Handles a pick from the quantity list that $8 opens. It maps the picked index to an entry of the
 * buy_number_choose string array and writes it to the chooser button. It previews the total price
 * for get types 1 and 2, then refetches the merchandise for that quantity through doWeakAsync with
 * $8$4$1, $8$4$2 and $8$4$3.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.bean.Merchandise;
import com.quamevo.bean.Mission;

final class MissionDialogFactory$8$4
	implements DialogInterface.OnClickListener
{

	final private MissionActivity activity;
	final private View view;
	/**
	 * The merchandise the list was opened for; its price drives the preview and its id the
	 * refetch.
	 */
	final private Merchandise merchandise;
	final private Dialog dialog;
	final private TextViewTextContentChangedListener listener;
	final private Mission mission;
	final private int itemIndex;
	
	MissionDialogFactory$8$4 (final MissionDialogFactory$8 outer, final MissionActivity activity, final View view, final Merchandise merchandise, final Dialog dialog, final TextViewTextContentChangedListener listener, final Mission mission, final int itemIndex)
	{
		this.activity = activity;
		this.view = view;
		this.merchandise = merchandise;
		this.dialog = dialog;
		this.listener = listener;
		this.mission = mission;
		this.itemIndex = itemIndex;
	}//constructor 

	final public void onClick(DialogInterface dialogInterface, int which)
	{
		// which is the tapped row, so the array entries must be integer strings. For example, if
		// row 2 holds "10", choose becomes 10; a non-numeric entry throws NumberFormatException
		// here.
		Integer choose = Integer.valueOf(this.activity.getResources().getStringArray(R.array.buy_number_choose)[which]);
		((TextView)(this.view.findViewById(R.id.shop_item_buy_choose))).setText(choose + "");
		// The multiplication binds before string concatenation. So 10 units at price 20 shows a
		// yellow $200 for get type 1 and 200 with a suffix for type 2, while other types keep the
		// existing price text.
		if (this.merchandise.getGettype() == 1)
		{
			(((TextView)(this.view.findViewById(R.id.shop_item_price)))).setText(Html.fromHtml("<font color='yellow'>$" + choose.intValue() * this.merchandise.getPrice() + "</font>"));
		} else if (this.merchandise.getGettype() == 2)
		{
			(((TextView)(this.view.findViewById(R.id.shop_item_price)))).setText(Html.fromHtml("<font color='yellow'>" + choose.intValue() * this.merchandise.getPrice() + "点</font>"));
		}//if
		// The chooser now holds the picked quantity, which $8$4$1 reads back from the view for the
		// refetch.
		this.activity.doWeakAsync(this.activity, false, R.string.info, R.string.doing, R.string.sure, new MissionDialogFactory$8$4$1(this, this.activity, this.view, this.merchandise), new MissionDialogFactory$8$4$2(this, this.dialog, this.activity, this.view, this.listener, this.mission, this.itemIndex), new MissionDialogFactory$8$4$3(this, this.activity));
	}//method onClick

}//class
