/*
 * Per-row view cache, filled once when getView inflates a row and kept as the row's tag.
 * backgroundKey and avatarKey hold the last requested image keys, which $1 and $3 compare before
 * drawing.
 */
package com.quamevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ProfileMyselfFriendLayoutListViewAdapter$Holder {
	
	ImageView avatarView;
	
	View backgroundView;
	
     TextView nameText;
     
     TextView levelText;
     
     TextView attackText;
     
     TextView defenseText;
     
     TextView sendButton;
     
     TextView deleteText;
                                  
	String backgroundKey;
	String avatarKey;
}
