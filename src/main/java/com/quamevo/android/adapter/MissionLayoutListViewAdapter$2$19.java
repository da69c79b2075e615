/*
 * Error callback for the mission execution request: prints the stack trace, then shows one toast
 * for BaseActivity.CancelledException and a different toast for any other exception.
 */
package com.quamevo.android.adapter;

import android.widget.Toast;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;

class MissionLayoutListViewAdapter$2$19 implements Callback<Exception> {
	final MissionLayoutListViewAdapter$2 outer;

	MissionLayoutListViewAdapter$2$19(
			MissionLayoutListViewAdapter$2 parent) {
		outer = parent;
	}

	@Override
	public void onCallback(Exception result) {
		result.printStackTrace();
		if (result instanceof BaseActivity.CancelledException) {
			Toast.makeText(outer.adapter.mActivity, "您取消了请求", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(outer.adapter.mActivity, "网络出错,执行失败", Toast.LENGTH_SHORT).show();
		}
	}
}
