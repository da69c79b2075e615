package cn.uc.gamesdk;

import com.quamevo.android.R;

/**
 * Backgrounds the SDK sets from code.
 */
public final class DrawableIds {
	/** The register button while it is enabled. */
	public static final int firstDrawableId = R.drawable.uc_btnselector;
	/** The account-type spinner when it cannot be changed. */
	public static final int thirdDrawableId = R.drawable.uc_loginusertypebglayer;
	/** The phone-bill button of the pay centre. */
	public static final int second_button = R.drawable.uc_charge_button;
}
