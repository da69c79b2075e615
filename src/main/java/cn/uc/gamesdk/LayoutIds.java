package cn.uc.gamesdk;

import com.quamevo.android.R;

/**
 * The loading animation of the SDK's progress dialog.
 */
public final class LayoutIds {
	public static final int layoutId = R.anim.uc_progressani;
}
