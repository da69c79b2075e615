/*
 * List adapter that renders AlipayProduct rows for AlipayActivity. The activity and the raw
 * product list are stored in BaseAdapterWrapper's fields. getView reuses row views through a
 * ViewHolder kept in each view's tag and fills them from the product at that position.
 */
package com.quamevo.alipay.android.activity;

import com.quamevo.android.R;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.adapter.BaseAdapterWrapper;
import com.quamevo.android.base.BaseActivity;
import com.quamevo.bean.AlipayProduct;

import java.util.ArrayList;

public class AlipayProductListAdapter extends BaseAdapterWrapper {

	public AlipayProductListAdapter(BaseActivity context, ArrayList data) {
		this.mActivity = context;
		this.mData = data;
	}

	@Override
	public void closeAll() {

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Inflates the row and looks up its three TextViews only for a new row; a recycled row
		// gets them back from its tag, which skips the lookups.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = (LayoutInflater.from(mActivity).inflate(
					R.layout.pay_wap_main_list_item, parent, false));
			viewHolder.subjectView = (TextView) convertView
					.findViewById(R.id.separator);
			viewHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.amount);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Subject and its extension are joined and parsed as HTML, so markup in product text is
		// rendered rather than shown literally.
		viewHolder.subjectView.setText(Html.fromHtml(((AlipayProduct) mData
				.get(position)).getSubject()
				+ ((AlipayProduct) mData.get(position)).getSubject_ext()));
		viewHolder.descriptionView.setText(Html
				.fromHtml(((AlipayProduct) mData.get(position))
						.getDescription()));
		// The price gets a 元 suffix; for example, money 6 shows as 6元.
		viewHolder.priceView.setText(Html.fromHtml(((AlipayProduct) mData
				.get(position)).getMoney()
				+ "元"));
		return convertView;
	}

	private static class ViewHolder {
		TextView subjectView;
		TextView descriptionView;
		TextView priceView;
	}
}
