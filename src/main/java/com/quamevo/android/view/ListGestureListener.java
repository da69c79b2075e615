/*
 * Decides during each scroll whether a ReboundableListView is pulled past its top or bottom edge;
 * a true result from onScroll is what the list stores as its isOutbound state.
 */
package com.quamevo.android.view;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ListGestureListener implements GestureDetector.OnGestureListener {
	final ReboundableListView listView;

	ListGestureListener (ReboundableListView paramPullScrollView) {
		this.listView = paramPullScrollView;
	}

	public boolean onDown(MotionEvent paramMotionEvent) {
		return false;
	}

	public boolean onFling(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1,
			float paramFloat2) {
		return false;
	}

	public void onLongPress(MotionEvent paramMotionEvent) {
	}

	public boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		Log.i(ReboundableListView.TAG, "onScroll");
		 boolean result = false;
		int firstItemIndex = this.listView.getFirstVisiblePosition();
		int i = this.listView.getLastVisiblePosition();
		int itemCount = this.listView.getCount();
		Log.i(ReboundableListView.TAG, "===========outbound["+this.listView.isOutbound+"]");
		// A pull that goes on while neither the first nor the last item is at an edge snaps back
		// to offset 0.
		if ((this.listView.isOutbound) && (firstItemIndex != 0)
				&& (i != itemCount - 1)) {
			this.listView.scrollTo(0, 0);
		} else {
			
			View firstChildView = listView.getChildAt(firstItemIndex);
			if(this.listView.isOutbound == false){
				// Until a pull starts, the baseline follows the finger, so the offset counts only
				// movement made after the edge was reached.
				listView.touchStartY = (int) paramMotionEvent2.getRawY();
			}
			if( (firstChildView != null) && (
					(this.listView.isOutbound) || ((firstItemIndex == 0) && (firstChildView.getTop() == 0) && (paramFloat2 < 0.0F))) ){
				this.listView.scrollOffset = (listView.touchStartY - (int) paramMotionEvent2.getRawY());
				this.listView.scrollTo(0,this.listView.scrollOffset);
				result = true;
			}else if(i == (itemCount - 1)){
				View lastChildView = this.listView.getChildAt(i - firstItemIndex);
				int height = listView.getHeight();
				if( (lastChildView != null) && (
						(listView.isOutbound) || ((lastChildView.getBottom() + 8 >= height) && (paramFloat2 > 0.0F)))){
					this.listView.scrollOffset = (listView.touchStartY -  (int) paramMotionEvent2.getRawY());
					this.listView.scrollTo(0, this.listView.scrollOffset);
					result = true;
				}
			}
		}
		return result;
	}

	public void onShowPress(MotionEvent paramMotionEvent) {
	}

	public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
		return false;
	}
}
