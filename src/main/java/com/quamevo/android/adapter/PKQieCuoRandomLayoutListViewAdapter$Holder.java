/*
 * View holder stored as a row's tag, so recycled rows skip findViewById. avatarKey and
 * backgroundKey record which images the row currently expects.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PKQieCuoRandomLayoutListViewAdapter$Holder {
	View background;
	ImageView avatar;
	TextView level;
	TextView name;
	TextView attack;
	TextView defense;
	TextView button;
	String avatarKey;
	String backgroundKey;
}
