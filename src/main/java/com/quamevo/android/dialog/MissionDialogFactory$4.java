/*
 * Delayed starter for the reward detail fetch. createMissionRewardDetailDialog posts it to a
 * Handler with a 200 ms delay. When run, it calls doWeakAsync with $4$1 to fetch the merchandise,
 * $4$2 to fill the view and $4$3 for errors. Its fields carry the builder's arguments unchanged
 * across that delay.
 */
package com.quamevo.android.dialog;

import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.bean.Mission;

final class MissionDialogFactory$4
	implements Runnable
{

	final private MissionActivity activity;
	final private int merchandiseId;
	final private Dialog dialog;
	final private View view;
	final private TextViewTextContentChangedListener listener;
	final private Mission mission;
	final private int itemIndex;
	
	MissionDialogFactory$4 (final MissionActivity activity, final int merchandiseId, final Dialog dialog, final View view, final TextViewTextContentChangedListener listener, final Mission mission, final int itemIndex)
	{
		this.activity = activity;
		this.merchandiseId = merchandiseId;
		this.dialog = dialog;
		this.view = view;
		this.listener = listener;
		this.mission = mission;
		this.itemIndex = itemIndex;
	}//constructor 

	final public void run()
	{
		// The dialog may be closed by now; the request is still started, and $4$2 checks isShowing
		// before touching the view.
		this.activity.doWeakAsync(this.activity, false, R.string.info, R.string.doing, R.string.sure, new MissionDialogFactory$4$1(this, this.activity, this.merchandiseId), new MissionDialogFactory$4$2(this, this.dialog, this.activity, this.view, this.listener, this.mission, this.itemIndex), new MissionDialogFactory$4$3(this, this.activity));
	}//method run


}//class
