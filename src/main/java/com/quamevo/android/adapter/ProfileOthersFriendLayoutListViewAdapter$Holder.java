/*
 * Per-row view cache created when getView inflates a row and kept as its tag. The two keys record
 * the last requested images that $1 and $2 compare.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ProfileOthersFriendLayoutListViewAdapter$Holder {

	ImageView avatarView;

	View backgroundView;

	TextView nameText;

	TextView levelText;

	TextView attackText;

	TextView defenseText;

	TextView hiddenButton;

	String backgroundKey;
	String avatarKey;
}
