/*
 * Creates focusable popup windows of a given size that use the PopupAnimation style and are not
 * outside-touchable, either from a layout inflated with the activity's inflater or from a view the
 * caller has prepared.
 */
package com.quamevo.android.view;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import com.quamevo.android.R;

public class PopWindowFactory{
	public static PopupWindow createPopWindow(Activity paramContext,int paramInt, int widtht, int height)
	{
	  // Inflating with a null root leaves the layout's root-level layout_ attributes unapplied, so
	  // the size comes only from the arguments.
	  PopupWindow popupWindow = new PopupWindow(paramContext.getLayoutInflater().inflate(paramInt, null), widtht, height);
	  popupWindow.setAnimationStyle(R.style.PopupAnimation);
	  popupWindow.setFocusable(true);// 可响应键盘布局
	  popupWindow.setOutsideTouchable(false);// 不可出外区域
	  return popupWindow;
	}
	
	public static PopupWindow createPopWindow(View view, int widtht, int height)
	{
	  PopupWindow popupWindow = new PopupWindow(view, widtht, height);
	  popupWindow.setAnimationStyle(R.style.PopupAnimation);
	  popupWindow.setFocusable(true);// 可响应键盘布局
	  popupWindow.setOutsideTouchable(false);// 不可出外区域
	  return popupWindow;
	}
}
