/*
 * Resource ids of string arrays. primaryViewId and amountValues hold the same id, and a position
 * in the shown amounts picks the numeric amount at the same position.
 */
package cn.uc.gamesdk;

import com.quamevo.android.R;

/**
 * String arrays of the SDK screens.
 */
public final class ViewIds {
	/** Phone-bill amounts as numbers, in the order of secondaryViewId. */
	public static final int primaryViewId = R.array.cmwap_selectvalue;
	public static final int amountValues = R.array.cmwap_selectvalue;
	/** Phone-bill amounts as shown. */
	public static final int secondaryViewId = R.array.cmwap_showvalue;
	/** Account types of the login screen. */
	public static final int tertiaryViewId = R.array.login_user_accounttype;
}
