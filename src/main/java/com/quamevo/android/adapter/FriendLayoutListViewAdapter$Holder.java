/*
 * Holds the child views of one friend row so a recycled row can be rebound without repeated
 * findViewById lookups.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FriendLayoutListViewAdapter$Holder {

	View background;
	ImageView avatar;
	TextView levelText;
	TextView nameText;
	TextView attackText;
	TextView defenseText;
	TextView primaryButton;
	TextView secondaryButton;

}
