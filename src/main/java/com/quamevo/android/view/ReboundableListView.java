/*
 * A ListView that can be dragged past its ends and springs back on release. Every touch goes
 * through a GestureDetector whose ListGestureListener scrolls the view by scrollOffset, measured
 * from touchStartY. The detector's result becomes isOutbound, and these package-private fields are
 * shared with that listener.
 */
package com.quamevo.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public class ReboundableListView extends ListView {
	private Context context;
	protected static final String TAG = "ReboundableListView";
	boolean isOutbound = false; // 是否超出边界
	GestureDetector gestureDetector;
	int scrollOffset;
	int touchStartY;

	public ReboundableListView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(this.context, new ListGestureListener(this));
		this.context = context;
	}

	public ReboundableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(this.context, new ListGestureListener(this));
		this.context = context;
	}

	public ReboundableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(this.context, new ListGestureListener(this));
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		Log.i(TAG, ">>>>>>>>>>dispatchTouchEvent");
		int iAction = event.getAction();
		// On release or cancel after a pull, the view is scrolled back to 0 at once, while a 300
		// ms translation that starts from the negated visible top animates the content back into
		// place.
		if(iAction == MotionEvent.ACTION_UP || iAction == MotionEvent.ACTION_CANCEL){
			if(isOutbound){
				isOutbound = false;
				Rect rect = new Rect();
				getLocalVisibleRect(rect);
				Log.i(TAG, "-----------rect["+rect.top+"]");
				TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F,  -rect.top, 0.0F);
				localTranslateAnimation.setDuration(300L);
				startAnimation(localTranslateAnimation);
				scrollTo(0, 0);
			}
		}
		// The flag is overwritten with the detector's answer on every event, and the list's own
		// touch handling always runs afterwards.
		boolean detectRelust = this.gestureDetector.onTouchEvent(event);
		Log.i(TAG, "mGestureDetector.onTouchEvent(event) is ["+detectRelust+"]");
		if(detectRelust == false){
			isOutbound = false;
		}else{
			isOutbound = true;
		}
		return super.dispatchTouchEvent(event);
	}
	
}
