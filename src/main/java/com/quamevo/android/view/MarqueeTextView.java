/*
 * A TextView that always reports itself focused and ignores focus changes, so TextView logic that
 * checks isFocused, such as marquee ellipsizing, acts as if the view held focus even when it does
 * not.
 */
package com.quamevo.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯效果的文本框
 */
public class MarqueeTextView extends TextView {
	public MarqueeTextView(Context paramContext) {
		super(paramContext);
	}

	public MarqueeTextView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public MarqueeTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
	}
}
