/*
 * Builds its children straight from the adapter in setAdapter; nothing here listens for adapter
 * changes, so new data shows only after setAdapter is called again.
 */
package com.quamevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quamevo.android.adapter.BaseAdapterWrapper;

/**
 * A vertical LinearLayout that shows every row of an adapter at once, for lists that sit inside a
 * ScrollView, where a ListView would scroll on its own.
 */
public class LinearLayoutForListView extends LinearLayout {

	private BaseAdapterWrapper adapter;

	/**
	 * Layout params given to every row; without them a row keeps the params it was inflated with.
	 */
	private LinearLayout.LayoutParams rowParams;

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Takes effect only on the next setAdapter call; rows already added keep their params.
	 */
	public void setParams(LinearLayout.LayoutParams rowParams) {
		this.rowParams = rowParams;
	}

	/**
	 * Replaces the rows shown with one view per adapter item, in adapter order.
	 */
	public void setAdapter(BaseAdapterWrapper adapter) {
		this.adapter = adapter;
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// No view is offered for reuse, so every item gets a fresh row, all built at once.
			View row = adapter.getView(i, null, this);
			if (rowParams != null) {
				addView(row, rowParams);
			} else {
				addView(row);
			}
		}
	}

	public BaseAdapterWrapper getAdpater() {
		return adapter;
	}
}
