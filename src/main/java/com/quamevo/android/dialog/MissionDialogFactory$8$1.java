/*
 * Background buy task. It parses the quantity shown on shop_item_buy_choose and calls
 * buyMerchandise on a session-authenticated ShopAPI with the user id, the listener's merchandise
 * id and that quantity. $8 passes it to doWeakAsync with $8$2 for the returned HashMap and $8$3
 * for exceptions.
 */
package com.quamevo.android.dialog;

import android.view.View;
import android.widget.TextView;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.api.ShopAPI;
import com.quamevo.app.DefaultApplication;
import com.quamevo.bean.Merchandise;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class MissionDialogFactory$8$1
	implements Callable<HashMap>
{
	final private MissionActivity activity;
	final private Merchandise merchandise;
	final private View view;
	
	MissionDialogFactory$8$1(final MissionDialogFactory$8 outer, final MissionActivity activity, final Merchandise merchandise, final View view)
	{
		this.activity = activity;
		this.merchandise = merchandise;
		this.view = view;
	}//constructor

	final public HashMap call() throws IOException, JSONException
	{
		// Integer.valueOf throws NumberFormatException for text that is not a plain integer. $8$4
		// writes the picked buy_number_choose entry into this text, so "5" buys 5.
		return (new ShopAPI((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getSessionID()))).buyMerchandise((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getId()), this.merchandise.getId(), Integer.valueOf(((TextView)(this.view.findViewById(R.id.shop_item_buy_choose))).getText().toString()));
	}//method call



}//class
