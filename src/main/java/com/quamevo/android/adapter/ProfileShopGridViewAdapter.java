/*
 * Shows a list of Merchandise as grid cells, each with an icon fetched through an AsyncImageLoader
 * and a count label reading "x" followed by the item's number. Tapping an icon opens an item
 * detail dialog, and when its callback hands back a Merchandise the label is rewritten with the
 * new number. Views are cached in a Holder kept as the cell's tag. closeAll releases the loader
 * cache and clears the list, which leaves getCount at zero.
 */
package com.quamevo.android.adapter;

import com.quamevo.android.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevo.android.base.BaseActivity;
import com.quamevo.android.base.Callback;
import com.quamevo.android.dialog.DialogFactory;
import com.quamevo.android.image.AsyncImageLoader;
import com.quamevo.bean.Merchandise;
import com.quamevo.constants.Constant.Prefix;

import java.util.ArrayList;

public class ProfileShopGridViewAdapter extends BaseAdapterWrapper
{

	public ProfileShopGridViewAdapter(BaseActivity mActivity, ArrayList mData)
	{
		super();
		this.mActivity = mActivity;
		this.mData = mData;
		this.asyncImageLoader = new AsyncImageLoader(mActivity);
	}

	@Override
	public void closeAll()
	{
		mActivity = null;		
		asyncImageLoader.releaseCache();
		asyncImageLoader = null;
		if(mData != null)
		{
			mData.clear();
		}
		mData = null;
		options = null;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final Holder holder;
		if(convertView == null)
		{
			holder = new Holder();
			convertView = mActivity.getLayoutInflater().inflate(R.layout.item_grid_item, parent, false);
			holder.iconView = convertView.findViewById(R.id.Item);
			holder.countText = (TextView)convertView.findViewById(R.id.ItemNum);
			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder)convertView.getTag();
		}
		// For example, id 7 yields item_small_7, because name() returns the enum constant's own
		// name.
		final String iconKey = Prefix.item_small_.name()+((Merchandise)mData.get(position)).getId();
		holder.iconKey = iconKey;
		holder.iconView.setBackgroundDrawable(asyncImageLoader.loadDrawable(iconKey, new AsyncImageLoader.ImageCallback()
		{
			@Override
			public void imageLoaded(Drawable drawable, String imageUrl)
			{
				// The holder may have been rebound while the image was loading, so only the key
				// set on the latest bind may change the icon.
				if(iconKey.equals(holder.iconKey))
				{
					holder.iconView.setBackgroundDrawable(drawable);
				}
			}
		}));
		// A number of 3 is shown as x3.
		holder.countText.setText("x"+((Merchandise)mData.get(position)).getNumber());
		// The listener is replaced on each bind so that a click reads the position this cell shows
		// now.
		holder.iconView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Callback<Merchandise> callback = new Callback<Merchandise>()
				{
					@Override
					public void onCallback(Merchandise merchandise)
					{
						holder.countText.setText("x"+merchandise.getNumber());
					}
				};
				DialogFactory.createItemDetailDialog(mActivity, 1, ((Merchandise)mData.get(position)).getId(), callback).show();
			}
		});
		return convertView;
	}

	private static class Holder
	{
		View iconView;
		TextView countText;
		String iconKey;
	}
}
