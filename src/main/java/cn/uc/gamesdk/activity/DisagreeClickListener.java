/*
 * The disagree button closes the agreement panel, returns to the registration form and unticks the
 * agreement checkbox.
 */
package cn.uc.gamesdk.activity;

import android.view.View;
import android.widget.CheckBox;

import cn.uc.gamesdk.ResIds;

final class DisagreeClickListener implements View.OnClickListener{
	final RegisterActivity registerActivity;
	
	DisagreeClickListener(final RegisterActivity mActivity){
		this.registerActivity = mActivity;
	}

	@Override
	public void onClick(View v) {
		registerActivity.agreementView.setVisibility(View.GONE);
		registerActivity.formView.setVisibility(View.VISIBLE);
		
		CheckBox checkBox = (CheckBox) registerActivity.findViewById(ResIds.agreementCheckBox);
		// An unticked box makes RegisterCallback.onClick refuse to register until the user agrees.
		checkBox.setChecked(false);
	}

}
