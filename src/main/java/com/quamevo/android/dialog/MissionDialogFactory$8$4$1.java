/*
 * Background task run after a quantity is picked. It reparses the trimmed quantity text from
 * shop_item_buy_choose and fetches the Merchandise again with ShopAPI.getMerchandise, passing the
 * user id, that quantity and the merchandise id under the current session. Its result goes to
 * $8$4$2 and exceptions to $8$4$3.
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
import java.util.concurrent.Callable;

import org.json.JSONException;

final class MissionDialogFactory$8$4$1
	implements Callable<Merchandise>
{

	final private MissionActivity activity;
	final private View view;
	final private Merchandise merchandise;
	
	MissionDialogFactory$8$4$1 (final MissionDialogFactory$8$4 outer, final MissionActivity activity, final View view, final Merchandise merchandise)
	{
		this.activity = activity;
		this.view = view;
		this.merchandise = merchandise;
	}//constructor 

	final public Merchandise call() throws IOException, JSONException
	{
		// The quantity is read back from the view that $8$4 has just set, so picking "5" makes the
		// second argument 5. trim drops surrounding whitespace before Integer.valueOf.
		return (new ShopAPI((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getSessionID()))).getMerchandise((((DefaultApplication)(this.activity.getApplication())).getCurrentUser().getUserNetInfo().getId()), Integer.valueOf(((TextView)(this.view.findViewById(R.id.shop_item_buy_choose))).getText().toString().trim()), this.merchandise.getId());
	}//method call



}//class
