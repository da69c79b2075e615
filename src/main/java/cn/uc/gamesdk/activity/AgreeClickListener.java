/*
 * The agree button closes the agreement panel, returns to the registration form and ticks the
 * agreement checkbox.
 */
package cn.uc.gamesdk.activity;

import android.view.View;
import android.widget.CheckBox;

import cn.uc.gamesdk.ResIds;

final class AgreeClickListener implements View.OnClickListener{
	final RegisterActivity registerActivity;
	
	AgreeClickListener(final RegisterActivity mActivity){
		this.registerActivity = mActivity;
	}
	
	@Override
	public void onClick(View v) {
		registerActivity.agreementView.setVisibility(View.GONE);
		registerActivity.formView.setVisibility(View.VISIBLE);
		
		// The ticked box is what lets RegisterCallback.onClick get past its agreement check.
		CheckBox checkBox = (CheckBox) registerActivity.findViewById(ResIds.agreementCheckBox);
		checkBox.setChecked(true);
	}

}
