/*
 * Constants holding generated R ids for the SDK's layouts, plus one animation. Screens and
 * adapters read these in place of the R names, so renaming a resource means updating its constant
 * here.
 */
package cn.uc.gamesdk;

import com.quamevo.android.R;

/**
 * Layouts of the SDK screens and dialogs, and the loading animation of its progress dialog.
 */
public final class LayoutIds {
	/**
	 * This is an animation resource, not a layout, and the only R.anim entry in this class.
	 */
	public static final int progressAnimation = R.anim.uc_progressani;
	public static final int loginLayout = R.layout.uc_login;
	public static final int spinnerItemLayout = R.layout.uc_spinner_usertype_item;
	public static final int spinnerDropdownLayout = R.layout.uc_spinner_dropdown_item;
	public static final int spinnerItem = R.layout.uc_spinner_item;
	/**
	 * This has the same layout id as spinnerDropdownLayout, so either name gives the same layout.
	 */
	public static final int spinnerDropdownItem = R.layout.uc_spinner_dropdown_item;
	public static final int historyItem = R.layout.uc_listview_username;
	public static final int register = R.layout.uc_register;
	public static final int confirmDialog = R.layout.uc_alertdialoglayout;
	public static final int loadingDialog = R.layout.uc_progresslayout;
	public static final int toast = R.layout.uc_toast_welcome;
	public static final int beginLayout = R.layout.uc_chargemenu;
	public static final int chargeTypeLayout = R.layout.uc_charegechannellist;
	public static final int chargeCardLayout = R.layout.uc_chargeitem;
	public static final int chargeResultLayout = R.layout.uc_chargeresult;
	public static final int mobileChargeLayout = R.layout.uc_charge_cmwapitem;
	public static final int channelItem = R.layout.uc_listview_chargechannel;
}
