/*
 * View holder for a treasure row, kept as the row tag. It holds the title, seven image slots and
 * seven cover text views, all looked up once when the row is inflated.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.widget.TextView;

class ProfileMyTreasureLayoutListViewAdapter$Holder{
	
	TextView title;
	View slot1;
	View slot2;
	View slot3;
	View slot4;
	View slot5;
	View slot6;
	View slot7;
	
	TextView text1;
	TextView text2;
	TextView text3;
	TextView text4;
	TextView text5;
	TextView text6;
	TextView text7;
	
}
