/*
 * Buy listener attached to the quantity chooser and the goto button of the reward detail dialog;
 * it holds the merchandise it was built with. The chooser opens a list of buy_number_choose
 * entries handled by $8$4. For get type 3, the goto button cancels the detail dialog and opens the
 * mission goto dialog for one of the mission's item slots. For other types, it starts the purchase
 * through $8$1, $8$2 and $8$3.
 */
package com.quamevo.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.quamevo.android.R;
import com.quamevo.android.activity.MissionActivity;
import com.quamevo.android.base.TextViewTextContentChangedListener;
import com.quamevo.bean.Merchandise;
import com.quamevo.bean.Mission;

final class MissionDialogFactory$8
	implements View.OnClickListener
{

	/**
	 * Fixed at construction; $4$2, $8$2 and $8$4$2 install a new $8 whenever they get newer
	 * merchandise.
	 */
	final private Merchandise merchandise;
	final private Mission mission;
	final private int itemIndex;
	final private Dialog dialog;
	final private MissionActivity activity;
	final private View view;
	final private TextViewTextContentChangedListener listener;
	
	MissionDialogFactory$8(final Merchandise merchandise, final Mission mission, final int itemIndex, final Dialog dialog, final MissionActivity activity, final View view, final TextViewTextContentChangedListener listener){
		this.merchandise = merchandise;
		this.mission = mission;
		this.itemIndex = itemIndex;
		this.dialog = dialog;
		this.activity = activity;
		this.view = view;
		this.listener = listener;
	}//constructor
		
	final public void onClick(View v)
	{
		switch (v.getId())
		{
			// The picked row index reaches $8$4, which maps it back to the array entry.
			case R.id.shop_item_buy_choose:
				(new AlertDialog.Builder(activity)).setTitle(R.string.info).setItems(R.array.buy_number_choose, new MissionDialogFactory$8$4(this, this.activity, this.view, this.merchandise, this.dialog, this.listener, this.mission, this.itemIndex)).create().show();
				break;
				
			case R.id.mission_reward_item_goto_button:
				// Get type 3 never starts a purchase; with a null mission or an item index outside
				// 1 to 3, the click does nothing.
				if(this.merchandise.getGettype() == 3){
					if(mission!=null){
						// The index selects one of the mission's three item slots; for example, 2
						// reads getItemmissionid2, getItemmissionname2 and getItemName2.
						switch(itemIndex){
						case 1:
							// The detail dialog is cancelled, which runs $5, before the goto
							// dialog is shown.
							this.dialog.cancel();
							Dialog d = MissionDialogFactory.createMissionGotoDialog(this.activity, this.mission.getItemmissionid1(), this.mission.getItemmissionname1(),this.mission.getItemName1());
							d.show();
							break;
						case 2:
							this.dialog.cancel();
							Dialog d2 = MissionDialogFactory.createMissionGotoDialog(this.activity, this.mission.getItemmissionid2(), this.mission.getItemmissionname2(),this.mission.getItemName2());
							d2.show();
							break;
						case 3:
							this.dialog.cancel();
							Dialog d3 = MissionDialogFactory.createMissionGotoDialog(this.activity, this.mission.getItemmissionid3(), this.mission.getItemmissionname3(),this.mission.getItemName3());
							d3.show();
							break;
						}
					}
					return;
				}
				// Purchase path for all other get types; $8$1 reads the quantity from the chooser
				// text.
				this.activity.doWeakAsync(this.activity, false, R.string.info, R.string.doing, R.string.sure, new MissionDialogFactory$8$1(this, this.activity, this.merchandise, this.view), new MissionDialogFactory$8$2(this, this.activity, this.dialog, this.view, this.listener, this.mission, this.itemIndex), new MissionDialogFactory$8$3(this, this.activity));
				break;
				
		}//switch
	}//method onClick


}//class
